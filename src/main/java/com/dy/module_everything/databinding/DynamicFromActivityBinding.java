/*
 * Declares the typed binding for dynamic_from_activity. It exposes the dynamic form view, the
 * getDataTv text view and the toolbar that the subclass passes to the constructor, plus the
 * DynamicFormActivity variable. inflate builds the tree from the layout id and bind wraps an
 * existing one; both use the default component. setDynamicFrom is left to the subclass, which
 * stores the value in mDynamicFrom.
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
import com.dy.module_everything.activity.DynamicFormActivity;

/** Binding of the layout dynamic_from_activity: the views the activity reaches and its dynamicFrom variable. */
public abstract class DynamicFromActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.dy.module_everything.view.dynamicforms.DynamicFormsView dynamicView;

  @NonNull
  public final android.widget.TextView getDataTv;

  @NonNull
  public final com.dy.lib_common_view.MyToolbar mytoolbar;

  /**
   * Read through getDynamicFrom; written only by the subclass setter, which also flags a rebind.
   */
  @Bindable
  protected DynamicFormActivity mDynamicFrom;

  protected DynamicFromActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dy.module_everything.view.dynamicforms.DynamicFormsView dynamicView, android.widget.TextView getDataTv, com.dy.lib_common_view.MyToolbar mytoolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicView = dynamicView;
    this.getDataTv = getDataTv;
    this.mytoolbar = mytoolbar;
  }

  public abstract void setDynamicFrom(@Nullable DynamicFormActivity dynamicFrom);

  @Nullable
  public DynamicFormActivity getDynamicFrom() {
    return mDynamicFrom;
  }

  @NonNull
  public static DynamicFromActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DynamicFromActivityBinding>inflateInternal(inflater, R.layout.dynamic_from_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DynamicFromActivityBinding bind(@NonNull View view) {
    // The cast is valid only for a view inflated from dynamic_from_activity.
    return (DynamicFromActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_from_activity);
  }
}
