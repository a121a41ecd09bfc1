/*
 * Connects TuyaActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each required view by id and casts it into the matching field. For the four
 * buttons, it also keeps the view and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields and removing the listeners.
 */
package com.dy.com.dyapp.mainapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.untils.photo.TuyaView;

public class TuyaActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses it to reach the fields and clears it to mark the binding as
     * spent.
     */
    private TuyaActivity target;

    /**
     * Button views kept only so unbind can detach their click listeners.
     */
    private View cancleView;
    private View clearView;
    private View backView;
    private View saveView;

    @UiThread
    public TuyaActivity_ViewBinding(TuyaActivity target) {
        // Searches from the window's decor view, so setContentView must have run first or the
        // required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuyaActivity_ViewBinding(final TuyaActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView and its typed variant fail with the quoted field description when
        // the id is missing or has the wrong type, rather than leaving the field null.
        target.mTuyaView = Utils.findRequiredViewAsType(source, R.id.tuyaView, "field 'mTuyaView'", TuyaView.class);
        view = Utils.findRequiredView(source, R.id.cancle, "field 'mCancle' and method 'onViewClicked'");
        target.mCancle = Utils.castView(view, R.id.cancle, "field 'mCancle'", TextView.class);
        cancleView = view;
        // The debouncing listener collapses rapid repeat taps, so all four buttons share the
        // single onViewClicked switch without double firing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
        target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", TextView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onViewClicked'");
        target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", TextView.class);
        saveView = view;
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
        TuyaActivity target = this.target;
        // A second call to unbind fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTuyaView = null;
        target.mCancle = null;
        target.mClear = null;
        target.mBack = null;
        target.mSave = null;

        cancleView.setOnClickListener(null);
        cancleView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
