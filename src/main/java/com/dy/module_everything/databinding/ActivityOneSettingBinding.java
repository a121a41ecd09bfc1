/*
 * Abstract binding for the activity_one_setting layout: it holds final references to seven of the
 * layout's views and a bindable OneSettingActivity variable, and offers static inflate and bind
 * entry points. Every inflate overload funnels into inflateInternal with this layout's id, and the
 * non-deprecated ones pass DataBindingUtil's default component. A concrete subclass implements
 * setOneSetting and decides how the variable reaches the views.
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

import com.dy.lib_common_view.MaxRecyclerView;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.OneSettingActivity;

public abstract class ActivityOneSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaxRecyclerView oneRec;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final LinearLayout titleLin;

  @NonNull
  public final TextView titleTv;

  /**
   * Set only through setOneSetting in a subclass; getOneSetting returns it as is, so it stays null
   * until a caller assigns it.
   */
  @Bindable
  protected OneSettingActivity mOneSetting;

  /**
   * _localFieldCount goes to ViewDataBinding for the observable fields it tracks; the view
   * arguments arrive already looked up from the inflated tree, in the order the subclass passes
   * them.
   */
  protected ActivityOneSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, MaxRecyclerView oneRec, LinearLayout sureLin, TextView sureTv,
      ImageView titleIv, LinearLayout titleLin, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.oneRec = oneRec;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
    this.titleIv = titleIv;
    this.titleLin = titleLin;
    this.titleTv = titleTv;
  }

  public abstract void setOneSetting(@Nullable OneSettingActivity oneSetting);

  @Nullable
  public OneSettingActivity getOneSetting() {
    return mOneSetting;
  }

  @NonNull
  public static ActivityOneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that inflation and the layout id live in one
    // place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from activity_one_setting; the view must come
   * from that layout for the cast in the two-argument bind to hold.
   */
  public static ActivityOneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneSettingBinding>inflateInternal(inflater, R.layout.activity_one_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view unattached, so the caller must
    // add it, for example through setContentView.
    return ViewDataBinding.<ActivityOneSettingBinding>inflateInternal(inflater, R.layout.activity_one_setting, null, false, component);
  }

  @Deprecated
  public static ActivityOneSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOneSettingBinding)bind(component, view, R.layout.activity_one_setting);
  }
}
