/*
 * Implements the shishi_search_layout binding without binding expressions: the constructor places
 * five views into slots, and the dirty flags only mark that a pass is due. Storing the activity
 * schedules nothing, and executeBindings just clears the flags, so hasPendingBindings turns false
 * after the first pass.
 */
package com.dy.module_everything.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ShishiSearchLayoutBindingImpl extends ShishiSearchLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 1);
        sViewsWithIds.put(R.id.shishiSearch, 2);
        sViewsWithIds.put(R.id.myXrecyclerView, 3);
        sViewsWithIds.put(R.id.noDataView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShishiSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of slots, 0 through 4, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShishiSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dy.lib_common_view.xrecyclerview.XRecyclerView) bindings[3]
            , (com.dy.lib_common_view.MyToolbar) bindings[1]
            , (com.dy.module_everything.view.NodataView) bindings[4]
            , (com.dy.module_everything.view.SearchEdit) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been placed in the bindings array.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from it.
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, since 0x2 is the only bit this class uses.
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
        // Only BR.shishiSearch is accepted; any other id stores nothing and returns false.
        if (BR.shishiSearch == variableId) {
            setShishiSearch((com.dy.module_everything.activity.ShishiSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShishiSearch(@Nullable com.dy.module_everything.activity.ShishiSearchActivity ShishiSearch) {
        // Only keeps the reference; no flag is set and no rebind is requested, because no view
        // reads this variable.
        this.mShishiSearch = ShishiSearch;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since nothing is bound to a view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
