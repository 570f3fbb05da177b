/*
 * Abstract callback handed a RemoteResult; tClass records the element type the caller expects.
 */
package com.fleeksoft.app.simly.model.remote;

public abstract class DataCallback<T> {
    public final Class<T> tClass;


    public DataCallback(Class<T> tClass) {
        this.tClass = tClass;
    }

    public abstract void onResponse(RemoteResult<T> remoteResult);

    public Class<T> gettClass() {
        return tClass;
    }
}
