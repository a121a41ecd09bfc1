/*
 * Connects an AppAdapter.QuickHolder to the five views of the quick-access row: the grid, the add
 * area, the add label, the title label and its container. The constructor finds each by id in
 * source, and unbind clears them all and forgets the holder.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class AppAdapter$QuickHolder_ViewBinding implements Unbinder {
  private AppAdapter.QuickHolder target;

  @UiThread
  public AppAdapter$QuickHolder_ViewBinding(AppAdapter.QuickHolder target, View source) {
    this.target = target;

    // Any missing id or mismatched view type makes the lookup throw, so the inflated layout must
    // contain all five ids.
    target.quickRcy = Utils.findRequiredViewAsType(source, R.id.quickRcy, "field 'quickRcy'", RecyclerView.class);
    target.addLinear = Utils.findRequiredViewAsType(source, R.id.addLinear, "field 'addLinear'", LinearLayout.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.myQuickTv = Utils.findRequiredViewAsType(source, R.id.myQuickTv, "field 'myQuickTv'", TextView.class);
    target.myQuickLin = Utils.findRequiredViewAsType(source, R.id.myQuickLin, "field 'myQuickLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAdapter.QuickHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quickRcy = null;
    target.addLinear = null;
    target.addTv = null;
    target.myQuickTv = null;
    target.myQuickLin = null;
  }
}
