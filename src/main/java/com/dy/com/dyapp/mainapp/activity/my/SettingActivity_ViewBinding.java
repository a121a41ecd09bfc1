/*
 * Binds SettingActivity's views: the constructor looks up each id in the source view, stores it in
 * the activity's fields, and sends clicks on seven views to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and detaching the click
 * listeners, and it may be called only once. The ids here must match both the layout and the cases
 * in SettingActivity.onViewClicked, or a click reaches no case.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each field ending in View keeps a clickable view so unbind can remove its listener, including
   * views such as aboutLl that have no field in the activity.
   */
  private View leftIvView;

  private View rlCleanView;

  private View rlCheckView;

  private View quitTvView;

  private View aboutLlView;

  private View privacyLlView;

  private View accountOutLlView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Defaults to the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message uses the description string
    // that names the field and method needing the view.
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'onViewClicked'");
    target.rlClean = Utils.castView(view, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.newTrendsDotTv = Utils.findRequiredViewAsType(source, R.id.newTrendsDotTv, "field 'newTrendsDotTv'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onViewClicked'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitTv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quitTv, "field 'quitTv'", TextView.class);
    quitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.noticeSw = Utils.findRequiredViewAsType(source, R.id.noticeSw, "field 'noticeSw'", Switch.class);
    // aboutLl, privacyLl and accountOutLl get only a click listener; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.aboutLl, "method 'onViewClicked'");
    aboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyLl, "method 'onViewClicked'");
    privacyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountOutLl, "method 'onViewClicked'");
    accountOutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.leftIv = null;
    target.titleTv = null;
    target.tvCacheSize = null;
    target.rlClean = null;
    target.textView2 = null;
    target.newTrendsDotTv = null;
    target.tvNumber = null;
    target.rlCheck = null;
    target.quitTv = null;
    target.view = null;
    target.noticeSw = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity as target.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    quitTvView.setOnClickListener(null);
    quitTvView = null;
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    privacyLlView.setOnClickListener(null);
    privacyLlView = null;
    accountOutLlView.setOnClickListener(null);
    accountOutLlView = null;
  }
}
