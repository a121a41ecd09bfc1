package com.dy.lib_base;

/**
 * Base of the library modules' EventBus events: carries the code or message it was made with.
 */
public class BaseEvent {
    private String code;

    public BaseEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
