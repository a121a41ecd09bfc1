/*
 * Connects TeleActivity to its layout: fields for the header, the name field ed_name, its delete
 * icon and infoNumTv, with clicks on leftIv, rightTv and iv_delete sent to onViewClicked. The
 * three clicked views are kept so that unbind can remove their listeners. Missing ids or wrong
 * view types throw while binding.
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

/**
 * Binds TeleActivity's annotated fields and sends clicks on leftIv, iv_delete and rightTv to
 * onViewClicked (what ButterKnife's processor writes for it).
 */
public class TeleActivity_ViewBinding implements Unbinder {

  private TeleActivity target;

  private View viewLeftIv;

  private View viewRightTv;

  private View viewIvDelete;

  /**
   * Looks up views under the window's decor view, so call it only after the content view is set.
   */
  @UiThread public TeleActivity_ViewBinding(TeleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public TeleActivity_ViewBinding(final TeleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    viewLeftIv = view;
    // After a click, further debounced clicks from any view are dropped until the main thread runs
    // its next queued message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'moreIv'", ImageView.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    // The layout id ed_name ends up in the field edName, and iv_delete in ivDelete; the field
    // names differ from the ids.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // ivDelete is both a field and a click target: it is found once and then cast, so a
    // non-ImageView at this id throws.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.infoNumTv = Utils.findRequiredViewAsType(source, R.id.infoNumTv, "field 'infoNumTv'", TextView.class);
  }

  /**
   * Throws if called twice; otherwise it nulls the eight bound fields and detaches the three
   * listeners.
   */
  @Override @CallSuper public void unbind() {
    TeleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.moreIv = null;
    target.view10 = null;
    target.edName = null;
    target.ivDelete = null;
    target.infoNumTv = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
