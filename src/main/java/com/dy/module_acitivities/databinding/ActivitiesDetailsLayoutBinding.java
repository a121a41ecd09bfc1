/*
 * Declares the typed view holder for activities_details_layout: final fields refer to its views,
 * and mActivitiesDetails is the bindable variable whose shareUrl and finishAct methods the click
 * handlers call. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id, and uses DataBindingUtil's default component when the caller gives
 * none. ActivitiesDetailsLayoutBindingImpl supplies setActivitiesDetails, which stores the
 * variable and schedules the rebind that wires the handlers.
 */
package com.dy.module_acitivities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.shadow.ShadowLayout;
import com.dy.module_acitivities.ActivitiesDetails;
import com.dy.module_acitivities.R;

public abstract class ActivitiesDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backTv;

  @NonNull
  public final TextView detailsCompany;

  @NonNull
  public final TextView detailsContents;

  @NonNull
  public final TextView detailsDesc;

  @NonNull
  public final ImageView detailsImg;

  @NonNull
  public final TextView detailsTimes;

  @NonNull
  public final TextView detailsTip;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView titleTv;

  /**
   * getActivitiesDetails reads this back; it stays null until setActivitiesDetails or setVariable
   * stores a value, and click handlers are attached only while it is non-null.
   */
  @Bindable
  protected ActivitiesDetails mActivitiesDetails;

  /**
   * The subclass finds the views and casts entries of its bindings array in exactly this parameter
   * order, so reordering here without matching it would assign views to the wrong fields.
   */
  protected ActivitiesDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backTv, TextView detailsCompany, TextView detailsContents,
      TextView detailsDesc, ImageView detailsImg, TextView detailsTimes, TextView detailsTip,
      ShadowLayout shadowLayout, ImageView shareImg, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.detailsCompany = detailsCompany;
    this.detailsContents = detailsContents;
    this.detailsDesc = detailsDesc;
    this.detailsImg = detailsImg;
    this.detailsTimes = detailsTimes;
    this.detailsTip = detailsTip;
    this.shadowLayout = shadowLayout;
    this.shareImg = shareImg;
    this.titleTv = titleTv;
  }

  public abstract void setActivitiesDetails(@Nullable ActivitiesDetails activitiesDetails);

  @Nullable
  public ActivitiesDetails getActivitiesDetails() {
    return mActivitiesDetails;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add getRoot to a
   * parent itself.
   */
  @NonNull
  public static ActivitiesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitiesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activities_details_layout; bind(View) below
   * forwards here with the default component.
   */
  @Deprecated
  public static ActivitiesDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitiesDetailsLayoutBinding)bind(component, view, R.layout.activities_details_layout);
  }

  @Deprecated
  @NonNull
  public static ActivitiesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivitiesDetailsLayoutBinding)ViewDataBinding.<ActivitiesDetailsLayoutBinding>inflateInternal(inflater, R.layout.activities_details_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitiesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root belongs to no hierarchy
    // until the caller adds it.
    return (ActivitiesDetailsLayoutBinding)ViewDataBinding.<ActivitiesDetailsLayoutBinding>inflateInternal(inflater, R.layout.activities_details_layout, null, false, component);
  }

  public static ActivitiesDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
