/*
 * Implements the follow-user detail binding. It locates the root and nine id-carrying views at
 * construction and keeps a dirty mask with a single "null" bit. No view is written by this
 * binding: the setter only stores the activity, and executeBindings only clears the mask. Any text
 * or image shown in these views must be set by other code through the public fields.
 */
package com.dy.module_everything.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.BR;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.FollowUserDetailActivity;

public class ActivityFollowUserDetailBindingImpl extends ActivityFollowUserDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array, slots 1 to 9. Slot 0 is the root
    // layout, which is found without an id.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mytoolbar, 1);
    sViewsWithIds.put(R.id.nameTv, 2);
    sViewsWithIds.put(R.id.postionTv, 3);
    sViewsWithIds.put(R.id.mobileTv, 4);
    sViewsWithIds.put(R.id.headIv, 5);
    sViewsWithIds.put(R.id.workNumTv, 6);
    sViewsWithIds.put(R.id.superiorNameTv, 7);
    sViewsWithIds.put(R.id.telephoneTv, 8);
    sViewsWithIds.put(R.id.mailTv, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityFollowUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus the nine id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityFollowUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (com.dy.lib_common_view.MyToolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once the root has been found, so the tag does not stay on the live
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the 0x2 bit and requests a rebind. The resulting pass only resets the mask.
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
      // Reports pending work while any bit is set, for example 0x2 between invalidateAll and the
      // next executeBindings pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the followUserDetail variable id is accepted. Any other id returns false.
    if (BR.followUserDetail == variableId) {
      setFollowUserDetail((FollowUserDetailActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFollowUserDetail(@Nullable FollowUserDetailActivity FollowUserDetail) {
    // Stores the reference without setting a dirty bit or requesting a rebind, so calling this
    // schedules no binding pass.
    this.mFollowUserDetail = FollowUserDetail;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the mask under the lock, so that hasPendingBindings turns false. No view is
      // touched.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
    flag mapping end*/
}
