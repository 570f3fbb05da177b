/*
 * Maps Android layout resources to their binding classes and back for the data binding framework.
 * A layout resource id is first turned into a small local id through LAYOUT_IDS. getDataBinder
 * then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the matching BindingImpl. getLayoutId runs the reverse path, from that tag string to the
 * resource id, through LayoutTagLookup. convertBrIdToString names variable ids through
 * InnerBrLookup, and collectDependencies hands the framework one further mapper.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityWebViewBindingImpl;
import app.databinding.ActivityBrandListBindingImpl;
import app.databinding.ListItemBrandBindingImpl;
import app.databinding.ActivityPhoneDetailMiddleTwoBindingImpl;
import app.databinding.ActivityPhoneFilterBindingImpl;
import app.databinding.FragmentFilterBindingImpl;
import app.databinding.FragmentStartupBindingImpl;
import app.databinding.LayoutHistoryItemBindingImpl;
import app.databinding.ActivityHistoryBindingImpl;
import app.databinding.ActivityOcrReaderBindingImpl;
import app.databinding.ListItemPackageListSmallScreenBindingImpl;
import app.databinding.LayoutOfferItemBindingImpl;
import app.databinding.ListItemPackageListBindingImpl;
import app.databinding.ActivityPackageDetailBindingImpl;
import app.databinding.LayoutFavouritPackageItemBindingImpl;
import app.databinding.FragmentPagerPackageBindingImpl;
import app.databinding.ActivityPhoneDetailTopBindingImpl;
import app.databinding.LayoutPhoneSearchItemBindingImpl;
import app.databinding.LayoutPhoneItemBindingImpl;
import app.databinding.LayoutPhoneSearchItemDetailSmallScreenBindingImpl;
import app.databinding.LayoutPhoneItemTwoBindingImpl;
import app.databinding.LayoutPhoneSearchItemDetailBindingImpl;
import app.databinding.ActivityPhoneDetailMiddleBindingImpl;
import app.databinding.ActivityPtaCheckBindingImpl;
import app.databinding.ListItemReviewBindingImpl;
import app.databinding.FragmentCheckBalanceBindingImpl;
import app.databinding.FragmentMoreBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.fleeksoft.app.simly.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 with no gaps and no zero, because SparseIntArray.get returns 0 for
   * a missing key and getDataBinder treats 0 as not registered. Each constant is used twice: as a
   * value in LAYOUT_IDS and as a case label in getDataBinder. Reusing a number would send two
   * layouts to the same case.
   */
  final static int LAYOUT_ACTIVITYBRANDLIST = 1;

  final static int LAYOUT_ACTIVITYHISTORY = 2;

  final static int LAYOUT_ACTIVITYOCRREADER = 3;

  final static int LAYOUT_ACTIVITYPACKAGEDETAIL = 4;

  final static int LAYOUT_ACTIVITYPHONEDETAILMIDDLE = 5;

  final static int LAYOUT_ACTIVITYPHONEDETAILMIDDLETWO = 6;

  final static int LAYOUT_ACTIVITYPHONEDETAILTOP = 7;

  final static int LAYOUT_ACTIVITYPHONEFILTER = 8;

  final static int LAYOUT_ACTIVITYPTACHECK = 9;

  final static int LAYOUT_ACTIVITYWEBVIEW = 10;

  final static int LAYOUT_FRAGMENTCHECKBALANCE = 11;

  final static int LAYOUT_FRAGMENTFILTER = 12;

  final static int LAYOUT_FRAGMENTMORE = 13;

  final static int LAYOUT_FRAGMENTPAGERPACKAGE = 14;

  final static int LAYOUT_FRAGMENTSTARTUP = 15;

  final static int LAYOUT_LAYOUTFAVOURITPACKAGEITEM = 16;

  final static int LAYOUT_LAYOUTHISTORYITEM = 17;

  final static int LAYOUT_LAYOUTOFFERITEM = 18;

  final static int LAYOUT_LAYOUTPHONEITEM = 19;

  final static int LAYOUT_LAYOUTPHONEITEMTWO = 20;

  final static int LAYOUT_LAYOUTPHONESEARCHITEM = 21;

  final static int LAYOUT_LAYOUTPHONESEARCHITEMDETAIL = 22;

  final static int LAYOUT_LAYOUTPHONESEARCHITEMDETAILSMALLSCREEN = 23;

  final static int LAYOUT_LISTITEMBRAND = 24;

  final static int LAYOUT_LISTITEMPACKAGELIST = 25;

  final static int LAYOUT_LISTITEMPACKAGELISTSMALLSCREEN = 26;

  final static int LAYOUT_LISTITEMREVIEW = 27;

  /**
   * Initial capacity matches the 27 layouts registered below; adding a layout means adding a
   * constant, a put here, a case in getDataBinder, and a tag entry in LayoutTagLookup.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(27);

  static {
    // Keys are R.layout resource ids, whose values are not chosen here, and values are the local
    // constants above, so a lookup goes from resource id to a small switch-friendly number. The
    // static block runs once when the class loads, before any getDataBinder call can read the
    // table.
    LAYOUT_IDS.put(R.layout.activity_brand_list, LAYOUT_ACTIVITYBRANDLIST);
    LAYOUT_IDS.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    LAYOUT_IDS.put(R.layout.activity_ocr_reader, LAYOUT_ACTIVITYOCRREADER);
    LAYOUT_IDS.put(R.layout.activity_package_detail, LAYOUT_ACTIVITYPACKAGEDETAIL);
    LAYOUT_IDS.put(R.layout.activity_phone_detail_middle, LAYOUT_ACTIVITYPHONEDETAILMIDDLE);
    LAYOUT_IDS.put(R.layout.activity_phone_detail_middle_two, LAYOUT_ACTIVITYPHONEDETAILMIDDLETWO);
    LAYOUT_IDS.put(R.layout.activity_phone_detail_top, LAYOUT_ACTIVITYPHONEDETAILTOP);
    LAYOUT_IDS.put(R.layout.activity_phone_filter, LAYOUT_ACTIVITYPHONEFILTER);
    LAYOUT_IDS.put(R.layout.activity_pta_check, LAYOUT_ACTIVITYPTACHECK);
    LAYOUT_IDS.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    LAYOUT_IDS.put(R.layout.fragment_check_balance, LAYOUT_FRAGMENTCHECKBALANCE);
    LAYOUT_IDS.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    LAYOUT_IDS.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    LAYOUT_IDS.put(R.layout.fragment_pager_package, LAYOUT_FRAGMENTPAGERPACKAGE);
    LAYOUT_IDS.put(R.layout.fragment_startup, LAYOUT_FRAGMENTSTARTUP);
    LAYOUT_IDS.put(R.layout.layout_favourit_package_item, LAYOUT_LAYOUTFAVOURITPACKAGEITEM);
    LAYOUT_IDS.put(R.layout.layout_history_item, LAYOUT_LAYOUTHISTORYITEM);
    LAYOUT_IDS.put(R.layout.layout_offer_item, LAYOUT_LAYOUTOFFERITEM);
    LAYOUT_IDS.put(R.layout.layout_phone_item, LAYOUT_LAYOUTPHONEITEM);
    LAYOUT_IDS.put(R.layout.layout_phone_item_two, LAYOUT_LAYOUTPHONEITEMTWO);
    LAYOUT_IDS.put(R.layout.layout_phone_search_item, LAYOUT_LAYOUTPHONESEARCHITEM);
    LAYOUT_IDS.put(R.layout.layout_phone_search_item_detail, LAYOUT_LAYOUTPHONESEARCHITEMDETAIL);
    LAYOUT_IDS.put(R.layout.layout_phone_search_item_detail_small_screen, LAYOUT_LAYOUTPHONESEARCHITEMDETAILSMALLSCREEN);
    LAYOUT_IDS.put(R.layout.list_item_brand, LAYOUT_LISTITEMBRAND);
    LAYOUT_IDS.put(R.layout.list_item_package_list, LAYOUT_LISTITEMPACKAGELIST);
    LAYOUT_IDS.put(R.layout.list_item_package_list_small_screen, LAYOUT_LISTITEMPACKAGELISTSMALLSCREEN);
    LAYOUT_IDS.put(R.layout.list_item_review, LAYOUT_LISTITEMREVIEW);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.list_item_review gives
   * local id 27. If the view's tag equals "layout/list_item_review_0", a ListItemReviewBindingImpl
   * is returned. Any other non-null tag throws IllegalArgumentException naming the received tag,
   * and a null tag throws RuntimeException before the switch is reached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered resource id yields 0 here, which skips every check and falls through to the
    // final null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views from other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: exact equals against one fixed tag, construct on a
      // match, throw otherwise, so no case falls through to the next. Any local id taken from
      // LAYOUT_IDS has a case, since both list the same 27 constants.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBRANDLIST: {
          // The tag is an Object, so equals succeeds only for a String with exactly this text; a
          // tag of another type with the same characters does not match and leads to the throw
          // below.
          if ("layout/activity_brand_list_0".equals(tag)) {
            return new ActivityBrandListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCRREADER: {
          if ("layout/activity_ocr_reader_0".equals(tag)) {
            return new ActivityOcrReaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ocr_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGEDETAIL: {
          if ("layout/activity_package_detail_0".equals(tag)) {
            return new ActivityPackageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEDETAILMIDDLE: {
          if ("layout/activity_phone_detail_middle_0".equals(tag)) {
            return new ActivityPhoneDetailMiddleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_detail_middle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEDETAILMIDDLETWO: {
          if ("layout/activity_phone_detail_middle_two_0".equals(tag)) {
            return new ActivityPhoneDetailMiddleTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_detail_middle_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEDETAILTOP: {
          if ("layout/activity_phone_detail_top_0".equals(tag)) {
            return new ActivityPhoneDetailTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_detail_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEFILTER: {
          if ("layout/activity_phone_filter_0".equals(tag)) {
            return new ActivityPhoneFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPTACHECK: {
          if ("layout/activity_pta_check_0".equals(tag)) {
            return new ActivityPtaCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pta_check is invalid. Received: " + tag);
        }
        // The tag and R.layout name use activity_webview while the class is
        // ActivityWebViewBindingImpl; the tag string must agree with the resource name, not with
        // the class name.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKBALANCE: {
          if ("layout/fragment_check_balance_0".equals(tag)) {
            return new FragmentCheckBalanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERPACKAGE: {
          if ("layout/fragment_pager_package_0".equals(tag)) {
            return new FragmentPagerPackageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUP: {
          if ("layout/fragment_startup_0".equals(tag)) {
            return new FragmentStartupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAVOURITPACKAGEITEM: {
          if ("layout/layout_favourit_package_item_0".equals(tag)) {
            return new LayoutFavouritPackageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_favourit_package_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYITEM: {
          if ("layout/layout_history_item_0".equals(tag)) {
            return new LayoutHistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFERITEM: {
          if ("layout/layout_offer_item_0".equals(tag)) {
            return new LayoutOfferItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_offer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHONEITEM: {
          if ("layout/layout_phone_item_0".equals(tag)) {
            return new LayoutPhoneItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHONEITEMTWO: {
          if ("layout/layout_phone_item_two_0".equals(tag)) {
            return new LayoutPhoneItemTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_item_two is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHONESEARCHITEM: {
          if ("layout/layout_phone_search_item_0".equals(tag)) {
            return new LayoutPhoneSearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHONESEARCHITEMDETAIL: {
          if ("layout/layout_phone_search_item_detail_0".equals(tag)) {
            return new LayoutPhoneSearchItemDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_search_item_detail is invalid. Received: " + tag);
        }
        // The small-screen layouts are registered as separate entries with their own tags. A view
        // inflated from the small-screen variant matches only its own case, so pairing it with the
        // other variant's resource id throws.
        case  LAYOUT_LAYOUTPHONESEARCHITEMDETAILSMALLSCREEN: {
          if ("layout/layout_phone_search_item_detail_small_screen_0".equals(tag)) {
            return new LayoutPhoneSearchItemDetailSmallScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_search_item_detail_small_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBRAND: {
          if ("layout/list_item_brand_0".equals(tag)) {
            return new ListItemBrandBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPACKAGELIST: {
          if ("layout/list_item_package_list_0".equals(tag)) {
            return new ListItemPackageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_package_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPACKAGELISTSMALLSCREEN: {
          if ("layout/list_item_package_list_small_screen_0".equals(tag)) {
            return new ListItemPackageListSmallScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_package_list_small_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREVIEW: {
          if ("layout/list_item_review_0".equals(tag)) {
            return new ListItemReviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in LAYOUT_IDS, because every case above returns or throws.
    // Null tells the caller that this mapper does not handle the layout, unlike the exceptions
    // above, which report a registered layout with a bad tag.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. For a registered layout it still
   * demands a tag on the first view and throws if that tag is missing, but every path ends in
   * null, so no binding is built from an array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard runs before views[0] is touched, so a null or empty array returns null instead of
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the check in getDataBinder: the tag "layout/fragment_more_0" returns
   * R.layout.fragment_more. A null tag, or a string not in the table, returns 0, the same "not
   * found" value that LAYOUT_IDS uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. The null test below comes before unboxing, so
    // an unknown tag cannot raise NullPointerException.
    Integer tmpVal = LayoutTagLookup.LAYOUT_TAGS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class whose static map is built only when getLayoutId first uses it; keys must match the tag
   * strings checked in getDataBinder exactly.
   */
  public static class LayoutTagLookup {
    /**
     * Keys carry the "_0" suffix exactly as the view tags do. Values are R.layout resource ids,
     * not the local constants, because getLayoutId returns a resource id.
     */
    public static final HashMap<String, Integer> LAYOUT_TAGS;

    static {
      LAYOUT_TAGS = new HashMap<String, Integer>(27);
      LAYOUT_TAGS.put("layout/activity_brand_list_0", R.layout.activity_brand_list);
      LAYOUT_TAGS.put("layout/activity_history_0", R.layout.activity_history);
      LAYOUT_TAGS.put("layout/activity_ocr_reader_0", R.layout.activity_ocr_reader);
      LAYOUT_TAGS.put("layout/activity_package_detail_0", R.layout.activity_package_detail);
      LAYOUT_TAGS.put("layout/activity_phone_detail_middle_0", R.layout.activity_phone_detail_middle);
      LAYOUT_TAGS.put("layout/activity_phone_detail_middle_two_0", R.layout.activity_phone_detail_middle_two);
      LAYOUT_TAGS.put("layout/activity_phone_detail_top_0", R.layout.activity_phone_detail_top);
      LAYOUT_TAGS.put("layout/activity_phone_filter_0", R.layout.activity_phone_filter);
      LAYOUT_TAGS.put("layout/activity_pta_check_0", R.layout.activity_pta_check);
      LAYOUT_TAGS.put("layout/activity_webview_0", R.layout.activity_webview);
      LAYOUT_TAGS.put("layout/fragment_check_balance_0", R.layout.fragment_check_balance);
      LAYOUT_TAGS.put("layout/fragment_filter_0", R.layout.fragment_filter);
      LAYOUT_TAGS.put("layout/fragment_more_0", R.layout.fragment_more);
      LAYOUT_TAGS.put("layout/fragment_pager_package_0", R.layout.fragment_pager_package);
      LAYOUT_TAGS.put("layout/fragment_startup_0", R.layout.fragment_startup);
      LAYOUT_TAGS.put("layout/layout_favourit_package_item_0", R.layout.layout_favourit_package_item);
      LAYOUT_TAGS.put("layout/layout_history_item_0", R.layout.layout_history_item);
      LAYOUT_TAGS.put("layout/layout_offer_item_0", R.layout.layout_offer_item);
      LAYOUT_TAGS.put("layout/layout_phone_item_0", R.layout.layout_phone_item);
      LAYOUT_TAGS.put("layout/layout_phone_item_two_0", R.layout.layout_phone_item_two);
      LAYOUT_TAGS.put("layout/layout_phone_search_item_0", R.layout.layout_phone_search_item);
      LAYOUT_TAGS.put("layout/layout_phone_search_item_detail_0", R.layout.layout_phone_search_item_detail);
      LAYOUT_TAGS.put("layout/layout_phone_search_item_detail_small_screen_0", R.layout.layout_phone_search_item_detail_small_screen);
      LAYOUT_TAGS.put("layout/list_item_brand_0", R.layout.list_item_brand);
      LAYOUT_TAGS.put("layout/list_item_package_list_0", R.layout.list_item_package_list);
      LAYOUT_TAGS.put("layout/list_item_package_list_small_screen_0", R.layout.list_item_package_list_small_screen);
      // This key must match the tag checked in the LAYOUT_LISTITEMREVIEW case letter for letter; a
      // mismatch in either place breaks only that direction of lookup.
      LAYOUT_TAGS.put("layout/list_item_review_0", R.layout.list_item_review);
    }
  }

  /**
   * Looks the id up in InnerBrLookup.sKeys. Ids 0 to 4 give a name, for example 2 gives
   * "packageModel". Any other id gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of the variable ids the binding classes use with setVariable.
   */
  public static class InnerBrLookup {
    /**
     * The keys 0 to 4 are contiguous, and a capacity of 5 fits exactly the five entries put below.
     */
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isActive");
      sKeys.put(2, "packageModel");
      sKeys.put(3, "imageUrl");
      sKeys.put(4, "sequenceNumber");
    }
  }

  /**
   * Returns a new one-element list on each call, holding the mapper from the data binding base
   * adapters library. The framework can then consult that mapper for layouts and ids that this
   * class does not register.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
