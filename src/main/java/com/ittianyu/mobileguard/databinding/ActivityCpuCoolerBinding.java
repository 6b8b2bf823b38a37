/*
 * Data binding for the CPU cooler screen that only locates views and binds nothing from data. The
 * static table gives each id a slot from 1 to 7. mapBindings fills an 8-slot array with the root
 * at slot 0, and the constructor casts each slot into its public field. A single dirty flag is set
 * by invalidateAll, cleared by executeBindings and tested by hasPendingBindings. bind accepts a
 * view only when its tag names this layout.
 */
package com.ittianyu.mobileguard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.administrator.myapplication.cpucooler.CoolerView;
import com.ittianyu.mobileguard.R;

/**
 * Binding for activity_cpu_cooler_ (no expressions): the views are found by id.
 */
public class ActivityCpuCoolerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the constructor; a mismatch would put
        // the wrong view in a field or fail the cast.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.rlt_container, 3);
        sViewsWithIds.put(R.id.cooler, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.sv_cache, 6);
        sViewsWithIds.put(R.id.llt_result_container, 7);
    }
    // views
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout rltContainer;
    public final CoolerView cooler;
    public final Toolbar toolBar;
    public final NestedScrollView svCache;
    public final LinearLayout lltResultContainer;

    public ActivityCpuCoolerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root plus the seven ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.rltContainer = (RelativeLayout) bindings[3];
        this.cooler = (CoolerView) bindings[4];
        this.toolBar = (Toolbar) bindings[5];
        this.svCache = (NestedScrollView) bindings[6];
        this.lltResultContainer = (LinearLayout) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting the flag keeps hasPendingBindings true until the first bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // cpuCoolerActivity (id 1) is declared by the layout but no expression reads it.
        return 1 == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since no view reads a variable.
            mDirtyFlags = 0;
        }
    }

    public static ActivityCpuCoolerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views inflated from any other layout are rejected before any cast; the literal is on the
        // left, so a null tag fails the check instead of throwing a NullPointerException.
        if (!"layout/activity_cpu_cooler__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCpuCoolerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
