/*
 * Exposes one typed view field and a static bind helper for wrapping a view that was already
 * inflated from fragment_result. No variable field is kept here.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.example.zhou.garbageclassification.R;

/**
 * Typed holder for fragment_result: the result page's scroll view and the container its rows are
 * added to.
 */
public abstract class FragmentResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltContentContainer;

  protected FragmentResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltContentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltContentContainer = lltContentContainer;
  }

  public static FragmentResultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the generated binding registered for R.layout.fragment_result and casts it. The
    // view must come from that layout for the result to be of this type.
    return (FragmentResultBinding)bind(bindingComponent, view, R.layout.fragment_result);
  }
}
