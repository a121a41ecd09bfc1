/*
 * Connects a MyApplyAdapter.ApplyAdapter.ApplyViewHolder to its grid cell. headIv, pro_name_tv and
 * the messageNum badge are looked up in the source view and stored on the holder, and unbind sets
 * them back to null. The first unbind clears target, so any later call throws
 * IllegalStateException.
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

public class MyApplyAdapter$ApplyAdapter$ApplyViewHolder_ViewBinding implements Unbinder {
  private MyApplyAdapter.ApplyAdapter.ApplyViewHolder target;

  @UiThread
  public MyApplyAdapter$ApplyAdapter$ApplyViewHolder_ViewBinding(
      MyApplyAdapter.ApplyAdapter.ApplyViewHolder target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.pro_name_tv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'pro_name_tv'", TextView.class);
    // The badge is required like the other views, so the cell layout must contain messageNum even
    // when no count is shown.
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.messageNum, "field 'messageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyAdapter.ApplyAdapter.ApplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.pro_name_tv = null;
    target.messageNum = null;
  }
}
