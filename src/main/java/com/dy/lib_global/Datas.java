/*
 * Holds process-wide mutable state in public static fields: server addresses, the session token,
 * the signed-in user's identity, and organization and location values. Nothing here synchronizes
 * access or persists values, so any code can read or overwrite them, and they return to these
 * initial values when the process restarts.
 */
package com.dy.lib_global;

import java.io.File;

public class Datas {

    /**
     * As a compile-time constant, VERSION is copied into each class that reads it, so changing it
     * means recompiling those classes.
     */
    public static final String VERSION = "";
    /**
     * APK本应用的存储位置
     */
    public static File storageDir;

    public static String PHONE = "4000000000";
    public static String SERVER = "";
    public static String H5SERVER = "";
    public static String URLICON = "";
    public static String source = "android";

    public static int INFOID = -1;//待办参数、待阅

    public static String USERTYPE = "";

    /**
     * Only VERSION and USER_KEY are final. Every other field, including the key-name strings
     * below, can be reassigned at runtime.
     */
    public static final String USER_KEY = "USER_KEY";

    /**
     * 服务端生成的token令牌
     */
    public static String TOKEN = "";
    public static String addresss = "";

    public static String TOKENSAVE = "TOKEN";

    /**用户的UUID ORGCODE USER_CODE*/
    public static String USER_CODE = "";
    public static String ORGCODE = "";
    public static String IMAGE_KEY = "IMAGEKEY";
    public static String LOGGN_KEY = "LOGGN_KEY";
    public static String OA = "";

    /**
     * 部门id
     */
    public static String CompanyCode = "";
    /**
     * 部门名称
     */
    public static String CompanyName = "";

    /**
     * 组织全称
     */
    public static String ORGNAME = "";

    /**
     * 层级码，用于判断当前用户属于哪种组织级别且权限
     */
    public static String orgEhrCode = "";

    /**
     * 岗位 :管理层
     */
    public static String postCode = "";

    public static String BUSINESSCODE = "";

    public static String BUSINESSNAME = "";

    public static String ESTATENAME = "";


    /**推荐人手机号*/
    public static String USER_PHONE = "";
    /**用户名称**/
    public static String NAME = "";
    /**坐标**/
    public static String lngAndlat = "";
    /**用户位置**/
    public static String location = "";

    public static String IMGROUPID = "";

    public static String DeviceId = "";

    public static String chat_ = "";

    /**
     * 上级code
     */
    public static String superiorEhrCode = "";
}
