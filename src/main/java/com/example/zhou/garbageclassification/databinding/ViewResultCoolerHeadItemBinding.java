/*
 * Exposes the name TextView and delete CheckBox of the view_result_cooler_head_item layout. It
 * declares no data variable, so callers set the text and checked state themselves. The inflate
 * overloads end in DataBindingUtil.inflate with R.layout.view_result_cooler_head_item, and the
 * bind overloads wrap an existing view of it. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.zhou.garbageclassification.R;

public abstract class ViewResultCoolerHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final CheckBox cbDel;

  /**
   * Stores the two views the subclass found. _localFieldCount is the number of observable fields
   * the base class sets up tracking for.
   */
  protected ViewResultCoolerHeadItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView appName, CheckBox cbDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.cbDel = cbDel;
  }

  @NonNull
  public static ViewResultCoolerHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResultCoolerHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The downcast relies on DataBindingUtil choosing the binding class registered for this layout
    // id. If the class differs, the cast throws ClassCastException.
    return (ViewResultCoolerHeadItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_result_cooler_head_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewResultCoolerHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResultCoolerHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root view comes back detached and without
    // parent layout parameters.
    return (ViewResultCoolerHeadItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_result_cooler_head_item, null, false, bindingComponent);
  }

  public static ViewResultCoolerHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewResultCoolerHeadItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds a binding around a view inflated elsewhere from this same layout.
    return (ViewResultCoolerHeadItemBinding)bind(bindingComponent, view, R.layout.view_result_cooler_head_item);
  }
}
