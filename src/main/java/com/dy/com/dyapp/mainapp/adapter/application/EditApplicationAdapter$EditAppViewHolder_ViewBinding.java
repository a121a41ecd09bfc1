/*
 * Connects an EditApplicationAdapter.EditAppViewHolder to its row. The constructor finds headIv,
 * pro_name_tv and selectIv in the source view and stores them on the holder, and unbind sets all
 * three back to null. Because the first unbind clears target, a second call throws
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

public class EditApplicationAdapter$EditAppViewHolder_ViewBinding implements Unbinder {
  private EditApplicationAdapter.EditAppViewHolder target;

  @UiThread
  public EditApplicationAdapter$EditAppViewHolder_ViewBinding(EditApplicationAdapter.EditAppViewHolder target,
      View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.pro_name_tv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'pro_name_tv'", TextView.class);
    // selectIv is required like the other two, so a row layout without this id fails when the
    // holder is created.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditApplicationAdapter.EditAppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.pro_name_tv = null;
    target.selectIv = null;
  }
}
