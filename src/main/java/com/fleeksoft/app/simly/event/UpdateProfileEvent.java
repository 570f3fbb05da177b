/*
 * Final class without fields; a bare instance is all it offers.
 */
package com.fleeksoft.app.simly.event;

public final class UpdateProfileEvent {

    public UpdateProfileEvent() {
    }
}
