/*
 * Maps activity_everything_detail into thirteen slots: the root in 0 and the twelve named views in
 * 1 to 12, all found by id. The everythingDetail variable is stored and flagged for a rebind.
 * executeBindings only clears mDirtyFlags and writes to no view, so setting the variable changes
 * nothing on screen here.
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
import com.dy.module_everything.activity.EverythingDetailActivity;

/** Binds activity_everything_detail: slot 0 is the root, bound views carry binding_N tags, the others are found by id. */
public class ActivityEverythingDetailBindingImpl extends ActivityEverythingDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this list, from mytoolbar at 1 to shiPersonnelTv at 12. The
    // constructor's casts must use the same numbers; for example titleTv is bindings[3].
    sViewsWithIds.put(R.id.mytoolbar, 1);
    sViewsWithIds.put(R.id.headIv, 2);
    sViewsWithIds.put(R.id.titleTv, 3);
    sViewsWithIds.put(R.id.belongTypeTv, 4);
    sViewsWithIds.put(R.id.departTv, 5);
    sViewsWithIds.put(R.id.shiTitleTv, 6);
    sViewsWithIds.put(R.id.shiTypeTv, 7);
    sViewsWithIds.put(R.id.shiCompanyTv, 8);
    sViewsWithIds.put(R.id.shiDepartmentTv, 9);
    sViewsWithIds.put(R.id.shiCreatTv, 10);
    sViewsWithIds.put(R.id.shiResponsibleTv, 11);
    sViewsWithIds.put(R.id.shiPersonnelTv, 12);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivityEverythingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityEverythingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.dy.lib_common_view.MyToolbar) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    // The root is the only view mapped outside the id list, so only its tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Leaves only bit 0x2 set, so hasPendingBindings reports true until executeBindings runs.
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
    if (BR.everythingDetail == variableId) {
      setEverythingDetail((EverythingDetailActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setEverythingDetail(@Nullable EverythingDetailActivity everythingDetail) {
    // Stored and flagged, yet executeBindings reads no variable, so the value matters here only
    // through getEverythingDetail.
    this.mEverythingDetail = everythingDetail;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.everythingDetail);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing under the lock keeps a concurrent setEverythingDetail from being lost
    // between the two steps.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so work counts as pending until the first executeBindings clears
   * it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
