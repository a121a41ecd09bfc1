/*
 * Holds typed references to the views of shishi_dynamic_layout together with a
 * ShishidynamicActivity variable. Static bind and inflate methods produce an instance either from
 * a view already inflated from that layout or by inflating it, each ending in ViewDataBinding's
 * bind or inflateInternal with R.layout.shishi_dynamic_layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor and
 * implements setShishiDynamic, whose stored value getShishiDynamic returns.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.ShishidynamicActivity;
import com.dy.module_everything.view.ShishiDynamicFilterView;
import com.dy.module_everything.view.ShishiDynamicHeaderView;

public abstract class ShishiDynamicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShishiDynamicHeaderView myDynamicView;

  @NonNull
  public final XRecyclerView myXrecyclerView;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final ImageView publishDy;

  @NonNull
  public final LinearLayout shishiBgview;

  @NonNull
  public final ShishiDynamicFilterView shishiFilter;

  @Bindable
  protected ShishidynamicActivity mShishiDynamic;

  /**
   * Stores each view argument in its final field; _localFieldCount counts the observable fields
   * the subclass tracks, and the implementation passes 0.
   */
  protected ShishiDynamicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShishiDynamicHeaderView myDynamicView, XRecyclerView myXrecyclerView, MyToolbar mytoolbar,
      ImageView publishDy, LinearLayout shishiBgview, ShishiDynamicFilterView shishiFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myDynamicView = myDynamicView;
    this.myXrecyclerView = myXrecyclerView;
    this.mytoolbar = mytoolbar;
    this.publishDy = publishDy;
    this.shishiBgview = shishiBgview;
    this.shishiFilter = shishiFilter;
  }

  public abstract void setShishiDynamic(@Nullable ShishidynamicActivity shishiDynamic);

  @Nullable
  public ShishidynamicActivity getShishiDynamic() {
    return mShishiDynamic;
  }

  /**
   * Delegates with the default binding component.
   */
  public static ShishiDynamicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShishiDynamicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from shishi_dynamic_layout, the layout id passed
    // here.
    return (ShishiDynamicLayoutBinding)bind(component, view, R.layout.shishi_dynamic_layout);
  }

  @NonNull
  public static ShishiDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShishiDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated view is left
    // unattached.
    return (ShishiDynamicLayoutBinding)inflateInternal(inflater, R.layout.shishi_dynamic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShishiDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShishiDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return (ShishiDynamicLayoutBinding)inflateInternal(inflater, R.layout.shishi_dynamic_layout, null, false, component);
  }
}
