/*
 * Binds ResetPhoneActivity's fields to views in its layout and routes clicks on leftIv,
 * bindBtnNext and code to onViewClicked. Each clickable view is also kept in a field of its own so
 * that unbind can remove its listener later. unbind nulls the activity's bound fields and can run
 * only once.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.views.VerificationCodeView;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
    private ResetPhoneActivity target;

    private View view7f0901d2;
    private View view7f09009b;
    private View view7f0900e9;

    @UiThread
    public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws with the given description when the id is missing
        // from the layout.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
        target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
        view7f0901d2 = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bindBtnNext, "field 'bindBtnNext' and method 'onViewClicked'");
        target.bindBtnNext = Utils.castView(view, R.id.bindBtnNext, "field 'bindBtnNext'", Button.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
        target.code = Utils.castView(view, R.id.code, "field 'code'", VerificationCodeView.class);
        view7f0900e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view is bound without a click listener, so it needs no field for unbind.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPhoneActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.leftIv = null;
        target.bindBtnNext = null;
        target.code = null;
        target.view = null;

        // Removing the listeners stops the views from keeping the activity reachable through them.
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
    }
}
