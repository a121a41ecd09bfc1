/*
 * Implements the details binding: it finds the views once, tracks pending work in a bit mask and,
 * on each rebind, points the back and share image click handlers at the current ActivitiesDetails.
 * setActivitiesDetails or invalidateAll sets a bit under the object lock and requests a rebind.
 * executeBindings then takes and clears the mask under the same lock and reuses two listener
 * objects that forward clicks to finishAct and shareUrl. A null variable yields null listeners,
 * which removes both handlers.
 */
package com.dy.module_acitivities.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.module_acitivities.ActivitiesDetails;
import com.dy.module_acitivities.BR;
import com.dy.module_acitivities.R;

@SuppressWarnings("unchecked")
public class ActivitiesDetailsLayoutBindingImpl extends ActivitiesDetailsLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array filled by mapBindings; slot 0 (root), 1
    // (backTv) and 2 (shareImg) are not listed, and the constructor clears the tags on those views
    // after mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_tv, 3);
    sViewsWithIds.put(R.id.detailsImg, 4);
    sViewsWithIds.put(R.id.details_contents, 5);
    sViewsWithIds.put(R.id.details_times, 6);
    sViewsWithIds.put(R.id.details_desc, 7);
    sViewsWithIds.put(R.id.details_company, 8);
    sViewsWithIds.put(R.id.shadowLayout, 9);
    sViewsWithIds.put(R.id.details_tip, 10);
  }
  // views
  @NonNull
  private final LinearLayout boundView0;
  // variables
  private OnClickListenerImpl shareUrlListener;
  /**
   * Both listener fields are created on the first rebind that has a non-null variable and are then
   * reused, with only their target replaced.
   */
  private OnClickListenerImpl1 finishActListener;

  public ActivitiesDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count, index 0 for the root plus indexes up to 10 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivitiesDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (com.dy.lib_common_view.shadow.ShadowLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.backTv.setTag(null);
    this.boundView0 = (LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    this.shareImg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops a pending 0x1, which is harmless because
        // executeBindings tests both bits together with 0x3.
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
    if (BR.activitiesDetails == variableId) {
      setActivitiesDetails((com.dy.module_acitivities.ActivitiesDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivitiesDetails(@Nullable com.dy.module_acitivities.ActivitiesDetails ActivitiesDetails) {
    this.mActivitiesDetails = ActivitiesDetails;
    synchronized(this) {
      // Bit 0x1 marks the variable as changed; notifyPropertyChanged informs observers of this
      // binding and requestRebind schedules executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activitiesDetails);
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
      // Taking and clearing the mask in one locked step means a setter that runs during the rebind
      // sets fresh bits, which trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dy.module_acitivities.ActivitiesDetails activitiesDetails = mActivitiesDetails;
    android.view.View.OnClickListener activitiesDetailsShareUrlJavaLangObjectAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener activitiesDetailsFinishActJavaLangObjectAndroidViewViewOnClickListener = null;

    // Example: after setActivitiesDetails(a) the mask is 0x1, and 0x1 & 0x3 is non-zero, so both
    // listeners point at a and a tap on backTv calls a.finishAct(view).
    if ((dirtyFlags & 0x3L) != 0) {

        if (activitiesDetails != null) {
            // read activitiesDetails::shareUrl
            if (shareUrlListener == null) {
                shareUrlListener = new OnClickListenerImpl();
            }
        activitiesDetailsShareUrlJavaLangObjectAndroidViewViewOnClickListener = shareUrlListener.setValue(activitiesDetails);
        // read activitiesDetails::finishAct
            if (finishActListener == null) {
                finishActListener = new OnClickListenerImpl1();
            }
        activitiesDetailsFinishActJavaLangObjectAndroidViewViewOnClickListener = finishActListener.setValue(activitiesDetails);
        }
    }
    // When the variable is null this passes null listeners, clearing handlers left from an earlier
    // variable.
    if ((dirtyFlags & 0x3L) != 0) {
        this.backTv.setOnClickListener(activitiesDetailsFinishActJavaLangObjectAndroidViewViewOnClickListener);
        this.shareImg.setOnClickListener(activitiesDetailsShareUrlJavaLangObjectAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ActivitiesDetails value;
    public OnClickListenerImpl setValue(ActivitiesDetails value) {
      this.value = value;
      // Returning null for a null target keeps a listener from being attached with nothing to
      // call, so onClick can use value without a check.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.shareUrl(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private ActivitiesDetails value;
    public OnClickListenerImpl1 setValue(ActivitiesDetails value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.finishAct(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activitiesDetails
      flag 1 (0x2L): null
    flag mapping end*/
}
