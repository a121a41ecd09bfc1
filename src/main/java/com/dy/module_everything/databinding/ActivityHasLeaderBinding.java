/*
 * Declares the binding type for the activity_has_leader layout: it holds four final view
 * references and one bindable HasResponsibleActivity variable stored as mHasLeader. Both sureLin
 * and sureTv are LinearLayouts here. The static inflate and bind overloads all use the
 * activity_has_leader layout id, and the ones without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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
import com.dy.module_everything.activity.HasResponsibleActivity;

public abstract class ActivityHasLeaderBinding extends ViewDataBinding {
  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final RecyclerView responseRcy;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final LinearLayout sureTv;

  /**
   * Null until a setter assigns it; getHasLeader returns the current value as is.
   */
  @Bindable
  protected HasResponsibleActivity mHasLeader;

  /**
   * Stores the views the subclass has already found; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ActivityHasLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbar mytoolbar, RecyclerView responseRcy, LinearLayout sureLin, LinearLayout sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mytoolbar = mytoolbar;
    this.responseRcy = responseRcy;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
  }

  /**
   * Abstract because the concrete binding must also flag the change and request a rebind.
   */
  public abstract void setHasLeader(@Nullable HasResponsibleActivity hasLeader);

  @Nullable
  public HasResponsibleActivity getHasLeader() {
    return mHasLeader;
  }

  @NonNull
  public static ActivityHasLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHasLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller takes getRoot() and places
    // it, for example with setContentView.
    return (ActivityHasLeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_has_leader, null, false, component);
  }

  @NonNull
  public static ActivityHasLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHasLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHasLeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_has_leader, root, attachToRoot, component);
  }

  /**
   * Uses the fixed activity_has_leader layout id, so the given view should be that layout's root.
   */
  public static ActivityHasLeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHasLeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHasLeaderBinding)bind(component, view, R.layout.activity_has_leader);
  }
}
