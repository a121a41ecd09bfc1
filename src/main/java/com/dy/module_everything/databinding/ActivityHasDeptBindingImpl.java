/*
 * Implements the has-dept binding. It locates the root layout, the toolbar and the orgRcy list
 * once at construction and keeps a dirty mask with one "null" bit. The setter only stores the
 * activity, and executeBindings only clears the mask, so this binding writes nothing to the views.
 * Filling the list is left to code that uses the exposed fields.
 */
package com.dy.module_everything.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.HasDepeActivity;

public class ActivityHasDeptBindingImpl extends ActivityHasDeptBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps the two id-carrying views to slots 1 and 2. Slot 0 is the root layout, which has no id
    // entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mytoolbar, 1);
    sViewsWithIds.put(R.id.orgRcy, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHasDeptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the toolbar and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityHasDeptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.lib_common_view.MyToolbar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root's tag after lookup, so the tag does not stay on the live view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the 0x2 bit and schedules a pass, which only clears it again.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 to the mask, so hasPendingBindings returns true until executeBindings runs.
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
    // Only the hasDept variable id is recognised. Other ids return false.
    if (BR.hasDept == variableId) {
      setHasDept((HasDepeActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasDept(@Nullable HasDepeActivity HasDept) {
    // Keeps the reference only. It sets no dirty bit and requests no rebind.
    this.mHasDept = HasDept;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the mask under the lock. There are no view updates to perform.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
    flag mapping end*/
}
