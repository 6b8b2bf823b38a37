/*
 * Base binding for a virus list row. It holds final references to the icon, the uninstall Button
 * and the name text, plus the bindable VirusEntity that getVirus returns. Here the uninstall
 * control is a Button, while in the scan row it is an ImageButton.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.junkcleaner.entity.VirusEntity;

/**
 * Typed view handles for R.layout.recycle_item_virus, one infected app's row, and its VirusEntity
 * variable; the subclass writes the app name into virusApk.
 */
public abstract class RecycleItemVirusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final Button uninstall;

  @NonNull
  public final TextView virusApk;

  @Bindable
  protected VirusEntity mVirus;

  protected RecycleItemVirusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView appIcon, Button uninstall, TextView virusApk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.uninstall = uninstall;
    this.virusApk = virusApk;
  }

  /**
   * The subclass implements this; it also marks the name text dirty and requests a rebind.
   */
  public abstract void setVirus(@Nullable VirusEntity virus);

  /**
   * Returns the last VirusEntity passed to setVirus, or null before any call.
   */
  @Nullable
  public VirusEntity getVirus() {
    return mVirus;
  }
}
