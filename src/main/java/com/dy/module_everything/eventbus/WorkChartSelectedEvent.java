/*
 * Carries one work chart item in a public field as a selection event.
 */
package com.dy.module_everything.eventbus;

import com.dy.module_everything.bean.WorkChartItemBean;

public class WorkChartSelectedEvent {
    public WorkChartItemBean data;
    public WorkChartSelectedEvent(WorkChartItemBean itemBean){
        this.data=itemBean;
    }
}
