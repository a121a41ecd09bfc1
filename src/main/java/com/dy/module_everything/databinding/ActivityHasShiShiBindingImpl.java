/*
 * Binds the activity_has_shi_shi views to a HasShiShiActivity. setHasShi stores the value, marks
 * bit 0x1 and requests a rebind; executeBindings snapshots and clears mDirtyFlags, then gives
 * sureLin and sureTv the same cached listener, which calls onHasShiView on click. The flags are
 * touched only inside synchronized(this). With no activity set, both views end up without a click
 * listener.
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
import com.dy.module_everything.activity.HasShiShiActivity;

public class ActivityHasShiShiBindingImpl extends ActivityHasShiShiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mytoolbar, 3);
    // Only mytoolbar and shiRcy, in slots 3 and 4, come from this id table; mapBindings places the
    // root, sureLin and sureTv in slots 0 to 2 by other means.
    sViewsWithIds.put(R.id.shiRcy, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Created lazily on the first non-null bind and then reused, with setValue swapping the target
   * activity.
   */
  private OnClickListenerImpl mHasShiOnHasShiViewAndroidViewViewOnClickListener;

  public ActivityHasShiShiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The five-slot array from mapBindings is unpacked by fixed index in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityHasShiShiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.lib_common_view.MyToolbar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags on the bound views after lookup; setRootTag then ties the root to this
    // binding.
    this.mboundView0.setTag(null);
    this.sureLin.setTag(null);
    this.sureTv.setTag(null);
    setRootTag(root);
    // Flag 0x2 from invalidateAll guarantees one full binding pass after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2; each block in executeBindings tests 0x3, so this single bit
        // reruns them all.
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
    if (BR.hasShi == variableId) {
      setHasShi((com.dy.module_everything.activity.HasShiShiActivity) variable);
    }
    else {
      // Returns false for any id other than hasShi, leaving the binding unchanged.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHasShi(@Nullable HasShiShiActivity HasShi) {
    this.mHasShi = HasShi;
    synchronized(this) {
      // Bit 0x1 marks the variable as changed, so the next executeBindings reapplies the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasShi);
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
      // The copy and reset share one lock, so a bit set by a concurrent setter is either in this
      // snapshot or kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener hasShiOnHasShiViewAndroidViewViewOnClickListener = null;
    com.dy.module_everything.activity.HasShiShiActivity hasShi = mHasShi;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null hasShi skips listener setup, and the null listener then clears clicks on both
            // views.
            if (hasShi != null) {
                // read hasShi::onHasShiView
                hasShiOnHasShiViewAndroidViewViewOnClickListener = (((mHasShiOnHasShiViewAndroidViewViewOnClickListener == null) ? (mHasShiOnHasShiViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHasShiOnHasShiViewAndroidViewViewOnClickListener).setValue(hasShi));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.sureLin.setOnClickListener(hasShiOnHasShiViewAndroidViewViewOnClickListener);
        this.sureTv.setOnClickListener(hasShiOnHasShiViewAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private HasShiShiActivity value;
    public OnClickListenerImpl setValue(HasShiShiActivity value) {
      this.value = value;
      // A null target yields null, so setOnClickListener removes the listener instead of
      // installing one with no activity.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Safe from a null target only because executeBindings installs this object only after
      // setValue returned it for a non-null activity.
      this.value.onHasShiView(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasShi
      flag 1 (0x2L): null
    flag mapping end*/
}
