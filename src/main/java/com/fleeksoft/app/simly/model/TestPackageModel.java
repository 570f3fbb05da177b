/*
 * Describes one mobile package as a Firestore-mapped object. Its fields hold the provider, price,
 * bundle sizes and validity, plus the USSD strings and the SMS numbers and texts for activating,
 * checking and deactivating it. toString renders a fixed subset of those fields. Firestore fills
 * it through the no-argument constructor and the setters or public fields, and
 * @IgnoreExtraProperties lets documents carry fields this class does not declare. No field is
 * checked against the constants, so any string is stored as given.
 */
package com.fleeksoft.app.simly.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class TestPackageModel {
    /**
     * The lowercase values to compare against serviceProvider, timeUnit and packageType. Those
     * fields accept any string, so a stored "Day" does not equal TIME_UNIT_DAY under equals.
     */
    public static final String SERVICE_PROVIDER_TELENOR = "telenor";
    public static final String SERVICE_PROVIDER_MOBILINK = "mobilink";
    public static final String SERVICE_PROVIDER_UFONE = "ufone";
    public static final String SERVICE_PROVIDER_ZONG = "zong";
    public static final String SERVICE_PROVIDER_WARID = "warid";
    public static final String TIME_UNIT_HOUR = "hour";
    public static final String TIME_UNIT_DAY = "day";
    public static final String TIME_UNIT_WEEK = "week";
    public static final String TIME_UNIT_MONTH = "month";
    public static final String PAKAGE_TYPE_MIXED = "mixed";
    public static final String PAKAGE_TYPE_SMS = "sms";
    public static final String PAKAGE_TYPE_CALL = "call";
    public static final String PAKAGE_TYPE_INTERNET = "internet";

    public String serviceProvider;
    public String title;
    /**
     * Defaults to "package", while showOnSlider defaults to false and active to true. Firestore
     * starts from the no-argument constructor, so a document lacking these fields keeps these
     * values; for active that means true, not the boolean default of false.
     */
    public String type = "package";
    public String description;
    public String timePeriod;
    /**
     * A float amount, so a charge of 50 prints as 50.0 in toString.
     */
    public float charges;
    public String imageUrl;
    public boolean showOnSlider = false;
    public boolean active = true;
    public String packageType;

    /**
     * Free text, set independently of validity and timePeriod; nothing in this class ties them
     * together or converts one to another.
     */
    public String timeUnit;

    /**
     * The minute counts are 0 when a document lacks them. allNetMins sits alongside onNetMins and
     * offNetMins, but toString leaves it out.
     */
    public int onNetMins;
    public int offNetMins;
    public int allNetMins;

    public int sms;
    public int whatsUpData;
    public int data;
    public int validity;

    public String activateUssd;
    public String statusCheckUssd;
    public String deactivateUssd;
    public String activateSmsTo;
    public String activateSmsContent;
    public String deactivateSmsTo;
    public String deactivateSmsContent;
    /**
     * Defaults to false when unset, and toString prints it unquoted, unlike every other value.
     */
    public boolean autoRecursive;

    public String getActivateSmsContent() {
        return activateSmsContent;
    }

    public String getActivateSmsTo() {
        return activateSmsTo;
    }

    public String getActivateUssd() {
        return activateUssd;
    }

    public int getAllNetMins() {
        return allNetMins;
    }

    public float getCharges() {
        return charges;
    }

    public int getData() {
        return data;
    }

    public String getDeactivateSmsContent() {
        return deactivateSmsContent;
    }

    public String getDeactivateSmsTo() {
        return deactivateSmsTo;
    }

    public String getDeactivateUssd() {
        return deactivateUssd;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getOffNetMins() {
        return offNetMins;
    }

    public int getOnNetMins() {
        return onNetMins;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public int getSms() {
        return sms;
    }

    public String getStatusCheckUssd() {
        return statusCheckUssd;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getValidity() {
        return validity;
    }

    public int getWhatsUpData() {
        return whatsUpData;
    }

    /**
     * Firestore maps isActive to the property name active, just as isAutoRecursive maps to
     * autoRecursive and isShowOnSlider to showOnSlider.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isAutoRecursive() {
        return autoRecursive;
    }

    public boolean isShowOnSlider() {
        return showOnSlider;
    }

    public void setActivateSmsContent(String activateSmsContent) {
        this.activateSmsContent = activateSmsContent;
    }

    public void setActivateSmsTo(String activateSmsTo) {
        this.activateSmsTo = activateSmsTo;
    }

    public void setActivateUssd(String activateUssd) {
        this.activateUssd = activateUssd;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAllNetMins(int allNetMins) {
        this.allNetMins = allNetMins;
    }

    public void setAutoRecursive(boolean autoRecursive) {
        this.autoRecursive = autoRecursive;
    }

    public void setCharges(float charges) {
        this.charges = charges;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setDeactivateSmsContent(String deactivateSmsContent) {
        this.deactivateSmsContent = deactivateSmsContent;
    }

    public void setDeactivateSmsTo(String deactivateSmsTo) {
        this.deactivateSmsTo = deactivateSmsTo;
    }

    public void setDeactivateUssd(String deactivateUssd) {
        this.deactivateUssd = deactivateUssd;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOffNetMins(int offNetMins) {
        this.offNetMins = offNetMins;
    }

    public void setOnNetMins(int onNetMins) {
        this.onNetMins = onNetMins;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public void setShowOnSlider(boolean showOnSlider) {
        this.showOnSlider = showOnSlider;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public void setStatusCheckUssd(String statusCheckUssd) {
        this.statusCheckUssd = statusCheckUssd;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public void setWhatsUpData(int whatsUpData) {
        this.whatsUpData = whatsUpData;
    }

    /**
     * Builds a flat key='value' line from a fixed subset of fields, labelling title as name and
     * quoting numbers too. For example, title "Weekly", charges 50 and sms 100 start the result as
     * name='Weekly', charges='50.0', sms='100'. serviceProvider, type, description, imageUrl,
     * packageType, allNetMins, showOnSlider and active are left out, and an unset string appears
     * as the text null inside its quotes.
     */
    @Override
    public String toString() {
        return "name='" + title + '\'' +
                ", charges='" + charges + '\'' +
                ", sms='" + sms + '\'' +
                ", whatsUpData='" + whatsUpData + '\'' +
                ", data='" + data + '\'' +
                ", validity='" + validity + '\'' +
                ", timeUnit='" + timeUnit + '\'' +
                ", activateUssd='" + activateUssd + '\'' +
                ", deactivateUssd='" + deactivateUssd + '\'' +
                ", statusCheckUssd='" + statusCheckUssd + '\'' +
                ", timePeriod='" + timePeriod + '\'' +
                ", onNetMins='" + onNetMins + '\'' +
                ", offNetMins='" + offNetMins + '\'' +
                ", activateSmsContent='" + activateSmsContent + '\'' +
                ", activateSmsTo='" + activateSmsTo + '\'' +
                ", deactivateSmsContent='" + deactivateSmsContent + '\'' +
                ", deactivateSmsTo='" + deactivateSmsTo + '\'' +
                ", autoRecursive=" + autoRecursive;
    }
}
