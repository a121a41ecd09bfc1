/*
 * Binds the add-work-chart screen so that tapping surebtn calls the AddWorkChart's okBtn method.
 * setAddWorkChart stores the object, sets bit 0 of the dirty mask and asks for a rebind.
 * executeBindings then snapshots and clears the mask under a lock. When bit 0 or the
 * full-invalidation bit 1 is set, it installs a reused OnClickListenerImpl on surebtn. The
 * constructor maps four view slots, with the root in slot 0 and surebtn in slot 1.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_everything.BR;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.AddWorkChart;

public class AddWorkChartBindingImpl extends AddWorkChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 2);
        sViewsWithIds.put(R.id.work_list_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mAddWorkChartOkBtnAndroidViewViewOnClickListener;

    public AddWorkChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddWorkChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyToolbar) bindings[2]
            , (TextView) bindings[1]
            , (XRecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // surebtn's tag is cleared after mapping, and setRootTag then ties the root to this
        // binding.
        this.surebtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks full invalidation, which executeBindings treats the same as a changed
                // variable.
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
        // Any other id returns false, so the caller knows the variable is not used by this layout.
        if (BR.addWorkChart == variableId) {
            setAddWorkChart((AddWorkChart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddWorkChart(@Nullable AddWorkChart AddWorkChart) {
        this.mAddWorkChart = AddWorkChart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addWorkChart);
        // requestRebind defers the view update to executeBindings instead of touching surebtn
        // here.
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
            // The mask is copied and cleared together under the lock, so a concurrent setter's bit
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        AddWorkChart addWorkChart = mAddWorkChart;
        View.OnClickListener addWorkChartOkBtnAndroidViewViewOnClickListener = null;

        // For example, setAddWorkChart(null) sets the mask to 0x1; 0x1 & 0x3 = 1, so this branch
        // runs, the listener stays null and surebtn loses its handler.
        if ((dirtyFlags & 0x3L) != 0) {



                if (addWorkChart != null) {
                    // read addWorkChart::okBtn
                    addWorkChartOkBtnAndroidViewViewOnClickListener = (((mAddWorkChartOkBtnAndroidViewViewOnClickListener == null) ? (mAddWorkChartOkBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddWorkChartOkBtnAndroidViewViewOnClickListener).setValue(addWorkChart));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.surebtn.setOnClickListener(addWorkChartOkBtnAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AddWorkChart value;
        public OnClickListenerImpl setValue(AddWorkChart value) {
            this.value = value;
            // A null target yields a null listener, which clears surebtn's click handler instead
            // of leaving one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.okBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addWorkChart
        flag 1 (0x2L): null
    flag mapping end*/
}
