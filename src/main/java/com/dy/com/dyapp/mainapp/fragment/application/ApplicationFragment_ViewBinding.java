/*
 * Binds ApplicationFragment to its layout: it sets four fields and sends clicks on the right icon
 * and the search icon to the same onViewClicked method. That method has to tell the two apart by
 * the clicked view's id. unbind clears the fields, detaches both listeners and may run only once.
 */
package com.dy.com.dyapp.mainapp.fragment.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

/**
 * Connects ApplicationFragment's bound fields and click handler to its inflated layout, as ButterKnife's
 * processor would have generated it.
 */
public class ApplicationFragment_ViewBinding implements Unbinder {
  private ApplicationFragment target;

  /**
   * Both views are kept so their listeners can still be removed after unbind has cleared the
   * fragment's fields.
   */
  private View searchIvView;
  private View rightIvView;

  @UiThread
  public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
    this.target = target;

    View view;
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
    // Bound before searchIv; with the view being found and cast in separate steps, the same view
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so a single handler serves both icons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchIv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.searchIv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup because this view has no click handler.
    target.xRcy = Utils.findRequiredViewAsType(source, R.id.xRcy, "field 'xRcy'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationFragment target = this.target;
    // Throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTv = null;
    target.rightIv = null;
    target.searchIv = null;
    target.xRcy = null;

    // Both listeners are removed so neither view keeps a reference to the fragment.
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
  }
}
