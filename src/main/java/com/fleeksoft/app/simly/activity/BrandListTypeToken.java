/*
 * Captures the ArrayList<BrandModel> type so Gson can build typed brand lists.
 */
package com.fleeksoft.app.simly.activity;

import com.fleeksoft.app.simly.model.BrandModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BrandListTypeToken extends TypeToken<ArrayList<BrandModel>> {
}
