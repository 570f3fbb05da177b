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
    public final int compare(T t, T t2) {
        String brand = ((BrandModel) t).getBrand();
        if (brand != null) {
            String first = StringsKt.capitalize(brand);
            String brand2 = ((BrandModel) t2).getBrand();
            if (brand2 != null) {
                return ComparisonsKt.compareValues(first, StringsKt.capitalize(brand2));
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
