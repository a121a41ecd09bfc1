/*
 * Connects the activity_select_menu views to a SelectWorkMenuActivity so that tapping sureLin or
 * sureTv calls its onMenuView. The static table maps view ids to slots in the array that
 * mapBindings builds, and the private constructor casts those slots into the parent's fields.
 * setSelectMenu sets dirty bit 0x1 and requests a rebind. executeBindings later reads and clears
 * the bits under the lock and, if either bit is set, installs one reusable OnClickListenerImpl on
 * both views. invalidateAll forces the same path through bit 0x2.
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
import com.dy.module_everything.activity.SelectWorkMenuActivity;

public class ActivitySelectMenuBindingImpl extends ActivitySelectMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views without binding expressions are listed; the root (slot 0), sureLin (1) and sureTv
    // (2) are found by mapBindings through their tags, which the constructor then clears.
    sViewsWithIds.put(R.id.mytoolbar, 3);
    sViewsWithIds.put(R.id.searchLin, 4);
    sViewsWithIds.put(R.id.searchView, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.menuRcy, 7);
    sViewsWithIds.put(R.id.noDataView, 8);
  }

  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Cached across rebinds so a new listener object is not created each time the variable changes.
   */
  private OnClickListenerImpl mSelectMenuOnMenuViewAndroidViewViewOnClickListener;

  public ActivitySelectMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array, slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySelectMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.dy.lib_common_view.MyToolbar) bindings[3]
        , (com.dy.module_everything.view.NodataView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (com.dy.module_everything.view.SearchEdit) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the tags mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.sureLin.setTag(null);
    this.sureTv.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first rebind runs executeBindings fully, even before setSelectMenu is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough because 0x2 alone falls inside the 0x3 mask that
        // makes executeBindings redo all its work.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit means executeBindings has not yet consumed a change.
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
    // Returns false for unknown ids so callers can tell this layout did not take the variable.
    if (BR.selectMenu == variableId) {
      setSelectMenu((com.dy.module_everything.activity.SelectWorkMenuActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectMenu(@Nullable com.dy.module_everything.activity.SelectWorkMenuActivity SelectMenu) {
    this.mSelectMenu = SelectMenu;
    synchronized(this) {
      // Sets bit 0 under the same lock executeBindings uses, so a rebind in progress cannot drop
      // the change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selectMenu);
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
      // Snapshot and reset under the lock; changes that arrive while the views are updated set
      // fresh bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dy.module_everything.activity.SelectWorkMenuActivity selectMenu = mSelectMenu;
    OnClickListenerImpl selectMenuOnMenuViewAndroidViewViewOnClickListener = null;

    // Mask 0x3 covers both the variable bit and the invalidate-all bit. Example: after
    // invalidateAll with no activity set, flags are 0x2, selectMenu is null, the local stays null,
    // and both views get a null listener.
    if ((dirtyFlags & 0x3L) != 0) {
      if (selectMenu != null) {
        // read selectMenu::onMenuView
        if (mSelectMenuOnMenuViewAndroidViewViewOnClickListener == null) {
          mSelectMenuOnMenuViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        // setValue would return null for a null target, but the enclosing check already guarantees
        // a non-null one here.
        selectMenuOnMenuViewAndroidViewViewOnClickListener = mSelectMenuOnMenuViewAndroidViewViewOnClickListener.setValue(selectMenu);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // One listener instance serves both views, so a tap on either calls onMenuView once with the
      // view tapped.
      this.sureLin.setOnClickListener(selectMenuOnMenuViewAndroidViewViewOnClickListener);
      this.sureTv.setOnClickListener(selectMenuOnMenuViewAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener {
    private SelectWorkMenuActivity value;

    // Returns null when there is no target, so the views get no listener.
    public OnClickListenerImpl setValue(SelectWorkMenuActivity value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View v) {
      // This instance is installed only after setValue has stored a non-null activity.
      this.value.onMenuView(v);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectMenu
      flag 1 (0x2L): null
    flag mapping end*/
}
