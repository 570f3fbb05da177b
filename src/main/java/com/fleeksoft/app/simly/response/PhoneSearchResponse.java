package com.fleeksoft.app.simly.response;

import com.fleeksoft.app.simly.model.PhoneModelUpdated;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a BaseResponse; paging fields come from mobiles, current_page and has_next_page.
 */
public final class PhoneSearchResponse {

    @SerializedName("mobiles")
    public final List<PhoneModelUpdated> phoneModel = new ArrayList();

    /**
     * A final primitive initialised by a constant can be inlined by the compiler, so reads may
     * stay 1 even after Gson sets the field reflectively.
     */
    @SerializedName("current_page")
    public final int currentPage = 1;

    /**
     * A boxed Boolean, so it is null when the key is absent; unboxing it directly throws.
     */
    @SerializedName("has_next_page")
    public Boolean hasNextPage;

    public final Boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public final List<PhoneModelUpdated> getPhoneModel() {
        return this.phoneModel;
    }

    public final void setHasNextPage(Boolean bool) {
        this.hasNextPage = bool;
    }
}
