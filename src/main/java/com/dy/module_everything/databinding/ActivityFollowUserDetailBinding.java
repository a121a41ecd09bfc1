/*
 * Declares the typed view holder for the activity_follow_user_detail layout. It exposes the header
 * image, the toolbar and the text views as final fields, and keeps one bindable
 * FollowUserDetailActivity reference. Instances are obtained through the static inflate and bind
 * factories, which pass the layout resource to ViewDataBinding and cast the returned binding. The
 * short overloads supply DataBindingUtil's default component, and the concrete subclass implements
 * setFollowUserDetail.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.FollowUserDetailActivity;

public abstract class ActivityFollowUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView mailTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView postionTv;

  @NonNull
  public final TextView superiorNameTv;

  @NonNull
  public final TextView telephoneTv;

  @NonNull
  public final TextView workNumTv;

  /**
   * Holds the detail activity set through setFollowUserDetail. getFollowUserDetail returns null
   * until it is set.
   */
  @Bindable
  protected FollowUserDetailActivity mFollowUserDetail;

  /**
   * Stores the views that the subclass pulled from its bindings array. The argument order must
   * match the casts there, or a view lands in the wrong field.
   */
  protected ActivityFollowUserDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headIv, TextView mailTv, TextView mobileTv,
      MyToolbar mytoolbar, TextView nameTv, TextView postionTv, TextView superiorNameTv,
      TextView telephoneTv, TextView workNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.mailTv = mailTv;
    this.mobileTv = mobileTv;
    this.mytoolbar = mytoolbar;
    this.nameTv = nameTv;
    this.postionTv = postionTv;
    this.superiorNameTv = superiorNameTv;
    this.telephoneTv = telephoneTv;
    this.workNumTv = workNumTv;
  }

  public abstract void setFollowUserDetail(@Nullable FollowUserDetailActivity FollowUserDetail);

  @Nullable
  public FollowUserDetailActivity getFollowUserDetail() {
    return mFollowUserDetail;
  }

  @NonNull
  public static ActivityFollowUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the new tree is added to root. Otherwise
    // root only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFollowUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_follow_user_detail through ViewDataBinding, which picks the binding class
    // registered for that layout.
    return ViewDataBinding.<ActivityFollowUserDetailBinding>inflateInternal(inflater, R.layout.activity_follow_user_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFollowUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root without attaching, so the returned root view is detached until the caller
    // places it.
    return ViewDataBinding.<ActivityFollowUserDetailBinding>inflateInternal(inflater, R.layout.activity_follow_user_detail, null, false, component);
  }

  public static ActivityFollowUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast is valid only when that view was inflated from
    // activity_follow_user_detail.
    return (ActivityFollowUserDetailBinding)bind(component, view, R.layout.activity_follow_user_detail);
  }
}
