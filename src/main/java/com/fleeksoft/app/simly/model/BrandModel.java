/*
 * Holds three strings that Gson maps to and from the JSON keys "brand", "thumbnail" and "logo"
 * through @SerializedName, so renaming a field leaves the JSON keys unchanged. All three start
 * null, and each setter overwrites one field without checks.
 */
package com.fleeksoft.app.simly.model;

import com.google.gson.annotations.SerializedName;

public final class BrandModel {


    @SerializedName("brand")
    public String brand;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("logo")
    public String logo;


    public BrandModel() {
    }

    public final String getBrand() {
        return brand;
    }

    public final String getLogo() {
        return logo;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    public final void setBrand(String name) {
        this.brand = name;
    }

    public final void setLogo(String imageUrl) {
        this.logo = imageUrl;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
