/*
 * Declares the twelve views of activity_everything_detail that the activity reaches by field:
 * headIv, titleTv, belongTypeTv, departTv, mytoolbar and the shi-prefixed TextViews. It also
 * declares the EverythingDetailActivity variable for the layout's expressions. inflate and bind
 * use DataBindingUtil's default component, and ActivityEverythingDetailBindingImpl supplies
 * setEverythingDetail and maps the views.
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

import com.dy.module_everything.R;
import com.dy.module_everything.activity.EverythingDetailActivity;

/** Binding of the layout activity_everything_detail: the views the activity reaches and its everythingDetail variable. */
public abstract class ActivityEverythingDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView belongTypeTv;

  @NonNull
  public final android.widget.TextView departTv;

  @NonNull
  public final android.widget.ImageView headIv;

  @NonNull
  public final com.dy.lib_common_view.MyToolbar mytoolbar;

  @NonNull
  public final android.widget.TextView shiCompanyTv;

  @NonNull
  public final android.widget.TextView shiCreatTv;

  @NonNull
  public final android.widget.TextView shiDepartmentTv;

  @NonNull
  public final android.widget.TextView shiPersonnelTv;

  @NonNull
  public final android.widget.TextView shiResponsibleTv;

  @NonNull
  public final android.widget.TextView shiTitleTv;

  @NonNull
  public final android.widget.TextView shiTypeTv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Read by getEverythingDetail and written only through setEverythingDetail in the
   * implementation.
   */
  @Bindable
  protected EverythingDetailActivity mEverythingDetail;

  /**
   * Parameters come in alphabetical order of field name, not layout order; the subclass passes
   * each view from its own slot. Adding a view therefore means changing this parameter list, the
   * field list and the subclass call together.
   */
  protected ActivityEverythingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView belongTypeTv, android.widget.TextView departTv, android.widget.ImageView headIv, com.dy.lib_common_view.MyToolbar mytoolbar, android.widget.TextView shiCompanyTv, android.widget.TextView shiCreatTv, android.widget.TextView shiDepartmentTv, android.widget.TextView shiPersonnelTv, android.widget.TextView shiResponsibleTv, android.widget.TextView shiTitleTv, android.widget.TextView shiTypeTv, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belongTypeTv = belongTypeTv;
    this.departTv = departTv;
    this.headIv = headIv;
    this.mytoolbar = mytoolbar;
    this.shiCompanyTv = shiCompanyTv;
    this.shiCreatTv = shiCreatTv;
    this.shiDepartmentTv = shiDepartmentTv;
    this.shiPersonnelTv = shiPersonnelTv;
    this.shiResponsibleTv = shiResponsibleTv;
    this.shiTitleTv = shiTitleTv;
    this.shiTypeTv = shiTypeTv;
    this.titleTv = titleTv;
  }

  public abstract void setEverythingDetail(@Nullable EverythingDetailActivity everythingDetail);

  @Nullable
  public EverythingDetailActivity getEverythingDetail() {
    return mEverythingDetail;
  }

  @NonNull
  public static ActivityEverythingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityEverythingDetailBinding>inflateInternal(inflater, R.layout.activity_everything_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here decides which binding is built, so the view must come from
   * activity_everything_detail.
   */
  public static ActivityEverythingDetailBinding bind(@NonNull View view) {
    return (ActivityEverythingDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_everything_detail);
  }
}
