/*
 * Wires the activity_has_leader views to a HasResponsibleActivity through a dirty-flag cycle:
 * setHasLeader records the value and bit 0x1, requestRebind schedules executeBindings, and that
 * pass installs one shared click listener on sureLin and sureTv. Clicks on either view call
 * onHasLeaderView on the current activity. mDirtyFlags is accessed under synchronized(this) by
 * every method that reads or writes it, and executeBindings clears it.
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
import com.dy.module_everything.activity.HasResponsibleActivity;

public class ActivityHasLeaderBindingImpl extends ActivityHasLeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mytoolbar, 3);
    // Slots 3 and 4 map to mytoolbar and responseRcy by id; the other three slots are filled by
    // mapBindings without this table.
    sViewsWithIds.put(R.id.responseRcy, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * One listener instance is reused for every rebind; only its target is replaced through
   * setValue.
   */
  private OnClickListenerImpl mHasLeaderOnHasLeaderViewAndroidViewViewOnClickListener;

  public ActivityHasLeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 sizes the bindings array to the indexed views, 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityHasLeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.lib_common_view.MyToolbar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags on the bound views after mapping, and setRootTag lets the root view point
    // back to this binding.
    this.mboundView0.setTag(null);
    this.sureLin.setTag(null);
    this.sureTv.setTag(null);
    setRootTag(root);
    // Marks flag 0x2 and requests a rebind so listeners are set on the first pass even with a null
    // variable.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting with 0x2 is enough to redo everything, because executeBindings tests each
        // block with mask 0x3.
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
    if (BR.hasLeader == variableId) {
      setHasLeader((com.dy.module_everything.activity.HasResponsibleActivity) variable);
    }
    else {
      // False tells a caller that this id is not a variable of this layout, so nothing was stored.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHasLeader(@Nullable HasResponsibleActivity HasLeader) {
    this.mHasLeader = HasLeader;
    synchronized(this) {
      // Sets bit 0x1 under the lock before notifying, so a concurrent executeBindings either sees
      // the bit or leaves it for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasLeader);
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
      // Zeroing right after the copy makes hasPendingBindings report false during the rest of this
      // pass unless a setter runs again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dy.module_everything.activity.HasResponsibleActivity hasLeader = mHasLeader;
    android.view.View.OnClickListener hasLeaderOnHasLeaderViewAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when hasLeader is null, so the listener passed below stays null and clicks
            // on both views are cleared.
            if (hasLeader != null) {
                // read hasLeader::onHasLeaderView
                hasLeaderOnHasLeaderViewAndroidViewViewOnClickListener = (((mHasLeaderOnHasLeaderViewAndroidViewViewOnClickListener == null) ? (mHasLeaderOnHasLeaderViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHasLeaderOnHasLeaderViewAndroidViewViewOnClickListener).setValue(hasLeader));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.sureLin.setOnClickListener(hasLeaderOnHasLeaderViewAndroidViewViewOnClickListener);
        this.sureTv.setOnClickListener(hasLeaderOnHasLeaderViewAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private HasResponsibleActivity value;
    public OnClickListenerImpl setValue(HasResponsibleActivity value) {
      this.value = value;
      // Returning null for a null activity keeps executeBindings from installing a listener with
      // no target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Only reached after setValue stored a non-null activity, because executeBindings installs
      // this object only when setValue returns it.
      this.value.onHasLeaderView(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasLeader
      flag 1 (0x2L): null
    flag mapping end*/
}
