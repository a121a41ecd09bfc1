/*
 * Declares the typed view holder for activity_main_layout, exposing its recycler view, back image,
 * noData container and title as final fields, plus an AcitivitiesCenter bindable variable. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * that layout id, and use DataBindingUtil's default component when none is passed.
 * ActivityMainLayoutBindingImpl provides the setter.
 */
package com.dy.module_acitivities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_acitivities.AcitivitiesCenter;
import com.dy.module_acitivities.R;

public abstract class ActivityMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView activitiesRecyclerView;

  @NonNull
  public final ImageView backTv;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView titleTv;

  /**
   * getAcitivitiesCenter returns this; it is null until setAcitivitiesCenter or setVariable stores
   * a value.
   */
  @Bindable
  protected AcitivitiesCenter mAcitivitiesCenter;

  /**
   * Parameter order must match the casts in ActivityMainLayoutBindingImpl, which passes bindings
   * slots 3, 1, 4 and 2 in this order.
   */
  protected ActivityMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView activitiesRecyclerView, ImageView backTv, LinearLayout noData,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesRecyclerView = activitiesRecyclerView;
    this.backTv = backTv;
    this.noData = noData;
    this.titleTv = titleTv;
  }

  public abstract void setAcitivitiesCenter(@Nullable AcitivitiesCenter acitivitiesCenter);

  @Nullable
  public AcitivitiesCenter getAcitivitiesCenter() {
    return mAcitivitiesCenter;
  }

  /**
   * Forwards with the default component; with attachToRoot true the inflated view is added to root
   * at once.
   */
  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_main_layout.
    return (ActivityMainLayoutBinding)bind(component, view, R.layout.activity_main_layout);
  }

  @Deprecated
  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainLayoutBinding)ViewDataBinding.<ActivityMainLayoutBinding>inflateInternal(inflater, R.layout.activity_main_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attachToRoot overload with no parent and false, so the caller attaches getRoot
    // itself.
    return (ActivityMainLayoutBinding)ViewDataBinding.<ActivityMainLayoutBinding>inflateInternal(inflater, R.layout.activity_main_layout, null, false, component);
  }

  public static ActivityMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
