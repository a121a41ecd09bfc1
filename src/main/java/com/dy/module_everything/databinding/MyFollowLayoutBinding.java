/*
 * Exposes the views of my_follow_layout as typed fields and holds the MyFollowActivity variable
 * the layout declares. An instance comes from the inflate overloads, which create the view tree,
 * or from bind, which wraps a tree already inflated from that layout. In every case the
 * ViewDataBinding base returns the concrete subclass, which supplies the four views to the
 * protected constructor and implements setMyfollow. getMyfollow reads the protected field
 * directly.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.MyFollowActivity;
import com.dy.module_everything.view.NodataView;

public abstract class MyFollowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView myXrecyclerView;

  @NonNull
  public final ImageView myfollowSearch;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @Bindable
  protected MyFollowActivity mMyfollow;

  /**
   * Each view argument is the instance from the inflated tree, and the final fields keep those
   * references for as long as the binding exists.
   */
  protected MyFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView myXrecyclerView, ImageView myfollowSearch, MyToolbar mytoolbar,
      NodataView noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myXrecyclerView = myXrecyclerView;
    this.myfollowSearch = myfollowSearch;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
  }

  /**
   * Implemented by the concrete subclass; accepts null.
   */
  public abstract void setMyfollow(@Nullable MyFollowActivity myfollow);

  @Nullable
  public MyFollowActivity getMyfollow() {
    return mMyfollow;
  }

  /**
   * Passes the default binding component; root is used as the parent only when attachToRoot is
   * true and root is non-null, and otherwise just for layout parameters.
   */
  @NonNull
  public static MyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates my_follow_layout and returns the binding the base class creates for it.
    return ViewDataBinding.<MyFollowLayoutBinding>inflateInternal(inflater, R.layout.my_follow_layout, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, as the overload below shows.
   */
  @NonNull
  public static MyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyFollowLayoutBinding>inflateInternal(inflater, R.layout.my_follow_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from my_follow_layout instead of inflating a new one.
   */
  public static MyFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFollowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyFollowLayoutBinding)bind(component, view, R.layout.my_follow_layout);
  }
}
