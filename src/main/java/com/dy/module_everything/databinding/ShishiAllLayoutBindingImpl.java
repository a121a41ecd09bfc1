/*
 * Implements the shishi_all_layout binding: the constructor places the inflated views into
 * numbered slots, and a long of dirty flags records what must be rebound. Setting the activity
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. When executeBindings runs,
 * it takes and clears the flags under the object lock and, if either bit was set, wires the
 * addShishi view's click to the activity's addShishiBtn through one reused OnClickListenerImpl. No
 * observable fields are tracked, so onFieldChange always returns false.
 */
package com.dy.module_everything.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ShishiAllLayoutBindingImpl extends ShishiAllLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root LinearLayout and
        // slot 1 is addShishi, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 2);
        sViewsWithIds.put(R.id.thing_title_group, 3);
        sViewsWithIds.put(R.id.thing_title, 4);
        sViewsWithIds.put(R.id.popup_icon, 5);
        sViewsWithIds.put(R.id.myshishi_search, 6);
        sViewsWithIds.put(R.id.myXrecyclerView, 7);
        sViewsWithIds.put(R.id.bottomLin, 8);
        sViewsWithIds.put(R.id.noDataView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mShishiAllAddShishiBtnAndroidViewViewOnClickListener;

    public ShishiAllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of slots, 0 through 9, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShishiAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dy.lib_common_view.xrecyclerview.XRecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.dy.lib_common_view.MyToolbar) bindings[2]
            , (com.dy.module_everything.view.NodataView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The tag is cleared once the view has been placed in the bindings array.
        this.addShishi.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x2 means a full rebind, which already
                // covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.shishiAll is accepted; any other id stores nothing and returns false, and a
        // value of the wrong type fails the cast.
        if (BR.shishiAll == variableId) {
            setShishiAll((com.dy.module_everything.activity.ShishiAllActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShishiAll(@Nullable com.dy.module_everything.activity.ShishiAllActivity ShishiAll) {
        this.mShishiAll = ShishiAll;
        synchronized(this) {
            // Taken under the same monitor that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shishiAll);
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
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // leaves fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dy.module_everything.activity.ShishiAllActivity shishiAll = mShishiAll;
        android.view.View.OnClickListener shishiAllAddShishiBtnAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers the variable bit and the full-rebind bit; after setShishiAll the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the local stays null, so addShishi ends up with no click
                // listener.
                if (shishiAll != null) {
                    if(mShishiAllAddShishiBtnAndroidViewViewOnClickListener == null) {
                        mShishiAllAddShishiBtnAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance, now pointing at the current activity.
                    shishiAllAddShishiBtnAndroidViewViewOnClickListener = mShishiAllAddShishiBtnAndroidViewViewOnClickListener.setValue(shishiAll);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.addShishi.setOnClickListener(shishiAllAddShishiBtnAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds the activity and forwards each click, with the clicked view, to its addShishiBtn.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dy.module_everything.activity.ShishiAllActivity value;
        public OnClickListenerImpl setValue(com.dy.module_everything.activity.ShishiAllActivity value) {
            this.value = value;
            // Returns null for a null activity so the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addShishiBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
