/*
 * Concrete binding for activity_web_show that declares no variables or expressions. Its
 * constructor maps the layout's views by id into an array, passes ten of them to the base class
 * and keeps slot 0 as the root layout. Its binding lifecycle only tracks one dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.dy.com.dyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.views.ProgressWebView;

public class ActivityWebShowBindingImpl extends ActivityWebShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        // Index 0 is left for the root, so the ten ids fill slots 1 to 10, and the private
        // constructor reads the views back from these same indices.
        idIndexMap.put(R.id.titleLl, 1);
        idIndexMap.put(R.id.leftRl, 2);
        idIndexMap.put(R.id.leftIv, 3);
        idIndexMap.put(R.id.titleTv, 4);
        idIndexMap.put(R.id.rightRl, 5);
        idIndexMap.put(R.id.rightIv, 6);
        idIndexMap.put(R.id.rightDotTv, 7);
        idIndexMap.put(R.id.view, 8);
        idIndexMap.put(R.id.view10, 9);
        idIndexMap.put(R.id.fullWebView, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityWebShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, idIndexMap));
    }

    private ActivityWebShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressWebView) bindings[10]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[8]
                , (View) bindings[9]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so any invalidation collapses to this single flag.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, yet true is returned for any variableId.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, execution only clears the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
