/*
 * Builds the concrete binding for important_thing_all_layout. The constructor collects the
 * id-bearing views into an array, passes them to the parent's fields and marks the binding dirty.
 * Pending work is tracked in one long of dirty flags guarded by synchronized(this): invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. The activity variable is
 * only stored, executeBindings writes nothing to the views, and since no observable field is
 * tracked, onFieldChange returns false.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ImportantThingAllLayoutBindingImpl extends ImportantThingAllLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets null here.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root; for
        // example R.id.popup_icon maps to 4, so bindings[4] becomes popupIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 1);
        sViewsWithIds.put(R.id.thing_title_group, 2);
        sViewsWithIds.put(R.id.thing_title, 3);
        sViewsWithIds.put(R.id.popup_icon, 4);
        sViewsWithIds.put(R.id.myXrecyclerView, 5);
        sViewsWithIds.put(R.id.noDataView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ImportantThingAllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids above in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImportantThingAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. Each cast relies on the slot
        // numbers in sViewsWithIds, so changing one slot means changing the matching index here.
        super(bindingComponent, root, 0
            , (com.dy.lib_common_view.xrecyclerview.XRecyclerView) bindings[5]
            , (com.dy.lib_common_view.MyToolbar) bindings[1]
            , (com.dy.module_everything.view.NodataView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after the fields are set, since it marks the binding dirty and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x2 is nonzero,
                // which is all hasPendingBindings checks.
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
        // Only the everyThingAll id is accepted, and any other id returns false with nothing
        // changed. A non-null value of another type throws ClassCastException at the cast, while
        // null passes.
        if (BR.everyThingAll == variableId) {
            setEveryThingAll((com.dy.module_everything.activity.ImportantThingAllActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEveryThingAll(@Nullable com.dy.module_everything.activity.ImportantThingAllActivity EveryThingAll) {
        // Stores the value without setting a dirty bit or calling requestRebind, so this call
        // alone triggers no binding pass.
        this.mEveryThingAll = EveryThingAll;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
