package com.dy.com.dyapp.base;

/**
 * Base of the app's EventBus events: carries the code or message it was made with.
 */
public class BaseEvent2 {
    private String code;

    public BaseEvent2(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
