/*
 * Binds the activity_important_list layout to an ImportantShiListActivity so that clicks on
 * sureLin and sureTv go to the activity's onHasListView. The constructor finds views through
 * mapBindings and calls invalidateAll. setShiList stores the activity, marks bit 0x1 dirty,
 * notifies observers and requests a rebind. executeBindings takes and clears the dirty bits under
 * the lock. If either bit is set, it puts one shared OnClickListenerImpl on both views, or null
 * listeners when no activity is set.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ActivityImportantListBindingImpl extends ActivityImportantListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3, 4 and 5 hold the toolbar, RecyclerView and NodataView found by ID. Slot 0 is
        // the root, and slots 1 and 2 hold sureLin and sureTv, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 3);
        sViewsWithIds.put(R.id.imporatantRcy, 4);
        sViewsWithIds.put(R.id.noDataView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built on the first bind with a non-null activity and then reused; setValue swaps the
     * activity it forwards to.
     */
    private OnClickListenerImpl mShiListOnHasListViewAndroidViewViewOnClickListener;

    public ActivityImportantListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityImportantListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dy.lib_common_view.MyToolbar) bindings[3]
            , (com.dy.module_everything.view.NodataView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sureLin.setTag(null);
        // These tags existed only so mapBindings could find the views; they are cleared now that
        // the fields hold them.
        this.sureTv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass runs even if setShiList
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings checks the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction until executeBindings zeroes the flags.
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
        // Only BR.shiList is handled; other ids return false without side effects, and a value of
        // another type fails the cast.
        if (BR.shiList == variableId) {
            setShiList((com.dy.module_everything.activity.ImportantShiListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShiList(@Nullable com.dy.module_everything.activity.ImportantShiListActivity ShiList) {
        this.mShiList = ShiList;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that shiList changed before the rebind is scheduled.
        notifyPropertyChanged(BR.shiList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (count 0 in the constructor), so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter racing with this pass sets new bits and
        // schedules another pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.dy.module_everything.activity.ImportantShiListActivity shiList = mShiList;
        // Example: setShiList leaves the flags at 0x1, and 0x1 & 0x3 is 0x1, which is nonzero, so
        // the listener is refreshed. Only when no bit is set does the pass do nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null activity leaves the listener null, which removes the click handlers set
                // before.
                if (shiList != null) {
                    // read shiList::onHasListView
                    androidViewViewOnClickListener = (((mShiListOnHasListViewAndroidViewViewOnClickListener == null) ? (mShiListOnHasListViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mShiListOnHasListViewAndroidViewViewOnClickListener).setValue(shiList));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes on both views, so a click on either reaches onHasListView.
            this.sureLin.setOnClickListener(androidViewViewOnClickListener);
            this.sureTv.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shiList
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dy.module_everything.activity.ImportantShiListActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so the result can be handed
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.dy.module_everything.activity.ImportantShiListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, sureLin or sureTv, to the activity.
            this.value.onHasListView(arg0); 
        }
    }
}
