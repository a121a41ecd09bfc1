/*
 * Concrete binding for activity_one_setting that wires one click handler from a OneSettingActivity
 * onto three views. The constructor maps the inflated tree into an eight-slot array, stores the
 * views, then calls invalidateAll. setOneSetting sets a dirty bit and requests a rebind, and
 * executeBindings later reads and clears the bits under the object lock and pushes the listener
 * into the views. Bit 0x1 means the variable changed and bit 0x2 means a full refresh, and both
 * lead to the same work.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ActivityOneSettingBindingImpl extends ActivityOneSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array; slots 1 to 3 are the tagged views that carry click bindings, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLin, 4);
        sViewsWithIds.put(R.id.titleIv, 5);
        sViewsWithIds.put(R.id.titleTv, 6);
        sViewsWithIds.put(R.id.oneRec, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached and reused across rebinds, so a new listener object is not made each time the
     * variable changes.
     */
    private OnClickListenerImpl mOneSettingOnOneViewAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dy.lib_common_view.MaxRecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapping used to locate these views, leaving each view's tag free
        // for other use.
        this.backIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sureLin.setTag(null);
        this.sureTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping any pending 0x1 bit, since 0x2 alone triggers
                // the same updates.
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
        if (BR.oneSetting == variableId) {
            setOneSetting((com.dy.module_everything.activity.OneSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOneSetting(@Nullable com.dy.module_everything.activity.OneSettingActivity OneSetting) {
        this.mOneSetting = OneSetting;
        synchronized(this) {
            // OR keeps any pending 0x2 bit; the lock matches executeBindings, which reads and
            // resets the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.oneSetting);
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
            // Snapshot and reset under the lock, so a setOneSetting call during binding sets a
            // fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dy.module_everything.activity.OneSettingActivity oneSetting = mOneSetting;
        android.view.View.OnClickListener oneSettingOnOneViewAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: flags of 0x1 after setOneSetting, or 0x2 after invalidateAll, each
        // give a nonzero AND; only 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the local listener stays null, so the three views below lose
            // their click listener.
            if (oneSetting != null) {
                // read oneSetting::onOneView
                if (mOneSettingOnOneViewAndroidViewViewOnClickListener == null) {
                    mOneSettingOnOneViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                oneSettingOnOneViewAndroidViewViewOnClickListener = mOneSettingOnOneViewAndroidViewViewOnClickListener.setValue(oneSetting);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener that calls onOneView with the clicked view, so
            // the handler can tell them apart by its argument.
            this.backIv.setOnClickListener(oneSettingOnOneViewAndroidViewViewOnClickListener);
            this.sureLin.setOnClickListener(oneSettingOnOneViewAndroidViewViewOnClickListener);
            this.sureTv.setOnClickListener(oneSettingOnOneViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dy.module_everything.activity.OneSettingActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onOneView(arg0); 
        }

        public OnClickListenerImpl setValue(com.dy.module_everything.activity.OneSettingActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller hand the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
    }
}
