/*
 * Holds typed references to the views of shishi_all_layout and the ShishiAllActivity variable its
 * expressions read, and offers static factories that either inflate that layout or bind to a view
 * already inflated from it. Every factory ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.shishi_all_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the view objects through the
 * constructor and implements setShishiAll, whose stored value getShishiAll returns.
 */
package com.dy.module_everything.databinding;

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

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.ShishiAllActivity;
import com.dy.module_everything.view.NodataView;

public abstract class ShishiAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addShishi;

  @NonNull
  public final LinearLayout bottomLin;

  @NonNull
  public final XRecyclerView myXrecyclerView;

  @NonNull
  public final ImageView myshishiSearch;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final TextView thingTitle;

  @NonNull
  public final LinearLayout thingTitleGroup;

  @Bindable
  protected ShishiAllActivity mShishiAll;

  /**
   * Each view argument goes into the matching final field; _localFieldCount is the number of
   * observable fields the subclass tracks, and the implementation passes 0.
   */
  protected ShishiAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addShishi, LinearLayout bottomLin, XRecyclerView myXrecyclerView,
      ImageView myshishiSearch, MyToolbar mytoolbar, NodataView noDataView, ImageView popupIcon,
      TextView thingTitle, LinearLayout thingTitleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addShishi = addShishi;
    this.bottomLin = bottomLin;
    this.myXrecyclerView = myXrecyclerView;
    this.myshishiSearch = myshishiSearch;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.popupIcon = popupIcon;
    this.thingTitle = thingTitle;
    this.thingTitleGroup = thingTitleGroup;
  }

  public abstract void setShishiAll(@Nullable ShishiAllActivity shishiAll);

  @Nullable
  public ShishiAllActivity getShishiAll() {
    return mShishiAll;
  }

  /**
   * Uses the default binding component, so it behaves like the two-argument overload called with
   * DataBindingUtil.getDefaultComponent().
   */
  public static ShishiAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShishiAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from shishi_all_layout, the layout id passed
    // here.
    return (ShishiAllLayoutBinding)bind(component, view, R.layout.shishi_all_layout);
  }

  @NonNull
  public static ShishiAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShishiAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the root only supplies layout parameters and the new view is not
    // added to it.
    return (ShishiAllLayoutBinding)inflateInternal(inflater, R.layout.shishi_all_layout, root,
        attachToRoot, component);
  }

  @NonNull
  public static ShishiAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShishiAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view that has no parent layout parameters.
    return (ShishiAllLayoutBinding)inflateInternal(inflater, R.layout.shishi_all_layout, null, false, component);
  }
}
