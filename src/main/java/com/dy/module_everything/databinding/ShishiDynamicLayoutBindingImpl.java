/*
 * Implements the shishi_dynamic_layout binding, which has no binding expressions: the constructor
 * places seven views into slots, and the dirty flags only record that a binding pass is due.
 * Setting the activity merely stores it, and executeBindings clears the flags without touching any
 * view, so hasPendingBindings becomes false after the first pass.
 */
package com.dy.module_everything.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ShishiDynamicLayoutBindingImpl extends ShishiDynamicLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 1);
        sViewsWithIds.put(R.id.myDynamicView, 2);
        sViewsWithIds.put(R.id.myXrecyclerView, 3);
        sViewsWithIds.put(R.id.publishDy, 4);
        sViewsWithIds.put(R.id.shishi_bgview, 5);
        sViewsWithIds.put(R.id.shishi_filter, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShishiDynamicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots, 0 through 6, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShishiDynamicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dy.module_everything.view.ShishiDynamicHeaderView) bindings[2]
            , (com.dy.lib_common_view.xrecyclerview.XRecyclerView) bindings[3]
            , (com.dy.lib_common_view.MyToolbar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dy.module_everything.view.ShishiDynamicFilterView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been placed in the bindings array.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from it.
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a pass, which keeps hasPendingBindings true until
        // that pass runs.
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
        // Only BR.shishiDynamic is accepted; any other id stores nothing and returns false.
        if (BR.shishiDynamic == variableId) {
            setShishiDynamic((com.dy.module_everything.activity.ShishidynamicActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShishiDynamic(@Nullable com.dy.module_everything.activity.ShishidynamicActivity ShishiDynamic) {
        // Only stores the reference; no flag is set and no rebind is requested, because
        // executeBindings reads no variable.
        this.mShishiDynamic = ShishiDynamic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass here, as no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
