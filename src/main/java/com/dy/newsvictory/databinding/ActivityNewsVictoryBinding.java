/*
 * Declares the typed view fields and the newVictory variable for the activity_news_victory layout,
 * with static factories that inflate or bind that layout. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to the deprecated overload that takes one.
 * That overload calls ViewDataBinding.inflateInternal or bind with R.layout.activity_news_victory.
 * The concrete subclass implements setNewVictory and wires the views; this class only keeps the
 * references passed to its constructor.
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

import com.dy.newsvictory.NewsVictoryActivity;
import com.dy.newsvictory.R;

/**
 * Binding for activity_news_victory: the report's views and the newVictory variable, whose
 * clickView receives the taps on leftIv and dianZanIv.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityNewsVictoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dianZanIv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final TextView hasZanTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final LinearLayout moneyLl;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView victorySignIv;

  @NonNull
  public final TextView victoryTitleTv;

  /**
   * Holds the activity last given to setNewVictory; it stays null until then and is read back by
   * getNewVictory.
   */
  @Bindable
  protected NewsVictoryActivity mNewVictory;

  /**
   * Stores the views the subclass has already found in the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityNewsVictoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dianZanIv, TextView fiveTv, TextView firstTv, TextView fourTv, TextView hasZanTv,
      ImageView leftIv, LinearLayout moneyLl, TextView moneyTv, TextView secondTv,
      TextView thirdTv, TextView tipTv, ImageView victorySignIv, TextView victoryTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dianZanIv = dianZanIv;
    this.fiveTv = fiveTv;
    this.firstTv = firstTv;
    this.fourTv = fourTv;
    this.hasZanTv = hasZanTv;
    this.leftIv = leftIv;
    this.moneyLl = moneyLl;
    this.moneyTv = moneyTv;
    this.secondTv = secondTv;
    this.thirdTv = thirdTv;
    this.tipTv = tipTv;
    this.victorySignIv = victorySignIv;
    this.victoryTitleTv = victoryTitleTv;
  }

  /**
   * Implemented by the subclass, which marks the bindings dirty so that the click listeners are
   * set again on the next rebind.
   */
  public abstract void setNewVictory(@Nullable NewsVictoryActivity newVictory);

  @Nullable
  public NewsVictoryActivity getNewVictory() {
    return mNewVictory;
  }

  @NonNull
  public static ActivityNewsVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsVictoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_news_victory instead of inflating a new one.
   */
  public static ActivityNewsVictoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsVictoryBinding>inflateInternal(inflater, R.layout.activity_news_victory, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewsVictoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it, e.g. through setContentView(getRoot()).
    return ViewDataBinding.<ActivityNewsVictoryBinding>inflateInternal(inflater, R.layout.activity_news_victory, null, false, component);
  }

  @Deprecated
  public static ActivityNewsVictoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being this class or a subclass of
    // it.
    return (ActivityNewsVictoryBinding)bind(component, view, R.layout.activity_news_victory);
  }
}
