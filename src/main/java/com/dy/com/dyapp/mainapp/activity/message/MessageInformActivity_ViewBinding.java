/*
 * Wires a MessageInformActivity to its layout: each required view is found in a source view, cast
 * to its field type and stored on the activity, and taps on leftIv and tiaoTv are forwarded to the
 * activity's onClick. The two clickable views are also kept here so unbind can detach their
 * listeners and drop every field reference. unbind works once and throws if called again.
 */
package com.dy.com.dyapp.mainapp.activity.message;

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
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;

public class MessageInformActivity_ViewBinding implements Unbinder {
  private MessageInformActivity target;

  private View view7f0901d2;

  private View view7f0903da;

  @UiThread
  public MessageInformActivity_ViewBinding(MessageInformActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set; a required id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInformActivity_ViewBinding(final MessageInformActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onClick'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    view7f0901d2 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.messageRcy = Utils.findRequiredViewAsType(source, R.id.messageRcy, "field 'messageRcy'", XRecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.titleLl, "field 'titleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tiaoTv, "field 'tiaoTv' and method 'onClick'");
    target.tiaoTv = Utils.castView(view, R.id.tiaoTv, "field 'tiaoTv'", TextView.class);
    view7f0903da = view;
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
    MessageInformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.messageRcy = null;
    target.view = null;
    target.noData = null;
    target.titleLl = null;
    target.tiaoTv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
  }
}
