/*
 * Maps the five views of activity_victorylist by index and puts one reusable click listener on
 * leftIv whenever vicList is set or all bindings are invalidated. setVicList and invalidateAll set
 * bits in mDirtyFlags under synchronized(this) and request a rebind. executeBindings then copies
 * and clears those bits and installs or removes the listener. The listener is created once, and
 * setValue changes its target.
 */
package com.dy.newsvictory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.newsvictory.BR;
import com.dy.newsvictory.NewsVictoryListAcitivty;
import com.dy.newsvictory.R;

/**
 * Sends taps on leftIv (binding_1) to vicList.onViewClick. Flag 0x1 means vicList changed, 0x2 a
 * full invalidation.
 */
public class ActivityVictorylistBindingImpl extends ActivityVictorylistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Gives each id-only view its index in the bindings array; the root (0) and leftIv (1) are not
    // listed here.
    sViewsWithIds.put(R.id.titleTv, 2);
    sViewsWithIds.put(R.id.messageRcy, 3);
    sViewsWithIds.put(R.id.noData, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  private OnClickListenerImpl mVicListOnViewClickAndroidViewViewOnClickListener;

  public ActivityVictorylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has five slots: 0 the root, 1 leftIv, 2 titleTv, 3 messageRcy and 4 noData.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityVictorylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.dy.lib_common_view.xrecyclerview.XRecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.leftIv.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the full-invalidation flag, so the first pass sets leftIv's listener; the
    // listener is null until vicList is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with 0x2; executeBindings handles 0x1 and 0x2 the same way, so
      // no update is lost.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id other than BR.vicList is refused with false.
    if (BR.vicList == variableId) {
      setVicList((NewsVictoryListAcitivty) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the activity, ORs in 0x1, notifies observers of BR.vicList and schedules a rebind;
   * leftIv's listener changes only when that rebind runs.
   */
  public void setVicList(@Nullable NewsVictoryListAcitivty VicList) {
    this.mVicList = VicList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vicList);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding tracks no observable fields, so field changes never dirty it.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setVicList during the pass raises the
    // bit again and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsVictoryListAcitivty vicList = mVicList;
    OnClickListenerImpl vicListOnViewClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null vicList leaves the local listener null, which removes leftIv's click listener
      // below.
      if (vicList != null) {
        // read vicList::onViewClick
        if (mVicListOnViewClickAndroidViewViewOnClickListener == null) {
          mVicListOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        // The cached listener is reused; setValue only changes its target and returns it.
        vicListOnViewClickAndroidViewViewOnClickListener = mVicListOnViewClickAndroidViewViewOnClickListener.setValue(vicList);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.leftIv.setOnClickListener(vicListOnViewClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private NewsVictoryListAcitivty value;
    public OnClickListenerImpl setValue(NewsVictoryListAcitivty value) {
      this.value = value;
      // A null activity gives a null result, so leftIv ends up with no listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onViewClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vicList
      flag 1 (0x2L): null
    flag mapping end*/
}
