/*
 * Creates the concrete binding for my_follow_layout. The constructor maps the id-bearing views
 * into an array, passes them up to the parent's fields and then marks the binding dirty. One
 * synchronized long of dirty flags records pending work: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings resets it. The MyFollowActivity variable is stored but never pushed
 * to the views, and with no observed fields, onFieldChange returns false.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class MyFollowLayoutBindingImpl extends MyFollowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout binds no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Maps view ids to array slots, with 0 kept for the root; R.id.myfollow_search maps to 2,
        // so bindings[2] is cast to ImageView and becomes myfollowSearch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 1);
        sViewsWithIds.put(R.id.myfollow_search, 2);
        sViewsWithIds.put(R.id.myXrecyclerView, 3);
        sViewsWithIds.put(R.id.noDataView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyFollowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four ids above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyFollowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. The indexes used here must
        // match the slots in sViewsWithIds, or a cast fails or the wrong view is wired to a field.
        super(bindingComponent, root, 0
            , (com.dy.lib_common_view.xrecyclerview.XRecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.dy.lib_common_view.MyToolbar) bindings[1]
            , (com.dy.module_everything.view.NodataView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, to flag the binding dirty and schedule its
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2; any nonzero value makes
                // hasPendingBindings return true.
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
        // Returns true only for the myfollow id, and any other id leaves the binding untouched. A
        // non-null value that is not a MyFollowActivity throws ClassCastException.
        if (BR.myfollow == variableId) {
            setMyfollow((com.dy.module_everything.activity.MyFollowActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyfollow(@Nullable com.dy.module_everything.activity.MyFollowActivity Myfollow) {
        // Stores the value without marking anything dirty or requesting a rebind.
        this.mMyfollow = Myfollow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, so no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
