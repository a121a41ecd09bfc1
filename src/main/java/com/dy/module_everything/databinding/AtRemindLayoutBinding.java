/*
 * Declares the typed binding for at_remind_layout. It holds the list and toolbar views that the
 * subclass constructor hands in, and the ATRemindLookActivity variable, whose setter the subclass
 * implements. Callers get an instance through inflate or bind. Both pass the layout id and the
 * default component so the framework can build the concrete binding.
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
import com.dy.module_everything.activity.ATRemindLookActivity;

/** Binding of the layout at_remind_layout: the views the activity reaches and its aTRemindLook variable. */
public abstract class AtRemindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView atRecycleview;

  @NonNull
  public final com.dy.lib_common_view.MyToolbar mytoolbar;

  /**
   * Held here so getATRemindLook can read it; only the subclass's setATRemindLook writes it and
   * marks the binding dirty.
   */
  @Bindable
  protected ATRemindLookActivity mATRemindLook;

  protected AtRemindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView atRecycleview, com.dy.lib_common_view.MyToolbar mytoolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atRecycleview = atRecycleview;
    this.mytoolbar = mytoolbar;
  }

  public abstract void setATRemindLook(@Nullable ATRemindLookActivity aTRemindLook);

  @Nullable
  public ATRemindLookActivity getATRemindLook() {
    return mATRemindLook;
  }

  @NonNull
  public static AtRemindLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AtRemindLayoutBinding>inflateInternal(inflater, R.layout.at_remind_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AtRemindLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from at_remind_layout; the cast holds only when the view came
    // from that layout.
    return (AtRemindLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.at_remind_layout);
  }
}
