/*
 * Gives typed access to the icon, name, size and delete CheckBox views of the view_junk_type_item
 * layout. It declares no data variable, so callers fill these views directly. All inflate
 * overloads end in DataBindingUtil.inflate with R.layout.view_junk_type_item, and the bind
 * overloads wrap an existing view of that layout. Overloads without a component use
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
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhou.garbageclassification.R;

public abstract class ViewJunkTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  /**
   * The binding never reads or sets the checked state; callers manage it themselves.
   */
  @NonNull
  public final CheckBox cbDel;

  /**
   * Only stores the views the subclass has already located; nothing here reads or writes them.
   */
  protected ViewJunkTypeItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView appIcon, TextView appName, TextView appSize,
      CheckBox cbDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSize = appSize;
    this.cbDel = cbDel;
  }

  @NonNull
  public static ViewJunkTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJunkTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The downcast holds because DataBindingUtil builds the binding class registered for this
    // layout id. A non-null root with attachToRoot false supplies layout parameters without
    // attaching.
    return (ViewJunkTypeItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_junk_type_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewJunkTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJunkTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root has no parent layout parameters until it is added
    // somewhere.
    return (ViewJunkTypeItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_junk_type_item, null, false, bindingComponent);
  }

  public static ViewJunkTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewJunkTypeItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds a binding around a view inflated elsewhere from this same layout.
    return (ViewJunkTypeItemBinding)bind(bindingComponent, view, R.layout.view_junk_type_item);
  }
}
