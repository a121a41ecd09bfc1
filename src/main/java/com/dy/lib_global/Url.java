/*
 * Holds the network addresses the app calls, as strings built once when the class is initialized.
 * There are two kinds. The first is bare service paths with no scheme or host. The second is
 * absolute addresses made by joining Datas.SERVER or Datas.H5SERVER with a service path, and
 * SERVICE is the shared prefix for most of them. Static initializers run from top to bottom, so
 * each base string must be declared above every constant that reads it. A few addresses are
 * instance fields, reached only through the single object that getInstance returns.
 */
package com.dy.lib_global;

/**
 * 网络访问地址
 */
public class Url {
    /*****以下是日志、事事的接口*****/
    public static final String ADDWORKMENU = "com-dyrs-office-eblog-worktableservice/form";
    /**
     * This path is the same text as ADDWORKMENU and LogWorkChartList, and several other groups in
     * this block also repeat one path under different names. The string alone therefore cannot
     * tell the uses apart. Editing one constant leaves its twins unchanged.
     */
    public static final String AddWorkChartList = "com-dyrs-office-eblog-worktableservice/form";
    /**
     * The paths in this block have no leading slash, scheme or host. They only become usable
     * addresses once joined to a base address, and whatever joins them must add the separating
     * slash.
     */
    public static final String CurrenDaytLog = "com-dyrs-office-eblog-everythingservice/myLog/currentDay";
    /**
     * DELETEIMPORT, INPORTANTDETAIL, INPORTANTLIST, My_thingPoint, NEWINPORTANT and UPDATEIMPORT
     * all hold this same thingPoint path.
     */
    public static final String DELETEIMPORT = "com-dyrs-office-eblog-everythingservice/thingPoint";
    /**
     * DELETESHISHI has the same value as EVERYTHINGDETAIL, My_thing_all_list, NEWSHIHSI,
     * SHISHILIST and UPDATESHIHSI.
     */
    public static final String DELETESHISHI = "com-dyrs-office-eblog-everythingservice/thing";
    public static final String EVERYTHINGDETAIL = "com-dyrs-office-eblog-everythingservice/thing";
    public static final String INPORTANTDETAIL = "com-dyrs-office-eblog-everythingservice/thingPoint";
    public static final String INPORTANTLIST = "com-dyrs-office-eblog-everythingservice/thingPoint";
    public static final String LogDetails = "com-dyrs-office-eblog-everythingservice/blogView";
    public static final String LogLookZan = "com-dyrs-office-eblog-everythingservice/blogLike";
    public static final String LogMonth = "com-dyrs-office-eblog-everythingservice/myLog/month";
    /**
     * LogReadBegin, LogReadEnd and LogDetails are the same string, so nothing in the address tells
     * the start of a read apart from its end.
     */
    public static final String LogReadBegin = "com-dyrs-office-eblog-everythingservice/blogView";
    public static final String LogReadEnd = "com-dyrs-office-eblog-everythingservice/blogView";
    public static final String LogScore_List = "com-dyrs-office-eblog-everythingservice/blogScore";
    public static final String LogToComments = "com-dyrs-office-eblog-everythingservice/blogComment";
    public static final String LogToOneDay = "com-dyrs-office-eblog-everythingservice/myLog";
    public static final String LogToScore = "com-dyrs-office-eblog-everythingservice/blogScore";
    public static final String LogToZan = "com-dyrs-office-eblog-everythingservice/blogLike";
    /**
     * This differs from LogWorkChartList only by its trailing slash. Callers append a segment
     * directly, so with an id of 42 the result ends in "form/42".
     */
    public static final String LogWorkChartFrom = "com-dyrs-office-eblog-worktableservice/form/";
    public static final String LogWorkChartList = "com-dyrs-office-eblog-worktableservice/form";
    /**
     * This has no trailing slash, unlike the employee constant with the same path, so the two are
     * meant for different kinds of joins.
     */
    public static final String Log_AT_someBody = "com-dyrs-office-eblog-authorityservice/employee";
    /**
     * Log_chakan and Log_deleted are the same string, and both end in a slash so an id can be
     * appended. For example, appending "7" gives "com-dyrs-office-eblog-everythingservice/blog/7".
     */
    public static final String Log_chakan = "com-dyrs-office-eblog-everythingservice/blog/";
    public static final String Log_deleted = "com-dyrs-office-eblog-everythingservice/blog/";
    public static final String Log_save_defaultfrom = "com-dyrs-office-eblog-everythingservice/myLog/defaultForm";
    public static final String MyFollow_log = "com-dyrs-office-eblog-everythingservice/myLog";
    /**
     * The trailing slash means a month or id segment is expected to follow. With no appended
     * segment, the request goes to the bare checkMonthLog path.
     */
    public static final String MyLog_check_log = "com-dyrs-office-eblog-everythingservice/myLog/checkMonthLog/";
    public static final String My_thingCategory = "com-dyrs-office-eblog-everythingservice/thingCategory";
    public static final String My_thingPoint = "com-dyrs-office-eblog-everythingservice/thingPoint";
    /**
     * Appending a blog id after the final slash scopes the thingPoint list to that blog.
     */
    public static final String My_thingPoint_list = "com-dyrs-office-eblog-everythingservice/thingPoint/blog/";
    public static final String My_thing_all_list = "com-dyrs-office-eblog-everythingservice/thing";
    public static final String NEWINPORTANT = "com-dyrs-office-eblog-everythingservice/thingPoint";
    public static final String NEWSHIHSI = "com-dyrs-office-eblog-everythingservice/thing";
    public static final String OneDayHasDefFrom = "com-dyrs-office-eblog-everythingservice/myLog/currentDay";
    public static final String PublishLog = "com-dyrs-office-eblog-everythingservice/myLog";
    public static final String SELECTTYPE = "com-dyrs-office-eblog-everythingservice/thingCategory";
    public static final String SHISHILIST = "com-dyrs-office-eblog-everythingservice/thing";
    /**
     * Shishi_Follow and Shishi_Thing_FollowMePerson both end in a slash, so the caller appends the
     * thing identifier directly.
     */
    public static final String Shishi_Follow = "com-dyrs-office-eblog-everythingservice/thing/follow/";
    public static final String Shishi_FollowMePerson = "com-dyrs-office-eblog-everythingservice/follow/followMe";
    public static final String Shishi_Thing_FollowMePerson = "com-dyrs-office-eblog-everythingservice/thing/member/";
    public static final String Shishi_dynamic = "com-dyrs-office-eblog-everythingservice/blog";
    public static final String Shishi_release = "com-dyrs-office-eblog-everythingservice/blog";
    public static final String UPDATEIMPORT = "com-dyrs-office-eblog-everythingservice/thingPoint";
    public static final String UPDATESHIHSI = "com-dyrs-office-eblog-everythingservice/thing";
    public static final String employee = "com-dyrs-office-eblog-authorityservice/employee/";
    /**
     * Unlike its neighbours, this path belongs to the appmarketservice prefix and ends in "/api".
     */
    public static final String findProjectPattern = "com-dyrs-mtsp-appmarketservice/financeApp/findProjectPattern/api";
    public static final String follow = "com-dyrs-office-eblog-everythingservice/follow/";
    public static final String followUser = "com-dyrs-office-eblog-everythingservice/myLog/followUser";
    /**
     * This uses a different prefix, dyrs-message-platform, so it is resolved against whichever
     * base the caller pairs with that service.
     */
    public static final String groupingQueryLatestNews = "dyrs-message-platform/appMessage/groupingQueryLatestNews";
    public static final String organizationEmployee = "com-dyrs-office-eblog-authorityservice/employee";
    public static final String organizationTree = "com-dyrs-office-eblog-authorityservice/organization/tree";

