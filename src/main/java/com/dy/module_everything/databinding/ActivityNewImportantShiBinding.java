/*
 * Declares the abstract binding for the activity_new_important_shi layout. It exposes fifteen
 * views, among them three RecyclerView lists and an EditText, plus a bindable important variable
 * of type NewMyShiXiangActivity. The inflate overloads go through ViewDataBinding.inflateInternal
 * with that layout, and the bind overloads wrap a view that is already inflated. Both return the
 * generated subclass, which fills the fields through the protected constructor and wires clicks
 * once setImportant is called.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.NewMyShiXiangActivity;

/**
 * Abstract so that view lookup and click wiring stay in the generated subclass. Each view field is
 * final and assigned once in the constructor.
 */
public abstract class ActivityNewImportantShiBinding extends ViewDataBinding {
  @NonNull
  public final EditText importEt;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final LinearLayout publishLin;

  @NonNull
  public final RecyclerView publishRc;

  @NonNull
  public final TextView publishTv;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RelativeLayout rcyLin;

  @NonNull
  public final TextView shiNameTv;

  @NonNull
  public final LinearLayout shishiLin;

  @NonNull
  public final RecyclerView shishiRc;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final LinearLayout titleLin;

  @NonNull
  public final LinearLayout typeLin;

  @NonNull
  public final TextView typeTv;

  @Bindable
  protected NewMyShiXiangActivity mImportant;

  /**
   * Takes views already resolved by the subclass, in this exact order. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityNewImportantShiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText importEt, MyToolbar mytoolbar, LinearLayout publishLin,
      RecyclerView publishRc, TextView publishTv, RecyclerView rcy, RelativeLayout rcyLin,
      TextView shiNameTv, LinearLayout shishiLin, RecyclerView shishiRc, LinearLayout sureLin,
      TextView sureTv, LinearLayout titleLin, LinearLayout typeLin, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importEt = importEt;
    this.mytoolbar = mytoolbar;
    this.publishLin = publishLin;
    this.publishRc = publishRc;
    this.publishTv = publishTv;
    this.rcy = rcy;
    this.rcyLin = rcyLin;
    this.shiNameTv = shiNameTv;
    this.shishiLin = shishiLin;
    this.shishiRc = shishiRc;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
    this.titleLin = titleLin;
    this.typeLin = typeLin;
    this.typeTv = typeTv;
  }

  /**
   * The subclass implementation stores the value, marks it dirty and schedules a rebind rather
   * than touching listeners immediately.
   */
  public abstract void setImportant(@Nullable NewMyShiXiangActivity important);

  @Nullable
  public NewMyShiXiangActivity getImportant() {
    return mImportant;
  }

  @NonNull
  public static ActivityNewImportantShiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewImportantShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewImportantShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewImportantShiBinding>inflateInternal(inflater, R.layout.activity_new_important_shi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewImportantShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewImportantShiBinding>inflateInternal(inflater, R.layout.activity_new_important_shi, null, false, component);
  }

  /**
   * Wraps an already inflated activity_new_important_shi view with the default component instead
   * of inflating again.
   */
  public static ActivityNewImportantShiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewImportantShiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewImportantShiBinding)bind(component, view, R.layout.activity_new_important_shi);
  }
}
