/*
 * Holds typed references to the id-bearing views of the activity_add_follow_user layout and one
 * bindable AddFollowUserActivity variable, and supplies static factories that either inflate that
 * layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, and the
 * default binding component is used when none is passed. A concrete subclass fills the view fields
 * through the protected constructor and implements the variable setter.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.AddFollowUserActivity;
import com.dy.module_everything.view.NodataView;

public abstract class ActivityAddFollowUserBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mainLl;
    @NonNull
    public final MyToolbar mytoolbar;
    @NonNull
    public final NodataView noDataView;
    @NonNull
    public final RecyclerView orgRcy;
    /**
     * Holds the activity last handed to the setter; it is read back by getAddFollowUser and is
     * null until a setter call stores something.
     */
    @Bindable
    protected AddFollowUserActivity mAddFollowUser;

    /**
     * Subclasses pass in the views they have already located; _localFieldCount is the number of
     * observable fields the subclass tracks, which the shown subclass gives as 0.
     */
    protected ActivityAddFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout mainLl, MyToolbar mytoolbar, NodataView noDataView, RecyclerView orgRcy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLl = mainLl;
        this.mytoolbar = mytoolbar;
        this.noDataView = noDataView;
        this.orgRcy = orgRcy;
    }

    public abstract void setAddFollowUser(@Nullable AddFollowUserActivity AddFollowUser);

    @Nullable
    public AddFollowUserActivity getAddFollowUser() {
        return mAddFollowUser;
    }

    @NonNull
    public static ActivityAddFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload below, so the layout is inflated with no parent and
        // is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFollowUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot as true with a non-null root adds the inflated layout to that
        // parent, while the returned binding still refers to the layout's own root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddFollowUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddFollowUserBinding>inflateInternal(inflater, R.layout.activity_add_follow_user, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAddFollowUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddFollowUserBinding>inflateInternal(inflater, R.layout.activity_add_follow_user, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_add_follow_user rather than creating a
     * new hierarchy.
     */
    public static ActivityAddFollowUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddFollowUserBinding)bind(component, view, R.layout.activity_add_follow_user);
    }
}
