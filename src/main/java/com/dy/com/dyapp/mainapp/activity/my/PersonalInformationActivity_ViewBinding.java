/*
 * Connects PersonalInformationActivity to its layout. It fills the activity's header and profile
 * text fields and hands clicks on five views to one onViewClicked. It keeps those five views so
 * that unbind can detach them. A missing id, or a typed field whose view has another class, throws
 * when the binding is made.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

/**
 * Binds PersonalInformationActivity's annotated fields and sends clicks on leftIv, rl_sex, rl_wx,
 * user_image_rl and rl_style to onViewClicked (what ButterKnife's processor writes for it).
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {

  private PersonalInformationActivity target;

  /**
   * The five clicked views; rl_sex, rl_wx, user_image_rl and rl_style have no field in the
   * activity and are held here only for unbind.
   */
  private View viewLeftIv;

  private View viewRlSex;

  private View viewRlWx;

  private View viewUserImageRl;

  private View viewRlStyle;

  /**
   * Roots the lookups at the window's decor view, so the activity must already have its content
   * view.
   */
  @UiThread public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    viewLeftIv = view;
    // After a click, further debounced clicks from any view are dropped until the main thread runs
    // its next queued message, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view10 and view are bound as plain View with no cast, so any view class in the layout fits.
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", ImageView.class);
    // The profile values, from tv_sex to tv_introduction, must each be a TextView or a subclass of
    // it in the layout.
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_weChat = Utils.findRequiredViewAsType(source, R.id.tv_weChat, "field 'tv_weChat'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    // Click-only rows: the view is found but not stored in the activity, and the description names
    // only the method, which is what the error text shows if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_image_rl, "method 'onViewClicked'");
    viewUserImageRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style, "method 'onViewClicked'");
    viewRlStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it nulls all thirteen fields it set and removes the five
   * listeners, so the views stop holding the activity.
   */
  @Override @CallSuper public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.leftIv = null;
    target.view10 = null;
    target.view = null;
    target.user_image = null;
    target.tv_sex = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_pro = null;
    target.tv_job = null;
    target.tv_email = null;
    target.tv_weChat = null;
    target.tv_introduction = null;

    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewUserImageRl.setOnClickListener(null);
    viewUserImageRl = null;
    viewRlStyle.setOnClickListener(null);
    viewRlStyle = null;
  }
}
