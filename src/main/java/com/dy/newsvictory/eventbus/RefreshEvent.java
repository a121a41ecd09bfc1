/*
 * Event type that carries only a message string, handed to BaseEvent.
 */
package com.dy.newsvictory.eventbus;

import com.dy.lib_base.BaseEvent;

public class RefreshEvent extends BaseEvent{
    public RefreshEvent(String msg) {
        super(msg);
    }
}
