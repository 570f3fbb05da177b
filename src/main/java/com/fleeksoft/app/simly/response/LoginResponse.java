/*
 * Adds the user object from the JSON "data" key to the success, msg and errorCode fields inherited
 * from BaseResponse.
 */
package com.fleeksoft.app.simly.response;

import com.fleeksoft.app.simly.model.UserModel;

import com.google.gson.annotations.SerializedName;

public final class LoginResponse extends BaseResponse {

    @SerializedName("data")
    public UserModel userModel;

    public final UserModel getUserModel() {
        return this.userModel;
    }

    public final void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