    /**
     * Concatenating with an empty string turns Datas.H5SERVER into a String. By Java string
     * conversion, a null value here would become the literal text "null" rather than a null
     * reference.
     */
    public static final String MAIN_SERVICE = "" + Datas.H5SERVER;
    /**
     * The trailing slash lets a login code be appended directly. For example, a code "abc" gives
     * MAIN_SERVICE + "/login/abc".
     */
    public static final String LOGIN_SHARE = MAIN_SERVICE + "/login/";//扫码登录 分享登录
    /**
     * SERVICE is the base for nearly every absolute constant below. It has no trailing slash, so
     * each suffix starts with "/". Moving this line below any of those constants would leave it
     * null when they are built, and they would then begin with "null".
     */
    public static final String SERVICE = Datas.SERVER + "/com-dyrs-mtsp-mopbackendservice/mopbackendservice";
    //切换token
    public static final String switchToken = Datas.SERVER + "/com-dyrs-mtsp-mopbackendservice/mopbackendservice/user/switchToken";
    /**
     * The single instance is built after MAIN_SERVICE and SERVICE, which the initializers of
     * scanLogin and dialingPhone read.
     */
    private static Url instance = new Url();

    /**
     * These instance fields are not final, so anyone holding the shared instance can reassign
     * them. Every later reader of getInstance() would then see the new value.
     */
    public String scanLogin = MAIN_SERVICE + "/scan-login";//移动端扫码登录接口地址
    /**
     * SERVICE is read here when the single instance is constructed during class initialization,
     * which is why SERVICE must be declared above the instance field.
     */
    public String dialingPhone = SERVICE + "/sale_app/dialingPhone/api";//直接拨打电话


