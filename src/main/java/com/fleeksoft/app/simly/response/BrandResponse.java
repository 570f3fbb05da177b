/*
 * Gson binds the JSON "data" string array to brands, which starts as an empty list.
 */
package com.fleeksoft.app.simly.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BrandResponse extends BaseResponse {

    @SerializedName("data")
    public List<String> brands = new ArrayList();

    public List<String> getBrands() {
        return this.brands;
    }
}
