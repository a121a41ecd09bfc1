/*
 * Exposes the views of layout activity_visity_setting as typed final fields and holds one bindable
 * VisitySettingActivity reference. Callers get an instance from an inflate overload, which builds
 * the view tree from the layout, or from bind, which wraps a tree already inflated from that same
 * layout. Either way ViewDataBinding constructs the concrete subclass that fills the fields. The
 * overloads without a component argument pass DataBindingUtil's default component on to the ones
 * that take it explicitly.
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
import com.dy.module_everything.activity.VisitySettingActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

public abstract class ActivityVisitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView leaderRcy;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final SearchEdit searchView;

  /**
   * Assigned through setVisitySetting in the subclass and stays null until a caller sets it,
   * either directly or through setVariable.
   */
  @Bindable
  protected VisitySettingActivity mVisitySetting;

  /**
   * Receives views the subclass has already located in the tree, so each final field is assigned
   * exactly once here.
   */
  protected ActivityVisitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView leaderRcy, MyToolbar mytoolbar, NodataView noDataView, SearchEdit searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderRcy = leaderRcy;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.searchView = searchView;
  }

  /**
   * Implemented by the subclass, which also routes setVariable calls for this variable's id here.
   */
  public abstract void setVisitySetting(@Nullable VisitySettingActivity VisitySetting);

  @Nullable
  public VisitySettingActivity getVisitySetting() {
    return mVisitySetting;
  }

  @NonNull
  public static ActivityVisitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVisitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVisitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitySettingBinding>inflateInternal(inflater, R.layout.activity_visity_setting, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVisitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitySettingBinding>inflateInternal(inflater, R.layout.activity_visity_setting, root, attachToRoot, component);
  }

  public static ActivityVisitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_visity_setting, since that layout
    // id selects which binding class is built.
    return (ActivityVisitySettingBinding)bind(component, view, R.layout.activity_visity_setting);
  }
}
