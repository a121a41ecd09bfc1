/*
 * Binds UpdatePhoneActivity's views from a root view onto its fields and sends clicks on leftIv
 * and bindBtn to onViewClicked. Each lookup checks the id exists and has the expected type. The
 * two clickable views are also kept here so unbind can detach their debouncing listeners after
 * clearing every bound field.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private UpdatePhoneActivity target;

  private View viewLeftIv;
  private View viewBindBtn;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Looks views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Looked up once and reused for both the field cast and the listener, since this view is both
    // bound and clickable.
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bindPhoneTv = Utils.findRequiredViewAsType(source, R.id.bindPhoneTv, "field 'bindPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindBtn, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.bindBtn, "field 'bindBtn'", Button.class);
    viewBindBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view10 and view are bound as plain View, with no cast and no listener.
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind throws here instead of dereferencing the cleared listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.leftIv = null;
    target.bindPhoneTv = null;
    target.bindBtn = null;
    target.view10 = null;
    target.view = null;

    // Detaching the listeners releases their captured reference to the activity.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewBindBtn.setOnClickListener(null);
    viewBindBtn = null;
  }
}
