/*
 * Connects an AppAdapter.TitleHolder to its imageLin container in source, and clears that
 * reference on unbind.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class AppAdapter$TitleHolder_ViewBinding implements Unbinder {
  private AppAdapter.TitleHolder target;

  @UiThread
  public AppAdapter$TitleHolder_ViewBinding(AppAdapter.TitleHolder target, View source) {
    this.target = target;

    // Throws if source has no imageLin view or if that view is not a LinearLayout.
    target.imageLin = Utils.findRequiredViewAsType(source, R.id.imageLin, "field 'imageLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAdapter.TitleHolder target = this.target;
    // A repeated unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLin = null;
  }
}
