/*
 * Declares the data-binding class for the activity_antivirus layout. It has one final field for
 * each view with an id, filled once by the constructor, and a bindable AntivirusActivity variable.
 * Each static inflate and bind overload ends in DataBindingUtil with this layout, which returns
 * the concrete subclass. Overloads that take no DataBindingComponent use the default one. Callers
 * inflate or bind first and then call setAntivirusActivity, which the subclass implements.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.junkcleaner.view.activity.AntivirusActivity;
import com.demo.junkcleaner.view.widget.VirusScanView;
import com.demo.junkcleaner.view.widget.radar.RadarScanView;
import com.demo.junkcleaner.view.widget.radar.RandomTextView;
import com.example.zhou.garbageclassification.R;

public abstract class ActivityAntivirusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltVirus;

  @NonNull
  public final RadarScanView radarScan;

  @NonNull
  public final RandomTextView randomTextView;

  @NonNull
  public final FrameLayout safetyContainer;

  @NonNull
  public final VirusScanView scan;

  @NonNull
  public final TextView scanFile;

  @NonNull
  public final RelativeLayout scanPage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the variable set through setAntivirusActivity. getAntivirusActivity returns it, or null
   * before it is set.
   */
  @Bindable
  protected AntivirusActivity mAntivirusActivity;

  @NonNull
  public final Toolbar topBar;

  @NonNull
  public final RecyclerView virusList;

  /**
   * The view arguments arrive already cast from the inflated layout, and the fields never change
   * afterwards. _localFieldCount tells the base class how many observable fields this binding
   * tracks.
   */
  protected ActivityAntivirusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltVirus, RadarScanView radarScan,
      RandomTextView randomTextView, FrameLayout safetyContainer, VirusScanView scan,
      TextView scanFile, RelativeLayout scanPage, NestedScrollView scrollView, Toolbar topBar,
      RecyclerView virusList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltVirus = lltVirus;
    this.radarScan = radarScan;
    this.randomTextView = randomTextView;
    this.safetyContainer = safetyContainer;
    this.scan = scan;
    this.scanFile = scanFile;
    this.scanPage = scanPage;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.virusList = virusList;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the variable leads to a
   * rebind.
   */
  public abstract void setAntivirusActivity(@Nullable AntivirusActivity antivirusActivity);

  @Nullable
  public AntivirusActivity getAntivirusActivity() {
    return mAntivirusActivity;
  }

  /**
   * Same as the four-argument form, using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityAntivirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAntivirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_antivirus under root. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return (ActivityAntivirusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_antivirus,
        root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAntivirusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned binding's root view is
   * detached.
   */
  @NonNull
  public static ActivityAntivirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAntivirusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_antivirus,
        null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityAntivirusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAntivirusBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the view was inflated from activity_antivirus.
    return (ActivityAntivirusBinding) bind(component, view, R.layout.activity_antivirus);
  }
}
