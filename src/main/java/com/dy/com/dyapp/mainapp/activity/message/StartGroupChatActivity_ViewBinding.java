/*
 * Connects StartGroupChatActivity to its layout. It stores the found views in the activity's
 * fields and routes clicks on four views to onViewClicked. It keeps those four views so that
 * unbind can take the listeners off again. Lookups throw at binding time if an id is missing or if
 * a typed field's view has another class.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import android.view.View;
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
import com.dy.com.dyapp.untils.message.ClearEditText;

/**
 * Binds StartGroupChatActivity's annotated fields and sends clicks on leftIv, organizationLl,
 * teamLl and clear to onViewClicked (what ButterKnife's processor writes for it).
 */
public class StartGroupChatActivity_ViewBinding implements Unbinder {

  private StartGroupChatActivity target;

  /**
   * The four clicked views are held only so that unbind can remove their listeners; organizationLl
   * and teamLl have no field in the activity.
   */
  private View viewLeftIv;

  private View viewOrganizationLl;

  private View viewTeamLl;

  private View viewClear;

  /**
   * Uses the window's decor view as the root, so this works only after the activity has set its
   * content view.
   */
  @UiThread public StartGroupChatActivity_ViewBinding(StartGroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public StartGroupChatActivity_ViewBinding(final StartGroupChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    viewLeftIv = view;
    // After a click, further debounced clicks from any view are dropped until the main thread runs
    // its next queued message, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All four clicks go to the same method along with the clicked view, which is how that
        // method can tell them apart.
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.organizationOvalIv = Utils.findRequiredViewAsType(source, R.id.organizationOvalIv, "field 'organizationOvalIv'", ImageView.class);
    target.teamOvalIv = Utils.findRequiredViewAsType(source, R.id.teamOvalIv, "field 'teamOvalIv'", ImageView.class);
    // The search field is both a field and a click target; castView throws if the view at this id
    // is not a ClearEditText.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ClearEditText.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.topContactsRcy = Utils.findRequiredViewAsType(source, R.id.topContactsRcy, "field 'topContactsRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.organizationLl, "method 'onViewClicked'");
    viewOrganizationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teamLl, "method 'onViewClicked'");
    viewTeamLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. Otherwise it nulls every bound field and detaches
   * all four listeners, so the views no longer hold the activity.
   */
  @Override @CallSuper public void unbind() {
    StartGroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.titleTv = null;
    target.organizationOvalIv = null;
    target.teamOvalIv = null;
    target.clear = null;
    target.noData = null;
    target.topContactsRcy = null;

    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewOrganizationLl.setOnClickListener(null);
    viewOrganizationLl = null;
    viewTeamLl.setOnClickListener(null);
    viewTeamLl = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
