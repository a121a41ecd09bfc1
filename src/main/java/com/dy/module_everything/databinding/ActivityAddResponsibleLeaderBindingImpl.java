/*
 * Concrete binding for the responsible-leader layout: it finds ten views through mapBindings,
 * passes nine of them to the abstract parent, and keeps the root itself. Setting the
 * AddResponsibleLeaderActivity variable raises flag 0x1 and requests a rebind, and executeBindings
 * then installs one shared click listener on both sureLin and sureTv. That listener forwards each
 * click to the activity's onAddView. Pending work is held in mDirtyFlags, which is read and
 * cleared under the object's lock.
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

public class ActivityAddResponsibleLeaderBindingImpl extends ActivityAddResponsibleLeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 are found by view id; slots 1 and 2, sureLin and sureTv, have no entry here
        // and are located through their layout tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytoolbar, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.frame, 5);
        sViewsWithIds.put(R.id.addLeaderRcy, 6);
        sViewsWithIds.put(R.id.indexBar, 7);
        sViewsWithIds.put(R.id.tvSideBarHint, 8);
        sViewsWithIds.put(R.id.noDataView, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind that sees a non-null activity and reused afterwards, with only its
     * target activity replaced.
     */
    private OnClickListenerImpl mAddLeaderOnAddViewAndroidViewViewOnClickListener;

    public ActivityAddResponsibleLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddResponsibleLeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dy.lib_common_view.indexBar.widget.IndexBar) bindings[7]
            , (com.dy.lib_common_view.MyToolbar) bindings[3]
            , (com.dy.module_everything.view.NodataView) bindings[9]
            , (com.dy.module_everything.view.SearchEdit) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views were found by tag rather than id, so their tags are cleared once they
        // are captured.
        this.sureLin.setTag(null);
        this.sureTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.addLeader == variableId) {
            setAddLeader((com.dy.module_everything.activity.AddResponsibleLeaderActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddLeader(@Nullable com.dy.module_everything.activity.AddResponsibleLeaderActivity AddLeader) {
        this.mAddLeader = AddLeader;
        // Bit 0x1 is the addLeader flag; raising it under the lock keeps it from racing with
        // executeBindings, which clears the word under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addLeader);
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
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass raises a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dy.module_everything.activity.AddResponsibleLeaderActivity addLeader = mAddLeader;
        View.OnClickListener addLeaderOnAddViewAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the addLeader bit and the catch-all bit. Right after construction the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener is wired on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the local listener stays null, and both views then receive
            // setOnClickListener(null), which removes any listener set earlier.
            if (addLeader != null) {
                // read addLeader::onAddViewAndroidViewViewOnClickListener
                addLeaderOnAddViewAndroidViewViewOnClickListener = (((mAddLeaderOnAddViewAndroidViewViewOnClickListener == null) ? (mAddLeaderOnAddViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddLeaderOnAddViewAndroidViewViewOnClickListener).setValue(addLeader));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sureLin.setOnClickListener(addLeaderOnAddViewAndroidViewViewOnClickListener);
            this.sureTv.setOnClickListener(addLeaderOnAddViewAndroidViewViewOnClickListener);
        }
    }
    /**
     * Reused listener whose target activity is swapped in by setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dy.module_everything.activity.AddResponsibleLeaderActivity value;
        public OnClickListenerImpl setValue(com.dy.module_everything.activity.AddResponsibleLeaderActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller hand the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which holds because setValue returns this only when
            // it was given a non-null activity.
            this.value.onAddView(arg0);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addLeader
        flag 1 (0x2L): null
    flag mapping end*/
}
