/*
 * Gives typed access to the views of the activity_has_work_menu layout and holds the
 * HasWorkMenuActivity that the layout binds to. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both with
 * R.layout.activity_has_work_menu. The forms without a component argument fill in
 * DataBindingUtil's default component, so callers normally use those. Storing the activity is left
 * to the abstract setHasWork, so the concrete subclass decides when the views are refreshed.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.HasWorkMenuActivity;

public abstract class ActivityHasWorkMenuBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final RecyclerView workRcy;

  /**
   * Null until a subclass setter assigns it; getHasWork returns it unchanged.
   */
  @Bindable
  protected HasWorkMenuActivity mHasWork;

  /**
   * Receives views the subclass has already located and keeps them as final fields;
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ActivityHasWorkMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar mytoolbar, LinearLayout sureLin, TextView sureTv, RecyclerView workRcy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
    this.workRcy = workRcy;
  }

  public abstract void setHasWork(@Nullable HasWorkMenuActivity hasWork);

  @Nullable
  public HasWorkMenuActivity getHasWork() {
    return mHasWork;
  }

  @NonNull
  public static ActivityHasWorkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is not added to root, which then only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHasWorkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHasWorkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHasWorkMenuBinding>inflateInternal(inflater, R.layout.activity_has_work_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHasWorkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so only the layout's own attributes shape the
    // root view.
    return ViewDataBinding.<ActivityHasWorkMenuBinding>inflateInternal(inflater, R.layout.activity_has_work_menu, null, false, component);
  }

  public static ActivityHasWorkMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHasWorkMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_has_work_menu.
    return (ActivityHasWorkMenuBinding)bind(component, view, R.layout.activity_has_work_menu);
  }
}
