/*
 * Gives typed, non-null access to the views of activity_singal_dept: a toolbar, a search box, two
 * RecyclerViews (orgRcy and searRcy) inside separate LinearLayouts, and a NodataView. It also
 * holds a bindable DeptSingalActivity reference. Static inflate and bind overloads route to
 * ViewDataBinding with the layout id and use DataBindingUtil's default component when none is
 * given. The concrete subclass supplies the views to the constructor and implements setDeptSignal.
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
import com.dy.module_everything.activity.DeptSingalActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

/**
 * The view fields are final and assigned once, so callers can cache them for as long as the
 * binding lives.
 */
public abstract class ActivitySingalDeptBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  /**
   * orgRcy sits in mainLl and searRcy in searchLl, so each list can be shown or hidden through its
   * own container.
   */
  @NonNull
  public final RecyclerView orgRcy;

  @NonNull
  public final RecyclerView searRcy;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final SearchEdit searchView;

  /**
   * Set by setDeptSignal and returned unchanged by getDeptSignal; nothing here applies it to a
   * view.
   */
  @Bindable
  protected DeptSingalActivity mDeptSignal;

  /**
   * The constructor argument order differs from the subclass's slot numbers, so each cast there
   * must line up with the field it feeds.
   */
  protected ActivitySingalDeptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLl, MyToolbar mytoolbar, NodataView noDataView, RecyclerView orgRcy,
      RecyclerView searRcy, LinearLayout searchLl, SearchEdit searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLl = mainLl;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.orgRcy = orgRcy;
    this.searRcy = searRcy;
    this.searchLl = searchLl;
    this.searchView = searchView;
  }

  /**
   * The subclass here only stores the value, without a dirty bit or rebind.
   */
  public abstract void setDeptSignal(@Nullable DeptSingalActivity deptSignal);

  @Nullable
  public DeptSingalActivity getDeptSignal() {
    return mDeptSignal;
  }

  /**
   * Delegates to the four-argument inflate with the default component; attachToRoot decides
   * whether the result is added to root.
   */
  @NonNull
  public static ActivitySingalDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySingalDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_singal_dept rather than inflating again.
   */
  @NonNull
  public static ActivitySingalDeptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component overloads pass R.layout.activity_singal_dept so the library can create
   * the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivitySingalDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingalDeptBinding>inflateInternal(inflater, R.layout.activity_singal_dept, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySingalDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySingalDeptBinding>inflateInternal(inflater, R.layout.activity_singal_dept, null, false, component);
  }

  @Deprecated
  public static ActivitySingalDeptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySingalDeptBinding)bind(component, view, R.layout.activity_singal_dept);
  }
}
