/*
 * Connects an application row holder to its layout and later lets go of it. The constructor looks
 * up three required views by id inside the source view and stores each one, cast to its class, on
 * the holder. unbind then sets the same fields back to null. The binding keeps the holder as its
 * target until unbind runs.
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

public class QuickAdapter$ApplicationViewHolder_ViewBinding implements Unbinder {
  private QuickAdapter.ApplicationViewHolder target;

  @UiThread
  public QuickAdapter$ApplicationViewHolder_ViewBinding(QuickAdapter.ApplicationViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class. The quoted field name ends up in that error message.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.pro_name_tv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'pro_name_tv'", TextView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.messageNum, "field 'messageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickAdapter.ApplicationViewHolder target = this.target;
    // unbind may run only once. The first call clears target, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.pro_name_tv = null;
    target.messageNum = null;
  }
}
