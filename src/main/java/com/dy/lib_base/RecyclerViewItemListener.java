package com.dy.lib_base;

import android.view.View;

/**
 * Row click callback of BaseRecyclerViewAdapter.
 */
public interface RecyclerViewItemListener {
    void onItemClick(View view, int position);
}
