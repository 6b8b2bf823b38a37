/*
 * Binds the junk-files activity layout, which has no expressions. mapBindings fills six slots,
 * with the root LinearLayout in slot 0 and the five id'd views after it, and the private
 * constructor passes slots 1 to 5 to the superclass in the order of its parameters. Setting the
 * JunkFilesActivity variable only stores it, and executeBindings has nothing to evaluate, so it
 * just resets the dirty flags.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.demo.junkcleaner.view.activity.JunkFilesActivity;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

/**
 * Concrete binding of activity_junk_files: views by id, no expressions.
 */
public class ActivityJunkFilesBindingImpl extends ActivityJunkFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        // These slot numbers decide which cast each view receives below: top bar 1, scroll view 2,
        // row container 3, frame 4 and clean button 5.
        sViewsWithIds.put(R.id.sv_junk, 2);
        sViewsWithIds.put(R.id.llt_junk_container, 3);
        sViewsWithIds.put(R.id.junk_container, 4);
        sViewsWithIds.put(R.id.btn_clean, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityJunkFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityJunkFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (NestedScrollView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty and asks for a rebind, so hasPendingBindings reports true
        // until the first executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.junkFilesActivity == variableId) {
            setJunkFilesActivity((JunkFilesActivity) variable);
        }
        else {
            // Any other id is reported as not set, which lets a caller that binds variables
            // generically detect a mismatch.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJunkFilesActivity(@Nullable JunkFilesActivity JunkFilesActivity) {
        this.mJunkFilesActivity = JunkFilesActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a bit set by a concurrent
            // request cannot be lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
