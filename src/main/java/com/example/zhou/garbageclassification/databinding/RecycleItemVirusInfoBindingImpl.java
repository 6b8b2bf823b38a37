/*
 * Concrete binding for the virus-info row: it maps the inflated views into slots, keeps the title
 * view and tracks pending work in one dirty-flag word. Construction puts the root LinearLayout in
 * slot 0 and tv_title in slot 1. invalidateAll then sets the single flag and requests a rebind.
 * executeBindings only clears the flags, because no view reads the Scan variable. setVariable
 * routes the sacn id to setSacn, which stores the value without scheduling a rebind.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;
import com.jingya.antivirus.Scan;

/**
 * Concrete binding: the title is written by the adapter, so there are no expressions to evaluate.
 */
public class RecycleItemVirusInfoBindingImpl extends RecycleItemVirusInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the TextView cast in the private constructor; the root takes slot 0.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RecycleItemVirusInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root plus tv_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecycleItemVirusInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag used here; hasPendingBindings stays true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sacn == variableId) {
            setSacn((Scan) variable);
        }
        else {
            // Any id other than BR.sacn is reported as not handled, and the variable is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSacn(@Nullable Scan Sacn) {
        this.mSacn = Sacn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
