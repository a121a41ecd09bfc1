/*
 * Declares the binding type for the activity_has_shi_shi layout, exposing mytoolbar, shiRcy,
 * sureLin and sureTv as final fields plus one bindable HasShiShiActivity variable, mHasShi. All
 * inflate and bind factories pass the activity_has_shi_shi layout id into ViewDataBinding and cast
 * the result to this type. The overloads without a component pass the default component from
 * DataBindingUtil.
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
import com.dy.module_everything.activity.HasShiShiActivity;

public abstract class ActivityHasShiShiBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final RecyclerView shiRcy;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final TextView sureTv;

  /**
   * Holds null until a setter runs; getHasShi hands back whatever is stored.
   */
  @Bindable
  protected HasShiShiActivity mHasShi;

  /**
   * Receives views that have already been found and only keeps them; the observable-field count
   * goes to the base class.
   */
  protected ActivityHasShiShiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar mytoolbar, RecyclerView shiRcy, LinearLayout sureLin, TextView sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.shiRcy = shiRcy;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
  }

  /**
   * The implementing class decides how a new value marks the binding dirty and triggers a rebind.
   */
  public abstract void setHasShi(@Nullable HasShiShiActivity hasShi);

  @Nullable
  public HasShiShiActivity getHasShi() {
    return mHasShi;
  }

  @NonNull
  public static ActivityHasShiShiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHasShiShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation here is detached (null parent, no attach), leaving placement of getRoot() to the
    // caller.
    return (ActivityHasShiShiBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_has_shi_shi, null, false, component);
  }

  @NonNull
  public static ActivityHasShiShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHasShiShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHasShiShiBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_has_shi_shi, root, attachToRoot, component);
  }

  /**
   * The layout id is fixed to activity_has_shi_shi, so the view must be that layout's root.
   */
  public static ActivityHasShiShiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHasShiShiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHasShiShiBinding)bind(component, view, R.layout.activity_has_shi_shi);
  }
}
