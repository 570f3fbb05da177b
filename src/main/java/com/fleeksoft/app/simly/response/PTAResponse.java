package com.fleeksoft.app.simly.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * IMEI check result; as with the token, failure is signalled through the error field.
 */
public class PTAResponse {
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;
    @SerializedName("error_description")
    public String errorDescription;

    public String getMessage() {
        return message;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * A null or empty error counts as success. The message is not consulted.
     */
    public boolean isSuccess() {
        return TextUtils.isEmpty(error);
    }
}
