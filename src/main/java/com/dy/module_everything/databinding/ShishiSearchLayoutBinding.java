/*
 * Holds typed references to the views of shishi_search_layout and a ShishiSearchActivity variable.
 * Its static factories either bind to a view already inflated from that layout or inflate it,
 * always through ViewDataBinding with R.layout.shishi_search_layout and, in the shorter overloads,
 * with DataBindingUtil.getDefaultComponent(). A subclass provides the views and implements
 * setShishiSearch, whose stored value getShishiSearch returns.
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
import com.dy.module_everything.activity.ShishiSearchActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

public abstract class ShishiSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView myXrecyclerView;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final SearchEdit shishiSearch;

  @Bindable
  protected ShishiSearchActivity mShishiSearch;

  /**
   * Stores each view argument in its final field; _localFieldCount is passed as 0 by the
   * implementation.
   */
  protected ShishiSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView myXrecyclerView, MyToolbar mytoolbar, NodataView noDataView,
      SearchEdit shishiSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myXrecyclerView = myXrecyclerView;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.shishiSearch = shishiSearch;
  }

  public abstract void setShishiSearch(@Nullable ShishiSearchActivity shishiSearch);

  @Nullable
  public ShishiSearchActivity getShishiSearch() {
    return mShishiSearch;
  }

  /**
   * Delegates with the default binding component.
   */
  public static ShishiSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShishiSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from shishi_search_layout.
    return (ShishiSearchLayoutBinding)bind(component, view, R.layout.shishi_search_layout);
  }

  @NonNull
  public static ShishiSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShishiSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return (ShishiSearchLayoutBinding)inflateInternal(inflater, R.layout.shishi_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShishiSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShishiSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached view with no parent layout parameters.
    return (ShishiSearchLayoutBinding)inflateInternal(inflater, R.layout.shishi_search_layout, null, false, component);
  }
}
