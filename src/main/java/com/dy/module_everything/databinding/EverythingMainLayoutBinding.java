/*
 * Declares the typed binding for everything_main_layout, which exposes no views, only the
 * EverythingMainActivity variable. inflate and bind hand the layout id and the default component
 * to the framework, and the concrete subclass implements setEverythingMain.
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
import com.dy.module_everything.activity.EverythingMainActivity;

/** Binding of the layout everything_main_layout: the views the activity reaches and its everythingMain variable. */
public abstract class EverythingMainLayoutBinding extends ViewDataBinding {
  /**
   * Readable through getEverythingMain; the subclass setter writes it and flags a rebind.
   */
  @Bindable
  protected EverythingMainActivity mEverythingMain;

  protected EverythingMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEverythingMain(@Nullable EverythingMainActivity everythingMain);

  @Nullable
  public EverythingMainActivity getEverythingMain() {
    return mEverythingMain;
  }

  @NonNull
  public static EverythingMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EverythingMainLayoutBinding>inflateInternal(inflater, R.layout.everything_main_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EverythingMainLayoutBinding bind(@NonNull View view) {
    // Casts the framework's result; valid only for a view from everything_main_layout.
    return (EverythingMainLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.everything_main_layout);
  }
}
