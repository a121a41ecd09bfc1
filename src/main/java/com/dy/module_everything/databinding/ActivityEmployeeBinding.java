/*
 * Declares the views of activity_employee reachable by field: mytoolbar, searchView, orgRcy,
 * searRcy and noDataView. It also declares the EmployeeActivity variable used by the layout's
 * expressions. inflate and bind go through DataBindingUtil's default component, and
 * ActivityEmployeeBindingImpl supplies setEmployee and the view wiring.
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

import com.dy.module_everything.R;
import com.dy.module_everything.activity.EmployeeActivity;

/** Binding of the layout activity_employee: the views the activity reaches and its employee variable. */
public abstract class ActivityEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final com.dy.lib_common_view.MyToolbar mytoolbar;

  @NonNull
  public final com.dy.module_everything.view.NodataView noDataView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orgRcy;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searRcy;

  @NonNull
  public final com.dy.module_everything.view.SearchEdit searchView;

  /**
   * Read by getEmployee and written only through setEmployee in the implementation, which also
   * schedules a rebind.
   */
  @Bindable
  protected EmployeeActivity mEmployee;

  /**
   * Each view field is final and assigned once from what the subclass found; the TextView that
   * gets the click listener has no field here.
   */
  protected ActivityEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dy.lib_common_view.MyToolbar mytoolbar, com.dy.module_everything.view.NodataView noDataView, androidx.recyclerview.widget.RecyclerView orgRcy, androidx.recyclerview.widget.RecyclerView searRcy, com.dy.module_everything.view.SearchEdit searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.orgRcy = orgRcy;
    this.searRcy = searRcy;
    this.searchView = searchView;
  }

  public abstract void setEmployee(@Nullable EmployeeActivity employee);

  @Nullable
  public EmployeeActivity getEmployee() {
    return mEmployee;
  }

  @NonNull
  public static ActivityEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityEmployeeBinding>inflateInternal(inflater, R.layout.activity_employee, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here decides which binding is built, so the view must come from
   * activity_employee.
   */
  public static ActivityEmployeeBinding bind(@NonNull View view) {
    return (ActivityEmployeeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_employee);
  }
}
