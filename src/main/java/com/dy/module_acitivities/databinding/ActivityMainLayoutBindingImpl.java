/*
 * Implements the main layout binding by finding the root and four id-bearing views once through
 * mapBindings and handing them to the base class. No view reads the AcitivitiesCenter variable:
 * its setter only stores the reference, setting no dirty bit and requesting no rebind, and
 * executeBindings just clears the mask. hasPendingBindings reports true from construction until
 * that first rebind runs.
 */
package com.dy.module_acitivities.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_acitivities.BR;
import com.dy.module_acitivities.R;

@SuppressWarnings("unchecked")
public class ActivityMainLayoutBindingImpl extends ActivityMainLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a slot in the bindings array, with slot 0 for the root LinearLayout, which
    // gives the five slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_tv, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.activities_recycler_view, 3);
    sViewsWithIds.put(R.id.noData, 4);
  }
  // views
  @NonNull
  private final LinearLayout boundView0;

  public ActivityMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.lib_common_view.xrecyclerview.XRecyclerView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.boundView0 = (LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x2 and schedules a rebind, and that pass only
    // resets the mask to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.acitivitiesCenter == variableId) {
      setAcitivitiesCenter((com.dy.module_acitivities.AcitivitiesCenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAcitivitiesCenter(@Nullable com.dy.module_acitivities.AcitivitiesCenter AcitivitiesCenter) {
    // Because no bit is set and no rebind is requested, hasPendingBindings stays false after this
    // call if it was false before.
    this.mAcitivitiesCenter = AcitivitiesCenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since with a local field count of 0 there are no observed objects to report
    // changes from.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): acitivitiesCenter
      flag 1 (0x2L): null
    flag mapping end*/
}
