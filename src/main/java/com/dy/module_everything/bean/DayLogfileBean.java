/*
 * Plain pair of a file's display name and its url.
 */
package com.dy.module_everything.bean;

public class DayLogfileBean {
    public String name;
    public String url;
}
