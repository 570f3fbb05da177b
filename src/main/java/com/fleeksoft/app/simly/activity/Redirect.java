/*
 * Runnable that the splash screen posts with a delay. When it runs, it starts either the main
 * screen or the intro screens from the given activity, then finishes that activity so Back does
 * not return to it.
 */
package com.fleeksoft.app.simly.activity;

import android.content.Intent;

// Mode 0 opens the main screen, mode 1 opens the intro screens
public final class Redirect implements Runnable {

    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((SplashActivity) this.target).startActivity(new Intent(((SplashActivity) this.target), MainActivity.class));
                ((SplashActivity) this.target).finish();
                break;
            case 1:
                ((SplashActivity) this.target).startActivity(new Intent(((SplashActivity) this.target), StartUpActivity.class));
                ((SplashActivity) this.target).finish();
                break;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public final Object target;

    public Redirect(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
