/*
 * Holds a single target code string behind a getter and setter; it stays null until set.
 */
package com.dy.module_everything.bean;

public class TargetCodeBean {


    private String targetCode;

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }
}
