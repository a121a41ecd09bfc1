/*
 * Concrete binding for activity_new_everything_name that routes clicks on twenty views to
 * NewImporantEverythingActivity.onNewClick. Construction maps the inflated tree into a 27-slot
 * array, clears the binding tags on the tagged views and schedules a first pass. setNewName,
 * reached directly or through setVariable, stores the activity and sets a dirty bit.
 * executeBindings then snapshots and clears the bits and installs one shared listener on each
 * clickable view, or clears the listeners when the activity is null. mDirtyFlags is the state
 * these methods share, and it is updated inside synchronized(this) blocks.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ActivityNewEverythingNameBindingImpl extends ActivityNewEverythingNameBinding  {

    /**
     * Null because the layout declares no included bound layouts for mapBindings to handle
     * separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 21 to 26 for views found by id rather than by binding tag.
     * Slots 0 to 20 come from tags on views that carry expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 21);
        sViewsWithIds.put(R.id.titleEt, 22);
        sViewsWithIds.put(R.id.whoNumTv, 23);
        sViewsWithIds.put(R.id.workNumTv, 24);
        sViewsWithIds.put(R.id.moreSettingLin, 25);
        sViewsWithIds.put(R.id.leaderNumTv, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A cached listener reused across rebinds, so changing the activity retargets it instead of
     * allocating a new one.
     */
    private ActivityNewEverythingNameBindingImpl.OnClickListenerImpl mNewNameOnNewClickAndroidViewViewOnClickListener;

    public ActivityNewEverythingNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots are needed: 21 tagged views, root included, plus the 6 id-only views mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityNewEverythingNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's index must match the slot mapBindings assigned. For example, leaderNumTv
        // is found by id in slot 26, while leaderTv is found by tag in slot 14.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (com.dy.lib_common_view.MyToolbar) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            );
        // Only the views found by tag have their tags cleared, freeing them for other use. The six
        // id-only views, such as mytoolbar and leaderNumTv, are skipped because they had none.
        this.companyLin.setTag(null);
        this.companyTv.setTag(null);
        this.departmentLin.setTag(null);
        this.departmentTv.setTag(null);
        this.leaderLin.setTag(null);
        this.leaderTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreSettingTv.setTag(null);
        this.permissionLin.setTag(null);
        this.permissionTv.setTag(null);
        this.touIv.setTag(null);
        this.typeLin.setTag(null);
        this.typeTv.setTag(null);
        this.visityIv.setTag(null);
        this.visityLin.setTag(null);
        this.visitySettingLin.setTag(null);
        this.visitySettingTv.setTag(null);
        this.whoLin.setTag(null);
        this.whoTv.setTag(null);
        this.workLin.setTag(null);
        this.workTv.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces a first executeBindings, so the listeners are set up (here, cleared) even before
        // setNewName is called.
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
        if (BR.newName == variableId) {
            setNewName((com.dy.module_everything.activity.NewImporantEverythingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewName(@Nullable com.dy.module_everything.activity.NewImporantEverythingActivity NewName) {
        this.mNewName = NewName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newName);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dy.module_everything.activity.NewImporantEverythingActivity newName = mNewName;
        ActivityNewEverythingNameBindingImpl.OnClickListenerImpl newNameOnNewClickAndroidViewViewOnClickListener = null;

        // After construction the flags are 0x2, and after setNewName they include 0x1. Either way
        // flags & 0x3 is non-zero, so the listener is prepared; a null newName leaves the local
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                // The one cached listener is retargeted with setValue rather than replaced, so all
                // twenty views share the same object.
                if (newName != null) {
                    // read NewName::onNewClick
                    newNameOnNewClickAndroidViewViewOnClickListener = (((mNewNameOnNewClickAndroidViewViewOnClickListener == null) ? (mNewNameOnNewClickAndroidViewViewOnClickListener = new ActivityNewEverythingNameBindingImpl.OnClickListenerImpl()) : mNewNameOnNewClickAndroidViewViewOnClickListener).setValue(newName));
                }
        }
        // A null listener removes any earlier one, so after setNewName(null) these views stop
        // forwarding clicks. moreSettingLin and the id-only views are never given a listener here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.companyLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.companyTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.departmentLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.departmentTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.leaderLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.leaderTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.moreSettingTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.permissionLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.permissionTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.touIv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.typeLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.typeTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.visityIv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.visityLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.visitySettingLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.visitySettingTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.whoLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.whoTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.workLin.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
            this.workTv.setOnClickListener(newNameOnNewClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. onClick dereferences it without a check, and
         * executeBindings attaches this listener only after a setValue with a non-null activity.
         */
        private com.dy.module_everything.activity.NewImporantEverythingActivity value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener and
         * clear the listener there.
         */
        public OnClickListenerImpl setValue(com.dy.module_everything.activity.NewImporantEverythingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newName
        flag 1 (0x2L): null
    flag mapping end*/
}
