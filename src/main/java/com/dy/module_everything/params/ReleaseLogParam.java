/*
 * Plain data object holding what a log post carries: text, day, form values and id, status, thing
 * id, reminders, images and files.
 */
package com.dy.module_everything.params;

import com.dy.module_everything.bean.DayLogfileBean;

import java.util.ArrayList;

public class ReleaseLogParam {

    public String content;
    public String currentDay;
    public Object formValueData;
    public int formId;
    public int status;
    public String thingId;
    public ArrayList<RemindsParam> reminds;
    public ArrayList<DayLogfileBean> imgs;
    public ArrayList<DayLogfileBean> files;

}
