/*
 * Abstract data-binding class for the activity_web_show layout: it exposes the layout's progress
 * web view and title-bar views as final fields and offers static factories that inflate the layout
 * or bind an existing view. Each factory without a component argument passes DataBindingUtil's
 * default component to its WithComponent counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_web_show layout id and
 * casts the result to this type. The concrete subclass supplies the views to the constructor.
 */
package com.dy.com.dyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.com.dyapp.views.ProgressWebView;

public abstract class ActivityWebShowBinding extends ViewDataBinding {

     @NonNull
     public final ProgressWebView webView;

     @NonNull
     public final ImageView leftIcon;

     @NonNull
     public final RelativeLayout leftLayout;

     @NonNull
     public final ImageView rightDot;

     @NonNull
     public final ImageView rightIcon;

     @NonNull
     public final RelativeLayout rightLayout;

     @NonNull
     public final LinearLayout titleLayout;

     @NonNull
     public final TextView titleText;

     @NonNull
     public final View viewDivider;

     @NonNull
     public final View secondDivider;

    /**
     * Stores the views handed in by the subclass. _localFieldCount goes to ViewDataBinding and
     * sets how many observable local fields it tracks.
     */
    protected ActivityWebShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressWebView webView, ImageView leftIcon, RelativeLayout leftLayout, ImageView rightDot,
            ImageView rightIcon, RelativeLayout rightLayout, LinearLayout titleLayout, TextView titleText,
            View viewDivider, View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.leftIcon = leftIcon;
        this.leftLayout = leftLayout;
        this.rightDot = rightDot;
        this.rightIcon = rightIcon;
        this.rightLayout = rightLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.viewDivider = viewDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    public static ActivityWebShowBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // The counterpart inflates with a null parent and attachToRoot false, so the returned root
        // view is not added to any parent.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebShowBinding inflateLayoutInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When root is given, it supplies layout params for the inflated view, and with
        // attachToRoot true the view is also added to it.
        return inflateLayoutIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebShowBinding inflateLayoutIntoWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWebShowBinding) ViewDataBinding.inflateInternal(inflater,
                com.dy.com.dyapp.R.layout.activity_web_show, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWebShowBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityWebShowBinding) ViewDataBinding.inflateInternal(inflater,
                com.dy.com.dyapp.R.layout.activity_web_show,
                null, false, component);
    }

    /**
     * Wraps a view hierarchy that was already inflated from activity_web_show instead of inflating
     * a new one.
     */
    public static ActivityWebShowBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebShowBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ActivityWebShowBinding) ViewDataBinding.bind(component, view,
                com.dy.com.dyapp.R.layout.activity_web_show);
    }
}
