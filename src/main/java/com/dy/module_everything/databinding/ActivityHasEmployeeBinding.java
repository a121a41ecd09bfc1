/*
 * Declares the binding type for the activity_has_employee layout: four final view references that
 * the constructor stores once, and one bindable HasEmployeeActivity variable whose setter
 * subclasses must supply. Every static inflate and bind factory ends in a ViewDataBinding call
 * with that same layout id and casts the result to this type. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() and then delegate to their component-taking siblings.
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
import com.dy.module_everything.activity.HasEmployeeActivity;

public abstract class ActivityHasEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final RecyclerView orgRcy;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final TextView sureTv;

  /**
   * Starts null and stays null until a setter assigns it, so getHasEmployee may return null.
   */
  @Bindable
  protected HasEmployeeActivity mHasEmployee;

  /**
   * The views arrive already located, so this constructor only stores them; _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected ActivityHasEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar mytoolbar, RecyclerView orgRcy, LinearLayout sureLin, TextView sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.orgRcy = orgRcy;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
  }

  /**
   * Left abstract so the concrete binding can mark its own dirty bit and schedule a rebind as well
   * as storing the value.
   */
  public abstract void setHasEmployee(@Nullable HasEmployeeActivity hasEmployee);

  @Nullable
  public HasEmployeeActivity getHasEmployee() {
    return mHasEmployee;
  }

  @NonNull
  public static ActivityHasEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHasEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must still place
    // getRoot() into a window or parent.
    return (ActivityHasEmployeeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_has_employee, null, false, component);
  }

  @NonNull
  public static ActivityHasEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHasEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHasEmployeeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_has_employee, root, attachToRoot, component);
  }

  /**
   * The layout id passed down is fixed to activity_has_employee, so the view is expected to be the
   * root of that layout.
   */
  public static ActivityHasEmployeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHasEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHasEmployeeBinding)bind(component, view, R.layout.activity_has_employee);
  }
}
