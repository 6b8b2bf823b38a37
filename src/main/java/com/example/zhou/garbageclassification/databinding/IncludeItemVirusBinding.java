/*
 * Holds final typed references to the row's icon, name text, progress bar and uninstall image
 * button. They are assigned once from the casts made by the generated subclass, so callers reach
 * the views through these fields instead of looking them up.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Typed view handles for R.layout.include_item_virus, one scanned app's row on the scan page.
 * The layout declares no variables.
 */
public abstract class IncludeItemVirusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton uninstall;

  @NonNull
  public final TextView virusApk;

  /**
   * The parameters are in alphabetical order of field name, not slot order, so the subclass passes
   * slots 1, 3, 4 and 2 to match.
   */
  protected IncludeItemVirusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView appIcon, ProgressBar progressBar, ImageButton uninstall,
      TextView virusApk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.progressBar = progressBar;
    this.uninstall = uninstall;
    this.virusApk = virusApk;
  }
}
