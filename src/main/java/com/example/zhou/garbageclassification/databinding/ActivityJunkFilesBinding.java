/*
 * Declares the typed view fields for the junk-files screen and the bindable JunkFilesActivity
 * slot, and leaves the setter to the generated subclass. The five views are set once in the
 * constructor and stay fixed for the life of the binding, so callers may hold on to them directly.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.demo.junkcleaner.view.activity.JunkFilesActivity;

/**
 * Typed handles for R.layout.activity_junk_files (toolbar, list of junk rows, clean button, result
 * container) plus the bindable JunkFilesActivity.
 */
public abstract class ActivityJunkFilesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClean;

  @NonNull
  public final FrameLayout junkContainer;

  @NonNull
  public final LinearLayout lltJunkContainer;

  @NonNull
  public final NestedScrollView svJunk;

  @NonNull
  public final Toolbar topBar;

  @Bindable
  protected JunkFilesActivity mJunkFilesActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The implementation
   * passes 0, so nothing is observed.
   */
  protected ActivityJunkFilesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnClean, FrameLayout junkContainer,
      LinearLayout lltJunkContainer, NestedScrollView svJunk, Toolbar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClean = btnClean;
    this.junkContainer = junkContainer;
    this.lltJunkContainer = lltJunkContainer;
    this.svJunk = svJunk;
    this.topBar = topBar;
  }

  public abstract void setJunkFilesActivity(@Nullable JunkFilesActivity junkFilesActivity);
}
