/*
 * Holds typed references to the four views of the view_app_manage_item layout and one AppInfo
 * variable. It offers static inflate and bind entry points that return this abstract type. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.view_app_manage_item, and both
 * bind overloads go through ViewDataBinding.bind with the same layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The subclass ViewAppManageItemBindingImpl
 * supplies setAppInfo, which stores mAppInfo and schedules a rebind.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.junkcleaner.bean.AppInfo;
import com.example.zhou.garbageclassification.R;

public abstract class ViewAppManageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView tvUninstall;

  @Bindable
  protected AppInfo mAppInfo;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The four views
   * arrive already located, so this only stores them.
   */
  protected ViewAppManageItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView appIcon, TextView appName, TextView appSize,
      TextView tvUninstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSize = appSize;
    this.tvUninstall = tvUninstall;
  }

  /**
   * Abstract so the implementation can mark its appInfo flag dirty and request a rebind along with
   * storing the value.
   */
  public abstract void setAppInfo(@Nullable AppInfo appInfo);

  @Nullable
  public AppInfo getAppInfo() {
    return mAppInfo;
  }

  @NonNull
  public static ViewAppManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAppManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil building the binding class tied to this layout id. A
    // non-null root with attachToRoot false still supplies layout parameters without attaching the
    // view.
    return (ViewAppManageItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_app_manage_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewAppManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAppManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no parent layout parameters.
    return (ViewAppManageItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_app_manage_item, null, false, bindingComponent);
  }

  public static ViewAppManageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAppManageItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewAppManageItemBinding)bind(bindingComponent, view, R.layout.view_app_manage_item);
  }
}
