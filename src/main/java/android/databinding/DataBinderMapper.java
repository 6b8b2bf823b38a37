/*
 * Maps layout resource ids and layout tag strings to generated binding classes, and binding ids to
 * names. Every lookup first asks the dependency mappers and returns the first non-null or non-zero
 * answer. Only when none answers does it fall back to its own switch table. dependencies() builds
 * the dependency list from collectDependencies() on the first lookup and caches it, so later
 * lookups reuse the same mapper instances.
 */
package android.databinding;

import android.view.View;

import com.ittianyu.mobileguard.databinding.ActivityCpuCoolerBinding;
import com.ittianyu.mobileguard.databinding.ActivityMemoryCleanBinding;
import com.example.zhou.garbageclassification.databinding.FragmentResultBinding;
import com.example.zhou.garbageclassification.databinding.ViewResultCoolerHeadItemBinding;
import com.example.zhou.garbageclassification.databinding.ViewResultHeadItemBinding;
import com.example.zhou.garbageclassification.databinding.ViewResultListItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBinderMapper {

  static final int TARGET_MIN_SDK = 17;

  /**
   * Null until the first lookup, then the flattened dependency list kept for the life of this
   * mapper.
   */
  private List<DataBinderMapper> mDependencies;

  public DataBinderMapper() {
  }

  /**
   * The mappers this one asks before its own table; the root's is the app module's mapper.
   */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.<DataBinderMapper>singletonList(
        new com.example.zhou.garbageclassification.DataBinderMapperImpl());
  }

  /**
   * All dependencies, transitively, each mapper class once; collected on first use.
   */
  private List<DataBinderMapper> dependencies() {
    // Breadth-first walk that keeps one mapper per class. Own class is seen from the start, so a
    // cycle back to this mapper is not followed. Example: root → [A], A → [B, root]: A is added,
    // then B is added, and root is skipped.
    if (mDependencies == null) {
      List<DataBinderMapper> found = new ArrayList<DataBinderMapper>();
      List<Class<?>> seen = new ArrayList<Class<?>>();
      seen.add(getClass());
      // Copied because collectDependencies() may return an immutable singletonList, on which
      // remove(0) would throw.
      List<DataBinderMapper> pending = new ArrayList<DataBinderMapper>(collectDependencies());
      while (!pending.isEmpty()) {
        // Taking from the front keeps the order first-found, so nearer dependencies are asked
        // first.
        DataBinderMapper dep = pending.remove(0);
        if (!seen.contains(dep.getClass())) {
          seen.add(dep.getClass());
          found.add(dep);
          pending.addAll(dep.collectDependencies());
        }
      }
      mDependencies = found;
    }
    return mDependencies;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    // A dependency's binding for the same layout id wins over this mapper's table.
    for (DataBinderMapper dep : dependencies()) {
      ViewDataBinding found = dep.getDataBinder(bindingComponent, view, layoutId);
      if (found != null) {
        return found;
      }
    }
    // A layout id absent from the switch leaves this null, telling the caller no mapper knows the
    // layout.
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
   * Only the dependencies can answer: this table has no multi-view layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                      int layoutId) {
    for (DataBinderMapper dep : dependencies()) {
      ViewDataBinding found = dep.getDataBinder(bindingComponent, views, layoutId);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    // A null tag returns 0, meaning not found, before any dependency is asked.
    if (tag == null) {
      return 0;
    }
    for (DataBinderMapper dep : dependencies()) {
      int found = dep.getLayoutId(tag);
      if (found != 0) {
        return found;
      }
    }
    // The hash only narrows the search to one case. equals() then confirms the tag, so a different
    // tag with the same hash breaks out and ends at 0.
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
   * Returns the name for a binding id, the dependencies' first; null when the id is negative or
   * past the end of every table. Id 0 is "_all".
   */
  public String convertBrIdToString(int id) {
    for (DataBinderMapper dep : dependencies()) {
      String found = dep.convertBrIdToString(id);
      if (found != null) {
        return found;
      }
    }
    // Bounds check: with three keys, id 3 or -1 returns null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Index in sKeys is the binding id. Being a nested class, the array is built on first use.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "cpuCoolerActivity",
      "resultFragment"};
  }
}
