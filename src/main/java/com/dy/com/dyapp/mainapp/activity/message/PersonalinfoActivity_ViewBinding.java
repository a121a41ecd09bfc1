/*
 * Connects a PersonalinfoActivity to its layout: every annotated field is filled with its required
 * view, cast to the field type, and taps on backIv, phoneIv, xinIv and signIv all go to
 * onViewClicked, which tells them apart by id. The four clickable views are held here so unbind
 * can detach their listeners and then clear every field; a second unbind throws.
 */
package com.dy.com.dyapp.mainapp.activity.message;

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

public class PersonalinfoActivity_ViewBinding implements Unbinder {
  private PersonalinfoActivity target;

  private View view7f090091;

  private View view7f0902ad;

  private View view7f090472;

  private View view7f090372;

  @UiThread
  public PersonalinfoActivity_ViewBinding(PersonalinfoActivity target) {
    // Uses the window's decor view as the search root, so it only works once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalinfoActivity_ViewBinding(final PersonalinfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the exception if this id is missing from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    // Stored only so unbind can remove the listener.
    view7f090091 = view;
    // Debouncing means a second tap arriving before the first has been handled does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneIv, "field 'phoneIv' and method 'onViewClicked'");
    target.phoneIv = Utils.castView(view, R.id.phoneIv, "field 'phoneIv'", ImageView.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xinIv gets a listener too, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.xinIv, "field 'xinIv' and method 'onViewClicked'");
    target.xinIv = Utils.castView(view, R.id.xinIv, "field 'xinIv'", ImageView.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.touIv = Utils.findRequiredViewAsType(source, R.id.touIv, "field 'touIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.workTv = Utils.findRequiredViewAsType(source, R.id.workTv, "field 'workTv'", TextView.class);
    target.proTv = Utils.findRequiredViewAsType(source, R.id.proTv, "field 'proTv'", TextView.class);
    target.jianTv = Utils.findRequiredViewAsType(source, R.id.jianTv, "field 'jianTv'", TextView.class);
    target.noIV = Utils.findRequiredViewAsType(source, R.id.noIV, "field 'noIV'", ImageView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.noTv, "field 'noTv'", TextView.class);
    target.noJian = Utils.findRequiredViewAsType(source, R.id.noJian, "field 'noJian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.signIv, "field 'signIv' and method 'onViewClicked'");
    target.signIv = Utils.castView(view, R.id.signIv, "field 'signIv'", ImageView.class);
    view7f090372 = view;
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
    PersonalinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.backIv = null;
    target.phoneIv = null;
    target.xinIv = null;
    target.touIv = null;
    target.nameTv = null;
    target.jobTv = null;
    target.scoreTv = null;
    target.workTv = null;
    target.proTv = null;
    target.jianTv = null;
    target.noIV = null;
    target.noTv = null;
    target.noJian = null;
    target.signIv = null;

    // Detaching each listener drops the listener's reference to the activity before the view
    // fields are cleared.
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
  }
}
