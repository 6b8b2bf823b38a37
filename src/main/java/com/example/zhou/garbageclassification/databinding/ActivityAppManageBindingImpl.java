/*
 * Binds the app-manage activity layout, which has no expressions. The public constructor collects
 * the root LinearLayout and the toolbar, tab layout and pager into a four-slot array, and the
 * private one hands them to the superclass and requests a first pass. The AppManageActivity
 * variable is only stored, so setting it marks nothing dirty, and executeBindings just clears the
 * flags under the lock.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.demo.junkcleaner.view.activity.AppManageActivity;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

/**
 * Concrete binding of activity_app_manage: views by id, no expressions.
 */
public class ActivityAppManageBindingImpl extends ActivityAppManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        // The values are slots in the mapBindings array. Slot 0 is the untagged root, which is why
        // 4 slots are requested for three ids.
        sViewsWithIds.put(R.id.app_manage_tab, 2);
        sViewsWithIds.put(R.id.app_manage_vp, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAppManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAppManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers above: 1 is the toolbar, 2 the tab layout and 3
        // the pager. A mismatch fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. No bit exists for the variable because no expression
                // reads it.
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
        if (BR.app_manage_activity == variableId) {
            setAppManageActivity((AppManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppManageActivity(@Nullable AppManageActivity AppManageActivity) {
        // No dirty bit is set and no rebind is requested, since nothing in the layout depends on
        // this value.
        this.mAppManageActivity = AppManageActivity;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
