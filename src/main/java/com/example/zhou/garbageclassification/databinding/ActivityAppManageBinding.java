/*
 * Declares the data-binding class for the activity_app_manage layout. It exposes the layout's tab
 * layout, view pager and toolbar as final fields, and an AppManageActivity as a bindable variable.
 * Each static factory ends in DataBindingUtil with this layout, using the default
 * DataBindingComponent when none is passed. The abstract setAppManageActivity is left to the
 * concrete binding.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.junkcleaner.view.activity.AppManageActivity;
import com.example.zhou.garbageclassification.R;

public abstract class ActivityAppManageBinding extends ViewDataBinding {
  /**
   * Read through getAppManageActivity, and null until setAppManageActivity runs.
   */
  @Bindable
  protected AppManageActivity mAppManageActivity;

  @NonNull
  public final TabLayout appManageTab;

  @NonNull
  public final ViewPager appManageVp;

  @NonNull
  public final Toolbar topBar;

  /**
   * The three views are passed in already resolved from the inflated layout and never change
   * afterwards.
   */
  protected ActivityAppManageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout appManageTab, ViewPager appManageVp, Toolbar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appManageTab = appManageTab;
    this.appManageVp = appManageVp;
    this.topBar = topBar;
  }

  public abstract void setAppManageActivity(@Nullable AppManageActivity appManageActivity);

  @Nullable
  public AppManageActivity getAppManageActivity() {
    return mAppManageActivity;
  }

  /**
   * Same as the four-argument form, using the default component.
   */
  @NonNull
  public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return (ActivityAppManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_app_manage,
        root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return (ActivityAppManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_app_manage,
        null, false, bindingComponent);
  }

  public static ActivityAppManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view was inflated from activity_app_manage.
   */
  public static ActivityAppManageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityAppManageBinding) bind(component, view, R.layout.activity_app_manage);
  }
}
