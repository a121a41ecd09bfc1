/*
 * Binds MessageFragment's five fields to views in its inflated layout and has no click handlers.
 * The constructor has to run after inflation, because a missing id or wrong type throws
 * IllegalStateException. unbind clears the fields and may run once.
 */
package com.dy.com.dyapp.mainapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

/**
 * Connects MessageFragment's bound fields to its inflated layout, as ButterKnife's
 * processor would have generated it.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it to mark the bindings as cleared.
   */
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    // The field name mRecyclerView differs from the view id recyclerView, which is why the id is
    // given explicitly.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second call throws IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTv = null;
    target.rightIv = null;
    target.searchIv = null;
    target.mRecyclerView = null;
    target.noData = null;
  }
}
