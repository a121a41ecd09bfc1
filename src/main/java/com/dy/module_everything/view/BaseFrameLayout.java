/*
 * Abstract FrameLayout base that inflates a subclass-supplied layout into itself while it is being
 * constructed, then calls initChildView so the subclass can look up its children through findById.
 * Both constructors follow the same inflate-then-init order, so getLayoutId and initChildView run
 * before any subclass constructor body or field initializer.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFrameLayout extends FrameLayout {

    private View view;

    public BaseFrameLayout(@NonNull Context context) {
        super(context);
        initView(context);
        // This runs inside the super constructor, so a subclass field with its own initializer is
        // assigned after it. Fields set in initChildView must therefore have no initializer, or
        // the initializer overwrites them.
        initChildView();
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initChildView();
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns the root, so view is this layout itself and
        // findById searches its inflated children.
        view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }


    protected abstract int getLayoutId();

    //在此处写子类需要的代码
    public abstract void initChildView();


    /**
     * 封装findViewById
     */
    public <T extends View> T findById(@IdRes int id) {
        // -1 is View.NO_ID, so null is returned without searching.
        if (id == -1) {
            return null;
        }
        return view.findViewById(id);
    }

    public View getView() {
        return view;
    }
}
