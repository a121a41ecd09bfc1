/*
 * Carries the code of one user to remind about a log.
 */
package com.dy.module_everything.params;

public class RemindsParam {
    public String userCode;
}
