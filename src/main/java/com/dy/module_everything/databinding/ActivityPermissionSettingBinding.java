/*
 * Abstract binding for activity_permission_setting that holds four of its views, among them a
 * toolbar, a search field, a RecyclerView and a NodataView, plus a bindable PermissionActivity
 * variable. Static inflate and bind methods funnel into inflateInternal or bind with this layout's
 * id, the non-deprecated ones supplying DataBindingUtil's default component. A subclass implements
 * setPerSetting.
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
import com.dy.module_everything.activity.PermissionActivity;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.SearchEdit;

public abstract class ActivityPermissionSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView leaderRcy;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final SearchEdit searchView;

  /**
   * Null until setPerSetting stores a value; getPerSetting returns it unchanged.
   */
  @Bindable
  protected PermissionActivity mPerSetting;

  /**
   * View arguments come from the subclass in the order it pulls them out of the mapped bindings
   * array.
   */
  protected ActivityPermissionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView leaderRcy, MyToolbar mytoolbar, NodataView noDataView,
      SearchEdit searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderRcy = leaderRcy;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.searchView = searchView;
  }

  public abstract void setPerSetting(@Nullable PermissionActivity perSetting);

  @Nullable
  public PermissionActivity getPerSetting() {
    return mPerSetting;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which holds the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_permission_setting layout, since the result
   * is cast to this type.
   */
  public static ActivityPermissionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_permission_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must attach
    // itself.
    return ViewDataBinding.<ActivityPermissionSettingBinding>inflateInternal(inflater, R.layout.activity_permission_setting, null, false, component);
  }

  @Deprecated
  public static ActivityPermissionSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPermissionSettingBinding)bind(component, view, R.layout.activity_permission_setting);
  }
}
