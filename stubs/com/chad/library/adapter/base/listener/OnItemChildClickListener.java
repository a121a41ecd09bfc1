// Stand-in for com.chad.library.adapter.base.listener.OnItemChildClickListener (BaseRecyclerViewAdapterHelper 3.x).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /** A click on a child view registered with addChildClickViewIds; position counts the data items. */
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
