/*
 * Connects LoginActivity's layout to its fields and click handler through Butter Knife. The
 * constructor looks up each view by id from a root view and casts it into the matching field on
 * the activity. It attaches a debouncing listener to seven views that forwards every click to the
 * single onViewClicked(View) method, which therefore has to branch on the view id. Views that
 * carry a listener are also kept in this object's own fields, so that unbind() can detach the
 * listeners and null out the activity fields exactly once.
 */
package com.dy.com.dyapp.mainapp.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind() sets it to null, and a second unbind() uses
   * that null to detect the repeat call.
   */
  private LoginActivity target;

  /**
   * These seven views hold click listeners and are kept here so unbind() can remove them. xieTv
   * and ll_agreement are held only here, because the activity has no field for either.
   */
  private View codeTvView;
  private View codeImgIvView;
  private View clearIvView;
  private View btnLoginView;
  private View imgAgreementView;
  private View xieTvView;
  private View llAgreementView;

  /**
   * Searches the whole window through the decor view, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view has the wrong type,
   * and the message includes the description string. The layout must therefore contain every id
   * used below.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A view that needs both a field and a listener is first found untyped. The same instance is
    // then cast into the field, remembered, and given its listener.
    View view;
    target.numberEdt = Utils.findRequiredViewAsType(source, R.id.numberEdt, "field 'numberEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeTv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.codeTv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeImgEdt = Utils.findRequiredViewAsType(source, R.id.codeImgEdt, "field 'codeImgEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeImgIv, "field 'codeImgIv' and method 'onViewClicked'");
    target.codeImgIv = Utils.castView(view, R.id.codeImgIv, "field 'codeImgIv'", ImageView.class);
    codeImgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeImgLl = Utils.findRequiredViewAsType(source, R.id.codeImgLl, "field 'codeImgLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clearIv, "field 'clearIv' and method 'onViewClicked'");
    target.clearIv = Utils.castView(view, R.id.clearIv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberLl = Utils.findRequiredViewAsType(source, R.id.numberLl, "field 'numberLl'", LinearLayout.class);
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.codeLl, "field 'codeLl'", LinearLayout.class);
    // viewCode is bound as a plain View, so no cast is needed.
    target.viewCode = Utils.findRequiredView(source, R.id.viewCode, "field 'viewCode'");
    view = Utils.findRequiredView(source, R.id.img_agreement, "field 'img_agreement' and method 'onViewClicked'");
    target.img_agreement = Utils.castView(view, R.id.img_agreement, "field 'img_agreement'", ImageView.class);
    imgAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so the description names just the method and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.xieTv, "method 'onViewClicked'");
    xieTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity fields first and then the listeners. The activity must not touch these
   * views after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so a repeated call fails at the check above
    // instead of reaching the already-nulled listener views below.
    this.target = null;

    target.numberEdt = null;
    target.codeEdt = null;
    target.codeTv = null;
    target.codeImgEdt = null;
    target.codeImgIv = null;
    target.codeImgLl = null;
    target.clearIv = null;
    target.btnLogin = null;
    target.numberLl = null;
    target.codeLl = null;
    target.viewCode = null;
    target.img_agreement = null;

    // The anonymous listeners capture target. Removing them means views that outlive the binding
    // no longer keep the activity reachable.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    codeImgIvView.setOnClickListener(null);
    codeImgIvView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgAgreementView.setOnClickListener(null);
    imgAgreementView = null;
    xieTvView.setOnClickListener(null);
    xieTvView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
  }
}
