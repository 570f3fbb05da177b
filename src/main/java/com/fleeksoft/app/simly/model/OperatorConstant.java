/*
 * Looks up fixed per-operator data from an operator key string: USSD codes, share formats, help
 * line numbers, colors and logo drawables. Each of the five nested classes holds one operator's
 * values in static fields. Every lookup method runs the same exact, case-sensitive switch over the
 * five OPERATOR_KEY_ constants to pick one class's field. A null or empty key, or any key outside
 * the five, yields a fallback: an empty string for text, -1 for the logo, and the color parsed
 * from "#fff000" for both colors. Two methods also fill format placeholders with String.format
 * before returning.
 */
package com.fleeksoft.app.simly.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.fleeksoft.app.simly.R;

public class OperatorConstant {

    /**
     * Keys are matched with String equality in every switch below, so "Telenor" or " telenor"
     * falls through to the fallback.
     */
    public static final String OPERATOR_KEY_TELENOR = "telenor";

    public static final String OPERATOR_KEY_ZONG = "zong";

    /**
     * The MOBILINK nested class is reached only by this key, "jazz"; the string "mobilink" from
     * PackageModel matches no case here and gets the fallback results.
     */
    public static final String OPERATOR_KEY_MOBILINK = "jazz";

    public static final String OPERATOR_KEY_UFONE = "ufone";

    public static final String OPERATOR_KEY_WARID = "warid";


