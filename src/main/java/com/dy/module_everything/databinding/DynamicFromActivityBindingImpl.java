/*
 * Maps dynamic_from_activity into four slots and keeps the DynamicFormActivity variable, tracking
 * changes with dirty bits: 0x1 for the variable and 0x2 for a full invalidation. Slot 0 is the
 * root, and slots 1 to 3 hold the toolbar, text view and form view found by id. executeBindings
 * reads and clears the bits but writes nothing to any view. So setting the variable only records
 * it and sends a property-change notice.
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
import com.dy.module_everything.activity.DynamicFormActivity;

/** Binds dynamic_from_activity: slot 0 is the root, bound views carry binding_N tags, the others are found by id. */
public class DynamicFromActivityBindingImpl extends DynamicFromActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The private constructor passes slots 3, 2 and 1 to the superclass in the order dynamicView,
    // getDataTv, mytoolbar, so these numbers and those casts must change together.
    sViewsWithIds.put(R.id.mytoolbar, 1);
    sViewsWithIds.put(R.id.getDataTv, 2);
    sViewsWithIds.put(R.id.dynamicView, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  public DynamicFromActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four is the slot count: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DynamicFromActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.module_everything.view.dynamicforms.DynamicFormsView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.dy.lib_common_view.MyToolbar) bindings[1]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the all-ones value from the field initializer, which has already run when the
      // constructor body calls this.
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
    if (BR.dynamicFrom == variableId) {
      setDynamicFrom((DynamicFormActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDynamicFrom(@Nullable DynamicFormActivity dynamicFrom) {
    this.mDynamicFrom = dynamicFrom;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dynamicFrom);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing under the same lock means a flag set by a setter during this call is
    // kept for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
