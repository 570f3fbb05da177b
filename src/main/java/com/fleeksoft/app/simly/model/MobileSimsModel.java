/*
 * Holds up to two SimModel values in separate slots, each null until set, and reports readiness
 * only as non-null checks: isDualDataReady needs both slots filled, while the single checks test
 * one slot each. @IgnoreExtraProperties makes Firestore skip stored fields that match no property
 * here.
 */
package com.fleeksoft.app.simly.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class MobileSimsModel {

    public SimModel simModel1;
    public SimModel simModel2;

    public MobileSimsModel() {
    }

    public SimModel getSimModel1() {
        return simModel1;
    }

    public SimModel getSimModel2() {
        return simModel2;
    }

    public boolean isDualDataReady() {
        return getSimModel1() != null && getSimModel2() != null;
    }

    public boolean isSim1DataReady() {
        return getSimModel1() != null;
    }

    public boolean isSim2DataReady() {
        return getSimModel2() != null;
    }

    public void setSimModel1(SimModel simModel1) {
        this.simModel1 = simModel1;
    }

    public void setSimModel2(SimModel simModel2) {
        this.simModel2 = simModel2;
    }
}
