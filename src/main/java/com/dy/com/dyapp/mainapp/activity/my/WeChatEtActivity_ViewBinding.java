/*
 * Binds WeChatEtActivity's views from a root view onto its fields and sends clicks on leftIv,
 * rightTv and the delete icon to onViewClicked. Each required lookup checks the id exists and has
 * the expected type. The three clickable views are kept in their own fields, so unbind can detach
 * their debouncing listeners after clearing the activity's fields, and unbind can succeed only
 * once.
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

public class WeChatEtActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private WeChatEtActivity target;

  /**
   * These three hold the clickable views only for listener removal in unbind.
   */
  private View viewLeftIv;

  private View viewRightTv;

  private View viewIvDelete;

  @UiThread public WeChatEtActivity_ViewBinding(WeChatEtActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public WeChatEtActivity_ViewBinding(final WeChatEtActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    viewLeftIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'moreIv'", ImageView.class);
    // rightTv is bound as a TextView but also gets a click listener, since it acts as the save
    // action.
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weChatEt = Utils.findRequiredViewAsType(source, R.id.weChatEt, "field 'weChatEt'", EditText.class);
    // The layout id iv_delete fills the field ivDelete; the error text names the field, not the
    // id.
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

  @Override @CallSuper public void unbind() {
    WeChatEtActivity target = this.target;
    // Throws on a second call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.moreIv = null;
    target.rightTv = null;
    target.weChatEt = null;
    target.ivDelete = null;
    target.infoNumTv = null;

    // Clearing listeners after the fields releases each anonymous listener's hold on the activity.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
