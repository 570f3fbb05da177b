package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.fleeksoft.app.simly.model.BrandModel;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import java.util.Comparator;

/**
 * Orders BrandModel items by their brand. Every element must be a BrandModel with a non-null
 * brand.
 */
public final class BrandComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        String brand1 = ((BrandModel) t1).getBrand();
        if (brand1 != null) {
            String normalizedBrand1 = StringsKt.capitalize(brand1);
            String brand2 = ((BrandModel) t2).getBrand();
            if (brand2 != null) {
                // Both brands go through the same StringsKt.capitalize call before the comparison, so they are
                // compared in the same form.
                return ComparisonsKt.compareValues(normalizedBrand1, StringsKt.capitalize(brand2));
            } else {
                // A null brand on either side throws and ends the whole sort.
                Intrinsics.throwNpe();
                throw null;
            }

        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
