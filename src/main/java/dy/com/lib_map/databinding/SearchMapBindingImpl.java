/*
 * Binds search_map to a SearchMapActivity. The constructor maps the layout into a nine-slot array,
 * hands the eight views to the parent, clears the binding tags of the five clickable views and the
 * root, then calls invalidateAll. setSearAct stores the activity and sets bit 0x1. executeBindings
 * reads and clears the bits under the lock and gives all five views one shared listener that calls
 * onSearMap. onSearMap gets the clicked View to tell them apart.
 */
package dy.com.lib_map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dy.com.lib_map.BR;
import dy.com.lib_map.SearchMapActivity;
import dy.com.lib_map.R;

/**
 * Sends clicks on backIv, searchEdt, clearIv, souTv, clearAllRecords to searAct.onSearMap. Flag 0x1 means searAct changed, 0x2 a full
 * invalidation.
 */
public class SearchMapBindingImpl extends SearchMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids give slots 6 to 8. Slots 0 to 5 (root, backIv, searchEdt, clearIv, souTv,
        // clearAllRecords) come from the layout's bound views, and the constructor casts each slot
        // to a fixed type.
        sViewsWithIds.put(R.id.historyContent, 6);
        sViewsWithIds.put(R.id.historyRcy, 7);
        sViewsWithIds.put(R.id.souRcy, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mSearActOnSearMapAndroidViewViewOnClickListener;

    public SearchMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (TagFlowLayout) bindings[7]
            , (EditText) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[4]
            );
        this.backIv.setTag(null);
        this.clearAllRecords.setTag(null);
        this.clearIv.setTag(null);
        this.searchEdt.setTag(null);
        this.souTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x2 forces the first pass, so the five views get their listener set even before
        // setSearAct; in that case the listener is null.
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
        if (BR.searAct == variableId) {
            setSearAct((SearchMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views are only repointed when executeBindings runs after the requested rebind, not here.
     */
    public void setSearAct(@Nullable SearchMapActivity SearAct) {
        this.mSearAct = SearAct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searAct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock lets a setSearAct that arrives during this
        // pass set a new bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchMapActivity searAct = mSearAct;
        OnClickListenerImpl searActOnSearMapAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (searAct != null) {
                    // read searAct.onSearMap
                    searActOnSearMapAndroidViewViewOnClickListener = mSearActOnSearMapAndroidViewViewOnClickListener;
                    if (searActOnSearMapAndroidViewViewOnClickListener == null) {
                        // Created on first need and kept; later passes only change which activity
                        // it forwards to.
                        searActOnSearMapAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mSearActOnSearMapAndroidViewViewOnClickListener = searActOnSearMapAndroidViewViewOnClickListener;
                    }
                    searActOnSearMapAndroidViewViewOnClickListener = searActOnSearMapAndroidViewViewOnClickListener.setValue(searAct);
                }
        }
        // Example: setSearAct(null) sets flags to 0x1, and 0x1 & 0x3 = 1. The block above is
        // skipped for the null activity, so these calls remove all five listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIv.setOnClickListener(searActOnSearMapAndroidViewViewOnClickListener);
            this.clearAllRecords.setOnClickListener(searActOnSearMapAndroidViewViewOnClickListener);
            this.clearIv.setOnClickListener(searActOnSearMapAndroidViewViewOnClickListener);
            this.searchEdt.setOnClickListener(searActOnSearMapAndroidViewViewOnClickListener);
            this.souTv.setOnClickListener(searActOnSearMapAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchMapActivity value;
        public OnClickListenerImpl setValue(SearchMapActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is installed that would call
            // through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearMap(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searAct
        flag 1 (0x2L): null
    flag mapping end*/
}
