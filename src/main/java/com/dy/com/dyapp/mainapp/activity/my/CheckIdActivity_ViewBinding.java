/*
 * Connects CheckIdActivity's fields to views in its layout and routes clicks on leftIv to
 * onViewClicked. The constructor taking only the activity searches the window's decor view. unbind
 * releases the fields and the click listener. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class CheckIdActivity_ViewBinding implements Unbinder {
  private CheckIdActivity target;

  /**
   * Kept only so unbind can detach the click listener from leftIv.
   */
  private View view2131296722;

  @UiThread
  public CheckIdActivity_ViewBinding(CheckIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckIdActivity_ViewBinding(final CheckIdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    view2131296722 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap does not run the navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.checkRcy = Utils.findRequiredViewAsType(source, R.id.checkRcy, "field 'checkRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckIdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call trips the null check above.
    this.target = null;

    target.leftIv = null;
    target.view = null;
    target.checkRcy = null;

    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
