/*
 * Connects activity_employee to an EmployeeActivity. The constructor maps seven slots and
 * mDirtyFlags records pending work. executeBindings gives the TextView in slot 1 a click listener
 * that calls sureBtn. setEmployee sets bit 0x1 and invalidateAll sets 0x2, and either bit causes
 * the listener to be set again.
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
import com.dy.module_everything.activity.EmployeeActivity;

/** Binds activity_employee: slot 0 is the root, bound views carry binding_N tags, the others are found by id. */
public class ActivityEmployeeBindingImpl extends ActivityEmployeeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 6 are found by id; slot 0 is the root and slot 1 the TextView without an id
    // entry, so mapBindings is told there are 7 in all.
    sViewsWithIds.put(R.id.mytoolbar, 2);
    sViewsWithIds.put(R.id.searchView, 3);
    sViewsWithIds.put(R.id.orgRcy, 4);
    sViewsWithIds.put(R.id.searRcy, 5);
    sViewsWithIds.put(R.id.noDataView, 6);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Kept privately because the abstract binding gives this TextView no public field; it is the
   * only view that receives a click listener.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  private OnClickListenerImpl mListener;

  public ActivityEmployeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityEmployeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.lib_common_view.MyToolbar) bindings[2]
        , (com.dy.module_everything.view.NodataView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.dy.module_everything.view.SearchEdit) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, leaving only bit 0x2, which the 0x3 mask in executeBindings still
      // picks up.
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
    if (BR.employee == variableId) {
      setEmployee((EmployeeActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setEmployee(@Nullable EmployeeActivity employee) {
    this.mEmployee = employee;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.employee);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock, so a setEmployee arriving during binding sets a
    // fresh bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EmployeeActivity employee = mEmployee;
    View.OnClickListener listener = null;
    // With employee null the listener stays null, and the TextView's earlier click handler is
    // removed.
    if ((dirtyFlags & 0x3L) != 0 && employee != null) {
      listener = (mListener == null ? (mListener = new OnClickListenerImpl()) : mListener).setValue(employee);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setOnClickListener(listener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private EmployeeActivity value;

    public OnClickListenerImpl setValue(EmployeeActivity value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Calls sureBtn on whatever activity setValue last stored; setValue never returns this
      // object while value is null.
      this.value.sureBtn(arg0);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
