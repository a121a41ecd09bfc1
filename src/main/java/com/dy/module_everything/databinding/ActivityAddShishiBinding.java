/*
 * Holds typed references to eight views of the activity_add_shishi layout, such as the toolbar,
 * search row, list, empty-state view and the sureLin and sureTv confirm pair, plus one bindable
 * AddShiShiActivity variable. Static factories inflate the layout or wrap an existing view of it,
 * each ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. Overloads without a component argument use DataBindingUtil's default. The subclass
 * supplies the located views through the protected constructor and implements setShishi, which
 * drives the click wiring of the confirm views.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.AddShiShiActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

public abstract class ActivityAddShishiBinding extends ViewDataBinding {
    @NonNull
    public final MyToolbar mytoolbar;
    @NonNull
    public final NodataView noDataView;
    @NonNull
    public final LinearLayout searchLin;
    @NonNull
    public final SearchEdit searchView;
    @NonNull
    public final RecyclerView shiRcy;
    @NonNull
    public final LinearLayout sureLin;
    @NonNull
    public final TextView sureTv;
    /**
     * Typed only as a plain View, so any of that view's own subclass methods need a cast.
     */
    @NonNull
    public final View view;
    /**
     * Read by the subclass when it binds to choose which activity receives clicks on the confirm
     * views; null leaves them without a listener.
     */
    @Bindable
    protected AddShiShiActivity mShishi;

    /**
     * The subclass passes the views in this parameter order, which differs from their slot order
     * in its bindings array, so each argument has its own cast.
     */
    protected ActivityAddShishiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyToolbar mytoolbar, NodataView noDataView, LinearLayout searchLin, SearchEdit searchView,
        RecyclerView shiRcy, LinearLayout sureLin, TextView sureTv, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mytoolbar = mytoolbar;
        this.noDataView = noDataView;
        this.searchLin = searchLin;
        this.searchView = searchView;
        this.shiRcy = shiRcy;
        this.sureLin = sureLin;
        this.sureTv = sureTv;
        this.view = view;
    }

    public abstract void setShishi(@Nullable AddShiShiActivity Shishi);

    @Nullable
    public AddShiShiActivity getShishi() {
        return mShishi;
    }

    @NonNull
    public static ActivityAddShishiBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, inflating with a null parent and without attaching to
        // anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddShishiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, the inflated layout becomes a child of
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddShishiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddShishiBinding>inflateInternal(inflater, R.layout.activity_add_shishi, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAddShishiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddShishiBinding>inflateInternal(inflater, R.layout.activity_add_shishi, null, false, component);
    }

    /**
     * The view must come from activity_add_shishi, since the overload below casts the looked-up
     * binding to this class.
     */
    public static ActivityAddShishiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddShishiBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddShishiBinding)bind(component, view, R.layout.activity_add_shishi);
    }
}
