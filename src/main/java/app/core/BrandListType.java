package app.core;

import com.fleeksoft.app.simly.model.BrandModel;

import f.i.e.d0.a;

import java.util.ArrayList;

// Type token used to deserialize the stored brand list.
public final class BrandListType extends a<ArrayList<BrandModel>> {
}
