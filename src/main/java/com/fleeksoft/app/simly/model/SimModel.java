/*
 * Describes one SIM as stored through Firestore, which fills and writes it through the no-argument
 * constructor and the public fields or accessors. @IgnoreExtraProperties makes Firestore skip
 * document fields that have no matching property.
 */
package com.fleeksoft.app.simly.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.List;

@IgnoreExtraProperties
public class SimModel {
    public static final String OPERATOR_TELENOR = "telenor";
    public static final String OPERATOR_MOBILINK = "mobilink";
    public static final String OPERATOR_UFONE = "ufone";
    public static final String OPERATOR_ZONG = "zong";
    public static final String OPERATOR_WARID = "warid";

    /**
     * Slot numbers are zero-based: the first slot is 0 and the second is 1.
     */
    public static final int SIM_SLOT_1 = 0;
    public static final int SIM_SLOT_2 = 1;

    public String operator;

    public String imei;
    public String simSerial;

    public String simNumber;
    public int slot;
    /**
     * Starts as an empty list, so a new instance, or one read from a document without this field,
     * can be iterated without a null check. setFavoritePackages can still replace it with null.
     */
    public List<PackageModel> favoritePackages = new ArrayList<>();

    public List<PackageModel> getFavoritePackages() {
        return favoritePackages;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Lowercases on every read, so a stored "Zong" compares equal to OPERATOR_ZONG. If operator is
     * unset, this throws NullPointerException.
     */
    public String getOperator() {
        return operator.toLowerCase();
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getSimSerial() {
        return simSerial;
    }

    public int getSlot() {
        return slot;
    }

    public void setFavoritePackages(List<PackageModel> favoritePackages) {
        this.favoritePackages = favoritePackages;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setSimSerial(String simSerial) {
        this.simSerial = simSerial;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }
}
