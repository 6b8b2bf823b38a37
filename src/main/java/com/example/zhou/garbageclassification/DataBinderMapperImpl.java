/*
 * Resolves Android data-binding requests for fourteen layouts of this module. getDataBinder first
 * turns an R.layout resource id into a private code from 1 to 14 using INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view's tag equals the expected "layout/<name>_0" string and only
 * then constructs the matching binding class. getLayoutId does the reverse lookup from tag to
 * resource id, and convertBrIdToString turns BR numbers into variable names. All tables are
 * static, are filled once when their class initializes and are only read afterwards, so the
 * methods share no mutable state.
 */
package com.example.zhou.garbageclassification;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.example.zhou.garbageclassification.databinding.ActivityAntivirusBindingImpl;
import com.example.zhou.garbageclassification.databinding.ActivityAppManageBindingImpl;
import com.example.zhou.garbageclassification.databinding.ActivityJunkFilesBindingImpl;
import com.example.zhou.garbageclassification.databinding.ActivityVirusInfoBindingImpl;
import com.example.zhou.garbageclassification.databinding.FragmentAppListBindingImpl;
import com.example.zhou.garbageclassification.databinding.FragmentResultBindingImpl;
import com.example.zhou.garbageclassification.databinding.IncludeItemVirusBindingImpl;
import com.example.zhou.garbageclassification.databinding.RecycleItemVirusBindingImpl;
import com.example.zhou.garbageclassification.databinding.RecycleItemVirusInfoBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewAppManageItemBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewJunkTypeItemBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewResultCoolerHeadItemBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewResultHeadItemBindingImpl;
import com.example.zhou.garbageclassification.databinding.ViewResultListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYANTIVIRUS = 1;

  private static final int LAYOUT_ACTIVITYAPPMANAGE = 2;

  private static final int LAYOUT_ACTIVITYJUNKFILES = 3;

  private static final int LAYOUT_ACTIVITYVIRUSINFO = 4;

  private static final int LAYOUT_FRAGMENTAPPLIST = 5;

  private static final int LAYOUT_FRAGMENTRESULT = 6;

  private static final int LAYOUT_INCLUDEITEMVIRUS = 7;

  private static final int LAYOUT_RECYCLEITEMVIRUS = 8;

  private static final int LAYOUT_RECYCLEITEMVIRUSINFO = 9;

  private static final int LAYOUT_VIEWAPPMANAGEITEM = 10;

  private static final int LAYOUT_VIEWJUNKTYPEITEM = 11;

  private static final int LAYOUT_VIEWRESULTCOOLERHEADITEM = 12;

  private static final int LAYOUT_VIEWRESULTHEADITEM = 13;

  private static final int LAYOUT_VIEWRESULTLISTITEM = 14;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* codes above. The capacity of 14
   * matches the number of entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout takes four matching edits: a new LAYOUT_* code, an entry here, a case in the
    // single-view getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_antivirus, LAYOUT_ACTIVITYANTIVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_manage, LAYOUT_ACTIVITYAPPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_junk_files, LAYOUT_ACTIVITYJUNKFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virus_info, LAYOUT_ACTIVITYVIRUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_list, LAYOUT_FRAGMENTAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_virus, LAYOUT_INCLUDEITEMVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_virus, LAYOUT_RECYCLEITEMVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_virus_info, LAYOUT_RECYCLEITEMVIRUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_manage_item, LAYOUT_VIEWAPPMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_junk_type_item, LAYOUT_VIEWJUNKTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_result_cooler_head_item, LAYOUT_VIEWRESULTCOOLERHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_result_head_item, LAYOUT_VIEWRESULTHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_result_list_item, LAYOUT_VIEWRESULTLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is absent from the table, so it yields 0 here and the method goes
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these fourteen, so views from
      // other layouts never reach the tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error and throws, rather than
        // returning null like an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANTIVIRUS: {
          // Calling equals on the literal means a tag that is not a String, or a different string,
          // simply fails the test instead of throwing a ClassCastException.
          if ("layout/activity_antivirus_0".equals(tag)) {
            return new ActivityAntivirusBindingImpl(component, view);
          }
          // The message shows the received tag through string concatenation. For example, a tag of
          // "layout/activity_antivirus_1" ends up here.
          throw new IllegalArgumentException("The tag for activity_antivirus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPMANAGE: {
          if ("layout/activity_app_manage_0".equals(tag)) {
            return new ActivityAppManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUNKFILES: {
          if ("layout/activity_junk_files_0".equals(tag)) {
            return new ActivityJunkFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIRUSINFO: {
          if ("layout/activity_virus_info_0".equals(tag)) {
            return new ActivityVirusInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_virus_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLIST: {
          if ("layout/fragment_app_list_0".equals(tag)) {
            return new FragmentAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMVIRUS: {
          if ("layout/include_item_virus_0".equals(tag)) {
            return new IncludeItemVirusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_virus is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMVIRUS: {
          if ("layout/recycle_item_virus_0".equals(tag)) {
            return new RecycleItemVirusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_virus is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMVIRUSINFO: {
          if ("layout/recycle_item_virus_info_0".equals(tag)) {
            return new RecycleItemVirusInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_virus_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPMANAGEITEM: {
          if ("layout/view_app_manage_item_0".equals(tag)) {
            return new ViewAppManageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_manage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJUNKTYPEITEM: {
          if ("layout/view_junk_type_item_0".equals(tag)) {
            return new ViewJunkTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_junk_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESULTCOOLERHEADITEM: {
          if ("layout/view_result_cooler_head_item_0".equals(tag)) {
            return new ViewResultCoolerHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_result_cooler_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESULTHEADITEM: {
          if ("layout/view_result_head_item_0".equals(tag)) {
            return new ViewResultHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_result_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESULTLISTITEM: {
          if ("layout/view_result_list_item_0".equals(tag)) {
            return new ViewResultListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_result_list_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. Every known
    // layout either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view also falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same result as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, and that null is changed to 0 before unboxing so
    // an unknown tag cannot cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyvirel.base_module.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested class, this table is built only when it is first touched, which here
   * happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * It holds fifteen entries, 0 to 14, and each one must match the number of the same-named
     * constant in BR. For example, BR.virus is 7 and key 7 maps to "virus".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listHandle");
      sKeys.put(2, "app_manage_fragment");
      sKeys.put(3, "appManageActivity");
      sKeys.put(4, "appInfo");
      sKeys.put(5, "virusInfoActivity");
      sKeys.put(6, "sacn");
      sKeys.put(7, "virus");
      sKeys.put(8, "resultFragment");
      sKeys.put(9, "antivirusActivity");
      sKeys.put(10, "antivirus_activity");
      sKeys.put(11, "appManageFragment");
      sKeys.put(12, "virus_info_activity");
      sKeys.put(13, "junkFilesActivity");
      sKeys.put(14, "app_manage_activity");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. Values are the same
     * resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key here must be character-for-character equal to the literal in the matching switch
      // case. Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to
      // which layout.
      sKeys.put("layout/activity_antivirus_0", com.example.zhou.garbageclassification.R.layout.activity_antivirus);
      sKeys.put("layout/activity_app_manage_0", com.example.zhou.garbageclassification.R.layout.activity_app_manage);
      sKeys.put("layout/activity_junk_files_0", com.example.zhou.garbageclassification.R.layout.activity_junk_files);
      sKeys.put("layout/activity_virus_info_0", com.example.zhou.garbageclassification.R.layout.activity_virus_info);
      sKeys.put("layout/fragment_app_list_0", com.example.zhou.garbageclassification.R.layout.fragment_app_list);
      sKeys.put("layout/fragment_result_0", com.example.zhou.garbageclassification.R.layout.fragment_result);
      sKeys.put("layout/include_item_virus_0", com.example.zhou.garbageclassification.R.layout.include_item_virus);
      sKeys.put("layout/recycle_item_virus_0", com.example.zhou.garbageclassification.R.layout.recycle_item_virus);
      sKeys.put("layout/recycle_item_virus_info_0", com.example.zhou.garbageclassification.R.layout.recycle_item_virus_info);
      sKeys.put("layout/view_app_manage_item_0", com.example.zhou.garbageclassification.R.layout.view_app_manage_item);
      sKeys.put("layout/view_junk_type_item_0", com.example.zhou.garbageclassification.R.layout.view_junk_type_item);
      sKeys.put("layout/view_result_cooler_head_item_0", com.example.zhou.garbageclassification.R.layout.view_result_cooler_head_item);
      sKeys.put("layout/view_result_head_item_0", com.example.zhou.garbageclassification.R.layout.view_result_head_item);
      sKeys.put("layout/view_result_list_item_0", com.example.zhou.garbageclassification.R.layout.view_result_list_item);
    }
  }
}
