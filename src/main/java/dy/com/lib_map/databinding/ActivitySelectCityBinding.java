/*
 * Gives typed access to the activity_select_city layout: a back image, two RecyclerViews and a
 * title, plus static entry points to inflate or bind it. The constructor stores the four views
 * once. The SelectCityActivity variable is read through getSelectAct and set through the abstract
 * setSelectAct that a subclass supplies. The short overloads add DataBindingUtil's default
 * component, and the longer ones pass the layout id to inflateInternal or bind.
 */
package dy.com.lib_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dy.com.lib_map.R;
import dy.com.lib_map.SelectCityActivity;

@SuppressWarnings("unchecked")
public abstract class ActivitySelectCityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIv;
    @NonNull
    public final RecyclerView leftRcy;
    @NonNull
    public final RecyclerView rightRcy;
    @NonNull
    public final TextView titleTv;
    @Bindable
    protected SelectCityActivity mSelectAct;
    /**
     * A subclass must pass its resolved views in this parameter order, with the number of
     * observable fields it watches.
     */
    protected ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leftIv, RecyclerView leftRcy, RecyclerView rightRcy, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIv = leftIv;
        this.leftRcy = leftRcy;
        this.rightRcy = rightRcy;
        this.titleTv = titleTv;
    }
    /**
     * Implementations store the activity and schedule a rebind. A null argument is allowed.
     */
    public abstract void setSelectAct(@Nullable SelectCityActivity selectAct);
    @Nullable
    public SelectCityActivity getSelectAct() {
        return mSelectAct;
    }
    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ActivitySelectCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is what ties this class to activity_select_city.
        return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view is returned unattached.
        return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, null, false, component);
    }
    @Deprecated
    @Nullable
    public static ActivitySelectCityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base class's general binding result to this type.
        return (ActivitySelectCityBinding)bind(component, view, R.layout.activity_select_city);
    }
}
