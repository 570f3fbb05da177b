/*
 * Extends BaseResponse with the JSON "data" array read into a list of UserModel, which starts
 * empty.
 */
package com.fleeksoft.app.simly.response;

import com.fleeksoft.app.simly.model.UserModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ReviewResponse extends BaseResponse {

    @SerializedName("data")
    public final List<UserModel> userModel = new ArrayList();

    public final List<UserModel> getUserModel() {
        return this.userModel;
    }
}
