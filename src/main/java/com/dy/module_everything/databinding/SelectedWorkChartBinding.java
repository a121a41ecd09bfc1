/*
 * Declares the typed view holder for R.layout.selected_work_chart. It exposes the toolbar, search
 * field, no-data view and XRecyclerView as final fields, plus a bindable SelectedWorkChart
 * reference. The static inflate and bind overloads delegate to ViewDataBinding with the default or
 * a supplied component and cast the result to this type.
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
import com.dy.module_everything.activity.SelectedWorkChart;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

public abstract class SelectedWorkChartBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final SearchEdit searchView;

  @NonNull
  public final XRecyclerView workListView;

  /**
   * Holds whatever setSelectedWorkChart last stored, and is null until that call.
   */
  @Bindable
  protected SelectedWorkChart mSelectedWorkChart;

  /**
   * The views arrive already cast. _localFieldCount is the number of observable fields tracked,
   * and the subclass passes 0.
   */
  protected SelectedWorkChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar mytoolbar, NodataView noDataView, SearchEdit searchView,
      XRecyclerView workListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.searchView = searchView;
    this.workListView = workListView;
  }

  /**
   * The implementation only stores the value. It sets no dirty bit and requests no rebind.
   */
  public abstract void setSelectedWorkChart(@Nullable SelectedWorkChart selectedWorkChart);

  @Nullable
  public SelectedWorkChart getSelectedWorkChart() {
    return mSelectedWorkChart;
  }

  @NonNull
  public static SelectedWorkChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectedWorkChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectedWorkChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view.
    return ViewDataBinding.<SelectedWorkChartBinding>inflateInternal(inflater, R.layout.selected_work_chart, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SelectedWorkChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.selected_work_chart.
    return ViewDataBinding.<SelectedWorkChartBinding>inflateInternal(inflater, R.layout.selected_work_chart, root, attachToRoot, component);
  }

  public static SelectedWorkChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectedWorkChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.selected_work_chart.
    return (SelectedWorkChartBinding)bind(component, view, R.layout.selected_work_chart);
  }
}
