/*
 * Binds TopFragment's contacts list and empty-state view to its inflated layout. unbind clears
 * both fields and may run only once.
 */
package com.dy.com.dyapp.mainapp.fragment.bookfragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

/**
 * Connects TopFragment's bound fields to its inflated layout, as ButterKnife's
 * processor would have generated it.
 */
public class TopFragment_ViewBinding implements Unbinder {
  private TopFragment target;

  @UiThread
  public TopFragment_ViewBinding(final TopFragment target, View source) {
    this.target = target;

    target.topContactsRcy = Utils.findRequiredViewAsType(source, R.id.topContactsRcy, "field 'topContactsRcy'", RecyclerView.class);
    // The id no_data_book differs from the field name, and the field type is plain View, so any
    // view type at that id is accepted.
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_book, "field 'noDataView'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopFragment target = this.target;
    // Throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topContactsRcy = null;
    target.noDataView = null;
  }
}
