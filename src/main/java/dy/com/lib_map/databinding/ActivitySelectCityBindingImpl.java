/*
 * Binds the select-city layout to a SelectCityActivity. The constructor maps the layout's views
 * into a five-slot array, clears their binding tags and calls invalidateAll. setSelectAct and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings later reads and clears
 * the bits under the lock, points one reused OnClickListenerImpl at the current activity and sets
 * it on leftIv. A null activity leaves leftIv with no click listener.
 */
package dy.com.lib_map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dy.com.lib_map.BR;
import dy.com.lib_map.R;
import dy.com.lib_map.SelectCityActivity;

/**
 * Sends clicks on leftIv to selectAct.onClickCity. Flag 0x1 means selectAct changed, 0x2 a full
 * invalidation.
 */
public class ActivitySelectCityBindingImpl extends ActivitySelectCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 2 to 4. Slots 0 and 1, which the constructor reads as the
        // root LinearLayout and leftIv, are filled by mapBindings from the layout's bound views.
        // Each slot is cast to a fixed type, so these numbers and the casts must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.leftRcy, 3);
        sViewsWithIds.put(R.id.rightRcy, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mSelectActOnClickCityAndroidViewViewOnClickListener;

    public ActivitySelectCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        this.leftIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With flag 0x2 set, the first executeBindings sets leftIv's listener even if setSelectAct
        // is never called; in that case it sets null.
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
        if (BR.selectAct == variableId) {
            setSelectAct((SelectCityActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is stored at once, but leftIv's listener only follows in executeBindings, after
     * the requested rebind runs.
     */
    public void setSelectAct(@Nullable SelectCityActivity SelectAct) {
        this.mSelectAct = SelectAct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectAct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a setSelectAct that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectCityActivity selectAct = mSelectAct;
        OnClickListenerImpl selectActOnClickCityAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                if (selectAct != null) {
                    // read selectAct.onClickCity
                    selectActOnClickCityAndroidViewViewOnClickListener = mSelectActOnClickCityAndroidViewViewOnClickListener;
                    if (selectActOnClickCityAndroidViewViewOnClickListener == null) {
                        // One listener object is created on first need and kept; later passes only
                        // repoint its activity.
                        selectActOnClickCityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mSelectActOnClickCityAndroidViewViewOnClickListener = selectActOnClickCityAndroidViewViewOnClickListener;
                    }
                    selectActOnClickCityAndroidViewViewOnClickListener = selectActOnClickCityAndroidViewViewOnClickListener.setValue(selectAct);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftIv.setOnClickListener(selectActOnClickCityAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SelectCityActivity value;
        public OnClickListenerImpl setValue(SelectCityActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCity(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectAct
        flag 1 (0x2L): null
    flag mapping end*/
}
