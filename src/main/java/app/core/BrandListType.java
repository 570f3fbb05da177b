package app.core;

import com.fleeksoft.app.simly.model.BrandModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Type token used to deserialize the stored brand list.
public final class BrandListType extends TypeToken<ArrayList<BrandModel>> {
}
