/*
 * Concrete binding for view_app_manage_item that copies the bound AppInfo's app name into the
 * appName TextView. mDirtyFlags records what changed: setAppInfo sets bit 0x1 and invalidateAll
 * sets 0x2, and either bit makes executeBindings read getAppName() and set the text. Each flag
 * write is followed by a rebind request. executeBindings copies and clears the flags under the
 * same lock, so a change that lands after the copy waits for the next pass.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

public class ViewAppManageItemBindingImpl extends ViewAppManageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. appName has no entry here; it is reached
        // through its tag and takes slot 1, while the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.app_size, 3);
        sViewsWithIds.put(R.id.tv_uninstall, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewAppManageItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-slot array, one slot per view, before the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAppManageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings read to find appName and the root.
        this.appName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        // Sets the 0x2 flag, so the first executeBindings writes appName even before any AppInfo
        // is set, leaving it with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces the initial all-ones value, and 0x2 alone still
                // passes the 0x3 mask test.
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
        // BR.appInfo is the only id this binding accepts; any other id returns false and changes
        // nothing. A value that is not an AppInfo throws ClassCastException at the cast.
        if (BR.appInfo == variableId) {
            setAppInfo((com.demo.junkcleaner.bean.AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable com.demo.junkcleaner.bean.AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, then works on the copy, so setters on other
            // threads are not blocked during view updates.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appInfoAppName = null;
        com.demo.junkcleaner.bean.AppInfo appInfo = mAppInfo;

        // Mask 0x3 covers both flags. With a null appInfo, appInfoAppName stays null and the text
        // is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (appInfo != null) {
                    // read appInfo.appName
                    appInfoAppName = appInfo.getAppName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appInfoAppName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
