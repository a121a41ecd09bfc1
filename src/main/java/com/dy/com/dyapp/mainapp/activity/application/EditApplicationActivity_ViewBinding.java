/*
 * Binds an EditApplicationActivity's views to its fields and sends taps on two of them to its
 * onClick, and unbind undoes all of it. The one-argument constructor searches the activity
 * window's decor view, and the two-argument constructor performs each lookup against the given
 * source. Utils fails on any id that is missing or of the wrong type. leftIv and tiaoTv get click
 * listeners, and their views are kept so unbind can detach the listeners later. unbind works once;
 * a second call throws.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class EditApplicationActivity_ViewBinding implements Unbinder {
  private EditApplicationActivity target;

  /**
   * Held only so unbind can clear the listener on the same view instance.
   */
  private View leftIvView;

  private View tiaoTvView;

  @UiThread
  public EditApplicationActivity_ViewBinding(EditApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditApplicationActivity_ViewBinding(final EditApplicationActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the error that findRequiredView raises when leftIv is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener keeps rapid repeat taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.editRcy = Utils.findRequiredViewAsType(source, R.id.editRcy, "field 'editRcy'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tiaoTv, "field 'tiaoTv' and method 'onClick'");
    target.tiaoTv = Utils.castView(view, R.id.tiaoTv, "field 'tiaoTv'", TextView.class);
    tiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditApplicationActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.editRcy = null;
    target.noData = null;
    target.tiaoTv = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    tiaoTvView.setOnClickListener(null);
    tiaoTvView = null;
  }
}
