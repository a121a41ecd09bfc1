/*
 * Callback fired on dismissal, passing one untyped value that the receiver must cast.
 */
package com.dy.com.dyapp.listener;

public interface DismissListener {
    public void onDismiss(Object positon);
}
