/*
 * Holds the views of the list_handler layout as final fields and keeps the bound ListHandlerView
 * in mListHandle. Its static factories inflate that layout, or bind an already inflated view,
 * through DataBindingUtil. Overloads that take no DataBindingComponent pass the default component.
 * Subclasses implement setListHandle and decide how the handle reaches the views.
 */
package com.cyvirel.base_module.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvirel.base_module.R;
import com.cyvirel.base_module.general_widgets.ListHandlerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ListHandlerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton backTop;

  @NonNull
  public final RecyclerView listContainer;

  @NonNull
  public final SmartRefreshLayout listPage;

  @NonNull
  public final ImageView loadingPage;

  @NonNull
  public final ImageView nothingPage;

  @NonNull
  public final ImageView reloadPage;

  /**
   * Written only through setListHandle; stays null until a handle is set, and getListHandle
   * returns it unchanged.
   */
  @Bindable
  protected ListHandlerView mListHandle;

  /**
   * The view arguments are stored exactly as passed; the root and local field count go to
   * ViewDataBinding.
   */
  protected ListHandlerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton backTop, RecyclerView listContainer, SmartRefreshLayout listPage,
      ImageView loadingPage, ImageView nothingPage, ImageView reloadPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTop = backTop;
    this.listContainer = listContainer;
    this.listPage = listPage;
    this.loadingPage = loadingPage;
    this.nothingPage = nothingPage;
    this.reloadPage = reloadPage;
  }

  public abstract void setListHandle(@Nullable ListHandlerView listHandle);

  @Nullable
  public ListHandlerView getListHandle() {
    return mListHandle;
  }

  @NonNull
  public static ListHandlerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom component get the app-wide
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListHandlerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout is always list_handler; when attachToRoot is true the inflated view is added to
    // root, otherwise root only supplies layout parameters.
    return (ListHandlerBinding)DataBindingUtil.<ListHandlerBinding>inflate(inflater, R.layout.list_handler, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ListHandlerBinding)DataBindingUtil.<ListHandlerBinding>inflate(inflater, R.layout.list_handler, null, false, bindingComponent);
  }

  public static ListHandlerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListHandlerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must already come from list_handler, because the layout id given here must match
    // the view's layout for the cast to hold.
    return (ListHandlerBinding)bind(bindingComponent, view, R.layout.list_handler);
  }
}
