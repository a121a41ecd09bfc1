/*
 * Binds MyApplyActivity's five view fields and sends leftIv taps to its onClick, and unbind undoes
 * this. The one-argument constructor searches the window's decor view. Utils fails on any required
 * id that is missing or of the wrong type. Only leftIv gets a listener, so it is the only view
 * kept for unbind to detach.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class MyApplyActivity_ViewBinding implements Unbinder {
  private MyApplyActivity target;

  /**
   * Kept solely so unbind can remove the listener from this exact view.
   */
  private View leftIvView;

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyActivity_ViewBinding(final MyApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.myApplyRcy = Utils.findRequiredViewAsType(source, R.id.myApplyRcy, "field 'myApplyRcy'", RecyclerView.class);
    // tiaoTv and nameTv are bound as plain fields with no click handling.
    target.tiaoTv = Utils.findRequiredViewAsType(source, R.id.tiaoTv, "field 'tiaoTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.myApplyRcy = null;
    target.tiaoTv = null;
    target.nameTv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
