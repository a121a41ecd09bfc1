/*
 * Implements ReleaseLogBinding. The constructor collects thirteen views into slots, passes them to
 * the superclass, and marks everything dirty. setReleaseLog records the ReleaseLog, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then snapshots and clears the bits under the object
 * lock. If the variable bit or the invalidate-all bit 0x2 is set, it attaches cached click
 * listeners to shishiAt, shishiPic and shishiCamera. Each listener forwards its click to the
 * matching ReleaseLog method, and a null ReleaseLog detaches all three.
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
import com.dy.module_everything.activity.ReleaseLog;

public class ReleaseLogBindingImpl extends ReleaseLogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 4 to 12 come from view ids. Slots 1 to 3 are not listed, so the three ImageViews are
    // found by their layout tags, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mytoolbar, 4);
    sViewsWithIds.put(R.id.mentionedit, 5);
    sViewsWithIds.put(R.id.at_someBody, 6);
    sViewsWithIds.put(R.id.img_photo, 7);
    sViewsWithIds.put(R.id.title_desc_view, 8);
    sViewsWithIds.put(R.id.chart_view_group, 9);
    sViewsWithIds.put(R.id.chart_view, 10);
    sViewsWithIds.put(R.id.chart_default_btn, 11);
    sViewsWithIds.put(R.id.dynamicView, 12);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // variables
  private OnClickListenerImpl mReleaseLogSelectedAtAndroidViewViewOnClickListener;

  /**
   * Created lazily in executeBindings and reused on later rebinds. Like the other two cached
   * listeners, only its ReleaseLog target changes.
   */
  private OnClickListenerImpl1 mReleaseLogSelectedPicAndroidViewViewOnClickListener;

  private OnClickListenerImpl2 mReleaseLogSelectedCameraAndroidViewViewOnClickListener;

  public ReleaseLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0, three tagged ImageViews at 1 to 3, and nine id-bearing views
    // at 4 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ReleaseLogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: shishiAt is slot 3, shishiCamera is slot 2 and
    // shishiPic is slot 1.
    super(bindingComponent, root, 0, (com.google.android.flexbox.FlexboxLayout) bindings[6], (android.widget.TextView) bindings[11], (com.dy.module_everything.view.LogWorkChartView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (com.dy.module_everything.view.dynamicforms.DynamicFormsView) bindings[12], (androidx.recyclerview.widget.RecyclerView) bindings[7], (com.dy.module_everything.view.MentionEditText) bindings[5], (com.dy.lib_common_view.MyToolbar) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (com.dy.module_everything.view.NameDesArrowView) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the lookup tags on the three views that receive listeners.
    this.shishiAt.setTag(null);
    this.shishiCamera.setTag(null);
    this.shishiPic.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.releaseLog == variableId) {
      setReleaseLog((com.dy.module_everything.activity.ReleaseLog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReleaseLog(@Nullable com.dy.module_everything.activity.ReleaseLog ReleaseLog) {
    this.mReleaseLog = ReleaseLog;
    synchronized(this) {
      // Bit 0x1 marks the ReleaseLog variable as changed. It is ORed in so that a pending
      // invalidate-all bit is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the releaseLog property, then requestRebind schedules executeBindings.
    notifyPropertyChanged(BR.releaseLog);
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
      // Copies and resets the flags under the lock, so a setter that runs concurrently sets bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReleaseLog releaseLog = mReleaseLog;
    OnClickListenerImpl releaseLogSelectedAtListener = null;
    OnClickListenerImpl1 releaseLogSelectedPicListener = null;
    OnClickListenerImpl2 releaseLogSelectedCameraListener = null;

    // Mask 0x3 covers both the variable bit and the invalidate-all bit. For example, right after
    // construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so listeners are computed. If
    // releaseLog is null, they stay null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (releaseLog != null) {
            // listener objects are reused across rebinds
            if (mReleaseLogSelectedAtAndroidViewViewOnClickListener == null) {
                mReleaseLogSelectedAtAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null target, so the local is non-null
            // here.
            releaseLogSelectedAtListener = mReleaseLogSelectedAtAndroidViewViewOnClickListener.setValue(releaseLog);
            if (mReleaseLogSelectedPicAndroidViewViewOnClickListener == null) {
                mReleaseLogSelectedPicAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            releaseLogSelectedPicListener = mReleaseLogSelectedPicAndroidViewViewOnClickListener.setValue(releaseLog);
            if (mReleaseLogSelectedCameraAndroidViewViewOnClickListener == null) {
                mReleaseLogSelectedCameraAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            releaseLogSelectedCameraListener = mReleaseLogSelectedCameraAndroidViewViewOnClickListener.setValue(releaseLog);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // A null listener removes any earlier handler, so clicks no longer reach the previous
        // ReleaseLog.
        this.shishiAt.setOnClickListener(releaseLogSelectedAtListener);

        this.shishiCamera.setOnClickListener(releaseLogSelectedCameraListener);

        this.shishiPic.setOnClickListener(releaseLogSelectedPicListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dy.module_everything.activity.ReleaseLog value;
    public OnClickListenerImpl setValue(com.dy.module_everything.activity.ReleaseLog value) {
      this.value = value;
      // Returning null for a null target means the view gets no listener, rather than one that
      // would dereference null in onClick.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this listener is attached, because executeBindings attaches it
      // only after setValue with a non-null ReleaseLog.
      this.value.selectedAt(arg0);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.dy.module_everything.activity.ReleaseLog value;
    public OnClickListenerImpl1 setValue(com.dy.module_everything.activity.ReleaseLog value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.selectedPic(arg0);
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.dy.module_everything.activity.ReleaseLog value;
    public OnClickListenerImpl2 setValue(com.dy.module_everything.activity.ReleaseLog value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.selectedCamera(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
