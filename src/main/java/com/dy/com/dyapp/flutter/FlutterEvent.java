/*
 * Immutable message with a text and a success flag, posted on EventBus to close the Flutter
 * screen.
 */
package com.dy.com.dyapp.flutter;

public class FlutterEvent {
    public FlutterEvent(String msg, boolean isSuc) {
        this.msg = msg;
        this.isSuc = isSuc;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    private boolean isSuc;

    public boolean isSuc() {
        return isSuc;
    }
}
