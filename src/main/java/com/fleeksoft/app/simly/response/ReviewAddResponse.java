/*
 * Reads only the JSON "data" object into a UserModel; it does not extend BaseResponse, so success,
 * msg and errorCode are ignored.
 */
package com.fleeksoft.app.simly.response;

import com.fleeksoft.app.simly.model.UserModel;

import com.google.gson.annotations.SerializedName;

public final class ReviewAddResponse {

    @SerializedName("data")
    public UserModel userModel;

    public final UserModel getUserModel() {
        return this.userModel;
    }

    public final void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
