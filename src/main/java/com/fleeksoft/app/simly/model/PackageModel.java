/*
 * Holds one package's details as public fields with matching getters and setters, in the bean form
 * that Firestore maps documents to and from. @IgnoreExtraProperties lets Firestore skip stored
 * fields that have no matching property. @ServerTimestamp has the server fill timestamp when it is
 * null at write time. Identity rests on key alone: equals and hashCode both read getKey(), so key
 * must be set before an instance is compared or placed in a hash-based collection. The string
 * constants list values for packageType, serviceProvider and timeUnit, but nothing here enforces
 * them.
 */
package com.fleeksoft.app.simly.model;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.ServerTimestamp;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.Date;

@IgnoreExtraProperties
public class PackageModel {


    // PackageModel Type
    public static final String PAKAGE_TYPE_INTERNET = "internet";
    /**
     * Nothing in this class compares packageType or type with these constants; their setters store
     * any string.
     */
    public static final String PAKAGE_TYPE_CALL = "call";
    public static final String PAKAGE_TYPE_SMS = "sms";
    public static final String PAKAGE_TYPE_MIXED = "mixed";

    // Service Provider
    public static final String SERVICE_PROVIDER_ZONG = "zong";
    /**
     * OperatorConstant matches "jazz" rather than this "mobilink", so passing this value to its
     * lookups returns their fallbacks.
     */
    public static final String SERVICE_PROVIDER_MOBILINK = "mobilink";
    public static final String SERVICE_PROVIDER_TELENOR = "telenor";
    public static final String SERVICE_PROVIDER_WARID = "warid";
    public static final String SERVICE_PROVIDER_UFONE = "ufone";

    //Time Units
    public static final String TIME_UNIT_HOUR = "hour";
    /**
     * Nothing here ties timeUnit to these values; setTimeUnit stores any string, including null.
     */
    public static final String TIME_UNIT_DAY = "day";
    public static final String TIME_UNIT_WEEK = "week";
    public static final String TIME_UNIT_MONTH = "month";


    public String description;
    public boolean autoRecursive;
    public String title;
    public float charges;
    public int sms;
    public int whatsUpData;
    public int data;
    public int validity;
    public String timeUnit;
    public String packageType;
    public String serviceProvider;
    /**
     * Sole basis of equality and hashing; while it is null, hashCode and equals called on this
     * instance throw NullPointerException.
     */
    public String key;
    public String imageUrl;
    public String activateUssd;
    public String deactivateUssd;
    public String statusCheckUssd;
    public String timePeriod;
    public String type;
    public int onNetMins;
    public int offNetMins;
    /**
     * Unlike onNetMins and offNetMins, toString leaves this field out.
     */
    public int allNetMins;

    public String activateSmsContent;
    public String activateSmsTo;
    public String deactivateSmsContent;
    public String deactivateSmsTo;

    /**
     * If this is null when the object is written, Firestore stores the server's time; a non-null
     * Date is written as it is.
     */
    @ServerTimestamp
    public Date timestamp;

    /**
     * Firestore builds instances through this public no-argument constructor and then sets
     * properties, so it must stay.
     */
    public PackageModel() {
    }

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

    public String getKey() {
        return key;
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

    public Date getTimestamp() {
        return timestamp;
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

    public boolean isAutoRecursive() {
        return autoRecursive;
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

    public void setKey(String key) {
        this.key = key;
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

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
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
     * Prints 18 of the 26 fields and labels title as "name". It leaves out description,
     * packageType, serviceProvider, key, imageUrl, type, allNetMins and timestamp. A null string
     * shows as null inside its quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("name='").append(title).append('\'');
        sb.append(", charges='").append(charges).append('\'');
        sb.append(", sms='").append(sms).append('\'');
        sb.append(", whatsUpData='").append(whatsUpData).append('\'');
        sb.append(", data='").append(data).append('\'');
        sb.append(", validity='").append(validity).append('\'');
        sb.append(", timeUnit='").append(timeUnit).append('\'');
        sb.append(", activateUssd='").append(activateUssd).append('\'');
        sb.append(", deactivateUssd='").append(deactivateUssd).append('\'');
        sb.append(", statusCheckUssd='").append(statusCheckUssd).append('\'');
        sb.append(", timePeriod='").append(timePeriod).append('\'');
        sb.append(", onNetMins='").append(onNetMins).append('\'');
        sb.append(", offNetMins='").append(offNetMins).append('\'');
        sb.append(", activateSmsContent='").append(activateSmsContent).append('\'');
        sb.append(", activateSmsTo='").append(activateSmsTo).append('\'');
        sb.append(", deactivateSmsContent='").append(deactivateSmsContent).append('\'');
        sb.append(", deactivateSmsTo='").append(deactivateSmsTo).append('\'');
        // Only autoRecursive is printed without surrounding quotes.
        sb.append(", autoRecursive=").append(autoRecursive);
        return sb.toString();
    }

    /**
     * Equality depends on key only: two packages with the same key but different charges or titles
     * are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {

        if (this == obj) {
            return true;
        }

        // Uses exact class comparison rather than instanceof, so a subclass instance never equals
        // a PackageModel.
        if (obj != null && PackageModel.class == obj.getClass()) {
            PackageModel otherPackageModel = (PackageModel) obj;
            // Throws NullPointerException when this key is null. A null key on obj alone just
            // gives false, because String.equals(null) is false.
            return this.getKey().equals(otherPackageModel.getKey());
        }

        return false;
    }

    /**
     * Hashes the same key that equals compares, so equal packages share a hash code; a null key
     * throws here.
     */
    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
