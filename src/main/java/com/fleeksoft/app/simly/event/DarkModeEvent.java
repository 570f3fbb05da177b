/*
 * Carries one mutable flag, false until set, readable through the field or isDark.
 */
package com.fleeksoft.app.simly.event;

public final class DarkModeEvent {

    public boolean isDark;

    public DarkModeEvent() {
    }

    public final boolean isDark() {
        return this.isDark;
    }

    public final void setDark(boolean isDark) {
        this.isDark = isDark;
    }
}
