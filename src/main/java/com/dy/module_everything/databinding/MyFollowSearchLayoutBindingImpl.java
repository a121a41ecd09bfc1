/*
 * Provides the concrete binding for my_follow_search_layout. The constructor maps the id-bearing
 * views into an array, fills the parent's fields from it and marks the binding dirty. A single
 * dirty-flag long, guarded by synchronized(this), is set by invalidateAll, checked by
 * hasPendingBindings and zeroed by executeBindings. The MyFollowSearchActivity variable is only
 * held, executeBindings touches no view, and onFieldChange returns false because no field is
 * observed.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class MyFollowSearchLayoutBindingImpl extends MyFollowSearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null.
        sIncludes = null;
        // Maps view ids to array slots, with slot 0 kept for the root; R.id.shishiSearch maps to
        // 2, so bindings[2] is cast to SearchEdit and becomes shishiSearch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 1);
        sViewsWithIds.put(R.id.shishiSearch, 2);
        sViewsWithIds.put(R.id.myXrecyclerView, 3);
        sViewsWithIds.put(R.id.noDataView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyFollowSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root at slot 0 and the four ids at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyFollowSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. The indexes here follow
        // sViewsWithIds, so the two must change together.
        super(bindingComponent, root, 0
            , (com.dy.lib_common_view.xrecyclerview.XRecyclerView) bindings[3]
            , (com.dy.lib_common_view.MyToolbar) bindings[1]
            , (com.dy.module_everything.view.NodataView) bindings[4]
            , (com.dy.module_everything.view.SearchEdit) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the binding can later be found from the view.
        setRootTag(root);
        // Called after every field is set, to mark the binding dirty and request its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, enough for hasPendingBindings to
                // report pending work.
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
        // Accepts only the myFollowSearch id; any other returns false with no change. A non-null
        // value of another type throws ClassCastException, while null is stored.
        if (BR.myFollowSearch == variableId) {
            setMyFollowSearch((com.dy.module_everything.activity.MyFollowSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyFollowSearch(@Nullable com.dy.module_everything.activity.MyFollowSearchActivity MyFollowSearch) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mMyFollowSearch = MyFollowSearch;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all the pass does, so hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
