/*
 * Connects an inflated view tree to MylogEditLayoutBinding. The constructor finds the root
 * LinearLayout and six id-bearing child views by slot, hands them to the superclass, and then
 * requests a full rebind. The one variable, a MylogEditActivity, is only stored and no view reads
 * it, so executeBindings has nothing to push and just clears the dirty flags.
 */
package com.dy.module_everything.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class MylogEditLayoutBindingImpl extends MylogEditLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 through 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 1);
        sViewsWithIds.put(R.id.log_edit_scrollview, 2);
        sViewsWithIds.put(R.id.log_edit_content, 3);
        sViewsWithIds.put(R.id.at_someBody, 4);
        sViewsWithIds.put(R.id.log_edit_recycleview, 5);
        sViewsWithIds.put(R.id.log_dynamicView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MylogEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six ids above. The resulting array feeds the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MylogEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (com.dy.module_everything.view.dynamicforms.DynamicFormsView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (com.dy.lib_common_view.MyToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root before setRootTag attaches this binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. Any non-zero value makes hasPendingBindings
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
        if (BR.logEditAct == variableId) {
            setLogEditAct((com.dy.module_everything.activity.MylogEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogEditAct(@Nullable com.dy.module_everything.activity.MylogEditActivity LogEditAct) {
        // Only stores the activity. No dirty bit is set and no rebind is requested, because no
        // view depends on it.
        this.mLogEditAct = LogEditAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here. Resetting the flags to zero is what makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
