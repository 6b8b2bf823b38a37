package android.databinding;

import android.view.View;

import com.ittianyu.mobileguard.databinding.ActivityCpuCoolerBinding;
import com.ittianyu.mobileguard.databinding.ActivityMemoryCleanBinding;
import com.ittianyu.mobileguard.databinding.FragmentResultBinding;
import com.ittianyu.mobileguard.databinding.ViewResultCoolerHeadItemBinding;
import com.ittianyu.mobileguard.databinding.ViewResultHeadItemBinding;
import com.ittianyu.mobileguard.databinding.ViewResultListItemBinding;

class DataBinderMapper {

  static final int TARGET_MIN_SDK = 17;

  public DataBinderMapper() {
  }

  /**
   * Maps a layout resource id to its binding class; any id not listed yields null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    ViewDataBinding returnVal = null;
    switch (layoutId) {
      case com.ittianyu.mobileguard.R.layout.activity_cpu_cooler_:
        returnVal = ActivityCpuCoolerBinding.bind(view, bindingComponent);
        break;
      case com.ittianyu.mobileguard.R.layout.activity_memory_clean_:
        returnVal = ActivityMemoryCleanBinding.bind(view, bindingComponent);
        break;
      case com.ittianyu.mobileguard.R.layout.fragment_result:
        returnVal = FragmentResultBinding.bind(view, bindingComponent);
        break;
      case com.ittianyu.mobileguard.R.layout.view_result_cooler_head_item_:
        returnVal = ViewResultCoolerHeadItemBinding.bind(view, bindingComponent);
        break;
      case com.ittianyu.mobileguard.R.layout.view_result_head_item_:
        returnVal = ViewResultHeadItemBinding.bind(view, bindingComponent);
        break;
      case com.ittianyu.mobileguard.R.layout.view_result_list_item_:
        returnVal = ViewResultListItemBinding.bind(view, bindingComponent);
        break;
    }
    return returnVal;
  }

  /**
   * Always returns null, whatever layoutId is.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                      int layoutId) {
    return null;
  }

  /**
   * Maps a root view tag such as "layout/fragment_result_0" to its layout id; a null or unknown
   * tag gives 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The hash switch only narrows the tag to one candidate. The equals check is still needed
    // because different strings can share a hash. A mismatch falls through to 0.
    final int code = tag.hashCode();
    switch (code) {
      case -2121367464: {
        if(tag.equals("layout/activity_cpu_cooler__0")) {
          return com.ittianyu.mobileguard.R.layout.activity_cpu_cooler_;
        }
        break;
      }
      case -968863558: {
        if(tag.equals("layout/view_result_cooler_head_item__0")) {
          return com.ittianyu.mobileguard.R.layout.view_result_cooler_head_item_;
        }
        break;
      }
      case -498064134: {
        if(tag.equals("layout/activity_memory_clean__0")) {
          return com.ittianyu.mobileguard.R.layout.activity_memory_clean_;
        }
        break;
      }
      case 1324235081: {
        if(tag.equals("layout/view_result_list_item__0")) {
          return com.ittianyu.mobileguard.R.layout.view_result_list_item_;
        }
        break;
      }
      case 1421799928: {
        if(tag.equals("layout/fragment_result_0")) {
          return com.ittianyu.mobileguard.R.layout.fragment_result;
        }
        break;
      }
      case 1797518475: {
        if(tag.equals("layout/view_result_head_item__0")) {
          return com.ittianyu.mobileguard.R.layout.view_result_head_item_;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Returns the name for a binding id, or null when the id is negative or past the end of the
   * table. Id 0 is "_all".
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * A key's position in sKeys is its id, so entries must keep their order.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "cpuCoolerActivity",
      "resultFragment"};
  }
}
