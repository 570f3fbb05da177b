/*
 * Builds history entries for package activation, package deactivation, credit added and balance
 * transfer, and turns them into display text and an icon. Each static factory fills only the
 * fields its kind needs and sets type. getDisplayText and getIcon both choose their output by
 * switching on that type. timestamp is the creation time unless setTimestamp replaces it, and
 * isIn24Hour reads it. The public fields with getters and setters let any caller fill or read an
 * entry field by field.
 */
package com.fleeksoft.app.simly.model.remote;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import app.util.TimeUtils;

import java.util.Date;

public class HistoryModel {
    /**
     * These values are what type holds, and getDisplayText and getIcon switch on them, so a new
     * kind needs a case in both methods.
     */
    public static final String TYPE_ACTIVATE_PACKAGE = "activate_package";
    public static final String TYPE_DEACTIVATE_PACKAGE = "dactivate_package";
    public static final String TYPE_CREDIT_ADDED = "credit_added";
    public static final String TYPE_TRANSFER_BALANCE_SHARE = "balance_share";

    public String idKey;
    public String type;

    public String number;
    public String name;
    public String amount;
    public String timeUnit;
    public String title;
    public String simOperator;
    /**
     * Zero-based, since the display text shows simSlot + 1. No factory sets it, so it stays 0
     * (shown as 1) unless setSimSlot is called.
     */
    public int simSlot;

    /**
     * Milliseconds since the epoch, taken when the object is built; setTimestamp can replace it.
     */
    public long timestamp = new Date().getTime();

    public int validity;

    /**
     * The float amount is stored as text through String.valueOf, so 15f becomes "15.0".
     */
    public static HistoryModel newPackageActivated(String title, String simOperator, float amount, String timeUnit, int validity) {
        HistoryModel historyModel = new HistoryModel();
        historyModel.setSimOperator(simOperator);
        historyModel.setTitle(title);
        historyModel.setAmount(String.valueOf(amount));
        historyModel.setTimeUnit(timeUnit);
        historyModel.setValidity(validity);
        historyModel.setType(TYPE_ACTIVATE_PACKAGE);
        return historyModel;
    }

    /**
     * timeUnit and validity are not set here, so they stay null and 0.
     */
    public static HistoryModel newPackageDeActivated(String title, String simOperator, float amount) {
        HistoryModel historyModel = new HistoryModel();
        historyModel.setSimOperator(simOperator);
        historyModel.setTitle(title);
        historyModel.setAmount(String.valueOf(amount));
        historyModel.setType(TYPE_DEACTIVATE_PACKAGE);
        return historyModel;
    }

    /**
     * Sets the same fields as newBalanceTrasfer and differs only in the type constant, which picks
     * the message and icon.
     */
    public static HistoryModel newBalanceAdded(String name, String number, String amount, String simOperator) {
        HistoryModel historyModel = new HistoryModel();
        historyModel.setAmount(amount);
        historyModel.setSimOperator(simOperator);
        historyModel.setName(name);
        historyModel.setNumber(number);
        historyModel.setType(TYPE_CREDIT_ADDED);
        return historyModel;
    }

    public static HistoryModel newBalanceTrasfer(String name, String number, String amount, String simOperator) {
        HistoryModel historyModel = new HistoryModel();
        historyModel.setAmount(amount);
        historyModel.setSimOperator(simOperator);
        historyModel.setName(name);
        historyModel.setNumber(number);
        historyModel.setType(TYPE_TRANSFER_BALANCE_SHARE);
        return historyModel;
    }

    public String getAmount() {
        return amount;
    }

    public String getDisplayText() {
        String simInfo = simOperator;
        switch (type) {
            case TYPE_TRANSFER_BALANCE_SHARE:
                // simSlot + 1 is added as integers before the string joins, so slot 0 with
                // operator "Op" gives "1 Op".
                return App.getInstance().getString(R.string.log_balance_transfer, amount, name, number, simSlot + 1 + " " + simInfo);
            case TYPE_DEACTIVATE_PACKAGE:
                return App.getInstance().getString(R.string.log_service_deactivate, title, amount, simSlot + 1 + " " + simInfo);
            case TYPE_ACTIVATE_PACKAGE:
                return App.getInstance().getString(R.string.log_service_activate, title, amount, simSlot + 1 + " " + simInfo);
            case TYPE_CREDIT_ADDED:
                // The credit message takes only the SIM label; amount, name and number are not
                // passed.
                return App.getInstance().getString(R.string.log_add_credit, simSlot + 1 + " " + simInfo);
        }
        // A type that matches no case yields an empty string.
        return "";
    }

    public int getIcon() {
        switch (type) {
            case TYPE_TRANSFER_BALANCE_SHARE:
                return R.drawable.ic_compare_arrows_black_24dp;
            case TYPE_ACTIVATE_PACKAGE:
            case TYPE_DEACTIVATE_PACKAGE:
                return R.drawable.ic_subtitles_black_24dp;
            case TYPE_CREDIT_ADDED:
                return R.drawable.ic_redeem_black_24dp;
        }
        // Any unmatched type falls back to the same icon used for credit added.
        return R.drawable.ic_redeem_black_24dp;
    }


    public String getIdKey() {
        return idKey;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSimOperator() {
        return simOperator;
    }

    public int getSimSlot() {
        return simSlot;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public long getTimestamp() {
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIdKey(String idKey) {
        this.idKey = idKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public void setSimSlot(int simSlot) {
        this.simSlot = simSlot;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setTimestamp(long timestamp) {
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

    public boolean isIn24Hour() {
        // Passes the stored timestamp to TimeUtils.isWithinOneDay and returns its answer
        // unchanged.
        return TimeUtils.isWithinOneDay(timestamp);
    }
}