    /*****以下是文件上传*****/
    private String fileDFSSave = Datas.SERVER + "/zuul/com-dyrs-mtsp-fileservice/fileservice/fileDFSSave/api";

    /**
     * This returns the current value of the field. Because the field is private and has no setter,
     * this getter is the only way to read it, and the value cannot change after the instance is
     * built.
     */
    public String getFileDFSSave() {
        return fileDFSSave;
    }

    /**
     * Static fields from here down are declared after the instance field, so they are still null
     * while the constructor and instance initializers run. Instance fields must not read any of
     * them.
     */
    public static final String APPVERSION = SERVICE + "/appManager/appVersionInfo/api";
    /*****以下是登录的接口*****/
    public static final String GETSECURITYCODE = SERVICE + "/security/getSecurityCode/api";
    public static final String GETIMAGECODE = SERVICE + "/security/getImageCode/api";
    /**
     * Like every SERVICE-based address, this path is fixed once at class initialization. A later
     * change to Datas.SERVER does not reach it.
     */
    public static final String GETLOGIN = SERVICE + "/security/login/api";
    /*****以下是消息的接口*****/
    public static final String MESSAGELIST = SERVICE + "/mopbackendservice/jpush/list/api";
    public static final String updateJpushReadState = SERVICE + "/jpush/updateJpushReadState/api";
    /*****以下是IM界面的接口*****/
    public static final String PERSONALINFO = SERVICE + "/chat/queryMemberInfo/api";
    public static final String queryGroup = SERVICE + "/chat/queryGroup/api";
    public static final String queryGroupList = SERVICE + "/sale_app/queryGroupList/api";
    public static final String queryGroupMember = SERVICE + "/chat/queryGroupMember/api";
    /*****以下是个人信息的接口*****/
    public static final String UPDATEADDRESS = SERVICE + "/user/edit/api";
    public static final String VERIFYPHONEISEXIST = SERVICE + "/mobileOffice/businessCheckRepeatPhone/api";
    public static final String ISEXISTSBYMOBILE = SERVICE + "/user/isExistsByMobile/api";
    /**
     * BINGNEWPHONE, UPDATETOU and EDIT hold the same updateUserInfo address, so the separate names
     * do not map to separate endpoints.
     */
    public static final String BINGNEWPHONE = SERVICE + "/user/updateUserInfo/api";
    public static final String FEEDINFO = SERVICE + "/feedback/add/api";
    public static final String CONTNCTSLIST = SERVICE + "/regularUse/listByUserCode/api";
    public static final String GETUSERINFO = SERVICE + "/user/getUserInfo/api";
    public static final String USELISTQUERY = SERVICE + "/appManager/listGroup/api";
    public static final String UPDATETOU = SERVICE + "/user/updateUserInfo/api";
    public static final String EDIT = SERVICE + "/user/updateUserInfo/api";
    public static final String MYTEAM = SERVICE + "/organization/findUserListByOrgCodes/api";
    public static final String SEARCHADDRESSANDORG = SERVICE + "/user/userList/api";
    public static final String ORGLIST = SERVICE + "/organization/findUserOrgTreeList/api";
    public static final String DICTIONARIES = SERVICE + "/base/getDictByMainCode/api";
    /**
     * INVALIDLIST, WITHDRAWLIST and SINGLELIST all point to businessApplyList. What tells these
     * lists apart has to travel in the request rather than in the address.
     */
    public static final String INVALIDLIST = SERVICE + "/mobileOffice/businessApplyList/api";
    public static final String CHANNELFORLIST = SERVICE + "/mobileOffice/channelGetcurrentchannelforlist/api";
    public static final String NEWCHANNELFORLIST = SERVICE + "/mobileOffice/channelfindChannelForCreate/api";
    public static final String REFUSE = SERVICE + "/mobileOffice/businessBatchRefuse/api";
    public static final String AGREEINVAD = SERVICE + "/mobileOffice/businessBatchAgreeInvalid/api";
    public static final String AGREESINGLE = SERVICE + "/mobileOffice/businessSendOrders/api";
    public static final String WITHDRAWLIST = SERVICE + "/mobileOffice/businessApplyList/api";
    public static final String AGREEWITH = SERVICE + "/mobileOffice/businessBatchAgreeRecall/api";
    public static final String ALREADYLIST = SERVICE + "/mobileOffice/businessHaveSendList/api";
    /**
     * CLUESQUERY, WUXIAO and NEWDRAW are static but not final. An assignment anywhere replaces the
     * address for every later reader in the process, and they are not compile-time constants.
     */
    public static String CLUESQUERY = SERVICE + "/mobileOffice/businessDetails/api";
    public static String WUXIAO = SERVICE + "/mobileOffice/businessApplyInvalid/api";
    public static String NEWDRAW = SERVICE + "/mobileOffice/newestDrawing/api";
    public static final String WAITDISPATCHLIST = SERVICE + "/mobileOffice/businessWaitAllot/api";
    public static final String ALREADYDISPATCHLIST = SERVICE + "/mobileOffice/businessHaveAllot/api";
    public static final String SELECTEDLIST = SERVICE + "/mobileOffice/businessAllotClueAccepter/api";
    public static final String ALLOTCLUE = SERVICE + "/mobileOffice/businessAllotClue/api";
    public static final String IMPORTCUSTOMER = SERVICE + "/mobileOffice/businessImportCustomer/api";
    public static final String ADDGENJIN = SERVICE + "/mobileOffice/businessFollowUpRecord/api";
    public static final String CLUELIFE = SERVICE + "/mobileOffice/businessClueLife/api";
    /**
     * ACQUIRE and OBTAINCLUES share the businessAcquire address.
     */
    public static final String ACQUIRE = SERVICE + "/mobileOffice/businessAcquire/api";
    public static final String APPLYRECALL = SERVICE + "/mobileOffice/businessApplyRecall/api";
    public static final String SINGLELIST = SERVICE + "/mobileOffice/businessApplyList/api";
    public static final String RADIOSELECTEDLIST = SERVICE + "/mobileOffice/businessDeptMes/api";
    public static final String REGULARUSE = SERVICE + "/regularUse/save/api";
    public static final String REGULARUSEDELETE = SERVICE + "/regularUse/delete/api";
    public static final String ACLUESSLIST = SERVICE + "/mobileOffice/businessClueSendList/api";
    public static final String MULTISELECTEDLIST = SERVICE + "/mobileOffice/businessGetDeptMesForMulti/api";
    public static final String SHENQINGPAIDAN = SERVICE + "/mobileOffice/businessApplySendOrders/api";
    public static final String OBTAINCLUES = SERVICE + "/mobileOffice/businessAcquire/api";
    public static final String SEALIST = SERVICE + "/mobileOffice/businessAppSeasClueList/api";
    public static final String NEWCLUES = SERVICE + "/mobileOffice/businessAdd/api";
    public static final String UPDATECLUES = SERVICE + "/mobileOffice/businessClueUpdate/api";
    public static final String OBTAINPROVINCE = SERVICE + "/mobileOffice/locationProvinceAll/api";
    public static final String OBTAINCITY = SERVICE + "/mobileOffice/locationGetCityListByCode/api";
    public static final String QUERYXIAOQU = SERVICE + "/mobileOffice/houseFindEnableHouseByPage/api";
    public static final String QUERYNAME = SERVICE + "/mobileOffice/myBusinessGetIntroduceInfoByPhone/api";
    public static final String DISTRICT = SERVICE + "/base/getDistrict/api";
    public static final String PROTAMPLATELIST = SERVICE + "/mobileOffice/quoteGetEffectTemplateInfoUnpager/api";
    public static final String LABELLIST = SERVICE + "/mobileOffice/customerFindOnListApi/api";
    public static final String QUERYCLUESCODE = SERVICE + "/mobileOffice/businessGetClueCodes/api";
    public static final String QUERYCODEBYID = SERVICE + "/mobileOffice/imFindBusinessCodeByGroupId/api";
    public static final String ZHUANList = SERVICE + "/mobileOffice/currentUserAllSty/api";
    public static final String BACKYAN = SERVICE + "/mobileOffice/businessDataVerification/api";
    public static final String LIFEXIAOGUOIMG = SERVICE + "/mobileOffice/designGetFileInfo/api";
    /**
     * This batch endpoint sits under the jpush path and complements the single-message
     * updateJpushReadState address.
     */
    public static final String ALREADYMEAAGE = SERVICE + "/jpush/batchUpdateJpushReadState/api";
    public static final String SEWLECTSOURCE = SERVICE + "/mobileOffice/findChannelRelationForApp/api";
    public static final String BULIDSEARCHLIST = SERVICE + "/mobileOffice/findHouseList/api";
    public static final String BUSINESSQUERYLIST = SERVICE + "/mobileOffice/businessQueryList/api";
    public static final String FINANCESELECTCUSTOM = SERVICE + "/mobileOffice/financeCustomer/api";
    public static final String FINANCELIST = SERVICE + "/mobileOffice/financeAppReceiptList/api";
    public static final String FINANCESELECTMONEY = SERVICE + "/mobileOffice/financeAvailableSubject/api";
    public static final String FINANCEBOCQRCODE = SERVICE + "/mobileOffice/financeBocQrCode/api";
    public static final String PAYMENTORDERDETAIL = SERVICE + "/mobileOffice/paymentOrderDetail/api";
    public static final String DINGJINZHUAN = SERVICE + "/mobileOffice/listAvailableTransfer/api";
    public static final String ZISUBJECTQUERY = SERVICE + "/mobileOffice/subSubjectAppList/api";
    public static final String SAVESHOUKUAN = SERVICE + "/mobileOffice/appCreateAndReceipt/api";
    public static final String APPRECEIPT = SERVICE + "/mobileOffice/appReceipt/api";
    public static final String QUERYERWEIMA = SERVICE + "/mobileOffice/appAdjust/api";
    /**
     * This is one of two QR-code addresses, alongside FINANCEBOCQRCODE. Each names a different
     * payment channel in its path.
     */
    public static final String PAYQRCODE = SERVICE + "/mobileOffice/appLianLianPayQrCode/api";
    public static final String APPCLOSE = SERVICE + "/mobileOffice/appClose/api";
    public static final String VIEWCONTRACT = SERVICE + "/mobileOffice/viewContract/api";
    public static final String CONTRACTSAVE = SERVICE + "/mobileOffice/contractSave/api";
    public static final String CONTRACTLISTFORAPP = SERVICE + "/mobileOffice/contractListForApp/api";
    public static final String BUSINESSCLUELIST = SERVICE + "/mobileOffice/businessClueList/api";
    public static final String UPDATEBUSINESSBYCODE = SERVICE + "/mobileOffice/updateBusinessByCode/api";
    public static final String CONTRACTTEMPLATE = SERVICE + "/mobileOffice/contractTemplateForApp/api";
    public static final String ISQIANDING = SERVICE + "/contract/queryContract/api";
    public static final String OBTAINDESIGNAGREEMENT = SERVICE + "/mobileOffice/obtainDesignAgreementApi/api";
    public static final String GETQUOTEINFO = SERVICE + "/mobileOffice/getAuditPassQuoteInfo/api";
    public static final String CONTRACTDETAIL = SERVICE + "/mobileOffice/getContractMsgApi/api";
    public static final String ISEXTERNAL = SERVICE + "/mobileOffice/constructionStatusExternal/api";
    public static final String CANCELORSTOP = SERVICE + "/mobileOffice/constractionStopOrCancelApi/api";
    public static final String ABOLISHED = SERVICE + "/mobileOffice/abolishedAgreementApi/api";
    public static final String SINGLEBACK = SERVICE + "/mobileOffice/constractionSingleBackApi/api";
    public static final String CONTRACTLIST = SERVICE + "/mobileOffice/contractList/api";
    public static final String GETCONTRACTCUSTOMER = SERVICE + "/mobileOffice/getContractCustomer/api";
    public static final String DESIGNDETAIL = SERVICE + "/mobileOffice/designOrderDetails/api";
    public static final String GETUNSIGNFURSALELIST = SERVICE + "/mobileOffice/getUnSignFurSaleList/api";
    public static final String GETBJINFO = SERVICE + "/mobileOffice/getBjInfo/api";
    public static final String DESIGNORDERSAVE = SERVICE + "/mobileOffice/designOrderSave/api";
    public static final String FINDBUSINESSINFOPAGER = SERVICE + "/mobileOffice/findBusinessInfoPager/api";
    public static final String GETEFFECTTEMPLATEINFOUNPAGER = SERVICE + "/mobileOffice/getEffectTemplateInfoUnpager/api";
    public static final String QUERYENABLESPACEINFO = SERVICE + "/mobileOffice/queryEnableSpaceInfo/api";
    public static final String FINDROOMSETTINGINFOS = SERVICE + "/mobileOffice/findRoomSettingInfos/api";
    public static final String GETRECOMMENDPROINFOS = SERVICE + "/mobileOffice/getRecommendProInfos/api";

