/*
 * Binds the visit-setting edit screen by wiring the activity's onVisityEditView method as the
 * click handler of both the sureLin row and its sureTv text. Setting the activity marks bit 0 of a
 * dirty mask and asks for a rebind. executeBindings later snapshots and clears the mask under a
 * lock, then builds or reuses one OnClickListenerImpl that forwards clicks to the activity.
 * sureLin and sureTv sit in slots 1 and 2, outside the id table, and the constructor clears their
 * tags after mapping.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.BR;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.VisitySettingEditActivity;
import com.dy.module_everything.view.SearchEdit;

public class ActivityVisitySettingEditBindingImpl extends ActivityVisitySettingEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.rcyLin, 6);
        sViewsWithIds.put(R.id.leaderRcy, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVisitySettingEditOnVisityEditViewAndroidViewViewOnClickListener;

    public ActivityVisitySettingEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVisitySettingEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (MyToolbar) bindings[3]
            , (LinearLayout) bindings[6]
            , (SearchEdit) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The views that carry click bindings have their mapping tags cleared, just like the root,
        // before the root is tagged with this binding.
        this.sureLin.setTag(null);
        this.sureTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation bit; together with bit 0 it falls inside the 0x3L
                // mask that executeBindings tests.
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
        if (BR.visitySettingEdit == variableId) {
            setVisitySettingEdit((VisitySettingEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisitySettingEdit(@Nullable VisitySettingEditActivity VisitySettingEdit) {
        this.mVisitySettingEdit = VisitySettingEdit;
        synchronized(this) {
            // Bit 0 records that the activity changed. notifyPropertyChanged informs property
            // listeners, and requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visitySettingEdit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter call landing during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VisitySettingEditActivity visitySettingEdit = mVisitySettingEdit;
        View.OnClickListener visitySettingEditOnVisityEditViewAndroidViewViewOnClickListener = null;

        // Either bit recomputes the listener: 0x1 means the variable changed and 0x2 means full
        // invalidation. For example, after the constructor the mask is 0x2, and 0x2 & 0x3 = 2, so
        // this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the listener stays null, so both views are given null and
                // lose any earlier handler.
                if (visitySettingEdit != null) {
                    // read visitySettingEdit::onVisityEditView
                    visitySettingEditOnVisityEditViewAndroidViewViewOnClickListener = (((mVisitySettingEditOnVisityEditViewAndroidViewViewOnClickListener == null) ? (mVisitySettingEditOnVisityEditViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVisitySettingEditOnVisityEditViewAndroidViewViewOnClickListener).setValue(visitySettingEdit));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The row and its text share one listener, so a tap on either calls onVisityEditView
            // with the tapped view.
            this.sureLin.setOnClickListener(visitySettingEditOnVisityEditViewAndroidViewViewOnClickListener);
            this.sureTv.setOnClickListener(visitySettingEditOnVisityEditViewAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private VisitySettingEditActivity value;
        /**
         * Returns null for a null target, so the caller installs no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(VisitySettingEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // arg0 is whichever of sureLin or sureTv received the tap.
            this.value.onVisityEditView(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitySettingEdit
        flag 1 (0x2L): null
    flag mapping end*/
}
