/*
 * Gives typed access to the views of the activity_important_list layout, including a NodataView
 * and a RecyclerView, and holds the ImportantShiListActivity the layout binds to. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload in
 * ViewDataBinding.bind, with R.layout.activity_important_list. DataBindingUtil's default component
 * is filled in when none is given. The abstract setShiList leaves it to the subclass how a new
 * activity reaches the views.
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
import com.dy.module_everything.activity.ImportantShiListActivity;
import com.dy.module_everything.view.NodataView;

public abstract class ActivityImportantListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imporatantRcy;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final LinearLayout sureLin;

  /**
   * Holds a LinearLayout, not a TextView, so text cannot be set on it directly.
   */
  @NonNull
  public final LinearLayout sureTv;

  /**
   * Null until setShiList assigns it; getShiList returns it unchanged.
   */
  @Bindable
  protected ImportantShiListActivity mShiList;

  /**
   * Parameters follow the alphabetical order of the field names. sureLin and sureTv are both
   * LinearLayout, so swapping them in a caller would still compile.
   */
  protected ActivityImportantListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView imporatantRcy, MyToolbar mytoolbar, NodataView noDataView,
      LinearLayout sureLin, LinearLayout sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imporatantRcy = imporatantRcy;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
  }

  public abstract void setShiList(@Nullable ImportantShiListActivity shiList);

  @Nullable
  public ImportantShiListActivity getShiList() {
    return mShiList;
  }

  @NonNull
  public static ActivityImportantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false keeps the new view out of root, which then only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImportantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImportantListBinding>inflateInternal(inflater, R.layout.activity_important_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImportantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so only the layout's own attributes shape the root view.
    return ViewDataBinding.<ActivityImportantListBinding>inflateInternal(inflater, R.layout.activity_important_list, null, false, component);
  }

  public static ActivityImportantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImportantListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_important_list.
    return (ActivityImportantListBinding)bind(component, view, R.layout.activity_important_list);
  }
}
