/*
 * Binds AddressBookFragment to its layout: the constructor finds each view in source, stores it in
 * the fragment's field and attaches one debounced click handler. unbind undoes this in reverse and
 * may run only once. The constructor must run after the layout is inflated, or the lookups fail.
 */
package com.dy.com.dyapp.mainapp.fragment;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.dy.com.dyapp.views.tablayout.TabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

/**
 * Connects AddressBookFragment's bound fields and click handler to its inflated layout, as ButterKnife's
 * processor would have generated it.
 */
public class AddressBookFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; it also serves as the flag that bindings are
   * live.
   */
  private AddressBookFragment target;

  /**
   * Kept separately so unbind can detach the listener even after the fragment's field has been
   * cleared.
   */
  private View searchIvView;

  @UiThread
  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is missing or
    // the view has another type; the quoted text names the field in that message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // Found and cast in two steps because the same view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.searchIv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.searchIv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled, so a double tap opens the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab = null;
    target.searchIv = null;

    // Detaching the listener stops the view from holding the fragment after unbinding.
    searchIvView.setOnClickListener(null);
    searchIvView = null;
  }
}
