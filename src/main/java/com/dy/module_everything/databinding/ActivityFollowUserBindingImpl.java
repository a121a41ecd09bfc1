/*
 * Implements the follow-user binding. It locates the views once at construction and tracks pending
 * work in a two-bit dirty mask. Its only binding job is to point the click listeners of sureLin
 * and sureTv at the bound FollowUserActivity. setFollowUser and invalidateAll set bits and request
 * a rebind. executeBindings later consumes the bits under the object's lock and attaches one
 * reused listener object, which forwards clicks to addFollowUser.
 */
package com.dy.module_everything.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.FollowUserActivity;

public class ActivityFollowUserBindingImpl extends ActivityFollowUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Gives each view that has an id its slot in the bindings array, slots 3 to 8. Slots 0 to 2
    // are left for the root and the two clickable layouts, which are found without ids.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mytoolbar, 3);
    sViewsWithIds.put(R.id.mainLl, 4);
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.indexBar, 6);
    sViewsWithIds.put(R.id.tvSideBarHint, 7);
    sViewsWithIds.put(R.id.noDataView, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  private OnClickListenerImpl mFollowUserAddFollowUserAndroidViewViewOnClickListener;

  public ActivityFollowUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 to 2 for the untagged views, plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityFollowUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dy.lib_common_view.indexBar.widget.IndexBar) bindings[6]
        , (android.widget.FrameLayout) bindings[4]
        , (com.dy.lib_common_view.MyToolbar) bindings[3]
        , (com.dy.module_everything.view.NodataView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags on the root and the two clickable layouts once they have been found, so
    // those tags do not linger on the live views.
    this.mboundView0.setTag(null);
    this.sureLin.setTag(null);
    this.sureTv.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings pass runs even if no activity is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the bit instead of OR-ing it. This is enough because executeBindings tests both
        // bits with the same mask.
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
    // Accepts only the followUser variable id. Any other id returns false, so the caller knows
    // this layout has no such variable.
    if (BR.followUser == variableId) {
      setFollowUser((FollowUserActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFollowUser(@Nullable FollowUserActivity FollowUser) {
    this.mFollowUser = FollowUser;
    synchronized(this) {
      // Sets bit 0x1 under the lock, then notifies observers and schedules a rebind, so the
      // listeners follow the new activity.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.followUser);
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
      // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
      // this pass sets fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dy.module_everything.activity.FollowUserActivity followUser = mFollowUser;
    android.view.View.OnClickListener androidViewViewOnClickListener = null;

    // Mask 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3
    // = 2, so the listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {



            // With no activity, the listener stays null, and both views have their click listeners
            // removed below.
            if (followUser != null) {
                // read followUser::addFollowUser(android.view.View)
                androidViewViewOnClickListener = (((mFollowUserAddFollowUserAndroidViewViewOnClickListener == null) ? (mFollowUserAddFollowUserAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFollowUserAddFollowUserAndroidViewViewOnClickListener).setValue(followUser));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both layouts share the same listener, so a tap on either calls addFollowUser with the
        // tapped view.
        this.sureLin.setOnClickListener(androidViewViewOnClickListener);
        this.sureTv.setOnClickListener(androidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The activity that receives clicks. It is replaced on each rebind, and the listener object
     * itself is reused.
     */
    private FollowUserActivity value;
    public OnClickListenerImpl setValue(FollowUserActivity value) {
      this.value = value;
      // Returns null for a null activity, so that no listener pointing at nothing is installed.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the activity's addFollowUser handler.
      this.value.addFollowUser(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): followUser
      flag 1 (0x2L): null
    flag mapping end*/
}
