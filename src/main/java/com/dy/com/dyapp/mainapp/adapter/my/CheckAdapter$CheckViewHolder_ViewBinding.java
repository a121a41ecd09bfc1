/*
 * Binds the six view fields of a CheckAdapter.CheckViewHolder to views found by id inside the
 * inflated row, and clears them again on unbind. Utils.findRequiredViewAsType looks up each id
 * under source and casts it to the given class, and ButterKnife throws if the view is missing. The
 * constructor must run before unbind, and unbind works once only.
 */
package com.dy.com.dyapp.mainapp.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class CheckAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private CheckAdapter.CheckViewHolder target;

  @UiThread
  public CheckAdapter$CheckViewHolder_ViewBinding(CheckAdapter.CheckViewHolder target, View source) {
    // The holder is kept so that unbind can null the same fields it filled.
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    target.nowTv = Utils.findRequiredViewAsType(source, R.id.nowTv, "field 'nowTv'", TextView.class);
    target.depTv = Utils.findRequiredViewAsType(source, R.id.depTv, "field 'depTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAdapter.CheckViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so a later call fails at the check above.
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.jobTv = null;
    target.nowTv = null;
    target.depTv = null;
    target.selectIv = null;
  }
}
