/*
 * Callback that is handed an arbitrary Object through onDismiss.
 */
package com.dy.lib_common_view.pickview;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