    /**
     * Returns the chosen operator's balanceCheckUssd unchanged. Example: "ufone" yields "*124#";
     * "jazz" and "warid" both yield "*111#", because those two classes hold the same code; "abc"
     * yields "".
     */
    @NonNull
    public static String getBalanceCheckUssdByOperator(@NonNull String operatorKey) {

        // TextUtils.isEmpty is true for null as well as "", so a null key returns the fallback
        // instead of reaching the switch, where a null String would throw NullPointerException.
        if (!TextUtils.isEmpty(operatorKey)) {
            // Arrow cases never fall through; a key matching none of them leaves the switch and
            // reaches the fallback return below.
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.balanceCheckUssd;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.balanceCheckUssd;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.balanceCheckUssd;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.balanceCheckUssd;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.balanceCheckUssd;
                }

            }
        }

        // An empty string rather than null keeps the @NonNull promise; callers can test isEmpty to
        // detect an unknown operator.
        return "";
    }

    /**
     * Same lookup for advanceBalanceUssd: "zong" yields "*911#", while "jazz" and "warid" share
     * "*112#".
     */
    @NonNull
    public static String getAdvanceBalanceUssdByOperator(@NonNull String operatorKey) {

        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.advanceBalanceUssd;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.advanceBalanceUssd;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.advanceBalanceUssd;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.advanceBalanceUssd;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.advanceBalanceUssd;
                }

            }
        }

        return "";
    }


    /**
     * Fills the chosen operator's balanceShareFormate, with phoneNo for %s and amount for %d.
     * Example: "telenor", "123", 50 gives "*1*1*123*50#". With the same arguments, "warid" gives
     * "B 123 50", the only format without * and #.
     */
    @NonNull
    public static String getBalanceTransferFormatByOperator(@NonNull String operatorKey, @NonNull String phoneNo, int amount) {

        // A null or empty key returns "" before any formatting, so phoneNo and amount are ignored
        // in that case.
        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    // Every share format has %s before %d, so the arguments must stay in this
                    // order; swapped, %d would receive a String and String.format would throw
                    // IllegalFormatConversionException.
                    return String.format(TELENOR.balanceShareFormate, phoneNo, amount);
                }

                case OPERATOR_KEY_ZONG -> {
                    return String.format(ZONG.balanceShareFormate, phoneNo, amount);
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return String.format(MOBILINK.balanceShareFormate, phoneNo, amount);
                }

                case OPERATOR_KEY_UFONE -> {
                    return String.format(UFONE.balanceShareFormate, phoneNo, amount);
                }

                case OPERATOR_KEY_WARID -> {
                    return String.format(WARID.balanceShareFormate, phoneNo, amount);
                }

            }
        }

        return "";

    }

    /**
     * Fills the operator's balanceAddUssd, whose single %s takes code as given. Example: "zong",
     * "1234" gives "*101*1234#". The "jazz", "warid" and "ufone" keys all use "*123*%s#".
     */
    @NonNull
    public static String getAddBalanceUssdByOperator(@NonNull String operatorKey, @NonNull String code) {

        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    // No digit or length check is made on code, so any text is inserted; an empty
                    // code gives "*555*#".
                    return String.format(TELENOR.balanceAddUssd, code);
                }

                case OPERATOR_KEY_ZONG -> {
                    return String.format(ZONG.balanceAddUssd, code);
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return String.format(MOBILINK.balanceAddUssd, code);
                }

                case OPERATOR_KEY_UFONE -> {
                    return String.format(UFONE.balanceAddUssd, code);
                }

                case OPERATOR_KEY_WARID -> {
                    return String.format(WARID.balanceAddUssd, code);
                }

            }
        }

        return "";

    }

    /**
     * Every nested class sets balanceShareNote to "", so this method returns "" for every input,
     * known key or not.
     */
    @NonNull
    public static String getBalanceShareNoteByOperator(@NonNull String operatorKey) {

        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.balanceShareNote;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.balanceShareNote;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.balanceShareNote;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.balanceShareNote;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.balanceShareNote;
                }

            }
        }

        return "";

    }

    /**
     * Likewise, every balanceShareChargesDescription is "", so the result is "" whatever the key.
     */
    @NonNull
    public static String getBalanceShareChargesDescByOperator(@NonNull String operatorKey) {

        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.balanceShareChargesDescription;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.balanceShareChargesDescription;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.balanceShareChargesDescription;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.balanceShareChargesDescription;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.balanceShareChargesDescription;
                }

            }
        }

        return "";

    }

    /**
     * Returns the helpLine number as a string, e.g. "ufone" gives "333"; unknown keys give "".
     */
    @NonNull
    public static String getHelplineByOperator(@NonNull String operatorKey) {
        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.helpLine;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.helpLine;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.helpLine;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.helpLine;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.helpLine;
                }

            }
        }

        return "";
    }

    /**
     * Returns the operator's logo drawable resource id. The fallback -1 is not an id generated in
     * R, so callers must check for it before loading a drawable.
     */
    @DrawableRes
    public static int getLogoByOperator(@NonNull String operatorKey) {

        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.logo;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.logo;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.logo;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.logo;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.logo;
                }

            }
        }

        return -1;
    }

    /**
     * Returns the operator's primaryColor, an ARGB int parsed once when that nested class is first
     * initialized.
     */
    @ColorInt
    public static int getPrimaryColorByOperator(@NonNull String operatorKey) {

        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.primaryColor;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.primaryColor;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.primaryColor;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.primaryColor;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.primaryColor;
                }

            }
        }

        // The fallback is parsed anew on each call; Color.parseColor gives a six-digit "#RRGGBB"
        // string full alpha.
        return Color.parseColor("#fff000");
    }

    /**
     * Same switch for secondaryColor. That field is static but not final in every nested class, so
     * this returns whatever value it holds at call time.
     */
    @ColorInt
    public static int getSecondaryColorByOperator(@NonNull String operatorKey) {

        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.secondaryColor;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.secondaryColor;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.secondaryColor;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.secondaryColor;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.secondaryColor;
                }

            }
        }

        // Uses the same fallback as the primary-color lookup, so an unknown key gets an identical
        // int from both methods.
        return Color.parseColor("#fff000");
    }


    /**
     * Returns simNumberCheckUssd, e.g. "telenor" gives "*8888#"; unknown keys give "".
     */
    @NonNull
    public static String getSimNumberCheckUssdByOperator(@NonNull String operatorKey) {

        if (!TextUtils.isEmpty(operatorKey)) {
            switch (operatorKey) {

                case OPERATOR_KEY_TELENOR -> {
                    return TELENOR.simNumberCheckUssd;
                }

                case OPERATOR_KEY_ZONG -> {
                    return ZONG.simNumberCheckUssd;
                }

                case OPERATOR_KEY_MOBILINK -> {
                    return MOBILINK.simNumberCheckUssd;
                }

                case OPERATOR_KEY_UFONE -> {
                    return UFONE.simNumberCheckUssd;
                }

                case OPERATOR_KEY_WARID -> {
                    return WARID.simNumberCheckUssd;
                }

            }
        }

        return "";

    }

    /**
     * Values returned for key "telenor". Its String fields are compile-time constants, so reading
     * them does not initialize the class, but reading name, primaryColor or secondaryColor does.
     */
    public static class TELENOR {
        /**
         * No lookup reads name, and it is not final. Its case does not always match the key:
         * ZONG.name is "Zong" while the key is "zong".
         */
        public static String name = "telenor";

        public static final String helpLine = "345";
        public static final String balanceCheckUssd = "*444#";
        public static final String advanceBalanceUssd = "*0#";
        public static final String balanceAddUssd ="*555*%s#";
        /**
         * Placeholders run in order: %s for the phone number, %d for the int amount, both supplied
         * by getBalanceTransferFormatByOperator.
         */
        public static final String balanceShareFormate = "*1*1*%s*%d#";
        public static final String balanceShareNote = "";
        public static final String balanceShareChargesDescription = "";
        public static final String simNumberCheckUssd = "*8888#";

        /**
         * Not a compile-time constant: Color.parseColor computes the value during class
         * initialization.
         */
        @ColorInt
        public static final int primaryColor = Color.parseColor("#00ABE6");
        @ColorInt
        public static int secondaryColor = Color.parseColor("#CFDD01");

        @DrawableRes
        public static final int logo = R.drawable.logo_telenor;
    }

    /**
     * Values returned for key "zong", laid out like TELENOR's and read by the lookups in the same
     * way.
     */
    public static class ZONG {
        public static String name = "Zong";

        public static final String helpLine = "310";
        public static final String balanceCheckUssd = "*222#";
        public static final String advanceBalanceUssd = "*911#";
        public static final String balanceAddUssd = "*101*%s#";
        public static final String balanceShareFormate = "*828*%s*%d#";
        public static final String balanceShareNote = "";
        public static final String balanceShareChargesDescription = "";
        public static final String simNumberCheckUssd = "*100*1#";

        @ColorInt
        public static final int primaryColor = Color.parseColor("#8DC63F");
        @ColorInt
        public static int secondaryColor = Color.parseColor("#F02794");

        @DrawableRes
        public static final int logo = R.drawable.logo_zong;
    }

    /**
     * Values returned for key "jazz". Its balanceCheckUssd, advanceBalanceUssd and balanceAddUssd
     * equal WARID's, so editing one class leaves the other unchanged.
     */
    public static class MOBILINK {
        public static String name = "jazz";

        public static final String helpLine = "111";
        public static final String balanceCheckUssd = "*111#";
        public static final String advanceBalanceUssd = "*112#";
        public static final String balanceAddUssd = "*123*%s#";
        public static final String balanceShareFormate = "*100*%s*%d#";
        public static final String balanceShareNote = "";
        public static final String balanceShareChargesDescription = "";
        public static final String simNumberCheckUssd = "*99#";

        @ColorInt
        public static final int primaryColor = Color.parseColor("#EE1D23");
        @ColorInt
        public static int secondaryColor = Color.parseColor("#FDC617");

        @DrawableRes
        public static final int logo = R.drawable.logo_jazz;

    }

    /**
     * Values returned for key "ufone"; its balanceAddUssd string equals those of MOBILINK and
     * WARID.
     */
    public static class UFONE {
        public static String name = "ufone";

        public static final String helpLine = "333";
        public static final String balanceCheckUssd = "*124#";
        public static final String advanceBalanceUssd = "*456#";
        public static final String balanceAddUssd = "*123*%s#";
        /**
         * Same share code as ZONG's; like every USSD code it starts with "*".
         */
        public static final String balanceShareFormate = "*828*%s*%d#";
        public static final String balanceShareNote = "";
        public static final String balanceShareChargesDescription = "";
        public static final String simNumberCheckUssd = "*780*3#";

        @ColorInt
        public static final int primaryColor = Color.parseColor("#F27913");
        @ColorInt
        public static int secondaryColor = Color.parseColor("#567081");

        @DrawableRes
        public static final int logo = R.drawable.logo_ufone;
    }

    /**
     * Values returned for key "warid".
     */
    public static class WARID {
        public static String name = "warid";

        public static final String helpLine = "321";
        public static final String balanceCheckUssd = "*111#";
        public static final String advanceBalanceUssd = "*112#";
        public static final String balanceAddUssd = "*123*%s#";
        /**
         * Unlike the other share formats, this is text with spaces rather than a *...# code. Its
         * placeholders still run %s then %d, so the same String.format call fills it.
         */
        public static final String balanceShareFormate = "B %s %d";
        public static final String balanceShareNote = "";
        public static final String balanceShareChargesDescription = "";
        public static final String simNumberCheckUssd = "*321*8*1*3#";

        @ColorInt
        public static final int primaryColor = Color.parseColor("#D00000");
        @ColorInt
        public static int secondaryColor = Color.parseColor("#0A2C5A");

        @DrawableRes
        public static final int logo = R.drawable.logo_warid;
    }


}
