/*
 * Gives typed access to the views of layout add_work_chart (a toolbar, a confirm text view and an
 * XRecyclerView list) and holds one bindable AddWorkChart reference. An instance comes from an
 * inflate overload, which builds the tree, or from bind, which wraps a tree already inflated from
 * this layout. Either way ViewDataBinding creates the concrete subclass that fills the fields.
 * Overloads without a component pass DataBindingUtil's default component on.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.AddWorkChart;

public abstract class AddWorkChartBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final TextView surebtn;

  @NonNull
  public final XRecyclerView workListView;

  /**
   * Read by the subclass to attach the object's okBtn method as surebtn's click handler; while it
   * is null, surebtn has no listener.
   */
  @Bindable
  protected AddWorkChart mAddWorkChart;

  /**
   * The fields are final and assigned once here, from views the subclass located in the inflated
   * tree.
   */
  protected AddWorkChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar mytoolbar, TextView surebtn, XRecyclerView workListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.surebtn = surebtn;
    this.workListView = workListView;
  }

  public abstract void setAddWorkChart(@Nullable AddWorkChart AddWorkChart);

  @Nullable
  public AddWorkChart getAddWorkChart() {
    return mAddWorkChart;
  }

  @NonNull
  public static AddWorkChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddWorkChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddWorkChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddWorkChartBinding>inflateInternal(inflater, R.layout.add_work_chart, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AddWorkChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddWorkChartBinding>inflateInternal(inflater, R.layout.add_work_chart, root, attachToRoot, component);
  }

  public static AddWorkChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddWorkChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from add_work_chart.
    return (AddWorkChartBinding)bind(component, view, R.layout.add_work_chart);
  }
}
