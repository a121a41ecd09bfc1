/*
 * Binds MessageDetailActivity's six view fields by id. It routes clicks on leftIv, refuseTv and
 * agreeTv to the activity's onClick(View) through debouncing listeners, and keeps those three
 * views so unbind() can detach them. unbind() nulls the activity fields and listeners, and throws
 * if called a second time.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View leftIvView;
  private View refuseTvView;
  private View agreeTvView;

  /**
   * Looks views up across the window's decor view, so the activity's content view must be set
   * first.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped, then cast, so the same instance can be stored in the field and also given the
    // click listener. A missing id or wrong type throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuseTv, "field 'refuseTv' and method 'onClick'");
    target.refuseTv = Utils.castView(view, R.id.refuseTv, "field 'refuseTv'", TextView.class);
    refuseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeTv, "field 'agreeTv' and method 'onClick'");
    target.agreeTv = Utils.castView(view, R.id.agreeTv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.titleNameTv, "field 'titleNameTv'", TextView.class);
    target.btnLin = Utils.findRequiredViewAsType(source, R.id.btnLin, "field 'btnLin'", LinearLayout.class);
  }

  /**
   * target is cleared before anything else, so a repeated call fails at the null check instead of
   * reaching the already-nulled listener views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.refuseTv = null;
    target.agreeTv = null;
    target.titleNameTv = null;
    target.btnLin = null;

    // The listeners capture target. Removing them stops the views from keeping the activity
    // reachable after unbinding.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    refuseTvView.setOnClickListener(null);
    refuseTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
  }
}
