/*
 * Event that passes a message to BaseEvent2 and adds a selection flag, fixed at construction and
 * returned by isSel.
 */
package com.dy.com.dyapp.event;

import com.dy.com.dyapp.base.BaseEvent2;

public class WaitEvent extends BaseEvent2 {
    boolean isSel=false;
    public WaitEvent(String msg, boolean isSel) {
        super(msg);
        this.isSel = isSel;
    }

    public boolean isSel() {
        return isSel;
    }
}
