/*
 * Connects an AppAdapter.ApplicationHolder to its views: the constructor looks up the work grid
 * and the title view by id in source and stores them in the holder, and unbind clears them again.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class AppAdapter$ApplicationHolder_ViewBinding implements Unbinder {
  private AppAdapter.ApplicationHolder target;

  @UiThread
  public AppAdapter$ApplicationHolder_ViewBinding(AppAdapter.ApplicationHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // type.
    target.appRcy = Utils.findRequiredViewAsType(source, R.id.appRcy, "field 'appRcy'", RecyclerView.class);
    target.myWorkTv = Utils.findRequiredViewAsType(source, R.id.myWorkTv, "field 'myWorkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAdapter.ApplicationHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appRcy = null;
    target.myWorkTv = null;
  }
}
