/*
 * Common status fields for the response classes: Gson binds the success, msg and errorCode JSON
 * keys, and the final getters cannot be overridden.
 */
package com.fleeksoft.app.simly.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("success")
    public boolean isSuccess;

    @SerializedName("msg")
    public String msg;

    @SerializedName("errorCode")
    public int errorCode;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

}
