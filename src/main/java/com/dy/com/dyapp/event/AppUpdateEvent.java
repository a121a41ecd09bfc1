/*
 * Immutable event that carries one string code, set in the constructor and read through getCode.
 */
package com.dy.com.dyapp.event;

public class AppUpdateEvent {
    private String code;

    public AppUpdateEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
