/*
 * Outcome of a remote call passed to DataCallback.onResponse: a success flag, a message, and
 * results either as a list or as one item.
 */
package com.fleeksoft.app.simly.model.remote;

import java.util.List;

public class RemoteResult<T> {

    public String TAG = RemoteResult.class.getSimpleName();

    /**
     * A call may fill data for many results or dataSingleton for a single one; neither is set
     * here.
     */
    public List<T> data;
    public T dataSingleton;
    public boolean successful;
    public String msg;

    public List<T> getData() {
        return data;
    }

    public T getDataSingleton() {
        return dataSingleton;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setDataSingleton(T dataSingleton) {
        this.dataSingleton = dataSingleton;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }


}
