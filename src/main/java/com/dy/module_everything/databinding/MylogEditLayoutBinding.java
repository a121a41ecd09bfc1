/*
 * Gives typed access to the six id-bearing views of mylog_edit_layout: a flexbox, a dynamic forms
 * view, a text view, a RecyclerView, a ScrollView and a toolbar. It also holds the
 * MylogEditActivity variable that the layout declares. The inflate overloads build a fresh tree,
 * and bind wraps one already inflated from that layout. Both return whatever subclass the
 * ViewDataBinding base creates; that subclass must pass the views to the protected constructor and
 * implement setLogEditAct.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.MylogEditActivity;
import com.dy.module_everything.view.dynamicforms.DynamicFormsView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class MylogEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout atSomeBody;

  @NonNull
  public final DynamicFormsView logDynamicView;

  @NonNull
  public final TextView logEditContent;

  @NonNull
  public final RecyclerView logEditRecycleview;

  @NonNull
  public final ScrollView logEditScrollview;

  @NonNull
  public final MyToolbar mytoolbar;

  /**
   * Null until setLogEditAct is called on the subclass; getLogEditAct returns it unchanged.
   */
  @Bindable
  protected MylogEditActivity mLogEditAct;

  /**
   * The constructor's argument order differs from the order in which the fields are declared, so
   * the subclass must pass each view in this parameter order.
   */
  protected MylogEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout atSomeBody, DynamicFormsView logDynamicView, TextView logEditContent,
      RecyclerView logEditRecycleview, ScrollView logEditScrollview, MyToolbar mytoolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atSomeBody = atSomeBody;
    this.logDynamicView = logDynamicView;
    this.logEditContent = logEditContent;
    this.logEditRecycleview = logEditRecycleview;
    this.logEditScrollview = logEditScrollview;
    this.mytoolbar = mytoolbar;
  }

  /**
   * Implemented by the subclass; accepts null.
   */
  public abstract void setLogEditAct(@Nullable MylogEditActivity logEditAct);

  @Nullable
  public MylogEditActivity getLogEditAct() {
    return mLogEditAct;
  }

  /**
   * Uses the default component; root becomes the parent only when attachToRoot is true and root is
   * non-null, and otherwise it only supplies layout parameters.
   */
  @NonNull
  public static MylogEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylogEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mylog_edit_layout and returns the binding the base class creates for it.
    return ViewDataBinding.<MylogEditLayoutBinding>inflateInternal(inflater, R.layout.mylog_edit_layout, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, as the overload below shows.
   */
  @NonNull
  public static MylogEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylogEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MylogEditLayoutBinding>inflateInternal(inflater, R.layout.mylog_edit_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from mylog_edit_layout rather than inflating a new one.
   */
  public static MylogEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylogEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MylogEditLayoutBinding)bind(component, view, R.layout.mylog_edit_layout);
  }
}
