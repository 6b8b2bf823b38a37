/*
 * Binds a SortFragment3 to its layout. The constructor finds the four clickable LinearLayout rows,
 * the RecyclerView, the card ImageView and four button ImageViews under source, stores them in the
 * fragment, and routes each row's clicks to the fragment's click method. unbind undoes this once,
 * nulling the ten fragment fields and detaching the four row listeners.
 */
package com.example.zhou.garbageclassification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhou.garbageclassification.R;

public class SortFragment3_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SortFragment3 target;

  private View sljView;
  private View khsljView;
  private View yhljView;
  private View gljView;

  @UiThread
  public SortFragment3_ViewBinding(final SortFragment3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sort_sjl, "field 'll_slj' and method 'click'");
    target.ll_slj = Utils.castView(view, R.id.sort_sjl, "field 'll_slj'", LinearLayout.class);
    sljView = view;
    // The debouncing listener drops rapid repeat clicks on a row; all four rows forward to the
    // same click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_khslj, "field 'll_khslj' and method 'click'");
    target.ll_khslj = Utils.castView(view, R.id.sort_khslj, "field 'll_khslj'", LinearLayout.class);
    khsljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_yhlj, "field 'll_yhlj' and method 'click'");
    target.ll_yhlj = Utils.castView(view, R.id.sort_yhlj, "field 'll_yhlj'", LinearLayout.class);
    yhljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_glj, "field 'll_glj' and method 'click'");
    target.ll_glj = Utils.castView(view, R.id.sort_glj, "field 'll_glj'", LinearLayout.class);
    gljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv_sort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rv_sort'", RecyclerView.class);
    // The card and button ImageViews get no listeners, so unlike the rows they need no saved
    // reference for unbind.
    target.sort_card = Utils.findRequiredViewAsType(source, R.id.iv_sort_card, "field 'sort_card'", ImageView.class);
    target.btnSlj = Utils.findRequiredViewAsType(source, R.id.slj_btn, "field 'btnSlj'", ImageView.class);
    target.btnKhs = Utils.findRequiredViewAsType(source, R.id.khslj_btn, "field 'btnKhs'", ImageView.class);
    target.btnYh = Utils.findRequiredViewAsType(source, R.id.yhlj_btn, "field 'btnYh'", ImageView.class);
    target.btnGlj = Utils.findRequiredViewAsType(source, R.id.glj_btn, "field 'btnGlj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes a second unbind throw at the check above
    // instead of running again.
    this.target = null;

    target.ll_slj = null;
    target.ll_khslj = null;
    target.ll_yhlj = null;
    target.ll_glj = null;
    target.rv_sort = null;
    target.sort_card = null;
    target.btnSlj = null;
    target.btnKhs = null;
    target.btnYh = null;
    target.btnGlj = null;

    // Each anonymous listener holds the fragment, so detaching them stops the row views from
    // keeping it reachable.
    sljView.setOnClickListener(null);
    sljView = null;
    khsljView.setOnClickListener(null);
    khsljView = null;
    yhljView.setOnClickListener(null);
    yhljView = null;
    gljView.setOnClickListener(null);
    gljView = null;
  }
}
