/*
 * View-locating binding for the memory clean screen, with no variables and nothing bound from
 * data. The id table gives the five views slots 1 to 5. mapBindings fills a 6-slot array with the
 * root at slot 0, and the constructor casts each slot into its public field. invalidateAll sets
 * one shared dirty flag, executeBindings clears it and hasPendingBindings tests it. bind wraps
 * only a view whose tag names this layout and throws otherwise.
 */
package com.ittianyu.mobileguard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.myapplication.cleaner.MemoryCleanView;
import com.ittianyu.mobileguard.R;

/**
 * Binding for activity_memory_clean_ (no variables, no expressions): the views are found by id.
 */
public class ActivityMemoryCleanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.mem_clean, 2);
        sViewsWithIds.put(R.id.clean_memory, 3);
        sViewsWithIds.put(R.id.clean_result, 4);
        sViewsWithIds.put(R.id.mem_container, 5);
    }
    // views
    public final Toolbar topBar;
    public final LinearLayout memClean;
    public final MemoryCleanView cleanMemory;
    public final TextView cleanResult;
    public final FrameLayout memContainer;

    public ActivityMemoryCleanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.topBar = (Toolbar) bindings[1];
        this.memClean = (LinearLayout) bindings[2];
        this.cleanMemory = (MemoryCleanView) bindings[3];
        this.cleanResult = (TextView) bindings[4];
        this.memContainer = (FrameLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag so a first bind is requested.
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
        // Every variable id is refused, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityMemoryCleanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, is rejected before views are cast; comparing from the
        // literal side avoids a NullPointerException on a missing tag.
        if (!"layout/activity_memory_clean__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemoryCleanBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
