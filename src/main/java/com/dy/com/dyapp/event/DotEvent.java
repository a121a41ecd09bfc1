/*
 * Mutable event that pairs an int type with a business code string. Both come from the constructor
 * and can be replaced through the setters, so a receiver sees the values that were set last.
 */
package com.dy.com.dyapp.event;

public class DotEvent {
    private int type;
    private String businessCode;

    public DotEvent(int type,String businessCode) {
        this.type = type;
        this.businessCode = businessCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public int getType() {
        return type;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
