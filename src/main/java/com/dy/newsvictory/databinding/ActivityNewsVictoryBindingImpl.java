/*
 * Maps the views of activity_news_victory into the parent's fields by index. Whenever newVictory
 * is set or everything is invalidated, it puts one shared click listener on leftIv and dianZanIv.
 * setNewVictory and invalidateAll set bits in mDirtyFlags under synchronized(this) and request a
 * rebind. The scheduled executeBindings then copies and clears those bits before applying the
 * listener. The listener object is created once and reused, and setValue changes its target.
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
import com.dy.newsvictory.NewsVictoryActivity;
import com.dy.newsvictory.R;

/**
 * Sends taps on leftIv (binding_1) and dianZanIv (binding_2) to newVictory.clickView. Flag 0x1
 * means newVictory changed, 0x2 a full invalidation.
 */
public class ActivityNewsVictoryBindingImpl extends ActivityNewsVictoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to that view's index in the bindings array, for views that have ids but no
    // expressions; the root, leftIv and dianZanIv are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.victorySignIv, 3);
    sViewsWithIds.put(R.id.victoryTitleTv, 4);
    sViewsWithIds.put(R.id.moneyLl, 5);
    sViewsWithIds.put(R.id.moneyTv, 6);
    sViewsWithIds.put(R.id.firstTv, 7);
    sViewsWithIds.put(R.id.secondTv, 8);
    sViewsWithIds.put(R.id.thirdTv, 9);
    sViewsWithIds.put(R.id.fourTv, 10);
    sViewsWithIds.put(R.id.fiveTv, 11);
    sViewsWithIds.put(R.id.tipTv, 12);
    sViewsWithIds.put(R.id.hasZanTv, 13);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  private OnClickListenerImpl mNewVictoryClickViewAndroidViewViewOnClickListener;

  public ActivityNewsVictoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the length of the bindings array: index 0 is the root, 1 is leftIv, 2 is dianZanIv and
    // 3 to 13 are the views listed above, so bindings[2] becomes dianZanIv in the super call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityNewsVictoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The tags that mapBindings used to find these views are cleared once the views are held in
    // fields.
    this.dianZanIv.setTag(null);
    this.leftIv.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation flag, so the first executeBindings pass sets the listeners even
    // if newVictory is never set; in that case they are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, which replaces any pending bits with 0x2; executeBindings treats
      // 0x1 and 0x2 the same way, so no update is lost.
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
    // Only the newVictory id is accepted; any other id returns false, which tells the caller that
    // the variable does not belong to this layout.
    if (BR.newVictory == variableId) {
      setNewVictory((NewsVictoryActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the activity, ORs in 0x1, notifies observers of BR.newVictory and schedules a rebind;
   * the listeners change only when that rebind runs, not during this call.
   */
  public void setNewVictory(@Nullable NewsVictoryActivity NewVictory) {
    this.mNewVictory = NewVictory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.newVictory);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this layout observes no fields, so no field change can dirty its
    // bindings.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a variable set while the bindings run
    // raises a bit again and causes another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsVictoryActivity newVictory = mNewVictory;
    OnClickListenerImpl newVictoryClickViewAndroidViewViewOnClickListener = null;

    // The 0x3 mask covers the variable bit and the full-invalidation bit; either one causes
    // newVictory to be read again.
    if ((dirtyFlags & 0x3L) != 0) {
      // With newVictory null, the local listener stays null, and both images lose their click
      // listener below.
      if (newVictory != null) {
        // read newVictory::clickView
        if (mNewVictoryClickViewAndroidViewViewOnClickListener == null) {
          mNewVictoryClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        // setValue returns the same instance, so after the first pass the cached listener is only
        // retargeted; setting a second activity points the existing listener at that activity.
        newVictoryClickViewAndroidViewViewOnClickListener = mNewVictoryClickViewAndroidViewViewOnClickListener.setValue(newVictory);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both images share one listener, so clickView receives the tapped view and has to tell
      // leftIv and dianZanIv apart itself.
      this.dianZanIv.setOnClickListener(newVictoryClickViewAndroidViewViewOnClickListener);
      this.leftIv.setOnClickListener(newVictoryClickViewAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private NewsVictoryActivity value;
    public OnClickListenerImpl setValue(NewsVictoryActivity value) {
      this.value = value;
      // Returns null for a null activity, so the image gets no listener at all.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.clickView(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): newVictory
      flag 1 (0x2L): null
    flag mapping end*/
}
