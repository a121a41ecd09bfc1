/*
 * Gives typed access to the views of the activity_map_select layout, including a MapView from the
 * com.amap library and a RecyclerView, plus static entry points to inflate or bind it. The
 * constructor stores the eleven view fields once. The one bindable variable, a MapSelectActivity,
 * is read through getMapAct and written through the abstract setMapAct that a subclass supplies.
 * The short overloads pass DataBindingUtil's default component to the longer ones, which give the
 * layout id to inflateInternal or bind.
 */
package dy.com.lib_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import dy.com.lib_map.MapSelectActivity;
import dy.com.lib_map.R;

@SuppressWarnings("unchecked")
public abstract class ActivityMapSelectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout allLin;
    @NonNull
    public final LinearLayout bottomLl;
    @NonNull
    public final TextView cityTv;
    @NonNull
    public final ImageView clearIv;
    @NonNull
    public final RelativeLayout hideRl;
    /**
     * Only a reference to the view is held here. Anything the map view itself requires is left to
     * the code that uses this field.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final LinearLayout proInfoLl;
    @NonNull
    public final TextView quTv;
    @NonNull
    public final EditText searchEdt;
    @NonNull
    public final ImageView shouqiIV;
    @NonNull
    public final RecyclerView souMapRcy;
    @Bindable
    protected MapSelectActivity mMapAct;
    /**
     * Parameters follow a fixed order that a subclass must match when it passes its resolved
     * views.
     */
    protected ActivityMapSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout allLin, LinearLayout bottomLl, TextView cityTv, ImageView clearIv,
        RelativeLayout hideRl, MapView mapView, LinearLayout proInfoLl, TextView quTv,
        EditText searchEdt, ImageView shouqiIV, RecyclerView souMapRcy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allLin = allLin;
        this.bottomLl = bottomLl;
        this.cityTv = cityTv;
        this.clearIv = clearIv;
        this.hideRl = hideRl;
        this.mapView = mapView;
        this.proInfoLl = proInfoLl;
        this.quTv = quTv;
        this.searchEdt = searchEdt;
        this.shouqiIV = shouqiIV;
        this.souMapRcy = souMapRcy;
    }
    /**
     * Subclasses store the activity and schedule a rebind. A null argument detaches it.
     */
    public abstract void setMapAct(@Nullable MapSelectActivity mapAct);
    @Nullable
    public MapSelectActivity getMapAct() {
        return mMapAct;
    }
    /**
     * Forwards root and attachToRoot unchanged to the four-argument overload with the default
     * component.
     */
    @NonNull
    public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller attaches the returned root view itself.
     */
    @NonNull
    public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout instead of inflating one. The result may be null.
     */
    @Nullable
    public static ActivityMapSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is the only thing that ties this entry point to activity_map_select.
        return ViewDataBinding.<ActivityMapSelectBinding>inflateInternal(inflater, R.layout.activity_map_select, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMapSelectBinding>inflateInternal(inflater, R.layout.activity_map_select, null, false, component);
    }
    @Deprecated
    @Nullable
    public static ActivityMapSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base class's general binding result to this type.
        return (ActivityMapSelectBinding)bind(component, view, R.layout.activity_map_select);
    }
}
