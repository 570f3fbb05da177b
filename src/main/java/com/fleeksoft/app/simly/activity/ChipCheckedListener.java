/*
 * Turns a chip selection in PhoneListActivity's chip groups into a filter key. Id 0 maps the
 * checked chip's text to an availability value and id 1 maps it to a sort order, and each is
 * written into a field of the activity. One class serves both groups, depending on the id it is
 * built with, and holds no state beyond the id and the activity reference. Each branch finds the
 * chip by checkedId, returns early for a missing or unchecked chip, and otherwise sets noResults
 * to true after trying to match the text.
 */
package com.fleeksoft.app.simly.activity;

import com.fleeksoft.app.simly.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ChipCheckedListener implements ChipGroup.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged: 0 for availability, 1 for sort order, and any other
     * value reaches the default branch, which throws a NullPointerException.
     */
    public final int id;
    /**
     * Held as Object and cast to PhoneListActivity on each use, so any other type fails with
     * ClassCastException once a chip is checked.
     */
    public final Object activity;

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        switch (this.id) {
            case 0:
                Chip availabilityChip = (Chip) ((PhoneListActivity) this.activity).findViewById(checkedId);
                // A checkedId with no matching view gives null, and an unchecked chip is ignored
                // too; in both cases no field of the activity changes.
                if (availabilityChip == null || !availabilityChip.isChecked()) {
                    return;
                }
                // Matches the chip's displayed text against localized string resources, so
                // changing a label or resource changes which key is chosen. Text that matches none
                // leaves availability unchanged, yet noResults is still set.
                if (Intrinsics.areEqual(availabilityChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.available))) {
                    ((PhoneListActivity) this.activity).availability = "available";
                } else if (Intrinsics.areEqual(availabilityChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.not_available))) {
                    ((PhoneListActivity) this.activity).availability = "not_available";
                } else if (Intrinsics.areEqual(availabilityChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.coming_soon))) {
                    ((PhoneListActivity) this.activity).availability = "coming_soon";
                } else if (Intrinsics.areEqual(availabilityChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.discontinued))) {
                    ((PhoneListActivity) this.activity).availability = "discontinued";
                }
                ((PhoneListActivity) this.activity).noResults = true;
                return;
            case 1:
                Chip sortChip = (Chip) ((PhoneListActivity) this.activity).findViewById(checkedId);
                if (sortChip == null || !sortChip.isChecked()) {
                    return;
                }
                // Uses the same text-to-key matching as the availability branch. For example, a
                // chip showing the R.string.price_low_to_high text sets sortOrder to price_asc,
                // and text that matches none keeps the previous sortOrder.
                if (Intrinsics.areEqual(sortChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.latest))) {
                    ((PhoneListActivity) this.activity).sortOrder = "latest";
                } else if (Intrinsics.areEqual(sortChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.name_a_z))) {
                    ((PhoneListActivity) this.activity).sortOrder = "name_asc";
                } else if (Intrinsics.areEqual(sortChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.name_z_a))) {
                    ((PhoneListActivity) this.activity).sortOrder = "name_desc";
                } else if (Intrinsics.areEqual(sortChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.price_high_to_low))) {
                    ((PhoneListActivity) this.activity).sortOrder = "price_desc";
                } else if (Intrinsics.areEqual(sortChip.getText(), ((PhoneListActivity) this.activity).getString(R.string.price_low_to_high))) {
                    ((PhoneListActivity) this.activity).sortOrder = "price_asc";
                }
                ((PhoneListActivity) this.activity).noResults = true;
                return;
            default:
                throw null;
        }
    }

    public ChipCheckedListener(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }
}
