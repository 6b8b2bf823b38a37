/*
 * Concrete binding for activity_antivirus. A static table gives each view with an id a slot
 * number, and mapBindings walks the inflated tree into an 11-slot array with the root at slot 0.
 * The private constructor then hands those slots to the parent's fields. Dirty flags, guarded by
 * synchronized(this), track pending rebinds: invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings clears the flags. No view property depends on the AntivirusActivity
 * variable, so a rebind writes nothing to the views.
 */
package com.example.zhou.garbageclassification.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.junkcleaner.view.activity.AntivirusActivity;
import com.demo.junkcleaner.view.widget.VirusScanView;
import com.demo.junkcleaner.view.widget.radar.RadarScanView;
import com.demo.junkcleaner.view.widget.radar.RandomTextView;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

public class ActivityAntivirusBindingImpl extends ActivityAntivirusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor. Slot 0 is the
        // root and is not listed.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.scan_page, 2);
        sViewsWithIds.put(R.id.radar_scan, 3);
        sViewsWithIds.put(R.id.random_text_view, 4);
        sViewsWithIds.put(R.id.scan, 5);
        sViewsWithIds.put(R.id.scan_file, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.llt_virus, 8);
        sViewsWithIds.put(R.id.virus_list, 9);
        sViewsWithIds.put(R.id.safety_container, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAntivirusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAntivirusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (RadarScanView) bindings[3]
            , (RandomTextView) bindings[4]
            , (FrameLayout) bindings[10]
            , (VirusScanView) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (NestedScrollView) bindings[7]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // setRootTag records this binding on root, so a later lookup on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
        // Any other id returns false and changes nothing.
        if (BR.antivirus_activity == variableId) {
            // The cast fails unless variable is an AntivirusActivity or null.
            setAntivirusActivity((AntivirusActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAntivirusActivity(@Nullable AntivirusActivity AntivirusActivity) {
        // Only stores the reference. It sets no dirty flag and requests no rebind.
        this.mAntivirusActivity = AntivirusActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a concurrent
            // invalidateAll cannot be lost between the two steps. The read value is not used
            // further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
