/*
 * Connects WorkBottomPopupWindowAdd's four TextView fields to views in the inflated layout and
 * routes their clicks to its onViewClicked. For each id, the constructor finds the view in the
 * source, casts and stores it in the target and in a local field, and attaches a debouncing click
 * listener. unbind reverses all of this and may run only once.
 */
package com.dy.com.dyapp.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class WorkBottomPopupWindowAdd_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WorkBottomPopupWindowAdd target;

  private View okView;

  private View noView;

  private View cancelView;

  private View threeView;

  @UiThread
  public WorkBottomPopupWindowAdd_ViewBinding(final WorkBottomPopupWindowAdd target,
                                              View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the inflated layout must contain all four
    // ids.
    view = Utils.findRequiredView(source, R.id.okTv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view, R.id.okTv, "field 'okTv'", TextView.class);
    okView = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noTv, "field 'noTv' and method 'onViewClicked'");
    target.noTv = Utils.castView(view, R.id.noTv, "field 'noTv'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threeTv, "field 'threeTv' and method 'onViewClicked'");
    target.threeTv = Utils.castView(view, R.id.threeTv, "field 'threeTv'", TextView.class);
    threeView = view;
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
    WorkBottomPopupWindowAdd target = this.target;
    // A second call fails at once instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okTv = null;
    target.noTv = null;
    target.cancelTv = null;
    target.threeTv = null;

    // Removing the listeners ensures the views no longer hold anonymous listeners that reference
    // the target.
    okView.setOnClickListener(null);
    okView = null;
    noView.setOnClickListener(null);
    noView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    threeView.setOnClickListener(null);
    threeView = null;
  }
}
