/*
 * Concrete binding for activity_new_important_shi that sends clicks on eight views to
 * NewMyShiXiangActivity.onImportantClick. The constructor maps the tree into 16 slots, clears
 * binding tags and marks the binding dirty. setImportant, reached directly or through setVariable,
 * stores the activity and sets bit 0x1. executeBindings later snapshots and clears mDirtyFlags
 * under the lock, then either points one shared listener at the activity or clears the listeners
 * when it is null.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ActivityNewImportantShiBindingImpl extends ActivityNewImportantShiBinding  {

    /**
     * Null because no included bound layouts need separate mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 9 to 15 for views located by id, such as the three lists and importEt.
     * Slots 0 to 8 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 9);
        sViewsWithIds.put(R.id.titleLin, 10);
        sViewsWithIds.put(R.id.importEt, 11);
        sViewsWithIds.put(R.id.rcyLin, 12);
        sViewsWithIds.put(R.id.publishRc, 13);
        sViewsWithIds.put(R.id.shishiRc, 14);
        sViewsWithIds.put(R.id.rcy, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached listener that is reused and retargeted on each rebind rather than recreated.
     */
    private ActivityNewImportantShiBindingImpl.OnClickListenerImpl mImportantOnImportantClickAndroidViewViewOnClickListener;

    public ActivityNewImportantShiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus eight tagged views in 0 to 8, and seven id-only views in 9 to
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewImportantShiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions must match the slot indices. For example, importEt is mapped by id to
        // slot 11, and typeLin by tag to slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (com.dy.lib_common_view.MyToolbar) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views found by tag. Id-only views such as rcyLin and
        // titleLin never had one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.publishLin.setTag(null);
        this.publishTv.setTag(null);
        this.shiNameTv.setTag(null);
        this.shishiLin.setTag(null);
        this.sureLin.setTag(null);
        this.sureTv.setTag(null);
        this.typeLin.setTag(null);
        this.typeTv.setTag(null);
        // Records this binding on the root view so it can be retrieved from there.
        setRootTag(root);
        // Runs an initial pass, so listeners are set up (here, cleared) before setImportant is
        // ever called.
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
        if (BR.important == variableId) {
            setImportant((com.dy.module_everything.activity.NewMyShiXiangActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImportant(@Nullable com.dy.module_everything.activity.NewMyShiXiangActivity Important) {
        this.mImportant = Important;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.important);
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
        ActivityNewImportantShiBindingImpl.OnClickListenerImpl importantOnImportantClickAndroidViewViewOnClickListener = null;
        com.dy.module_everything.activity.NewMyShiXiangActivity important = mImportant;

        // Flags of 0x2 after construction or 0x1 after setImportant both give a non-zero value
        // with 0x3. With a null important, the listener local stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // The single cached listener is retargeted via setValue, so all eight views share
                // one object.
                if (important != null) {
                    // read Important::onImportantClick
                    importantOnImportantClickAndroidViewViewOnClickListener = (((mImportantOnImportantClickAndroidViewViewOnClickListener == null) ? (mImportantOnImportantClickAndroidViewViewOnClickListener = new ActivityNewImportantShiBindingImpl.OnClickListenerImpl()) : mImportantOnImportantClickAndroidViewViewOnClickListener).setValue(important));
                }
        }
        // A null listener clears the handlers, so after setImportant(null) these eight views stop
        // forwarding clicks. The RecyclerViews and importEt are not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.publishLin.setOnClickListener(importantOnImportantClickAndroidViewViewOnClickListener);
            this.publishTv.setOnClickListener(importantOnImportantClickAndroidViewViewOnClickListener);
            this.shiNameTv.setOnClickListener(importantOnImportantClickAndroidViewViewOnClickListener);
            this.shishiLin.setOnClickListener(importantOnImportantClickAndroidViewViewOnClickListener);
            this.sureLin.setOnClickListener(importantOnImportantClickAndroidViewViewOnClickListener);
            this.sureTv.setOnClickListener(importantOnImportantClickAndroidViewViewOnClickListener);
            this.typeLin.setOnClickListener(importantOnImportantClickAndroidViewViewOnClickListener);
            this.typeTv.setOnClickListener(importantOnImportantClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The click target. onClick calls it without a null check, and executeBindings attaches
         * this listener only after setValue received a non-null activity.
         */
        private com.dy.module_everything.activity.NewMyShiXiangActivity value;
        public OnClickListenerImpl setValue(com.dy.module_everything.activity.NewMyShiXiangActivity value) {
            this.value = value;
            // Returning null for a null value lets the result clear the listener when passed to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImportantClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): important
        flag 1 (0x2L): null
    flag mapping end*/
}
