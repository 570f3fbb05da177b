/*
 * Supplies the sort order that BrandListActivity applies to a freshly fetched brand list before it
 * is shown.
 */
package com.fleeksoft.app.simly.activity;

import kotlin.jvm.internal.Intrinsics;

import com.fleeksoft.app.simly.model.BrandModel;

import kotlin.comparisons.ComparisonsKt;

import kotlin.text.StringsKt;

import java.util.Comparator;

/**
 * Orders BrandModel items by brand after passing each through StringsKt.capitalize. A null brand on either side
 * throws.
 */
public final class BrandComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T left, T right) {
        // The casts mean an element that is not a BrandModel throws ClassCastException.
        String leftBrand = ((BrandModel) left).getBrand();
        if (leftBrand != null) {
            String first = StringsKt.capitalize(leftBrand);
            String rightBrand = ((BrandModel) right).getBrand();
            if (rightBrand != null) {
                // Only the first letter is raised, so the rest stays case-sensitive: "nokia"
                // compares as "Nokia", before "Sony".
                return ComparisonsKt.compareValues(first, StringsKt.capitalize(rightBrand));
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
