/*
 * Binds OrganizationFragment's list and empty-state layout to its inflated layout. unbind clears
 * both fields and may run only once.
 */
package com.dy.com.dyapp.mainapp.fragment.bookfragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

/**
 * Connects OrganizationFragment's bound fields to its inflated layout, as ButterKnife's
 * processor would have generated it.
 */
public class OrganizationFragment_ViewBinding implements Unbinder {
  private OrganizationFragment target;

  @UiThread
  public OrganizationFragment_ViewBinding(final OrganizationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the type differs.
    target.orgRcy = Utils.findRequiredViewAsType(source, R.id.orgRcy, "field 'orgRcy'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationFragment target = this.target;
    // Throws IllegalStateException on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgRcy = null;
    target.noData = null;
  }
}
