/*
 * Connects activity_all_setting to an AllSettingActivity. The constructor maps five views and
 * mDirtyFlags records pending work. executeBindings then gives sureLin and sureTv one shared click
 * listener that forwards to onAllView. setAllSetting sets bit 0x1 and invalidateAll sets 0x2;
 * either bit makes the next pass set the listener again.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.AllSettingActivity;

/** Binds activity_all_setting: slot 0 is the root, bound views carry binding_N tags, the others are found by id. */
public class ActivityAllSettingBindingImpl extends ActivityAllSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // mytoolbar and allRec take slots 3 and 4; with the root in 0 and sureLin and sureTv in 1 and
    // 2, mapBindings is told there are 5 slots in all.
    sViewsWithIds.put(R.id.mytoolbar, 3);
    sViewsWithIds.put(R.id.allRec, 4);
  }

  @NonNull
  private final android.view.View mboundView0;

  private OnClickListenerImpl mListener;

  public ActivityAllSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityAllSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.dy.lib_common_view.MyToolbar) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.view.View) bindings[0];
    // Tags of the mapped views are cleared once their slots are known.
    this.mboundView0.setTag(null);
    this.sureLin.setTag(null);
    this.sureTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.allSetting == variableId) {
      setAllSetting((AllSettingActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAllSetting(@Nullable AllSettingActivity allSetting) {
    this.mAllSetting = allSetting;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.allSetting);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AllSettingActivity allSetting = mAllSetting;
    View.OnClickListener listener = null;
    // A null allSetting leaves listener null, so both views lose any earlier click handler rather
    // than keeping one that points at an old activity.
    if ((dirtyFlags & 0x3L) != 0 && allSetting != null) {
      // A single OnClickListenerImpl is reused across rebinds and only repointed at the current
      // activity.
      listener = (mListener == null ? (mListener = new OnClickListenerImpl()) : mListener).setValue(allSetting);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.sureLin.setOnClickListener(listener);
      this.sureTv.setOnClickListener(listener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private AllSettingActivity value;

    public OnClickListenerImpl setValue(AllSettingActivity value) {
      this.value = value;
      // Returns null for a null value, so the caller installs no listener instead of one that
      // would fail when clicked.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onAllView(arg0);
    }
  }

  /**
   * Starts with every bit set, so work counts as pending until the first executeBindings clears
   * it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
