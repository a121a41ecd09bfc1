/*
 * Wraps the views of my_follow_search_layout in typed fields and holds the MyFollowSearchActivity
 * variable the layout declares. The inflate overloads create a new tree, while bind attaches to
 * one already inflated from that layout. Both routes go through the ViewDataBinding base, which
 * returns the concrete subclass. That subclass hands the four views to the protected constructor
 * and implements setMyFollowSearch, and getMyFollowSearch returns the protected field as stored.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.MyFollowSearchActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

public abstract class MyFollowSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView myXrecyclerView;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final SearchEdit shishiSearch;

  @Bindable
  protected MyFollowSearchActivity mMyFollowSearch;

  /**
   * The views passed in come from the inflated tree, and the final fields keep those same
   * instances.
   */
  protected MyFollowSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView myXrecyclerView, MyToolbar mytoolbar, NodataView noDataView,
      SearchEdit shishiSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myXrecyclerView = myXrecyclerView;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.shishiSearch = shishiSearch;
  }

  /**
   * Implemented by the concrete subclass; null allowed.
   */
  public abstract void setMyFollowSearch(@Nullable MyFollowSearchActivity myFollowSearch);

  @Nullable
  public MyFollowSearchActivity getMyFollowSearch() {
    return mMyFollowSearch;
  }

  /**
   * Uses the default component; the tree is added to root only when attachToRoot is true and root
   * is non-null.
   */
  @NonNull
  public static MyFollowSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFollowSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates my_follow_search_layout and returns the binding built for it by the base class.
    return ViewDataBinding.<MyFollowSearchLayoutBinding>inflateInternal(inflater, R.layout.my_follow_search_layout, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, as the overload below shows.
   */
  @NonNull
  public static MyFollowSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFollowSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyFollowSearchLayoutBinding>inflateInternal(inflater, R.layout.my_follow_search_layout, null, false, component);
  }

  /**
   * For a view already inflated from my_follow_search_layout; no new inflation happens.
   */
  public static MyFollowSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFollowSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyFollowSearchLayoutBinding)bind(component, view, R.layout.my_follow_search_layout);
  }
}
