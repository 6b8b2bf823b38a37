/*
 * Binds the virus-info activity layout, using three slots: the root LinearLayout in slot 0, the
 * toolbar in slot 1 and the virus list in slot 2. The layout has no expressions, so the
 * VirusInfoActivity variable is only kept for the getter. Changing it marks nothing dirty, and
 * executeBindings only resets the flags.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.demo.junkcleaner.view.activity.VirusInfoActivity;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

/**
 * Concrete binding: maps view ids to array slots and has no expressions to evaluate.
 */
public class ActivityVirusInfoBindingImpl extends ActivityVirusInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.virus_list, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVirusInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree once and returns the views indexed by the slots
        // registered above. The count has to cover the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVirusInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag held the binding marker used at inflation. Clearing it and then calling
        // setRootTag links the root to this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is non-zero until the first executeBindings, because the constructor leaves the
            // 0x2 bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.virus_info_activity is the only id accepted; any other id returns false and is
        // ignored.
        if (BR.virus_info_activity == variableId) {
            setVirusInfoActivity((VirusInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVirusInfoActivity(@Nullable VirusInfoActivity VirusInfoActivity) {
        this.mVirusInfoActivity = VirusInfoActivity;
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
     * The constructor's invalidateAll replaces this all-ones starting value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
