/*
 * Binds BIWebActivity's annotated fields to views under a given root and routes clicks on nine of
 * those views to the activity's onClick. The constructor looks up each id, fails if a view is
 * missing or of the wrong type, and keeps the clickable views so that unbind can later detach
 * their listeners. unbind nulls every bound field and listener and may be called only once.
 */
package com.dy.com.dyapp.activity;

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
import com.dy.com.dyapp.untils.photo.TuyaView;
import com.dy.com.dyapp.views.ProgressWebView;

public class BIWebActivity_ViewBinding implements Unbinder {
  private BIWebActivity activity;

  /**
   * Kept only so unbind can remove the click listeners from these nine views.
   */
  private View leftIvView;
  private View rightIvView;
  private View leftTvView;
  private View shareIvView;
  private View clearView;
  private View backView;
  private View chongIvView;
  private View saveView;
  private View searchIvView;

  @UiThread
  public BIWebActivity_ViewBinding(BIWebActivity target) {
    // Uses the window's decor view as the root, so it works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BIWebActivity_ViewBinding(final BIWebActivity activity, View source) {
    this.activity = activity;

    // Throws if the id is missing or the view is not a ProgressWebView. The quoted text names the
    // field in the error message.
    activity.fullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'fullWebView'", ProgressWebView.class);
    activity.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    View view;
    // Clickable views are looked up untyped first so the same view can be both cast into the field
    // and given a listener. The description mentions both uses for error messages.
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onClick'");
    activity.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, and that state
    // is shared across all such listeners, so a double tap cannot run two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the activity's onClick, which switches on the view id.
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onClick'");
    activity.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.buttonLl = Utils.findRequiredViewAsType(source, R.id.buttonLl, "field 'buttonLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.leftTv, "field 'leftTv' and method 'onClick'");
    activity.leftTv = Utils.castView(view, R.id.leftTv, "field 'leftTv'", TextView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    activity.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mTuyaView = Utils.findRequiredViewAsType(source, R.id.tuyaView, "field 'mTuyaView'", TuyaView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onClick'");
    activity.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    activity.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongIv, "field 'chongIv' and method 'onClick'");
    activity.chongIv = Utils.castView(view, R.id.chongIv, "field 'chongIv'", ImageView.class);
    chongIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
    activity.mSave = Utils.castView(view, R.id.save, "field 'mSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.titleLl = Utils.findRequiredViewAsType(source, R.id.titleLl, "field 'titleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.searchIv, "field 'searchIv' and method 'onClick'");
    activity.searchIv = Utils.castView(view, R.id.searchIv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  /**
   * Clears the bindings so views no longer reach the activity and the activity no longer holds
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BIWebActivity target = activity;
    // A second unbind finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // After this, any use of these fields in the activity raises a NullPointerException.
    target.fullWebView = null;
    target.titleTv = null;
    target.leftIv = null;
    target.rightIv = null;
    target.buttonLl = null;
    target.leftTv = null;
    target.shareIv = null;
    target.mTuyaView = null;
    target.mClear = null;
    target.mBack = null;
    target.chongIv = null;
    target.mSave = null;
    target.titleLl = null;
    target.searchIv = null;

    // Each anonymous listener captures the activity, so it is detached from its view and the view
    // reference is dropped.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
    chongIvView.setOnClickListener(null);
    chongIvView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
  }
}
