/*
 * Declares the abstract binding for the activity_new_everything_name layout. It has one public
 * final field for each view the layout exposes, a bindable newName variable of type
 * NewImporantEverythingActivity, and static factories. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout. The bind overloads wrap a view that is already
 * inflated. Both paths return the generated subclass, which fills these fields through the
 * protected constructor and wires clicks once setNewName is called.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.NewImporantEverythingActivity;

/**
 * Abstract so that view lookup and click wiring live in the generated subclass. Every view field
 * is final and set once in the constructor, so it stays valid for the life of the binding.
 */
public abstract class ActivityNewEverythingNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout companyLin;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final LinearLayout departmentLin;

  @NonNull
  public final TextView departmentTv;

  @NonNull
  public final LinearLayout leaderLin;

  @NonNull
  public final TextView leaderNumTv;

  @NonNull
  public final TextView leaderTv;

  @NonNull
  public final LinearLayout moreSettingLin;

  @NonNull
  public final TextView moreSettingTv;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final LinearLayout permissionLin;

  @NonNull
  public final TextView permissionTv;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final ImageView touIv;

  @NonNull
  public final LinearLayout typeLin;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ImageView visityIv;

  @NonNull
  public final LinearLayout visityLin;

  @NonNull
  public final LinearLayout visitySettingLin;

  @NonNull
  public final TextView visitySettingTv;

  @NonNull
  public final LinearLayout whoLin;

  @NonNull
  public final TextView whoNumTv;

  @NonNull
  public final TextView whoTv;

  @NonNull
  public final LinearLayout workLin;

  @NonNull
  public final TextView workNumTv;

  @NonNull
  public final TextView workTv;

  @Bindable
  protected NewImporantEverythingActivity mNewName;

  /**
   * Receives views the subclass has already resolved, in exactly this parameter order.
   * _localFieldCount is the number of observable fields the binding tracks, and it is handed
   * unchanged to ViewDataBinding.
   */
  protected ActivityNewEverythingNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout companyLin, TextView companyTv,
      LinearLayout departmentLin, TextView departmentTv, LinearLayout leaderLin,
      TextView leaderNumTv, TextView leaderTv, LinearLayout moreSettingLin, TextView moreSettingTv,
      MyToolbar mytoolbar, LinearLayout permissionLin, TextView permissionTv, EditText titleEt,
      ImageView touIv, LinearLayout typeLin, TextView typeTv, ImageView visityIv,
      LinearLayout visityLin, LinearLayout visitySettingLin, TextView visitySettingTv,
      LinearLayout whoLin, TextView whoNumTv, TextView whoTv, LinearLayout workLin,
      TextView workNumTv, TextView workTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyLin = companyLin;
    this.companyTv = companyTv;
    this.departmentLin = departmentLin;
    this.departmentTv = departmentTv;
    this.leaderLin = leaderLin;
    this.leaderNumTv = leaderNumTv;
    this.leaderTv = leaderTv;
    this.moreSettingLin = moreSettingLin;
    this.moreSettingTv = moreSettingTv;
    this.mytoolbar = mytoolbar;
    this.permissionLin = permissionLin;
    this.permissionTv = permissionTv;
    this.titleEt = titleEt;
    this.touIv = touIv;
    this.typeLin = typeLin;
    this.typeTv = typeTv;
    this.visityIv = visityIv;
    this.visityLin = visityLin;
    this.visitySettingLin = visitySettingLin;
    this.visitySettingTv = visitySettingTv;
    this.whoLin = whoLin;
    this.whoNumTv = whoNumTv;
    this.whoTv = whoTv;
    this.workLin = workLin;
    this.workNumTv = workNumTv;
    this.workTv = workTv;
  }

  /**
   * The subclass implements this by storing the value, setting a dirty bit and scheduling a
   * rebind, so listeners change on the next binding pass rather than at once.
   */
  public abstract void setNewName(@Nullable NewImporantEverythingActivity newName);

  @Nullable
  public NewImporantEverythingActivity getNewName() {
    return mNewName;
  }

  @NonNull
  public static ActivityNewEverythingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEverythingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument variant below, and each uses the same
   * layout resource.
   */
  @Deprecated
  @NonNull
  public static ActivityNewEverythingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewEverythingNameBinding>inflateInternal(inflater, R.layout.activity_new_everything_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewEverythingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewEverythingNameBinding>inflateInternal(inflater, R.layout.activity_new_everything_name, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_new_everything_name, using the default component,
   * instead of inflating a new tree.
   */
  public static ActivityNewEverythingNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewEverythingNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewEverythingNameBinding)bind(component, view, R.layout.activity_new_everything_name);
  }
}
