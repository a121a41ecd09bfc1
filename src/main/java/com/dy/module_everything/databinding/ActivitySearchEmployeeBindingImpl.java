/*
 * Concrete binding for activity_search_employee that attaches a deleteHis click handler from a
 * SearchEmployeeActivity to the delete view. The constructor maps the tree into a nine-slot array,
 * passes eight views to the superclass and calls invalidateAll. setSearchEmployee marks bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the object lock and, when either is set, installs or clears the listener.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ActivitySearchEmployeeBindingImpl extends ActivitySearchEmployeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are found by id; slot 1, the delete view, is located by its binding tag
        // because it carries a click binding, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.searchLl, 4);
        sViewsWithIds.put(R.id.hisLl, 5);
        sViewsWithIds.put(R.id.hisRcy, 6);
        sViewsWithIds.put(R.id.searRcy, 7);
        sViewsWithIds.put(R.id.noDataView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Reused across rebinds; its target is replaced on each pass through setValue.
     */
    private OnClickListenerImpl mSearchEmployeeDeleteHisAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchEmployeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot index, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dy.lib_common_view.MyToolbar) bindings[2]
            , (com.dy.module_everything.view.NodataView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dy.module_everything.view.SearchEdit) bindings[3]
            );
        // Clears the binding tag used during mapping, freeing the view's tag.
        this.delete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR, since 0x2 by itself yields the same work as 0x1.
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
        // Any other variable id returns false without touching state.
        if (BR.searchEmployee == variableId) {
            setSearchEmployee((com.dy.module_everything.activity.SearchEmployeeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchEmployee(@Nullable com.dy.module_everything.activity.SearchEmployeeActivity SearchEmployee) {
        this.mSearchEmployee = SearchEmployee;
        synchronized(this) {
            // OR keeps a pending 0x2; the lock pairs with the snapshot in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchEmployee);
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
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means a setter racing this pass sets a bit that the next
            // pass still sees.
            mDirtyFlags = 0;
        }
        com.dy.module_everything.activity.SearchEmployeeActivity searchEmployee = mSearchEmployee;
        android.view.View.OnClickListener searchEmployeeDeleteHisAndroidViewViewOnClickListener = null;

        // For flags of 0x1 or 0x2, ANDing with 0x3 is nonzero; only 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity leaves the local listener null, so the delete view ends up with no
            // click listener.
            if (searchEmployee != null) {
                // read searchEmployee::deleteHis
                if (mSearchEmployeeDeleteHisAndroidViewViewOnClickListener == null) {
                    mSearchEmployeeDeleteHisAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                searchEmployeeDeleteHisAndroidViewViewOnClickListener = mSearchEmployeeDeleteHisAndroidViewViewOnClickListener.setValue(searchEmployee);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.delete.setOnClickListener(searchEmployeeDeleteHisAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dy.module_everything.activity.SearchEmployeeActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to deleteHis; the listener is attached only when value is
            // non-null, since setValue returns null otherwise.
            value.deleteHis(arg0); 
        }

        public OnClickListenerImpl setValue(com.dy.module_everything.activity.SearchEmployeeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