    public static final String GETDATABYCATEGORYCODE = SERVICE + "/mobileOffice/getDataByCategoryCode/api";
    public static final String GETISEFFECTDATAS = SERVICE + "/mobileOffice/getIseffectDatas/api";
    public static final String GETDATASBYWMTYPE = SERVICE + "/mobileOffice/getDatasByWmType/api";
    public static final String GETREMOTEFEE = SERVICE + "/mobileOffice/getRemoteFee/api";
    public static final String FINDBUSINESS = SERVICE + "/mobileOffice/findBusinessInfoByCodes/api";

    public static final String OPERATEDEMANDINFO = SERVICE + "/mobileOffice/operateDemandInfo/api";//推荐到选房

    /**
     * Any code that still references this constant compiles with a deprecation warning, but the
     * address is built and usable like the others.
     */
    @Deprecated
    public static final String LISTVICTORYREPORT = SERVICE + "/everything/getAdviceList/api";//营销捷报列表
    public static final String FINDDEMANDINFOBYCODE = SERVICE + "/mobileOffice/findDemandInfoByCode/api";//根据选房编码获取用户选择数据
    public static final String VCTORYREPORTINFO = SERVICE + "/jpush/vctoryReportInfo/api";//营销捷报详情(总裁播报详情)
    public static final String ACTIVITIES_LIST = SERVICE + "/mobileOffice/getActivityMgtPager/api";//活动专区列表
    public static final String ACTIVITIES_DETAILS = SERVICE + "/mobileOffice/getActivityMgtInfo/api";//活动专区详情
    public static final String UPDATEVCTORYREPORTINFO = SERVICE + "/jpush/updateVictoryReportReadState/api";//修改营销捷报（总裁播报）点赞状态为已读
    public static final String DIANZAN = SERVICE + "/jpush/sendVictoryReport/api";//对营销捷报点赞操作
    public static final String VCTORYZANSTATE = SERVICE + "/jpush/vctoryReportZanStateByUser/api";//判断用户是否点赞过总裁播报
    public static final String  DESIGNPROTOCOLSQ= getQSUrl()+"/assets/html/htqy/index.html?";//签约URL
    public static final String FINDDEMANDPAGER = SERVICE + "/mobileOffice/findDemandPager/api";//查询需求列表
    public static final String ASSIGNDESIGNER = SERVICE + "/mobileOffice/assignDesigner/api";//指派设计师
    public static final String APPLYWITHDRAWAL = SERVICE + "/mobileOffice/applyWithdrawal/api";//撤回按钮
    public static final String PUNCHCLOCK = SERVICE + "/punchClock/punchClockList/api";//打卡考情列表
    public static final String SAVEPUNCHCLOCK = SERVICE + "/punchClock/savePunchClockInfo/api";//打卡
    public static final String QUERYPUNCHCLOCK = SERVICE + "/punchClock/punchClockInfo/api";//打卡考情详情
    public static final String CLUESGENJINTEAM = SERVICE + "/mobileOffice/followListForAppMember/api";//跟进编辑团队成员
    public static final String GETUSER = SERVICE + "/mobileOffice/getUserListForUserPermisser/api";//获取人员
    public static final String CHECKPAYMENT = SERVICE + "/mobileOffice/checkPaymentOrder/api";//检查支付单是否可以撤销
    /**
     * Unlike the mobileOffice entries around it, this lives under the everything path, like
     * LISTVICTORYREPORT.
     */
    public static final String EVERTHINGTRANSFER=SERVICE + "/everything/transfer/api";//事项转交

    /**
     * This returns the object created during class initialization. There is no lazy creation, and
     * the JVM runs class initialization only once under its own lock, so every caller receives the
     * same instance.
     */
    public static Url getInstance() {
        return instance;
    }

    /**
     * The private constructor means the only instance is the static one, so the instance-field
     * addresses exist exactly once.
     */
    private Url() {
    }

    //根据服务地址选择签约页面地址
    private static String getQSUrl() {
        // Calling equals on the literal means a null Datas.SERVER goes to the else branch instead
        // of throwing. The match is exact, so a trailing slash or a change in letter case also
        // falls through to the other host.
        if (("https://api.backend.example").equals(Datas.SERVER)) {
            return "https://om.backend.example";
        } else {
            // Every server value other than the one matched above, including null, gets this host.
            return "https://rc.backend.example";
        }
    }
}
