/*
 * Exposes the name TextView and delete CheckBox of the view_result_head_item layout. With no data
 * variable declared, callers update both views directly. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.view_result_head_item, and each bind overload wraps an
 * existing view of that layout. Overloads lacking a component fall back to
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

public abstract class ViewResultHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final CheckBox cbDel;

  /**
   * Only stores the views the subclass located; _localFieldCount goes to the base class for field
   * tracking.
   */
  protected ViewResultHeadItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView appName, CheckBox cbDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.cbDel = cbDel;
  }

  @NonNull
  public static ViewResultHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResultHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on DataBindingUtil building the class registered for this layout id. A
    // non-null root with attachToRoot false lends layout parameters without attaching.
    return (ViewResultHeadItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_result_head_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewResultHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResultHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view is returned unattached.
    return (ViewResultHeadItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_result_head_item, null, false, bindingComponent);
  }

  public static ViewResultHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewResultHeadItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout rather than inflating again.
    return (ViewResultHeadItemBinding)bind(bindingComponent, view, R.layout.view_result_head_item);
  }
}
