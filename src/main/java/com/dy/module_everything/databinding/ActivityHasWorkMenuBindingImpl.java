/*
 * Binds the activity_has_work_menu layout to a HasWorkMenuActivity by routing clicks on sureLin
 * and sureTv to the activity's onHasMenuView. The constructor locates views with mapBindings, then
 * invalidateAll marks the binding dirty and requests a rebind. setHasWork stores the activity,
 * sets its own dirty bit and also requests a rebind. executeBindings later reads and clears the
 * dirty bits under the object lock. When either bit is set, it installs one shared
 * OnClickListenerImpl on both views, or removes the listeners when the activity is null.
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

public class ActivityHasWorkMenuBindingImpl extends ActivityHasWorkMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array: the toolbar goes to slot 3 and the
        // RecyclerView to slot 4. Slot 0 is the root, and slots 1 and 2 hold sureLin and sureTv,
        // which are found through their binding tags rather than by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 3);
        sViewsWithIds.put(R.id.workRcy, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first bind with a non-null activity and reused afterwards, so rebinding does
     * not allocate new listeners.
     */
    private OnClickListenerImpl mHasWorkOnHasMenuViewAndroidViewViewOnClickListener;

    public ActivityHasWorkMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot per view from index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHasWorkMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dy.lib_common_view.MyToolbar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These tags served only to find the views in mapBindings, so they are cleared once the
        // fields hold the views.
        this.mboundView0.setTag(null);
        this.sureLin.setTag(null);
        this.sureTv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings applies the
        // click listeners even before any activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone forces a full pass because
                // executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings zeroes the flags, and again after any
        // setter or invalidateAll.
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
        // Only BR.hasWork is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails the cast with ClassCastException.
        if (BR.hasWork == variableId) {
            setHasWork((com.dy.module_everything.activity.HasWorkMenuActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasWork(@Nullable com.dy.module_everything.activity.HasWorkMenuActivity HasWork) {
        this.mHasWork = HasWork;
        synchronized(this) {
            // Bit 0x1 records that the activity changed; ORing keeps any pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasWork);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dy.module_everything.activity.HasWorkMenuActivity hasWork = mHasWork;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // Example: after setHasWork the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener
        // is rebuilt; after invalidateAll alone they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity the listener stays null, which clears any click listener
                // set earlier.
                if (hasWork != null) {
                    // read hasWork::onHasMenuView
                    androidViewViewOnClickListener = (((mHasWorkOnHasMenuViewAndroidViewViewOnClickListener == null) ? (mHasWorkOnHasMenuViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHasWorkOnHasMenuViewAndroidViewViewOnClickListener).setValue(hasWork));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so a click on either reaches the same activity
            // method.
            this.sureLin.setOnClickListener(androidViewViewOnClickListener);
            this.sureTv.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasWork
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity clicks are forwarded to; swapping it lets one instance serve every rebind.
         */
        private com.dy.module_everything.activity.HasWorkMenuActivity value;
        public OnClickListenerImpl setValue(com.dy.module_everything.activity.HasWorkMenuActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener and remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, either sureLin or sureTv, to onHasMenuView.
            this.value.onHasMenuView(arg0); 
        }
    }
}
