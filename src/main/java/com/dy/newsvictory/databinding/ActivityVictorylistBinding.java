/*
 * Declares the typed views for the activity_victorylist layout (leftIv, the messageRcy
 * XRecyclerView, noData and titleTv) and the vicList variable. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads inflate or bind R.layout.activity_victorylist through ViewDataBinding. The subclass
 * implements setVicList and the click wiring.
 */
package com.dy.newsvictory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.newsvictory.NewsVictoryListAcitivty;
import com.dy.newsvictory.R;

/**
 * Binding for activity_victorylist: the message list, its empty view and the vicList variable,
 * whose onViewClick receives the tap on leftIv.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityVictorylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final XRecyclerView messageRcy;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView titleTv;

  /**
   * The activity last given to setVicList, or null before that; getVicList returns it.
   */
  @Bindable
  protected NewsVictoryListAcitivty mVicList;

  /**
   * Stores the four views the subclass has located; the count of observed fields goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityVictorylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIv, XRecyclerView messageRcy, LinearLayout noData, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIv = leftIv;
    this.messageRcy = messageRcy;
    this.noData = noData;
    this.titleTv = titleTv;
  }

  /**
   * Implemented by the subclass, which flags the change and schedules a rebind that sets leftIv's
   * listener again.
   */
  public abstract void setVicList(@Nullable NewsVictoryListAcitivty vicList);

  @Nullable
  public NewsVictoryListAcitivty getVicList() {
    return mVicList;
  }

  @NonNull
  public static ActivityVictorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on: with true the inflated root is added to root, with false root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVictorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_victorylist instead of inflating a new one.
   */
  public static ActivityVictorylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVictorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVictorylistBinding>inflateInternal(inflater, R.layout.activity_victorylist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVictorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result stays detached until the caller adds its root.
    return ViewDataBinding.<ActivityVictorylistBinding>inflateInternal(inflater, R.layout.activity_victorylist, null, false, component);
  }

  @Deprecated
  public static ActivityVictorylistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVictorylistBinding)bind(component, view, R.layout.activity_victorylist);
  }
}
