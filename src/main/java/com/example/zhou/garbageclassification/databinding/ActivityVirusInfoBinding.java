/*
 * Base for the virus-info screen's binding. It holds the toolbar and the virus list as final
 * fields and a VirusInfoActivity variable with a getter, while the concrete subclass locates the
 * views and implements the setter.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.demo.junkcleaner.view.activity.VirusInfoActivity;

/**
 * Typed view handles for R.layout.activity_virus_info plus the bindable VirusInfoActivity
 * variable; the subclass supplies the setter.
 */
public abstract class ActivityVirusInfoBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar topBar;

  @NonNull
  public final RecyclerView virusList;

  @Bindable
  protected VirusInfoActivity mVirusInfoActivity;

  /**
   * The two views arrive already cast by the subclass and are assigned only once.
   */
  protected ActivityVirusInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar topBar, RecyclerView virusList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.virusList = virusList;
  }

  public abstract void setVirusInfoActivity(@Nullable VirusInfoActivity virusInfoActivity);

  /**
   * Returns whatever setVirusInfoActivity last stored, or null before any call.
   */
  @Nullable
  public VirusInfoActivity getVirusInfoActivity() {
    return mVirusInfoActivity;
  }
}
