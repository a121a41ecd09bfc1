/*
 * Callback pair: CustomAlertDialog calls onDismiss for its affirm button and onCancel otherwise.
 */
package com.dy.module_everything.dialog;

public interface DialogDismissListener {
    void onDismiss();

    void onCancel();
}
