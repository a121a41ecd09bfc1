package com.dy.com.dyapp.event.my;

/**
 * The outcome of saving a profile field: whether it succeeded and the message to show.
 */
public class UpdateInfoEvent {
    private boolean suc;
    private String code;

    public UpdateInfoEvent(boolean suc, String code) {
        this.suc = suc;
        this.code = code;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getCode() {
        return code;
    }
}
