/*
 * Binds one virus list row. The constructor gathers four slots, sets the full-rebind bit and
 * requests a pass. setVirus stores the entity, raises bit 0x1, notifies listeners of BR.virus and
 * requests another pass, and executeBindings then writes the entity's app name into virusApk. The
 * icon and the uninstall button receive no values here. Because the flags are swapped out under
 * the lock, a setVirus that arrives during a pass leaves its bit set for the next one.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.junkcleaner.entity.VirusEntity;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

/**
 * Only virusApk is driven by data, the app name of the VirusEntity. The icon and the uninstall
 * button are exposed by id for the adapter to fill.
 */
public class RecycleItemVirusBindingImpl extends RecycleItemVirusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is virusApk, found by its tag because it carries the name expression.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from ids and slot 0 is the root, four slots in all.
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.uninstall, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RecycleItemVirusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecycleItemVirusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        // virusApk carried a tag so its expression could be located. Clearing it, as with the
        // root, leaves the views untagged once they have been found.
        this.virusApk.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass write the name even if setVirus is never called, in
                // which case the text is set to null.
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
        if (BR.virus == variableId) {
            setVirus((VirusEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVirus(@Nullable VirusEntity Virus) {
        this.mVirus = Virus;
        synchronized(this) {
            // Only the virus bit is added; using OR keeps a pending full-rebind bit from being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.virus);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String virusAppName = null;
        VirusEntity virus = mVirus;

        // 0x3 is virus (0x1) or full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null entity leaves virusAppName null, so the text is cleared rather than left
                // as it was.
                if (virus != null) {
                    // read virus.appName
                    virusAppName = virus.getAppName();
                }
            // Example: after only setVirus(e), dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the name
            // from e is written. With flags at 0, the view is not touched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.virusApk, virusAppName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): virus
        flag 1 (0x2L): null
    flag mapping end*/
}
