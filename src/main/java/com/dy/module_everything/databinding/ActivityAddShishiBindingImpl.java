/*
 * Concrete binding for the shishi layout: one mapBindings pass fills nine slots, eight go to the
 * abstract parent and slot 0, a RelativeLayout root, stays here. Setting the AddShiShiActivity
 * variable raises flag 0x1 and schedules a rebind, and executeBindings then gives sureLin and
 * sureTv the same click listener. That listener forwards each click to the activity's onShiView.
 * All reads and writes of mDirtyFlags happen under the object's lock, so setters and binding
 * passes do not lose each other's bits.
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

public class ActivityAddShishiBindingImpl extends ActivityAddShishiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 through 8; slots 1 and 2, the confirm pair, are absent here and are
        // found through their layout tags, and slot 0 is the root, giving nine slots in all.
        sViewsWithIds.put(R.id.mytoolbar, 3);
        sViewsWithIds.put(R.id.searchLin, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.shiRcy, 7);
        sViewsWithIds.put(R.id.noDataView, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Allocated lazily on the first bind with a non-null activity and then kept, so rebinding does
     * not create new listener objects.
     */
    private OnClickListenerImpl mShishiOnShiViewAndroidViewViewOnClickListener;

    public ActivityAddShishiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddShishiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dy.lib_common_view.MyToolbar) bindings[3]
            , (com.dy.module_everything.view.NodataView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dy.module_everything.view.SearchEdit) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views were located by tag instead of id, so their tags are cleared after capture.
        this.sureLin.setTag(null);
        this.sureTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising only the catch-all bit 0x2 is enough for a full rebind, because
                // executeBindings tests the mask 0x3, which includes it.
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
        if (BR.shishi == variableId) {
            setShishi((com.dy.module_everything.activity.AddShiShiActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShishi(@Nullable com.dy.module_everything.activity.AddShiShiActivity Shishi) {
        this.mShishi = Shishi;
        // Sets bit 0x1, the shishi flag; for example if the flags were 0 they become 0x1, and the
        // next pass sees 0x1 & 0x3 as nonzero and rewires both views.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shishi);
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
            // The snapshot and reset happen together under the lock, so a setShishi call during
            // this pass lands in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dy.module_everything.activity.AddShiShiActivity shishi = mShishi;
        android.view.View.OnClickListener shishiOnShiViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null activity skips creating or updating the listener, and both views then get
                // null, clearing any previous handler.
                if (shishi != null) {
                    // read mShishi::onShiViewAndroidViewViewOnClickListener
                    shishiOnShiViewAndroidViewViewOnClickListener = (((mShishiOnShiViewAndroidViewViewOnClickListener == null) ? (mShishiOnShiViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mShishiOnShiViewAndroidViewViewOnClickListener).setValue(shishi));
                }
        }
        // Both views share one listener, so a tap on the row or on its text has the same effect.
        if ((dirtyFlags & 0x3L) != 0) {
            this.sureLin.setOnClickListener(shishiOnShiViewAndroidViewViewOnClickListener);
            this.sureTv.setOnClickListener(shishiOnShiViewAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dy.module_everything.activity.AddShiShiActivity value;
        /**
         * Replaces the target in place and returns this, or null when given null, so the result
         * can be passed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.dy.module_everything.activity.AddShiShiActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since the listener is only installed when setValue returned
            // this after receiving a non-null activity.
            this.value.onShiView(arg0);
        }
    }
    /**
     * Begins with every bit set; invalidateAll in the constructor resets it to 0x2, and each
     * binding pass clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shishi
        flag 1 (0x2L): null
    flag mapping end*/
}
