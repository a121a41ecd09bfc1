/*
 * Wires an ApplicationAdapter.ApplicationViewHolder to its row views: the constructor looks up
 * headIv and pro_name_tv in the given source view and assigns them to the holder's fields, and
 * unbind later sets them back to null.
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

public class ApplicationAdapter$ApplicationViewHolder_ViewBinding implements Unbinder {
  private ApplicationAdapter.ApplicationViewHolder target;

  @UiThread
  public ApplicationAdapter$ApplicationViewHolder_ViewBinding(
      ApplicationAdapter.ApplicationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails as soon as the holder is built if the layout lacks this id,
    // instead of leaving a null field for onBindViewHolder to hit.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.pro_name_tv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'pro_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationAdapter.ApplicationViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.pro_name_tv = null;
  }
}
