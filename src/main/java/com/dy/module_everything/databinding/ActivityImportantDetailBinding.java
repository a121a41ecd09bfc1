/*
 * Gives typed access to the views of the activity_important_detail layout, eight of them as final
 * fields, and holds the ImportShiDetailActivity the layout is bound to. The inflate overloads all
 * resolve to R.layout.activity_important_detail through ViewDataBinding.inflateInternal. The bind
 * overloads reach the same layout through ViewDataBinding.bind. The forms without a component
 * supply DataBindingUtil's default one. setImportantDetail is abstract, so the concrete subclass
 * decides what happens when the activity reference changes, and getImportantDetail only returns
 * the stored field.
 */
package com.dy.module_everything.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.ImportShiDetailActivity;

public abstract class ActivityImportantDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView importTv;

  @NonNull
  public final LinearLayout linRcy;

  @NonNull
  public final MyToolbar mytoolbar;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final LinearLayout titleLin;

  @NonNull
  public final LinearLayout typeLin;

  @NonNull
  public final TextView typeTv;

  /**
   * Null until a subclass setter assigns it; returned as is by getImportantDetail.
   */
  @Bindable
  protected ImportShiDetailActivity mImportantDetail;

  /**
   * Views arrive in alphabetical order of their field names. Several share a type, so the subclass
   * must pass them in exactly this sequence; a swapped pair would still compile and bind the wrong
   * view.
   */
  protected ActivityImportantDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView importTv, LinearLayout linRcy, MyToolbar mytoolbar,
      TextView nameTv, RecyclerView rcy, LinearLayout titleLin, LinearLayout typeLin,
      TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importTv = importTv;
    this.linRcy = linRcy;
    this.mytoolbar = mytoolbar;
    this.nameTv = nameTv;
    this.rcy = rcy;
    this.titleLin = titleLin;
    this.typeLin = typeLin;
    this.typeTv = typeTv;
  }

  public abstract void setImportantDetail(
      @Nullable ImportShiDetailActivity importantDetail);

  @Nullable
  public ImportShiDetailActivity getImportantDetail() {
    return mImportantDetail;
  }

  @NonNull
  public static ActivityImportantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the inflated view detached; root then only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImportantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImportantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImportantDetailBinding>inflateInternal(inflater, R.layout.activity_important_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImportantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the layout's own attributes alone size the root view.
    return ViewDataBinding.<ActivityImportantDetailBinding>inflateInternal(inflater, R.layout.activity_important_detail, null, false, component);
  }

  public static ActivityImportantDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast in the overload below assumes it came from
    // activity_important_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImportantDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityImportantDetailBinding)bind(component, view, R.layout.activity_important_detail);
  }
}
