/*
 * Gives typed, non-null access to the views of the activity_select_menu layout and holds the
 * SelectWorkMenuActivity instance bound to it. Callers get an instance from the static inflate or
 * bind methods. Each of these ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_select_menu, using DataBindingUtil's default component when none is passed.
 * The concrete subclass passes the view references to the constructor and implements
 * setSelectMenu, whose stored value getSelectMenu returns.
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
import com.dy.module_everything.activity.SelectWorkMenuActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

/**
 * Abstract so the subclass decides how the bound activity is applied to the views; the view fields
 * are assigned once in the constructor and never change.
 */
public abstract class ActivitySelectMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuRcy;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final LinearLayout searchLin;

  @NonNull
  public final SearchEdit searchView;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final View view;

  /**
   * Written only through the subclass's setSelectMenu and may be null, in which case the subclass
   * gives sureLin and sureTv no click listener.
   */
  @Bindable
  protected SelectWorkMenuActivity mSelectMenu;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view arguments
   * arrive already cast from the subclass's bindings array.
   */
  protected ActivitySelectMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuRcy, MyToolbar mytoolbar, NodataView noDataView, LinearLayout searchLin,
      SearchEdit searchView, LinearLayout sureLin, TextView sureTv, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRcy = menuRcy;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.searchLin = searchLin;
    this.searchView = searchView;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
    this.view = view;
  }

  /**
   * The implementation in this document stores the value in mSelectMenu, marks it dirty and
   * requests a rebind.
   */
  public abstract void setSelectMenu(@Nullable SelectWorkMenuActivity selectMenu);

  @Nullable
  public SelectWorkMenuActivity getSelectMenu() {
    return mSelectMenu;
  }

  /**
   * Delegates to the four-argument inflate with the default component; attachToRoot decides
   * whether the inflated layout is added to root.
   */
  @NonNull
  public static ActivitySelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivitySelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_select_menu instead of inflating a new one.
   */
  @NonNull
  public static ActivitySelectMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component overloads pass the layout id so the library can build the matching
   * binding class.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMenuBinding>inflateInternal(inflater, R.layout.activity_select_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMenuBinding>inflateInternal(inflater, R.layout.activity_select_menu, null, false, component);
  }

  /**
   * The cast relies on the library returning this layout's binding type for
   * R.layout.activity_select_menu.
   */
  @Deprecated
  public static ActivitySelectMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectMenuBinding)bind(component, view, R.layout.activity_select_menu);
  }
}
