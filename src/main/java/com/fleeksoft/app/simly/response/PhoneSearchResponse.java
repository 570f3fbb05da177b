/*
 * One page of phone search results: the "mobiles" array, the page number and whether another page
 * follows. It does not extend BaseResponse, so no success or msg is read.
 */
package com.fleeksoft.app.simly.response;

import com.fleeksoft.app.simly.model.PhoneModelUpdated;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PhoneSearchResponse {

    @SerializedName("mobiles")
    public final List<PhoneModelUpdated> phoneModel = new ArrayList();

    /**
     * Not final, so reads see the page Gson sets; 1 when the key is absent.
     */
    @SerializedName("current_page")
    public int currentPage = 1;

    /**
     * Boxed Boolean, so it stays null when has_next_page is absent and must be checked before
     * unboxing.
     */
    @SerializedName("has_next_page")
    public Boolean hasNextPage;

    public final Boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public final List<PhoneModelUpdated> getPhoneModel() {
        return this.phoneModel;
    }

    public final void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
