/*
 * Wraps a model, an ad, or neither, with an int tag meant for the three VIEW_TYPE constants.
 * Nothing ties the tag to which slot is set, and type starts at 0, which matches no constant.
 */
package com.fleeksoft.app.simly.model;

public class ModelWithAd<T, K> {

    public static final int VIEW_TYPE_MODEL = 0x1;
    public static final int VIEW_TYPE_PROGRESS = 0x2;
    public static final int VIEW_TYPE_AD = 0x3;

    public T model = null;
    public K ad = null;
    public int type;

    public ModelWithAd() {

    }

    public K getAd() {
        return ad;
    }

    public T getModel() {
        return model;
    }

    public int getType() {
        return type;
    }

    public void setAd(K ad) {
        this.ad = ad;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void setType(int type) {
        this.type = type;
    }
}
