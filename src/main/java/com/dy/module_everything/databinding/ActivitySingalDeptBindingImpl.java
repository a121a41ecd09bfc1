/*
 * Locates the activity_singal_dept views by id, casts them into the parent's fields and clears the
 * root's binding tag. Slot 0 of the eight-slot bindings array is the root LinearLayout, and slots
 * 1–7 are the views found by id. The dirty-flag methods keep the usual contract, but
 * executeBindings only resets the flags, and setDeptSignal only stores the activity.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;

public class ActivitySingalDeptBindingImpl extends ActivitySingalDeptBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each non-root view is looked up by id, so only the root needs a tag.
    sViewsWithIds.put(R.id.mytoolbar, 1);
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.mainLl, 3);
    sViewsWithIds.put(R.id.orgRcy, 4);
    sViewsWithIds.put(R.id.searchLl, 5);
    sViewsWithIds.put(R.id.searRcy, 6);
    sViewsWithIds.put(R.id.noDataView, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySingalDeptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root plus seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySingalDeptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order; for example, mainLl comes
    // first but is slot 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.dy.lib_common_view.MyToolbar) bindings[1]
        , (com.dy.module_everything.view.NodataView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (com.dy.module_everything.view.SearchEdit) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first rebind only clears flags, since no expressions exist to evaluate.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all bit, unrelated to the variable.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until executeBindings has run once after construction or invalidation.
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
    // Unknown ids return false so the caller learns the variable was not taken.
    if (BR.deptSignal == variableId) {
      setDeptSignal((com.dy.module_everything.activity.DeptSingalActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeptSignal(@Nullable com.dy.module_everything.activity.DeptSingalActivity DeptSignal) {
    // Stores without marking dirty, so the views are not touched when the activity changes.
    this.mDeptSignal = DeptSignal;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind; hasPendingBindings then reports false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deptSignal
      flag 1 (0x2L): null
    flag mapping end*/
}
