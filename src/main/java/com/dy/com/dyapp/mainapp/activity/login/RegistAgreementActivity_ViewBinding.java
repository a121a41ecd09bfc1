/*
 * Fills RegistAgreementActivity's back arrow, title and text fields from its layout, and clears
 * them again on unbind. A missing id, or a view of the wrong type, makes the lookup throw while
 * binding.
 */
package com.dy.com.dyapp.mainapp.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

/**
 * Binds RegistAgreementActivity's views by id (what ButterKnife's processor writes for its @BindView fields).
 */
public class RegistAgreementActivity_ViewBinding implements Unbinder {
  private RegistAgreementActivity target;

  /**
   * Takes the views from the activity's window, so the activity must have set its content view
   * first.
   */
  @UiThread
  public RegistAgreementActivity_ViewBinding(RegistAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistAgreementActivity_ViewBinding(RegistAgreementActivity target, View source) {
    this.target = target;
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'leftIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  /**
   * A second call throws, because the first one has already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.tv = null;
  }
}
