/*
 * Wires LatterActivity to its layout. The constructor looks up each bound view, assigns it to the
 * activity's field and attaches debounced click listeners that all forward to onViewClicked.
 * unbind reverses this by nulling the fields and detaching the listeners. A binding can be unbound
 * only once.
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

public class LatterActivity_ViewBinding implements Unbinder {
  private LatterActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including leftIv and
   * the region row, which have no activity field.
   */
  private View rightTvView;

  private View ivDeleteView;

  private View leftIvView;

  private View latterSelectionLlView;

  @UiThread
  public LatterActivity_ViewBinding(LatterActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatterActivity_ViewBinding(final LatterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'moreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click's
    // handling has been reset, so rapid repeated taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressTitelTv = Utils.findRequiredViewAsType(source, R.id.addressTitelTv, "field 'addressTitelTv'", TextView.class);
    target.latterSelectionTv = Utils.findRequiredViewAsType(source, R.id.latter_selectionTv, "field 'latterSelectionTv'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.addressEdt, "field 'addressEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoNumTv = Utils.findRequiredViewAsType(source, R.id.infoNumTv, "field 'infoNumTv'", TextView.class);
    // leftIv is looked up only to attach the back-click listener.
    view = Utils.findRequiredView(source, R.id.leftIv, "method 'onViewClicked'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.latter_selectionLl, "method 'onViewClicked'");
    latterSelectionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LatterActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.moreIv = null;
    target.rightTv = null;
    target.addressTitelTv = null;
    target.latterSelectionTv = null;
    target.addressEdt = null;
    target.ivDelete = null;
    target.infoNumTv = null;

    // Detaching the listeners drops their references to the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    latterSelectionLlView.setOnClickListener(null);
    latterSelectionLlView = null;
  }
}
