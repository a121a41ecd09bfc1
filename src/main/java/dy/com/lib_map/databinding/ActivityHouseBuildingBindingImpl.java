/*
 * Concrete binding for activity_house_building: it resolves the views from the inflated tree,
 * keeps a word of dirty flags, and on each rebind attaches one click listener to seven views.
 * Setting houseAct or calling invalidateAll sets a flag bit and requests a rebind. executeBindings
 * then copies and clears the flags under the object's lock, and reuses or creates the listener
 * that forwards clicks to HouseBuildingActivity.onViewClick. When houseAct is null, each of the
 * seven views receives a null listener instead.
 */
package dy.com.lib_map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dy.com.lib_map.BR;
import dy.com.lib_map.HouseBuildingActivity;
import dy.com.lib_map.R;

public class ActivityHouseBuildingBindingImpl extends ActivityHouseBuildingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 8 to 14 of the bindings
        // array. Slots 0 to 7 belong to the views that carry click expressions, which the
        // constructor later untags.
        sViewsWithIds.put(R.id.titleTv, 8);
        sViewsWithIds.put(R.id.tv01, 9);
        sViewsWithIds.put(R.id.buildNameTv, 10);
        sViewsWithIds.put(R.id.riIv, 11);
        sViewsWithIds.put(R.id.tv02, 12);
        sViewsWithIds.put(R.id.tv03, 13);
        sViewsWithIds.put(R.id.buildEt, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This TextView has no id, so it exists only as a private field, and only so the click
     * listener can be attached to it.
     */
    @NonNull
    private final TextView mboundView5;
    // variables
    private OnClickListenerImpl mHouseActOnViewClickAndroidViewViewOnClickListener;

    public ActivityHouseBuildingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, covering slots 0 to 14 filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHouseBuildingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields: no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (EditText) bindings[14]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (Button) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // The tags that mapBindings used to find these views are cleared so they do not remain on
        // the views. The root and mboundView5 get the same treatment below.
        this.buildName.setTag(null);
        this.buildNameLin.setTag(null);
        this.cityLin.setTag(null);
        this.cityTv.setTag(null);
        this.leftIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.saveBtn.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Forces a first rebind even if setHouseAct is never called. That first pass installs null
        // listeners on all seven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning rather than OR-ing replaces the field's
                // initial all-ones value, leaving exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the time any flag is set until executeBindings copies and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.houseAct, so a caller can tell that this layout
        // declares no such variable.
        boolean variableSet = true;
        if (BR.houseAct == variableId) {
            setHouseAct((HouseBuildingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so the rebind that is requested afterwards
     * reads the new activity.
     */
    public void setHouseAct(@Nullable HouseBuildingActivity HouseAct) {
        this.mHouseAct = HouseAct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the houseAct property changed, independently of the
        // rebind.
        notifyPropertyChanged(BR.houseAct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields to react to, so no field change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setHouseAct call during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseBuildingActivity houseAct = mHouseAct;

        OnClickListenerImpl houseActOnViewClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bit 0x1 (houseAct changed) and bit 0x2 (invalidateAll). Either one
        // rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the listener stays null, and the views below lose their
                // click handling.
                if (houseAct != null) {
                    // read houseAct.onViewClick
                    houseActOnViewClickAndroidViewViewOnClickListener = mHouseActOnViewClickAndroidViewViewOnClickListener;
                    // One listener instance is created lazily and kept in the field, so repeated
                    // rebinds only retarget it with setValue.
                    if (houseActOnViewClickAndroidViewViewOnClickListener == null) {
                        houseActOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mHouseActOnViewClickAndroidViewViewOnClickListener = houseActOnViewClickAndroidViewViewOnClickListener;
                    }
                    // houseAct is non-null here, so setValue returns the same listener rather than
                    // null.
                    houseActOnViewClickAndroidViewViewOnClickListener = houseActOnViewClickAndroidViewViewOnClickListener.setValue(houseAct);
                }
        }
        // The same mask as above: every flagged pass reassigns the listener on all seven views,
        // even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buildName.setOnClickListener(houseActOnViewClickAndroidViewViewOnClickListener);
            this.buildNameLin.setOnClickListener(houseActOnViewClickAndroidViewViewOnClickListener);
            this.cityLin.setOnClickListener(houseActOnViewClickAndroidViewViewOnClickListener);
            this.cityTv.setOnClickListener(houseActOnViewClickAndroidViewViewOnClickListener);
            this.leftIv.setOnClickListener(houseActOnViewClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(houseActOnViewClickAndroidViewViewOnClickListener);
            this.saveBtn.setOnClickListener(houseActOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HouseBuildingActivity value;
        public OnClickListenerImpl setValue(HouseBuildingActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller hand views a null listener instead
            // of one that would call a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dispatches to the activity stored by the most recent setValue, passing the view that
            // was clicked.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseAct
        flag 1 (0x2L): null
    flag mapping end*/
}
