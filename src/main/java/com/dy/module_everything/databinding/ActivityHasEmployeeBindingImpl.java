/*
 * Connects the activity_has_employee views to a HasEmployeeActivity. setHasEmployee stores the
 * variable, sets a dirty bit and requests a rebind; executeBindings later reads the bits, builds
 * or reuses one click listener that forwards to onHasEmployeeView, and installs it on both sureLin
 * and sureTv. The dirty state in mDirtyFlags is read and written only inside synchronized(this). A
 * null variable leaves both views with no click listener.
 */
package com.dy.module_everything.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.HasEmployeeActivity;

public class ActivityHasEmployeeBindingImpl extends ActivityHasEmployeeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only mytoolbar and orgRcy are looked up by resource id, into slots 3 and 4; mapBindings
    // fills slots 0 to 2 (root, sureLin, sureTv) without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mytoolbar, 3);
    sViewsWithIds.put(R.id.orgRcy, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Kept across rebinds, so changing the variable reuses one listener object and only swaps its
   * target.
   */
  private OnClickListenerImpl mHasEmployeeOnHasEmployeeViewAndroidViewViewOnClickListener;

  public ActivityHasEmployeeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns a five-slot array, one slot per indexed view, which the private
    // constructor unpacks by fixed index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityHasEmployeeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.lib_common_view.MyToolbar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags on the bound views once they have been found, then setRootTag links the root
    // back to this binding.
    this.mboundView0.setTag(null);
    this.sureLin.setTag(null);
    this.sureTv.setTag(null);
    setRootTag(root);
    // Seeds the dirty flags so the first executeBindings installs listeners even if no variable is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because flag 0x2 alone passes every 0x3 check in
        // executeBindings, so all bindings rerun.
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
    if (BR.hasEmployee == variableId) {
      setHasEmployee((com.dy.module_everything.activity.HasEmployeeActivity) variable);
    }
    else {
      // Unknown ids return false so callers can tell the variable does not belong to this layout.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHasEmployee(@Nullable HasEmployeeActivity HasEmployee) {
    this.mHasEmployee = HasEmployee;
    synchronized(this) {
      // Bit 0x1 marks hasEmployee as changed; notifyPropertyChanged then informs observers and
      // requestRebind schedules executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasEmployee);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under one lock means a setter that runs during this pass sets
      // fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dy.module_everything.activity.HasEmployeeActivity hasEmployee = mHasEmployee;
    android.view.View.OnClickListener hasEmployeeOnHasEmployeeViewAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // With hasEmployee null the listener stays null, and setOnClickListener(null) below
            // removes any earlier listener from both views.
            if (hasEmployee != null) {
                // read hasEmployee::onHasEmployeeView
                hasEmployeeOnHasEmployeeViewAndroidViewViewOnClickListener = (((mHasEmployeeOnHasEmployeeViewAndroidViewViewOnClickListener == null) ? (mHasEmployeeOnHasEmployeeViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHasEmployeeOnHasEmployeeViewAndroidViewViewOnClickListener).setValue(hasEmployee));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.sureLin.setOnClickListener(hasEmployeeOnHasEmployeeViewAndroidViewViewOnClickListener);
        this.sureTv.setOnClickListener(hasEmployeeOnHasEmployeeViewAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private HasEmployeeActivity value;
    public OnClickListenerImpl setValue(HasEmployeeActivity value) {
      this.value = value;
      // Returning null for a null target hands executeBindings null rather than a listener with
      // nothing to call.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The views get this listener only after setValue has stored a non-null activity, since
      // setValue returns null otherwise.
      this.value.onHasEmployeeView(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasEmployee
      flag 1 (0x2L): null
    flag mapping end*/
}
