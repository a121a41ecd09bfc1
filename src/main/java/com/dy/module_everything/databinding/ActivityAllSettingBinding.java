/*
 * Declares the views of activity_all_setting that the activity reaches by field, together with the
 * AllSettingActivity variable used by the layout's expressions. inflate and bind both go through
 * DataBindingUtil's default component. ActivityAllSettingBindingImpl supplies setAllSetting and
 * the view wiring.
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
import com.dy.module_everything.activity.AllSettingActivity;

/** Binding of the layout activity_all_setting: the views the activity reaches and its allSetting variable. */
public abstract class ActivityAllSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allRec;

  @NonNull
  public final com.dy.lib_common_view.MyToolbar mytoolbar;

  @NonNull
  public final android.widget.LinearLayout sureLin;

  @NonNull
  public final android.widget.TextView sureTv;

  /**
   * Read through getAllSetting and written only by setAllSetting in the implementation, which also
   * schedules a rebind.
   */
  @Bindable
  protected AllSettingActivity mAllSetting;

  /**
   * Each view field is final and assigned once here from the views the subclass found.
   */
  protected ActivityAllSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView allRec, com.dy.lib_common_view.MyToolbar mytoolbar, android.widget.LinearLayout sureLin, android.widget.TextView sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRec = allRec;
    this.mytoolbar = mytoolbar;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
  }

  public abstract void setAllSetting(@Nullable AllSettingActivity allSetting);

  @Nullable
  public AllSettingActivity getAllSetting() {
    return mAllSetting;
  }

  @NonNull
  public static ActivityAllSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAllSettingBinding>inflateInternal(inflater, R.layout.activity_all_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here decides which binding is built, so the view must come from
   * activity_all_setting.
   */
  public static ActivityAllSettingBinding bind(@NonNull View view) {
    return (ActivityAllSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_all_setting);
  }
}
