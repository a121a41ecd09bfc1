/*
 * Concrete binding for activity_map_select: it resolves views into slots, tracks two dirty-flag
 * bits, and on rebind gives cityTv, quTv and searchEdt one shared listener that forwards to
 * MapSelectActivity.onClickMap. setMapAct and invalidateAll set a bit and request a rebind.
 * executeBindings clears the flags under the lock, then reuses or creates the listener. A null
 * mapAct leaves those three views with a null listener.
 */
package dy.com.lib_map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import dy.com.lib_map.BR;
import dy.com.lib_map.MapSelectActivity;
import dy.com.lib_map.R;

public class ActivityMapSelectBindingImpl extends ActivityMapSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression fill slots 4 to 10. Slots 0 to 3 hold the root
        // and the three clickable views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.bottomLl, 5);
        sViewsWithIds.put(R.id.proInfoLl, 6);
        sViewsWithIds.put(R.id.shouqiIV, 7);
        sViewsWithIds.put(R.id.clearIv, 8);
        sViewsWithIds.put(R.id.hideRl, 9);
        sViewsWithIds.put(R.id.souMapRcy, 10);
    }
    // variables
    private OnClickListenerImpl mMapActOnClickMapAndroidViewViewOnClickListener;

    public ActivityMapSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMapSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout's root, is passed as allLin, so unlike the house layout this class
        // needs no separate private root field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (MapView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[10]
            );
        // Only the four tagged views have their tags cleared. Views found by id never carried a
        // tag.
        this.allLin.setTag(null);
        this.cityTv.setTag(null);
        this.quTv.setTag(null);
        this.searchEdt.setTag(null);
        // Records this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass with flag 0x2, so the listeners are set, to null if no activity
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it overwrites the initial all-ones field, so only bit 0x2
                // remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a bit is set until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.mapAct returns false, leaving the binding unchanged.
        boolean variableSet = true;
        if (BR.mapAct == variableId) {
            setMapAct((MapSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field first so the rebind requested afterwards reads the new activity, then sets
     * bit 0x1.
     */
    public void setMapAct(@Nullable MapSelectActivity MapAct) {
        this.mMapAct = MapAct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mapAct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing observed can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a concurrent setMapAct sets bits for the next pass
        // rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapSelectActivity mapAct = mMapAct;

        OnClickListenerImpl mapActOnClickMapAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches either a changed mapAct (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity skips the block, so the listener stays null.
                if (mapAct != null) {
                    // read mapAct.onClickMap
                    mapActOnClickMapAndroidViewViewOnClickListener = mMapActOnClickMapAndroidViewViewOnClickListener;
                    // The listener is created on first need and cached, and later passes only
                    // retarget it.
                    if (mapActOnClickMapAndroidViewViewOnClickListener == null) {
                        mapActOnClickMapAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mMapActOnClickMapAndroidViewViewOnClickListener = mapActOnClickMapAndroidViewViewOnClickListener;
                    }
                    // mapAct is non-null here, so setValue returns the cached listener itself.
                    mapActOnClickMapAndroidViewViewOnClickListener = mapActOnClickMapAndroidViewViewOnClickListener.setValue(mapAct);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share the one listener, so onClickMap receives the clicked view to
            // tell them apart.
            this.cityTv.setOnClickListener(mapActOnClickMapAndroidViewViewOnClickListener);
            this.quTv.setOnClickListener(mapActOnClickMapAndroidViewViewOnClickListener);
            this.searchEdt.setOnClickListener(mapActOnClickMapAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MapSelectActivity value;
        public OnClickListenerImpl setValue(MapSelectActivity value) {
            this.value = value;
            // A null target yields a null listener, so no view is left holding a callback into
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the activity from the latest setValue with the view that was clicked.
            this.value.onClickMap(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapAct
        flag 1 (0x2L): null
    flag mapping end*/
}
