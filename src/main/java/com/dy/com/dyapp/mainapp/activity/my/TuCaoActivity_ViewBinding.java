/*
 * Binds TuCaoActivity's views from a root view onto the activity's fields and sends clicks on
 * leftIv and submitBtn to its onViewClicked. The constructor looks up each id, checks its type and
 * attaches a debouncing click listener to the two clickable views, keeping references to them.
 * unbind later uses those references to detach the listeners, clears the activity's fields, and
 * can succeed only once per binding.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class TuCaoActivity_ViewBinding implements Unbinder {
  private TuCaoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own leftIv field is cleared
   * separately.
   */
  private View viewLeftIv;
  private View viewSubmitBtn;

  @UiThread
  public TuCaoActivity_ViewBinding(TuCaoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuCaoActivity_ViewBinding(final TuCaoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.feedEdt = Utils.findRequiredViewAsType(source, R.id.feedEdt, "field 'feedEdt'", EditText.class);
    target.feedNumTv = Utils.findRequiredViewAsType(source, R.id.feedNumTv, "field 'feedNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TuCaoActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.feedEdt = null;
    target.feedNumTv = null;
    target.submitBtn = null;
    target.view = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
