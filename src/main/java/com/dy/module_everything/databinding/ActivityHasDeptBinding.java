/*
 * Declares the typed view holder for the activity_has_dept layout. It exposes the toolbar and the
 * orgRcy list as final fields and keeps one bindable HasDepeActivity reference. The static inflate
 * and bind factories pass the layout resource to ViewDataBinding and cast the result. The short
 * overloads fill in DataBindingUtil's default component, and the concrete subclass implements
 * setHasDept.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.HasDepeActivity;

public abstract class ActivityHasDeptBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final RecyclerView orgRcy;

  /**
   * Holds the activity set through setHasDept. getHasDept returns null until it is set.
   */
  @Bindable
  protected HasDepeActivity mHasDept;

  /**
   * Stores the two views located by the subclass, in the order of its casts.
   */
  protected ActivityHasDeptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar mytoolbar, RecyclerView orgRcy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.orgRcy = orgRcy;
  }

  public abstract void setHasDept(@Nullable HasDepeActivity HasDept);

  @Nullable
  public HasDepeActivity getHasDept() {
    return mHasDept;
  }

  @NonNull
  public static ActivityHasDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated tree to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHasDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHasDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_has_dept through ViewDataBinding, which creates the binding registered for
    // that layout.
    return ViewDataBinding.<ActivityHasDeptBinding>inflateInternal(inflater, R.layout.activity_has_dept, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHasDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root without attaching, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityHasDeptBinding>inflateInternal(inflater, R.layout.activity_has_dept, null, false, component);
  }

  public static ActivityHasDeptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHasDeptBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree. The cast succeeds only if the view came from activity_has_dept.
    return (ActivityHasDeptBinding)bind(component, view, R.layout.activity_has_dept);
  }
}
