/*
 * Fills PrivacyActivity's title, web view and back arrow from its layout and nulls them on unbind;
 * no click listeners are set here.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.views.ProgressWebView;

/**
 * Binds PrivacyActivity's views by id (what ButterKnife's processor writes for its @BindView fields).
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Reads the views from the window's decor view, which holds them only after the activity has set
   * its content view.
   */
  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The view at fullWebView must be a ProgressWebView or a subclass, or the type check throws.
    target.fullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'fullWebView'", ProgressWebView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'leftIv'", ImageView.class);
  }

  /**
   * A second unbind throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.fullWebView = null;
    target.leftIv = null;
  }
}
