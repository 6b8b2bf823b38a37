/*
 * Base binding for the app-list fragment layout, whose single view is the RecyclerView exposed as
 * appList. It also holds a bindable AppManageFragment variable that the subclass stores. No getter
 * is declared for the variable.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.demo.junkcleaner.view.fragment.AppManageFragment;

/**
 * Typed handle for R.layout.fragment_app_list (the app list) plus the bindable AppManageFragment.
 */
public abstract class FragmentAppListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  @Bindable
  protected AppManageFragment mAppManageFragment;

  /**
   * The subclass passes the list in already cast.
   */
  protected FragmentAppListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
  }

  public abstract void setAppManageFragment(@Nullable AppManageFragment appManageFragment);
}
