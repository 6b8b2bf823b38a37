/*
 * Exposes the name TextView, delete CheckBox and llAd LinearLayout of the view_result_list_item
 * layout, with no data variable declared. The static inflate overloads end in
 * DataBindingUtil.inflate with R.layout.view_result_list_item, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the result is cast to this abstract type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhou.garbageclassification.R;

public abstract class ViewResultListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final CheckBox cbDel;

  /**
   * Typed as LinearLayout, so callers can add children to it or change its visibility without a
   * cast.
   */
  @NonNull
  public final LinearLayout llAd;

  /**
   * Receives the three views already located by a subclass and only stores them; _localFieldCount
   * goes to the base class.
   */
  protected ViewResultListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView appName, CheckBox cbDel, LinearLayout llAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.cbDel = cbDel;
    this.llAd = llAd;
  }

  @NonNull
  public static ViewResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil building the binding class registered for this layout id.
    // A non-null root with attachToRoot false supplies layout parameters without attaching.
    return (ViewResultListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_result_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent, so the root is detached and has no parent layout parameters.
    return (ViewResultListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_result_list_item, null, false, bindingComponent);
  }

  public static ViewResultListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewResultListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates a binding for a view inflated elsewhere from this layout, without inflating again.
    return (ViewResultListItemBinding)bind(bindingComponent, view, R.layout.view_result_list_item);
  }
}
