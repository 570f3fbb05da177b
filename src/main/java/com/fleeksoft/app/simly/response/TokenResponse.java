/*
 * Token endpoint reply: Gson fills the access token, its type, its lifetime and scope, or an error
 * code with a description. isSuccess checks only the error field.
 */
package com.fleeksoft.app.simly.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    public String tokenType;
    /**
     * A primitive long, so a missing expires_in leaves 0.
     */
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("error")
    public String error;
    @SerializedName("error_description")
    public String errorDescription;
    /**
     * Declared as Object, so Gson accepts any JSON shape here, for example a string or an array.
     */
    @SerializedName("scope")
    public Object scope;

    public String getAccessToken() {
        return accessToken;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public Object getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * TextUtils.isEmpty is true for null or "", so a reply with no error key counts as success and
     * {"error":"invalid_grant"} does not; accessToken is not checked.
     */
    public boolean isSuccess() {
        return (TextUtils.isEmpty(error));
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setScope(Object scope) {
        this.scope = scope;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
