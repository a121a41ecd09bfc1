/*
 * Describes the views of layout activity_visity_setting_edit as typed fields and holds a bindable
 * VisitySettingEditActivity. The views are a toolbar, a search box, a list and its container, a
 * confirm row with its text, and a plain view. Instances come from the inflate overloads, which
 * build the tree from that layout, or from bind, which wraps a tree already inflated from it. The
 * concrete subclass fills the fields and wires the confirm click handlers. The short overloads
 * supply DataBindingUtil's default component and delegate to the component-taking ones.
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
import com.dy.module_everything.activity.VisitySettingEditActivity;
import com.dy.module_everything.view.SearchEdit;

public abstract class ActivityVisitySettingEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView leaderRcy;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final LinearLayout rcyLin;

  @NonNull
  public final SearchEdit searchView;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final View view;

  /**
   * Read by the subclass during binding to install click handlers on sureLin and sureTv; while it
   * is null, both views get no listener.
   */
  @Bindable
  protected VisitySettingEditActivity mVisitySettingEdit;

  /**
   * The parameters are in alphabetical order of field name, not in slot order, so the subclass
   * casts each slot into its matching position.
   */
  protected ActivityVisitySettingEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView leaderRcy, MyToolbar mytoolbar, LinearLayout rcyLin,
      SearchEdit searchView, LinearLayout sureLin, TextView sureTv, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderRcy = leaderRcy;
    this.mytoolbar = mytoolbar;
    this.rcyLin = rcyLin;
    this.searchView = searchView;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
    this.view = view;
  }

  /**
   * In the subclass, setting this marks bit 0 dirty and schedules a rebind.
   */
  public abstract void setVisitySettingEdit(@Nullable VisitySettingEditActivity VisitySettingEdit);

  @Nullable
  public VisitySettingEditActivity getVisitySettingEdit() {
    return mVisitySettingEdit;
  }

  @NonNull
  public static ActivityVisitySettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVisitySettingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVisitySettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitySettingEditBinding>inflateInternal(inflater, R.layout.activity_visity_setting_edit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVisitySettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitySettingEditBinding>inflateInternal(inflater, R.layout.activity_visity_setting_edit, root, attachToRoot, component);
  }

  public static ActivityVisitySettingEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitySettingEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_visity_setting_edit.
    return (ActivityVisitySettingEditBinding)bind(component, view, R.layout.activity_visity_setting_edit);
  }
}
