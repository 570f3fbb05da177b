package app.ui.listeners;

import com.fleeksoft.app.simly.model.BrandModel;

import f.i.e.d0.a;

import java.util.ArrayList;

/**
 * Holds the generic type ArrayList<BrandModel> so that Gson can parse the list.
 */
public final class BrandListType extends a<ArrayList<BrandModel>> {

}
