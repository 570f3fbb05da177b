/*
 * Gson type token preserving the ArrayList<BrandModel> element type for parsing.
 */
package app.ui.listeners;

import com.fleeksoft.app.simly.model.BrandModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BrandListType extends TypeToken<ArrayList<BrandModel>> {

}
