/*
 * Connects WorkBottomPopupWindow's four TextView fields and its click method to the inflated view.
 * For each id, the constructor finds the view, casts it and stores it in the target field. It then
 * installs a ButterKnife DebouncingOnClickListener that forwards clicks to onViewClicked, and
 * unbind reverses all of this.
 */
package com.dy.com.dyapp.untils.photo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class WorkBottomPopupWindow_ViewBinding implements Unbinder {
  private WorkBottomPopupWindow target;

  private View okView;
  private View noView;
  private View cancelView;
  private View threeView;

  @UiThread
  public WorkBottomPopupWindow_ViewBinding(final WorkBottomPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so pop_bottom
    // must contain all four.
    view = Utils.findRequiredView(source, R.id.okTv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view, R.id.okTv, "field 'okTv'", TextView.class);
    // The view is kept here as well, so unbind can remove its click listener after the target
    // field is cleared.
    okView = view;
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
    WorkBottomPopupWindow target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the popup's text and visibility setters can no longer be used.
    target.okTv = null;
    target.noTv = null;
    target.cancelTv = null;
    target.threeTv = null;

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
