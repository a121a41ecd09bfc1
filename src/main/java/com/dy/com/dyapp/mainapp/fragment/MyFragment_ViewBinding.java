/*
 * Wires MyFragment to its inflated layout. The constructor looks up each required view by ID and
 * casts it into the fragment's matching field. It attaches a debouncing click listener that
 * forwards to onViewClicked on the seven clickable views, and keeps those views in private fields
 * so that unbind can detach the listeners. unbind can run only once: it nulls the target first, so
 * a second call throws IllegalStateException, and it then clears every bound view field on the
 * fragment and every listener.
 */
package com.dy.com.dyapp.mainapp.fragment;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MyFragment target;

  /**
   * These views are held only so that unbind can remove their click listeners; headL1, phoneLl,
   * settingLl and tuCaoLl have no field on the fragment at all.
   */
  private View codeIvView;
  private View checkIdTvView;
  private View statusIvView;
  private View headL1View;
  private View phoneLlView;
  private View settingLlView;
  private View tuCaoLlView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from the layout, so a missing view fails
    // here rather than at its first use.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.companyTv, "field 'companyTv'", TextView.class);
    target.meailTv = Utils.findRequiredViewAsType(source, R.id.meailTv, "field 'meailTv'", TextView.class);
    target.kefuTv = Utils.findRequiredViewAsType(source, R.id.kefuTv, "field 'kefuTv'", TextView.class);
    target.touIv = Utils.findRequiredViewAsType(source, R.id.touIv, "field 'touIv'", ImageView.class);
    target.dotTv = Utils.findRequiredViewAsType(source, R.id.dotTv, "field 'dotTv'", ImageView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.codeIv, "field 'codeIv' and method 'onViewClicked'");
    target.codeIv = Utils.castView(view, R.id.codeIv, "field 'codeIv'", ImageView.class);
    codeIvView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not open two screens or send two status toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_id_tv, "field 'check_id_tv' and method 'onViewClicked'");
    target.check_id_tv = Utils.castView(view, R.id.check_id_tv, "field 'check_id_tv'", TextView.class);
    checkIdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.statusLl, "field 'statusLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.statusIv, "field 'statusIv' and method 'onViewClicked'");
    target.statusIv = Utils.castView(view, R.id.statusIv, "field 'statusIv'", ImageView.class);
    statusIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.pmjbTv = Utils.findRequiredViewAsType(source, R.id.pmjbTv, "field 'pmjbTv'", TextView.class);
    // Only a listener is bound here, because the fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.headL1, "method 'onViewClicked'");
    headL1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLl, "method 'onViewClicked'");
    phoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLl, "method 'onViewClicked'");
    settingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuCaoLl, "method 'onViewClicked'");
    tuCaoLlView = view;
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
    MyFragment target = this.target;
    // Setting target to null before anything else is cleared makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.companyTv = null;
    target.meailTv = null;
    target.kefuTv = null;
    target.touIv = null;
    target.dotTv = null;
    target.codeIv = null;
    target.check_id_tv = null;
    target.statusLl = null;
    target.statusIv = null;
    target.statusTv = null;
    target.pmjbTv = null;

    // The listeners are removed so that the views no longer hold the fragment through the
    // anonymous listener classes.
    codeIvView.setOnClickListener(null);
    codeIvView = null;
    checkIdTvView.setOnClickListener(null);
    checkIdTvView = null;
    statusIvView.setOnClickListener(null);
    statusIvView = null;
    headL1View.setOnClickListener(null);
    headL1View = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    settingLlView.setOnClickListener(null);
    settingLlView = null;
    tuCaoLlView.setOnClickListener(null);
    tuCaoLlView = null;
  }
}
