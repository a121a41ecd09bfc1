/*
 * Binds OrganizationActivity's view fields to views found under a source view and forwards clicks
 * on the back icon and search field to onViewClicked. A missing required id makes the constructor
 * fail. unbind clears the fields and listeners and throws if it is called twice.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class OrganizationActivity_ViewBinding implements Unbinder {
  private OrganizationActivity target;

  /**
   * view7f0800a1 and view7f080116 hold the two clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f0800a1;

  private View view7f080116;

  @UiThread
  public OrganizationActivity_ViewBinding(OrganizationActivity target) {
    // The decor view makes the whole window the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationActivity_ViewBinding(final OrganizationActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    view7f0800a1 = view;
    // Because the listener is debounced, a rapid second tap is dropped before onViewClicked is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEdt, "field 'searchEdt' and method 'onViewClicked'");
    target.searchEdt = Utils.castView(view, R.id.searchEdt, "field 'searchEdt'", EditText.class);
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orgRcy = Utils.findRequiredViewAsType(source, R.id.orgRcy, "field 'orgRcy'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.leftIv = null;
    target.searchEdt = null;
    target.orgRcy = null;
    target.noData = null;

    // Removing the listeners releases their hold on the activity through the captured target.
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
  }
}
