package com.fleeksoft.app.simly.activity;

import com.fleeksoft.app.simly.model.BrandModel;

import f.i.b.e.a.l;

import f0.p.c.h;
import f0.t.e;

import java.util.Comparator;

/**
 * Orders BrandModel items by brand after passing each through e.a. A null brand on either side
 * throws.
 */
public final class BrandComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        String brand = ((BrandModel) t).getBrand();
        if (brand != null) {
            String first = e.a(brand);
            String brand2 = ((BrandModel) t2).getBrand();
            if (brand2 != null) {
                return l.D(first, e.a(brand2));
            }
            h.g();
            throw null;
        }
        h.g();
        throw null;
    }
}
