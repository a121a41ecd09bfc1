/*
 * Mutable event that reports a source string and a success flag. Both come from the constructor
 * and can be replaced later through setFrom and setSuccess.
 */
package com.dy.com.dyapp.event;

public class LoadingInfoEvent {
    private String from;
    private boolean isSuccess;
    public LoadingInfoEvent(String from,boolean isSuccess) {
        this.from=from;
        this.isSuccess=isSuccess;
    }

    public String getFrom() {
        return from;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
    public void setFrom(String from) {
        this.from = from;
    }
    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
