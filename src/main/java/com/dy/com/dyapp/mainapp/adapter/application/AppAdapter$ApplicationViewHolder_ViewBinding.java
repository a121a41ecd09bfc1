/*
 * Connects an AppAdapter.ApplicationViewHolder to the avatar and name views in source when
 * constructed. On unbind it drops those references, so the holder no longer keeps the views.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class AppAdapter$ApplicationViewHolder_ViewBinding implements Unbinder {
  private AppAdapter.ApplicationViewHolder target;

  @UiThread
  public AppAdapter$ApplicationViewHolder_ViewBinding(AppAdapter.ApplicationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // type.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.pro_name_tv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'pro_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAdapter.ApplicationViewHolder target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.pro_name_tv = null;
  }
}
