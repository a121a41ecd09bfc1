/*
 * Connects a MyApplyAdapter.MyApplyViewHolder to its group row by storing the nested RecyclerView
 * appThreeRcy and the title nameTwoTv on the holder. unbind sets both back to null and may run
 * only once per instance; a second call throws IllegalStateException.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.com.dyapp.R;

public class MyApplyAdapter$MyApplyViewHolder_ViewBinding implements Unbinder {
  private MyApplyAdapter.MyApplyViewHolder target;

  @UiThread
  public MyApplyAdapter$MyApplyViewHolder_ViewBinding(MyApplyAdapter.MyApplyViewHolder target,
      View source) {
    this.target = target;

    // The nested list is looked up as a RecyclerView; onBindViewHolder later gives it a layout
    // manager and an adapter.
    target.appThreeRcy = Utils.findRequiredViewAsType(source, R.id.appThreeRcy, "field 'appThreeRcy'", RecyclerView.class);
    target.nameTwoTv = Utils.findRequiredViewAsType(source, R.id.nameTwoTv, "field 'nameTwoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyAdapter.MyApplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appThreeRcy = null;
    target.nameTwoTv = null;
  }
}
