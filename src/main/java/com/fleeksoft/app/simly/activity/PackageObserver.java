/*
 * Stateless LiveData observer shared through INSTANCE; onChanged ignores every request it
 * receives, so registering it only keeps the observed data active.
 */
package com.fleeksoft.app.simly.activity;

import androidx.lifecycle.Observer;

import app.network.api.ApiRequest;

public final class PackageObserver<T> implements Observer<ApiRequest> {
    public static final PackageObserver INSTANCE;

    static {
        PackageObserver observer = new PackageObserver();
        INSTANCE = observer;
    }

    @Override
    public final void onChanged(ApiRequest request) {

    }
}
