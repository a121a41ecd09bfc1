/*
 * Callback that reports only the position of the item that was selected.
 */
package com.dy.com.dyapp.listener;

public interface ItemSelectedListener {
    public void onItemSelected(int position);
}
