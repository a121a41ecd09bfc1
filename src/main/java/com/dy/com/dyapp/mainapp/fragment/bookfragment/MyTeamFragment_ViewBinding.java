/*
 * Binds MyTeamFragment's list, side-bar hint text and index bar to its inflated layout, with no
 * click handlers. The lookups have to run after inflation, and unbind clears the three fields
 * once.
 */
package com.dy.com.dyapp.mainapp.fragment.bookfragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dy.lib_common_view.indexBar.widget.IndexBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

/**
 * Connects MyTeamFragment's bound fields to its inflated layout, as ButterKnife's
 * processor would have generated it.
 */
public class MyTeamFragment_ViewBinding implements Unbinder {
  private MyTeamFragment target;

  /**
   * Each lookup throws IllegalStateException if its id is missing or the view has the wrong type.
   */
  @UiThread
  public MyTeamFragment_ViewBinding(final MyTeamFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamFragment target = this.target;
    // Throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvSideBarHint = null;
    target.indexBar = null;
  }
}
