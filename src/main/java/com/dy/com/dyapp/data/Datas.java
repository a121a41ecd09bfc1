/*
 * Process-wide mutable static fields that share session and context values across the app, such as
 * token, project code and name, device id, location and the logged-in LoginBean. Every string
 * starts empty unless given a fixed value, INFOID starts at -1, isHavePro starts false and the
 * object fields start null, so readers must handle these unset defaults.
 */
package com.dy.com.dyapp.data;

import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.views.ProBean;

import java.io.File;

public class Datas {
    /**
     * Final and empty, so this value can never change at run time.
     */
    public static final String VERSION = "";//版本
    public static String BUSINESSCODE = "";//项目code
    public static String BUSINESSNAME = "";//项目名称
    public static String TOKEN = "";//token
    public static String IMGROUPID = "";
    public static String ESTATENAME = "";
    public static String USERTYPE = "";
    public static String OA = "";
    public static String tenantCode = "";
    public static String URLICON = "";
    public static String DeviceId = "";//设备id
    public static String NAME = "";
    /**
     * Starts at -1 rather than 0, so -1 means no id has been assigned since startup.
     */
    public static int INFOID = -1;
    public static String USER_CODE = "";
    public static String PHONE = "4000000000";
    public static String chat_ = "";
    public static String lngAndlat = "";//经纬度
    public static String postCode = "";
    public static String addresss = "";
    public static String location = "";
    public static String source = "android";
    public static ProBean.DataBean pro;
    public static File storageDir;
    public static String TOKENSAVE = "TOKEN";
    public static String USER_PHONE = "";
    public static boolean isHavePro;
    public static final String USER_KEY = "USER_KEY";
    public static String LOGGN_KEY = "LOGGN_KEY";
    public static String IMAGE_KEY = "IMAGEKEY";
    public static LoginBean dataBean;
}
