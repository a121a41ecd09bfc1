/*
 * Locates the activity_select_type views and hands them to the parent binding; no binding
 * expression touches them. The bindings array has six slots: 0 is the root LinearLayout and 1–5
 * are the views found by id. The dirty flags follow the usual set-then-clear pattern, but
 * executeBindings only clears them, and setSelectType only stores the activity.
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

public class ActivitySelectTypeBindingImpl extends ActivitySelectTypeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Every non-root view is found by id, so only slot 0 has to be matched by tag.
    sViewsWithIds.put(R.id.mytoolbar, 1);
    sViewsWithIds.put(R.id.searchLin, 2);
    sViewsWithIds.put(R.id.searchView, 3);
    sViewsWithIds.put(R.id.typeRcy, 4);
    sViewsWithIds.put(R.id.noDataView, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySelectTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 covers the root plus five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySelectTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.lib_common_view.MyToolbar) bindings[1]
        , (com.dy.module_everything.view.NodataView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (com.dy.module_everything.view.SearchEdit) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's binding tag once mapBindings has matched it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues one rebind, which only resets the flags because there is nothing to apply.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit and is not tied to the variable.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so callers know the variable was not taken.
    if (BR.selectType == variableId) {
      setSelectType((com.dy.module_everything.activity.SelectTypeActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectType(@Nullable com.dy.module_everything.activity.SelectTypeActivity SelectType) {
    // No dirty bit and no rebind, so changing the activity has no effect on the views.
    this.mSelectType = SelectType;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A rebind only clears the flags; after it, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectType
      flag 1 (0x2L): null
    flag mapping end*/
}
