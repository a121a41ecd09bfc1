/*
 * Declares the typed view holder for the activity_follow_user layout. Each laid-out view is
 * exposed as a final field, and one bindable FollowUserActivity reference is kept. Callers get
 * instances through the static inflate and bind factories, which hand the layout resource to
 * ViewDataBinding and cast the result. The short overloads fill in DataBindingUtil's default
 * component and pass on to the longer ones. The concrete subclass supplies setFollowUser and
 * decides how a change reaches the views.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.indexBar.widget.IndexBar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.FollowUserActivity;
import com.dy.module_everything.view.NodataView;

public abstract class ActivityFollowUserBinding extends ViewDataBinding {
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final FrameLayout mainLl;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final NodataView noDataView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout sureLin;

  @NonNull
  public final LinearLayout sureTv;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * Holds the activity whose click handler the subclass wires up. It stays null until
   * setFollowUser runs, so getFollowUser can return null.
   */
  @Bindable
  protected FollowUserActivity mFollowUser;

  /**
   * Receives the views that the subclass has already found in the inflated layout. The local field
   * count goes to the superclass unchanged.
   */
  protected ActivityFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexBar indexBar, FrameLayout mainLl, MyToolbar mytoolbar, NodataView noDataView,
      RecyclerView rv, LinearLayout sureLin, LinearLayout sureTv, TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexBar = indexBar;
    this.mainLl = mainLl;
    this.mytoolbar = mytoolbar;
    this.noDataView = noDataView;
    this.rv = rv;
    this.sureLin = sureLin;
    this.sureTv = sureTv;
    this.tvSideBarHint = tvSideBarHint;
  }

  public abstract void setFollowUser(@Nullable FollowUserActivity FollowUser);

  @Nullable
  public FollowUserActivity getFollowUser() {
    return mFollowUser;
  }

  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_follow_user through ViewDataBinding, which creates the matching binding
    // object for that layout.
    return ViewDataBinding.<ActivityFollowUserBinding>inflateInternal(inflater, R.layout.activity_follow_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave the inflated view detached. The caller must place
    // binding.getRoot() itself, for example as the activity content.
    return ViewDataBinding.<ActivityFollowUserBinding>inflateInternal(inflater, R.layout.activity_follow_user, null, false, component);
  }

  public static ActivityFollowUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view instead of inflating a new one. The cast holds only if the
    // view came from activity_follow_user.
    return (ActivityFollowUserBinding)bind(component, view, R.layout.activity_follow_user);
  }
}
