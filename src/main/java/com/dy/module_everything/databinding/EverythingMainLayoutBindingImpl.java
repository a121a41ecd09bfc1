/*
 * Maps everything_main_layout and keeps the EverythingMainActivity variable, with dirty bits 0x1
 * for the variable and 0x2 for a full invalidation. Mapping walks the tree into thirteen slots,
 * but only slot 0, the root, is kept. The twelve id-mapped views are found and then dropped with
 * the array. executeBindings clears the bits without writing to any view.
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
import com.dy.module_everything.activity.EverythingMainActivity;

/** Binds everything_main_layout: slot 0 is the root, bound views carry binding_N tags, the others are found by id. */
public class EverythingMainLayoutBindingImpl extends EverythingMainLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve ids take slots 1 to 12, which with the root gives the 13 passed to mapBindings.
    // Adding an id here means raising that count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.new_shishi_num, 1);
    sViewsWithIds.put(R.id.shishi_rizhi, 2);
    sViewsWithIds.put(R.id.shishi_rizhi_focus_on, 3);
    sViewsWithIds.put(R.id.shishi_rizhi_me, 4);
    sViewsWithIds.put(R.id.shishi_me_code, 5);
    sViewsWithIds.put(R.id.shishi_important, 6);
    sViewsWithIds.put(R.id.dynamic_form, 7);
    sViewsWithIds.put(R.id.myConcernTv, 8);
    sViewsWithIds.put(R.id.shishi_inittoken, 9);
    sViewsWithIds.put(R.id.edit_usercode, 10);
    sViewsWithIds.put(R.id.edit_signal, 11);
    sViewsWithIds.put(R.id.edit_token, 12);
  }

  @NonNull
  private final android.view.View mboundView0;

  public EverythingMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private EverythingMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the only entry of the mapped array held after construction.
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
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
    // Only the everythingMain id is accepted. Any other id returns false, so the caller knows this
    // layout lacks that variable.
    if (BR.everythingMain == variableId) {
      setEverythingMain((EverythingMainActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setEverythingMain(@Nullable EverythingMainActivity everythingMain) {
    this.mEverythingMain = everythingMain;
    synchronized (this) {
      // The OR keeps a pending full invalidation (0x2) while adding the variable bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.everythingMain);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Read and clear happen under one lock, so a setter running meanwhile either lands before the
    // clear or leaves its bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
