package com.fleeksoft.app.simly.activity;

import b0.r.u;

import app.network.api.ApiRequest;

/**
 * A shared observer that does nothing with request updates.
 */
public final class PackageObserver<T> implements u<ApiRequest> {
    public static final PackageObserver INSTANCE;

    static {
        // One shared instance is enough because the observer holds no state.
        PackageObserver observer = new PackageObserver();
        INSTANCE = observer;
    }

    @Override
    public final void onChanged(ApiRequest request) {

    }
}
