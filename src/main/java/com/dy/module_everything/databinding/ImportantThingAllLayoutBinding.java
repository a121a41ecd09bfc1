/*
 * Gives typed access to the views of important_thing_all_layout and holds the
 * ImportantThingAllActivity variable that the layout declares. Callers get an instance either from
 * an inflate overload, which builds a new view tree, or from bind, which wraps a tree already
 * inflated from that layout. Each of these routes ends in the ViewDataBinding base, which returns
 * the concrete subclass. That subclass fills the six final view fields through the protected
 * constructor and implements setEveryThingAll, while getEveryThingAll reads the protected field
 * directly.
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
import com.dy.module_everything.activity.ImportantThingAllActivity;
import com.dy.module_everything.view.NodataView;

public abstract class ImportantThingAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView myXrecyclerView;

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
  protected ImportantThingAllActivity mEveryThingAll;

  /**
   * The view arguments are the instances found in the inflated tree; the fields are final, so they
   * keep pointing at those views for the binding's whole life.
   */
  protected ImportantThingAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView myXrecyclerView, MyToolbar mytoolbar, NodataView noDataView,
      ImageView popupIcon, TextView thingTitle, LinearLayout thingTitleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myXrecyclerView = myXrecyclerView;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.popupIcon = popupIcon;
    this.thingTitle = thingTitle;
    this.thingTitleGroup = thingTitleGroup;
  }

  /**
   * Implemented by the concrete subclass; null is an accepted value.
   */
  public abstract void setEveryThingAll(@Nullable ImportantThingAllActivity everyThingAll);

  @Nullable
  public ImportantThingAllActivity getEveryThingAll() {
    return mEveryThingAll;
  }

  /**
   * Uses the default binding component; when attachToRoot is true and root is non-null the new
   * tree is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ImportantThingAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportantThingAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates important_thing_all_layout and returns the binding the base class creates for it.
    return ViewDataBinding.<ImportantThingAllLayoutBinding>inflateInternal(inflater, R.layout.important_thing_all_layout, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, as the overload below shows.
   */
  @NonNull
  public static ImportantThingAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImportantThingAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImportantThingAllLayoutBinding>inflateInternal(inflater, R.layout.important_thing_all_layout, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating a new one, so the view must come from
   * important_thing_all_layout.
   */
  public static ImportantThingAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImportantThingAllLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ImportantThingAllLayoutBinding)bind(component, view, R.layout.important_thing_all_layout);
  }
}
