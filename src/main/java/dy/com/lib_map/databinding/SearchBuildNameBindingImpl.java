/*
 * Binds search_build_name to a SearchBulidNameActivity. The constructor maps the layout into an
 * eleven-slot array, hands the ten views to the parent, clears the binding tags of the six
 * clickable views and the root, then calls invalidateAll. setNameAct stores the activity and sets
 * bit 0x1. executeBindings reads and clears the bits under the lock and installs one shared
 * listener that calls onClickHistory. That method gets the clicked View as its only way to tell
 * the six sources apart.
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
import dy.com.lib_map.SearchBulidNameActivity;
import dy.com.lib_map.R;

/**
 * Sends clicks on backIv, searchEdt, clearIv, souTv, clearAllRecords, selectMapLin to nameAct.onClickHistory. Flag 0x1 means nameAct changed, 0x2 a full
 * invalidation.
 */
public class SearchBuildNameBindingImpl extends SearchBuildNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids give slots 7 to 10. Slots 0 to 6 (root, backIv, searchEdt, clearIv, souTv,
        // clearAllRecords, selectMapLin) come from the layout's bound views, and the constructor
        // casts each slot to a fixed type.
        sViewsWithIds.put(R.id.historyContent, 7);
        sViewsWithIds.put(R.id.historyRcy, 8);
        sViewsWithIds.put(R.id.souRcy, 9);
        sViewsWithIds.put(R.id.noData, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mNameActOnClickHistoryAndroidViewViewOnClickListener;

    public SearchBuildNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchBuildNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (TagFlowLayout) bindings[8]
            , (TextView) bindings[10]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[4]
            );
        this.backIv.setTag(null);
        this.clearAllRecords.setTag(null);
        this.clearIv.setTag(null);
        this.searchEdt.setTag(null);
        this.selectMapLin.setTag(null);
        this.souTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass run, so all six views get their listener set, which is
        // null if no activity was set yet.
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
        if (BR.nameAct == variableId) {
            setNameAct((SearchBulidNameActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field changes at once, but the six views are only repointed when executeBindings runs
     * after the requested rebind.
     */
    public void setNameAct(@Nullable SearchBulidNameActivity NameAct) {
        this.mNameAct = NameAct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nameAct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock lets a setNameAct during this pass set a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchBulidNameActivity nameAct = mNameAct;
        OnClickListenerImpl nameActOnClickHistoryAndroidViewViewOnClickListener = null;

        // Either bit, 0x1 or 0x2, rebuilds the listener; for example, flags 0x1 give 0x1 & 0x3 =
        // 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (nameAct != null) {
                    // read nameAct.onClickHistory
                    nameActOnClickHistoryAndroidViewViewOnClickListener = mNameActOnClickHistoryAndroidViewViewOnClickListener;
                    if (nameActOnClickHistoryAndroidViewViewOnClickListener == null) {
                        // One listener is created on first need and reused; later passes only
                        // change the activity it forwards to.
                        nameActOnClickHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mNameActOnClickHistoryAndroidViewViewOnClickListener = nameActOnClickHistoryAndroidViewViewOnClickListener;
                    }
                    nameActOnClickHistoryAndroidViewViewOnClickListener = nameActOnClickHistoryAndroidViewViewOnClickListener.setValue(nameAct);
                }
        }
        // A null nameAct skips the block above, so the local stays null and these calls remove the
        // click listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIv.setOnClickListener(nameActOnClickHistoryAndroidViewViewOnClickListener);
            this.clearAllRecords.setOnClickListener(nameActOnClickHistoryAndroidViewViewOnClickListener);
            this.clearIv.setOnClickListener(nameActOnClickHistoryAndroidViewViewOnClickListener);
            this.searchEdt.setOnClickListener(nameActOnClickHistoryAndroidViewViewOnClickListener);
            this.selectMapLin.setOnClickListener(nameActOnClickHistoryAndroidViewViewOnClickListener);
            this.souTv.setOnClickListener(nameActOnClickHistoryAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchBulidNameActivity value;
        public OnClickListenerImpl setValue(SearchBulidNameActivity value) {
            this.value = value;
            // Returns null for a null activity so that no listener is installed that would call
            // through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickHistory(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameAct
        flag 1 (0x2L): null
    flag mapping end*/
}
