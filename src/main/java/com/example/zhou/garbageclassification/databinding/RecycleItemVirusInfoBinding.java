/*
 * Abstract data-binding handle for one virus-scan row. It exposes the title TextView from the
 * inflated layout and holds a bindable Scan variable, which subclasses set through setSacn and
 * callers read back through getSacn.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jingya.antivirus.Scan;

/**
 * Typed view handle for R.layout.recycle_item_virus_info, one engine's row, and its Scan
 * variable (named sacn in the layout).
 */
public abstract class RecycleItemVirusInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a Scan is set; getSacn returns it unchanged.
   */
  @Bindable
  protected Scan mSacn;

  protected RecycleItemVirusInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation below only stores the value and marks nothing dirty.
   */
  public abstract void setSacn(@Nullable Scan sacn);

  @Nullable
  public Scan getSacn() {
    return mSacn;
  }
}
