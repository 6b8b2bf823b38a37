/*
 * Binds the app-list fragment layout, whose root view is itself the RecyclerView, so no id table
 * is needed and mapBindings fills a single slot. The AppManageFragment variable is stored without
 * triggering a rebind. executeBindings has no expressions to apply, so it only resets the dirty
 * flags.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.demo.junkcleaner.view.fragment.AppManageFragment;
import com.example.zhou.garbageclassification.BR;

/**
 * Concrete binding of fragment_app_list: its root is the list, no expressions.
 */
public class FragmentAppListBindingImpl extends FragmentAppListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view besides the root needs finding, and the root always lands in slot
        // 0.
        sViewsWithIds = null;
    }

    public FragmentAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // appList is the root here, so this clears the root's binding tag before setRootTag
        // attaches this binding to it.
        this.appList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2, the full-rebind bit, exists; the variable owns no bit.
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
        // Returns true only for BR.app_manage_fragment. The cast throws ClassCastException if that
        // id arrives with an object of another type.
        if (BR.app_manage_fragment == variableId) {
            setAppManageFragment((AppManageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppManageFragment(@Nullable AppManageFragment AppManageFragment) {
        this.mAppManageFragment = AppManageFragment;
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
            // The flags are set to zero under the lock, and nothing else runs because no view
            // takes a value from the variable.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
