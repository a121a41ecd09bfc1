/*
 * Connects SearchTeamActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view under a root view (the window's decor view by
 * default), casts it into the matching field, and gives the five clickable views a debouncing
 * listener that forwards to onViewClicked. It keeps those five views so that unbind can later
 * remove their listeners and null every bound field. unbind works once; a second call throws.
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

public class SearchTeamActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private SearchTeamActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewSearchEdt;
    private View viewClearIv;
    private View viewSouTv;
    private View viewBackIv;
    private View viewClearAllRecords;

    @UiThread
    public SearchTeamActivity_ViewBinding(SearchTeamActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTeamActivity_ViewBinding(final SearchTeamActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the text passed in names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.searchEdt, "field 'searchEdt' and method 'onViewClicked'");
        target.searchEdt = Utils.castView(view, R.id.searchEdt, "field 'searchEdt'", EditText.class);
        viewSearchEdt = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearIv, "field 'clearIv' and method 'onViewClicked'");
        target.clearIv = Utils.castView(view, R.id.clearIv, "field 'clearIv'", ImageView.class);
        viewClearIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topContactsRcy = Utils.findRequiredViewAsType(source, R.id.topContactsRcy, "field 'topContactsRcy'", RecyclerView.class);
        target.ll_history_content = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'll_history_content'", LinearLayout.class);
        target.historyRcy = Utils.findRequiredViewAsType(source, R.id.historyRcy, "field 'historyRcy'", TagFlowLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
        target.linBg = Utils.findRequiredViewAsType(source, R.id.linBg, "field 'linBg'", LinearLayout.class);
        // backIv, souTv and clear_all_records have no field in the activity; only their click
        // listener is set.
        view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.souTv, "method 'onViewClicked'");
        viewSouTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_all_records, "method 'onViewClicked'");
        viewClearAllRecords = view;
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
        SearchTeamActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdt = null;
        target.clearIv = null;
        target.topContactsRcy = null;
        target.ll_history_content = null;
        target.historyRcy = null;
        target.noData = null;
        target.linBg = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewSearchEdt.setOnClickListener(null);
        viewSearchEdt = null;
        viewClearIv.setOnClickListener(null);
        viewClearIv = null;
        viewSouTv.setOnClickListener(null);
        viewSouTv = null;
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewClearAllRecords.setOnClickListener(null);
        viewClearAllRecords = null;
    }
}
