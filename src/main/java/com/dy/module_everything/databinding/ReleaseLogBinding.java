/*
 * Declares the typed view holder for R.layout.release_log. Twelve final fields expose the layout's
 * views, and a bindable ReleaseLog reference holds the object whose click handlers
 * ReleaseLogBindingImpl wires up. The static inflate and bind factories go through
 * ViewDataBinding, passing either a given component or DataBindingUtil's default one, and cast the
 * result to this type. Callers inflate or bind first, then call setReleaseLog so the three image
 * views receive their listeners.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.ReleaseLog;
import com.dy.module_everything.view.LogWorkChartView;
import com.dy.module_everything.view.MentionEditText;
import com.dy.module_everything.view.NameDesArrowView;
import com.dy.module_everything.view.dynamicforms.DynamicFormsView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Abstract so that view lookup and variable binding live in ReleaseLogBindingImpl. This class
 * fixes only the field names and types.
 */
public abstract class ReleaseLogBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout atSomeBody;

  @NonNull
  public final TextView chartDefaultBtn;

  @NonNull
  public final LogWorkChartView chartView;

  @NonNull
  public final ConstraintLayout chartViewGroup;

  @NonNull
  public final DynamicFormsView dynamicView;

  @NonNull
  public final RecyclerView imgPhoto;

  @NonNull
  public final MentionEditText mentionedit;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final ImageView shishiAt;

  @NonNull
  public final ImageView shishiCamera;

  @NonNull
  public final ImageView shishiPic;

  @NonNull
  public final NameDesArrowView titleDescView;

  /**
   * Holds the last value passed to setReleaseLog, or null before any call. getReleaseLog returns
   * it as is.
   */
  @Bindable
  protected ReleaseLog mReleaseLog;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The views arrive already cast, in the alphabetical order of the field names.
   */
  protected ReleaseLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout atSomeBody, TextView chartDefaultBtn, LogWorkChartView chartView,
      ConstraintLayout chartViewGroup, DynamicFormsView dynamicView, RecyclerView imgPhoto,
      MentionEditText mentionedit, MyToolbar mytoolbar, ImageView shishiAt, ImageView shishiCamera,
      ImageView shishiPic, NameDesArrowView titleDescView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atSomeBody = atSomeBody;
    this.chartDefaultBtn = chartDefaultBtn;
    this.chartView = chartView;
    this.chartViewGroup = chartViewGroup;
    this.dynamicView = dynamicView;
    this.imgPhoto = imgPhoto;
    this.mentionedit = mentionedit;
    this.mytoolbar = mytoolbar;
    this.shishiAt = shishiAt;
    this.shishiCamera = shishiCamera;
    this.shishiPic = shishiPic;
    this.titleDescView = titleDescView;
  }

  /**
   * ReleaseLogBindingImpl stores the value in mReleaseLog, sets a dirty bit and requests a rebind,
   * which attaches or clears the three click listeners.
   */
  public abstract void setReleaseLog(@Nullable ReleaseLog releaseLog);

  @Nullable
  public ReleaseLog getReleaseLog() {
    return mReleaseLog;
  }

  @NonNull
  public static ReleaseLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReleaseLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReleaseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ReleaseLogBinding>inflateInternal(inflater, R.layout.release_log, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ReleaseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates R.layout.release_log and returns
    // the binding created for it.
    return ViewDataBinding.<ReleaseLogBinding>inflateInternal(inflater, R.layout.release_log, root, attachToRoot, component);
  }

  public static ReleaseLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReleaseLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if the view came from
    // R.layout.release_log.
    return (ReleaseLogBinding)bind(component, view, R.layout.release_log);
  }
}
