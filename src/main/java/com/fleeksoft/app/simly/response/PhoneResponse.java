/*
 * Maps the JSON "data" array to PhoneModel items on top of the BaseResponse status fields; the
 * list starts empty.
 */
package com.fleeksoft.app.simly.response;

import com.fleeksoft.app.simly.model.PhoneModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhoneResponse extends BaseResponse {

    @SerializedName("data")
    public List<PhoneModel> phoneModels = new ArrayList();

    public List<PhoneModel> getPhoneModels() {
        return this.phoneModels;
    }
}
