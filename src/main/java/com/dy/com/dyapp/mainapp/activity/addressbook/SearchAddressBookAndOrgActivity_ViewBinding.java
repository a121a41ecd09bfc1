/*
 * Connects the search activity's fields and click handler to the views in its layout. The
 * constructor finds each required view, casts it to the field's type, and routes clicks on five
 * views to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching those listeners. Each clickable view is kept in its own field so that unbind can
 * remove its listener.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchAddressBookAndOrgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private SearchAddressBookAndOrgActivity target;

  private View searchEdtView;

  private View clearIvView;

  private View backIvView;

  private View souTvView;

  private View clearAllRecordsView;

  /**
   * Binds against the activity's whole window, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public SearchAddressBookAndOrgActivity_ViewBinding(SearchAddressBookAndOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressBookAndOrgActivity_ViewBinding(final SearchAddressBookAndOrgActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.searchEdt, "field 'searchEdt' and method 'onViewClicked'");
    target.searchEdt = Utils.castView(view, R.id.searchEdt, "field 'searchEdt'", EditText.class);
    searchEdtView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a rapid second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearIv, "field 'clearIv' and method 'onViewClicked'");
    target.clearIv = Utils.castView(view, R.id.clearIv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only as fields get a typed lookup and no listener.
    target.topContactsRcy = Utils.findRequiredViewAsType(source, R.id.topContactsRcy, "field 'topContactsRcy'", RecyclerView.class);
    target.ll_history_content = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'll_history_content'", LinearLayout.class);
    target.historyRcy = Utils.findRequiredViewAsType(source, R.id.historyRcy, "field 'historyRcy'", TagFlowLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
    // backIv, souTv and clear_all_records have no field in the activity; they are looked up only
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.souTv, "method 'onViewClicked'");
    souTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_records, "method 'onViewClicked'");
    clearAllRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings once; a second call throws IllegalStateException because target is
   * already null. The fields are nulled and each stored view's listener is detached, so the views
   * stop referring back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchAddressBookAndOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdt = null;
    target.clearIv = null;
    target.topContactsRcy = null;
    target.ll_history_content = null;
    target.historyRcy = null;
    target.noData = null;
    target.linBg = null;

    searchEdtView.setOnClickListener(null);
    searchEdtView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    souTvView.setOnClickListener(null);
    souTvView = null;
    clearAllRecordsView.setOnClickListener(null);
    clearAllRecordsView = null;
  }
}
