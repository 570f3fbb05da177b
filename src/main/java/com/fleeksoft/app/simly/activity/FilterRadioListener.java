/*
 * Turns radio-button choices on the package search screen into filter state on
 * PackageSearchActivity. The mode picks the kind of group: modes 0 and 2 map duration buttons to
 * entries of durations, and mode 1 maps package-type buttons to entries of packageTypes. Mode 1
 * also shows or hides four seekbar containers to match the chosen type. Each callback writes the
 * choice straight into the activity's public fields and changes view visibility. Nothing here
 * starts a search.
 */
package com.fleeksoft.app.simly.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.fleeksoft.app.simly.R;

import app.core.ViewIds;

/**
 * The activity is held as Object and cast to PackageSearchActivity on every use, so constructing
 * the listener with another type compiles but fails with ClassCastException only when a button is
 * checked.
 */
public final class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Picks the branch: 0 and 2 handle duration groups, 1 handles the package-type group, and any
     * other value makes onCheckedChanged throw a NullPointerException.
     */
    public final int mode;
    public final Object activity;

    /**
     * Receives the id of the newly checked button. An id not listed in the active branch's switch
     * reaches default and leaves every field and view as it was.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (this.mode == 0) {
            // Duration index map: hourly 0, daily 1, weekly 2, monthly 3, all 4. The durations
            // array must hold at least five entries or this throws ArrayIndexOutOfBoundsException.
            // For example, checking radio_weekly stores durations[2].
            switch (checkedId) {
                case R.id.radio_all:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[4];
                    return;
                case R.id.radio_daily:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[1];
                    return;
                case R.id.radio_hourly:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[0];
                    return;
                case R.id.radio_monthly:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[3];
                    return;
                case R.id.radio_weekly:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[2];
                    return;
                default:
                    return;
            }
        } else if (this.mode == 1) {
            // Package-type index map: sms 0, call 1, internet 2, hybrid 3, all 4, so packageTypes
            // needs at least five entries. The call, internet and sms cases set their own
            // visibility and return. The all and hybrid cases use break to reach the shared block
            // after the switch.
            switch (checkedId) {
                case R.id.radio_button_all:
                    ((PackageSearchActivity) this.activity).selectedPackageType = ((PackageSearchActivity) this.activity).packageTypes[4];
                    // Using break rather than return is what lets this case reach the show-all
                    // block below. With return, the containers would keep whatever visibility the
                    // previously chosen type set, for example only the internet bar after an
                    // internet pick.
                    break;
                case R.id.radio_button_call:
                    ((PackageSearchActivity) this.activity).selectedPackageType = ((PackageSearchActivity) this.activity).packageTypes[1];
                    // Call packages keep the on-net and off-net containers and hide sms and
                    // internet. Each lookup is null-checked, so a layout without one of these ids
                    // throws here after selectedPackageType has already been changed.
                    LinearLayout linearLayout = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.onnet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "onnet_seekbar_parent");
                    linearLayout.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout2 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.offnet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout2, "offnet_seekbar_parent");
                    linearLayout2.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout3 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.sms_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout3, "sms_seekbar_parent");
                    // GONE rather than INVISIBLE, so hidden containers take no space and the
                    // visible bars close up.
                    linearLayout3.setVisibility(View.GONE);
                    LinearLayout linearLayout4 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.internet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout4, "internet_seekbar_parent");
                    linearLayout4.setVisibility(View.GONE);
                    return;
                case R.id.radio_button_hybrid:
                    ((PackageSearchActivity) this.activity).selectedPackageType = ((PackageSearchActivity) this.activity).packageTypes[3];
                    break;
                // Internet packages show only the internet container and hide the other three.
                case R.id.radio_button_internet:
                    ((PackageSearchActivity) this.activity).selectedPackageType = ((PackageSearchActivity) this.activity).packageTypes[2];
                    LinearLayout linearLayout5 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.onnet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout5, "onnet_seekbar_parent");
                    linearLayout5.setVisibility(View.GONE);
                    LinearLayout linearLayout6 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.offnet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout6, "offnet_seekbar_parent");
                    linearLayout6.setVisibility(View.GONE);
                    LinearLayout linearLayout7 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.sms_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout7, "sms_seekbar_parent");
                    linearLayout7.setVisibility(View.GONE);
                    LinearLayout linearLayout8 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.internet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout8, "internet_seekbar_parent");
                    linearLayout8.setVisibility(View.VISIBLE);
                    return;
                case R.id.radio_button_sms:
                    ((PackageSearchActivity) this.activity).selectedPackageType = ((PackageSearchActivity) this.activity).packageTypes[0];
                    // SMS packages show only the sms container. For example, switching from call
                    // to sms hides on-net and off-net and reveals sms.
                    LinearLayout linearLayout9 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.onnet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout9, "onnet_seekbar_parent");
                    linearLayout9.setVisibility(View.GONE);
                    LinearLayout linearLayout10 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.offnet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout10, "offnet_seekbar_parent");
                    linearLayout10.setVisibility(View.GONE);
                    LinearLayout linearLayout11 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.sms_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout11, "sms_seekbar_parent");
                    linearLayout11.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout12 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.internet_seekbar_parent);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout12, "internet_seekbar_parent");
                    linearLayout12.setVisibility(View.GONE);
                    return;
                // An unknown id returns here, before the show-all block, so neither the stored
                // type nor any visibility changes.
                default:
                    return;
            }
            // "All" and "hybrid" packages show every seekbar.
            LinearLayout linearLayout13 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.onnet_seekbar_parent);
            // The same null checks apply here. A missing container throws after
            // selectedPackageType has been set to the all or hybrid entry.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout13, "onnet_seekbar_parent");
            linearLayout13.setVisibility(View.VISIBLE);
            LinearLayout linearLayout14 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.offnet_seekbar_parent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout14, "offnet_seekbar_parent");
            linearLayout14.setVisibility(View.VISIBLE);
            LinearLayout linearLayout15 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.sms_seekbar_parent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout15, "sms_seekbar_parent");
            linearLayout15.setVisibility(View.VISIBLE);
            LinearLayout linearLayout16 = (LinearLayout) ((PackageSearchActivity) this.activity).findViewById(ViewIds.internet_seekbar_parent);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout16, "internet_seekbar_parent");
            linearLayout16.setVisibility(View.VISIBLE);
        } else if (this.mode == 2) {
            // Same code and index map as mode 0, writing the same selectedDuration field.
            // Whichever duration group fires last decides the stored value.
            switch (checkedId) {
                case R.id.radio_all:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[4];
                    return;
                case R.id.radio_daily:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[1];
                    return;
                case R.id.radio_hourly:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[0];
                    return;
                case R.id.radio_monthly:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[3];
                    return;
                case R.id.radio_weekly:
                    ((PackageSearchActivity) this.activity).selectedDuration = ((PackageSearchActivity) this.activity).durations[2];
                    return;
                default:
                    return;
            }
        } else {
            throw null;
        }
    }

    /**
     * Stores mode and target without checking them. A bad mode or a wrong target type surfaces
     * only at the first callback.
     */
    public FilterRadioListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }
}
