/*
 * Locates list_handler's views by index, tracks pending work in a two-bit dirty mask, and on each
 * rebind wires two click listeners to the bound ListHandlerView. setListHandle sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads and clears the mask under the object lock. If
 * either bit is set, it routes backTop clicks to the handle's backTop and root clicks to its
 * reloadClick, reusing one listener holder for each. With a null handle both views get a null
 * listener.
 */
package com.cyvirel.base_module.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyvirel.base_module.BR;
import com.cyvirel.base_module.R;

public class ListHandlerBindingImpl extends ListHandlerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entries map view ids to slots in the bindings array; slots 0 (root) and 1 (backTop) have
        // no entry and are found by mapBindings through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_page, 2);
        sViewsWithIds.put(R.id.reload_page, 3);
        sViewsWithIds.put(R.id.nothing_page, 4);
        sViewsWithIds.put(R.id.list_page, 5);
        sViewsWithIds.put(R.id.list_container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListHandleBackTopAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListHandleReloadClickAndroidViewViewOnClickListener;

    public ListHandlerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListHandlerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange never triggers a rebind; slots go
        // in as 1 backTop, 6 list, 5 page, 2 loading, 4 nothing, 3 reload.
        super(bindingComponent, root, 0
            , (android.support.design.widget.FloatingActionButton) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find backTop and the root.
        this.backTop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the listeners are set even if no handle is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; any pending 0x1 is replaced, but both bits lead to the
                // same work in executeBindings.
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
        // For example, passing BR.listHandle stores the value and returns true; any other id
        // changes nothing and returns false.
        if (BR.listHandle == variableId) {
            setListHandle((com.cyvirel.base_module.general_widgets.ListHandlerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListHandle(@Nullable com.cyvirel.base_module.general_widgets.ListHandlerView ListHandle) {
        this.mListHandle = ListHandle;
        synchronized(this) {
            // Uses the same lock that executeBindings holds while reading and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the listHandle property are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.listHandle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means a flag set during this pass survives for the next
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvirel.base_module.general_widgets.ListHandlerView listHandle = mListHandle;
        android.view.View.OnClickListener listHandleBackTopAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listHandleReloadClickAndroidViewViewOnClickListener = null;

        // For example, after setListHandle dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the listeners
        // are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each holder is created on first use and then only retargeted by setValue, so
                // rebinding allocates no new listener.
                if (listHandle != null) {
                    // read listHandle.backTop(android.view.View)
                    listHandleBackTopAndroidViewViewOnClickListener = (((mListHandleBackTopAndroidViewViewOnClickListener == null) ? (mListHandleBackTopAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListHandleBackTopAndroidViewViewOnClickListener).setValue(listHandle));
                    // read listHandle.reloadClick(android.view.View)
                    listHandleReloadClickAndroidViewViewOnClickListener = (((mListHandleReloadClickAndroidViewViewOnClickListener == null) ? (mListHandleReloadClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListHandleReloadClickAndroidViewViewOnClickListener).setValue(listHandle));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When listHandle is null both listeners are still null here, which removes any
            // earlier click handlers.
            this.backTop.setOnClickListener(listHandleBackTopAndroidViewViewOnClickListener);
            // The root layout, not reloadPage, receives the reload click.
            this.mboundView0.setOnClickListener(listHandleReloadClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cyvirel.base_module.general_widgets.ListHandlerView value;
        public OnClickListenerImpl setValue(com.cyvirel.base_module.general_widgets.ListHandlerView value) {
            this.value = value;
            // Returns null for a null handle, so the caller installs no listener, although the
            // field still holds null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the handle's backTop.
            this.value.backTop(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cyvirel.base_module.general_widgets.ListHandlerView value;
        public OnClickListenerImpl1 setValue(com.cyvirel.base_module.general_widgets.ListHandlerView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reloadClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listHandle
        flag 1 (0x2L): null
    flag mapping end*/
}
