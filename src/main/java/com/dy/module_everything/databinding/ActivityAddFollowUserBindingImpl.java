/*
 * Concrete binding for the follow-user layout: it locates the layout's views in one mapBindings
 * pass, hands them to the abstract parent, and tracks pending work in a single dirty-flag word.
 * The only variable is the AddFollowUserActivity, and no view reads it, so executeBindings does
 * nothing beyond clearing the flags. setVariable is the generic entry point that routes the
 * addFollowUser id to its typed setter and reports false for any other id.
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

public class ActivityAddFollowUserBindingImpl extends ActivityAddFollowUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which has no
        // entry here, so mapBindings is asked for five slots, 0 through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 1);
        sViewsWithIds.put(R.id.mainLl, 2);
        sViewsWithIds.put(R.id.orgRcy, 3);
        sViewsWithIds.put(R.id.noDataView, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddFollowUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddFollowUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.dy.lib_common_view.MyToolbar) bindings[1]
            , (com.dy.module_everything.view.NodataView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag from the mapping at the end of the class; setting
                // it marks everything stale, and requestRebind then schedules executeBindings.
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
        // Any other variable id leaves variableSet false, which tells the caller this layout does
        // not declare that variable.
        if (BR.addFollowUser == variableId) {
            setAddFollowUser((com.dy.module_everything.activity.AddFollowUserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is stored: no dirty bit is raised and no rebind is requested, so nothing
     * changes on screen when this is called.
     */
    public void setAddFollowUser(@Nullable com.dy.module_everything.activity.AddFollowUserActivity AddFollowUser) {
        this.mAddFollowUser = AddFollowUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
     * executeBindings brings it back to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addFollowUser
        flag 1 (0x2L): null
    flag mapping end*/
}
