/*
 * Code-only event; MessageFragment's handler for it reruns initData.
 */
package com.dy.com.dyapp.mainapp.event;

import com.dy.com.dyapp.base.BaseEvent2;

public class MessageFereshEvent extends BaseEvent2 {

    public MessageFereshEvent(String code) {
        super(code);
    }
}
