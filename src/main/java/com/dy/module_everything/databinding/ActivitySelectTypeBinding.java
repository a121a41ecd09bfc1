/*
 * Gives typed, non-null access to the toolbar, search, list and NodataView views of
 * activity_select_type, plus a bindable SelectTypeActivity reference. The static inflate and bind
 * overloads send the layout id to ViewDataBinding, taking the component from DataBindingUtil when
 * none is given. The concrete subclass fills the view fields through the constructor and
 * implements setSelectType.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.SelectTypeActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

/**
 * The final fields are set once, so these view references stay the same for the life of the
 * binding.
 */
public abstract class ActivitySelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final LinearLayout searchLin;

  @NonNull
  public final SearchEdit searchView;

  @NonNull
  public final RecyclerView typeRcy;

  /**
   * Holds whatever setSelectType stored; the implementation here never reads it while binding, so
   * only getSelectType uses it.
   */
  @Bindable
  protected SelectTypeActivity mSelectType;

  /**
   * The view arguments come already cast from the subclass's bindings array; _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected ActivitySelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar mytoolbar, NodataView noDataView, LinearLayout searchLin, SearchEdit searchView,
      RecyclerView typeRcy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.searchLin = searchLin;
    this.searchView = searchView;
    this.typeRcy = typeRcy;
  }

  /**
   * The subclass in this document only stores the value; it sets no dirty bit and requests no
   * rebind.
   */
  public abstract void setSelectType(@Nullable SelectTypeActivity selectType);

  @Nullable
  public SelectTypeActivity getSelectType() {
    return mSelectType;
  }

  /**
   * Delegates to the four-argument inflate with the default component; attachToRoot decides
   * whether the result is added to root.
   */
  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_select_type rather than inflating again.
   */
  @NonNull
  public static ActivitySelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component overloads pass R.layout.activity_select_type so the library can create
   * the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTypeBinding>inflateInternal(inflater, R.layout.activity_select_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTypeBinding>inflateInternal(inflater, R.layout.activity_select_type, null, false, component);
  }

  @Deprecated
  public static ActivitySelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectTypeBinding)bind(component, view, R.layout.activity_select_type);
  }
}
