/*
 * Holds relative endpoint paths used when sending requests, here the work-calendar confirmation
 * form.
 */
package com.dy.module_everything.service;

public class ApiUrl {

    //工作日历确认接口
    public static final String AddWorkChartConfirm = "com-dyrs-office-eblog-everythingservice/myLog/form";

}
