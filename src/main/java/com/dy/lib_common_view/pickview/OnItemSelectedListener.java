/*
 * Callback that receives an int index through onItemSelected.
 */
package com.dy.lib_common_view.pickview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
