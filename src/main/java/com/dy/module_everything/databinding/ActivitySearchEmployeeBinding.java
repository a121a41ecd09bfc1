/*
 * Abstract binding for activity_search_employee, holding eight of that layout's views, two of them
 * RecyclerViews, together with a bindable SearchEmployeeActivity variable. Its static inflate and
 * bind methods funnel into inflateInternal or bind with this layout's id, and the non-deprecated
 * ones pass DataBindingUtil's default component. The subclass implements setSearchEmployee and
 * decides how the variable reaches the views.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.SearchEmployeeActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

public abstract class ActivitySearchEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout hisLl;

  @NonNull
  public final RecyclerView hisRcy;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final RecyclerView searRcy;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final SearchEdit searchView;

  /**
   * Null until setSearchEmployee assigns it; getSearchEmployee returns the field as is.
   */
  @Bindable
  protected SearchEmployeeActivity mSearchEmployee;

  /**
   * Views arrive in constructor order from the subclass, which picks each one out of the mapped
   * bindings array by slot.
   */
  protected ActivitySearchEmployeeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView delete, LinearLayout hisLl, RecyclerView hisRcy,
      MyToolbar mytoolbar, NodataView noDataView, RecyclerView searRcy, LinearLayout searchLl,
      SearchEdit searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.hisLl = hisLl;
    this.hisRcy = hisRcy;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.searRcy = searRcy;
    this.searchLl = searchLl;
    this.searchView = searchView;
  }

  public abstract void setSearchEmployee(@Nullable SearchEmployeeActivity searchEmployee);

  @Nullable
  public SearchEmployeeActivity getSearchEmployee() {
    return mSearchEmployee;
  }

  @NonNull
  public static ActivitySearchEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels into the four-argument overload, which owns the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid on a view inflated from activity_search_employee, as the two-argument form casts
   * the result to this type.
   */
  public static ActivitySearchEmployeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchEmployeeBinding>inflateInternal(inflater, R.layout.activity_search_employee, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached; the caller must attach it.
    return ViewDataBinding.<ActivitySearchEmployeeBinding>inflateInternal(inflater, R.layout.activity_search_employee, null, false, component);
  }

  @Deprecated
  public static ActivitySearchEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchEmployeeBinding)bind(component, view, R.layout.activity_search_employee);
  }
}
