/*
 * Connects IntroductionActivity's fields to its layout views and sends clicks on leftIv, tiaoTv
 * and iv_delete to the single onViewClicked method, which switches on the view id. A missing
 * required view makes the constructor throw instead of leaving a null field. The one-argument
 * constructor searches the activity's decor view. unbind nulls every bound field and removes the
 * three click listeners. It throws IllegalStateException when called a second time.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  /**
   * Each of the three view references below belongs to one clickable view (leftIv, tiaoTv,
   * iv_delete). They are kept only so unbind can remove that view's listener.
   */
  private View view2131296722;

  private View view2131297242;

  private View view2131296697;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    view2131296722 = view;
    // Each listener is debounced, so two rapid taps on the save label cannot start two
    // updateUserInfo requests back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'moreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tiaoTv, "field 'tiaoTv' and method 'onViewClicked'");
    target.tiaoTv = Utils.castView(view, R.id.tiaoTv, "field 'tiaoTv'", TextView.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_introduction = Utils.findRequiredViewAsType(source, R.id.ed_introduction, "field 'ed_introduction'", EditText.class);
    // The field is named ivDelete while the id is iv_delete. The description string uses the field
    // name, so a lookup failure points at the Java field.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoNumTv = Utils.findRequiredViewAsType(source, R.id.infoNumTv, "field 'infoNumTv'", TextView.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.moreIv = null;
    target.tiaoTv = null;
    target.ed_introduction = null;
    target.ivDelete = null;
    target.infoNumTv = null;
    target.view10 = null;

    // The stored references keep the clickable views reachable after the fields are nulled, which
    // is what lets their listeners be removed here.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
