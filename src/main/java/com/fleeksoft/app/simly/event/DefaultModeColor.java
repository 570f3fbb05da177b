/*
 * Empty final class with no members; only its type exists.
 */
package com.fleeksoft.app.simly.event;

public final class DefaultModeColor {

}
