package com.fleeksoft.app.simly.model;

import f.i.e.b0.b;

public final class BrandModel {


    /**
     * Changing this string changes which key fills the field, not the Java name.
     */
    @b("brand")
    public String brand;

    @b("thumbnail")
    public String thumbnail;

    @b("logo")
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
