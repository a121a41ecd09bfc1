/*
 * Holds the addresses the app calls, as strings on one eagerly built singleton, and makes no
 * requests itself. Most static fields are full addresses, either written out whole or formed by
 * appending a path to mopbackendServiceBaseUrl. Others carry no scheme or host and need a base
 * joined in front by the caller; these include the service paths near the top and the sso entries.
 * Static final fields set from literals, or from the base plus a literal, are compile-time
 * constants, so Java copies their values into calling classes. The few static fields without final
 * are read at run time and any class can reassign them. A handful of values live on the instance
 * and are reached only through getInstance().
 */
package com.dy.com.dyapp.download;

/**
 * api, h5访问地址
 */
public class ApiEndpoints {

    /**
     * Created during class initialization, before the static fields declared below it are
     * assigned. The constructor's field initializers still get the full dialingPhoneUrl value,
     * because mopbackendServiceBaseUrl is a compile-time constant that is folded into that
     * expression. If the base lost its final modifier or were computed at run time,
     * dialingPhoneUrl would be built while the base was still null, and its text would begin with
     * "null".
     */
    private static ApiEndpoints instance = new ApiEndpoints();

    /**
     * Returns the one object created at class load. The JVM's class initialization lock ensures
     * that object is fully built and visible to any thread calling here, so no extra
     * synchronization is needed. Callers need the object for getFileUploadUrl(), scanLoginUrl and
     * dialingPhoneUrl, which are instance members. The static constants are read through the class
     * name directly and never need this call.
     */
    public static ApiEndpoints getInstance() {
        // Nothing in this class reassigns instance, so each call returns the same object.
        return instance;
    }

    /**
     * Empty and private, so only the static initializer above builds an object. Its real work is
     * running the instance field initializers for the upload, scan-login and dialing addresses.
     * Because scanLoginUrl and dialingPhoneUrl are public and not final, a value written through
     * one caller's reference is seen by every other caller of getInstance().
     */
    private ApiEndpoints() {

    }

    /**
     * Prefix for most full addresses below: each is this string followed by a path starting with
     * "/". For example, login is this value followed by "/security/login/api". Being static final
     * and set from a literal, it is copied into every class that reads it and into each constant
     * built from it. Changing it therefore needs those classes recompiled, not just this one.
     */
    public static final String mopbackendServiceBaseUrl = "https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice"
    ;

    /**
     * 升级app相关
     */
    public final static String appVersionInfo = mopbackendServiceBaseUrl + "/appManager/appVersionInfo/api";

    /**
     * h5访问地址
     */
    public static final String h5BaseUrl = "http://h5.vendor.example";
    /**
     * Plain-http form of the page host; it holds the same text as h5BaseUrl. Callers choose the
     * scheme by choosing between this field and h5HttpsBaseUrl.
     */
    public static final String h5HttpBaseUrl = "http://h5.vendor.example";
    /**
     * Same host with the https scheme. None of the constants in this class are built from these
     * three page hosts; the scan-login and culture addresses are separate literals, so these serve
     * only as prefixes for callers.
     */
    public static final String h5HttpsBaseUrl = "https://h5.vendor.example";

    /**
     * 文档预览地址
     */
    public static final String documentsBaseUrl = "https://esapi.vendor.example/documents";

    /**
     * Relative path with no scheme, host or leading slash, like the service paths after it.
     * Joining it straight onto a host with no separator would run host and path together, so the
     * base it is appended to must end in "/".
     */
    public static final String logOut = "com-vendor-mtsp-constructionprocessservice/logOut/logOut/api";

    /**
     * h5中获取权限树形结构
     */
    public static final String permissionTreeByUserCode = "com-vendor-mtsp-authorityservice/permission/permissionTreeByUserCode/api";
    /**
     * h5中获取权限树形结构
     */
    public static final String permissionTreeByUserCodeV2 = "com-vendor-mtsp-authorityservice/permission/permissionTreeByUserCodeV2";
    /**
     * 根据编码获取待办配置
     */
    public static final String toDoConfigByCodes = "com-vendor-mtsp-authorityservice/toDoConfig/getByCodes/api";
    /**
     * h5中获取菜单树
     */
    public static final String getMenusByUserCode = "com-vendor-mtsp-mopbackendservice/mopbackendservice/userMenu/getMenusByUserCode";
    /**
     * h5中保存菜单
     */
    public static final String saveUserMenus = "com-vendor-mtsp-mopbackendservice/mopbackendservice/userMenu/saveUserMenus";
    /**
     * h5中删除用户菜单
     */
    public static final String deleteUserMenus = "com-vendor-mtsp-mopbackendservice/mopbackendservice/userMenu/deleteUserMenus";
    /**
     *   加入team添加的邀请信息和接受拒绝的处理
     */
    public static final String confirmUserConnect = "com-vendor-office-eblog-authorityservice/user-connect/confirm";
    /**
     * Each of the next four paths begins with its own service name as the first segment, so one
     * gateway base placed in front can reach all of them. The first three have no trailing "/api"
     * while turnToHds does, so suffixes are not uniform and each path must be used exactly as
     * written.
     */
    public static final String scanDiscountQrCode = "com-vendor-discount/discount/activityDiscountUser/scanQRCode";
    /**
     * Equals blogFollowApply's path followed by "/status". Both are separate literals, so editing
     * one does not change the other.
     */
    public static final String blogFollowApplyStatus = "com-vendor-office-eblog-everythingservice/blogFollowApply/status";
    public static final String blogFollowApply = "com-vendor-office-eblog-everythingservice/blogFollowApply";
    /**
     * Unlike the three paths above it, this one ends in "/api"; keep that suffix if it is moved
     * under another base.
     */
    public static final String turnToHds = "com-vendor-mtsp-businessopportunityservice/businessopportunityservice/turnToHds/api";

    /**
     * 查询用户是否停止
     */
    public static final String getUserIsStop = "vendor-autoassiger/stopUserTime/getUserIsStop";
    /**
     * 更新用户停止状态
     */
    public static final String updateUserStop = "vendor-autoassiger/stopUserTime/updateUserStop";

    //提交修改手机号
    public  static String changePhoneRecord = "com-vendor-mtsp-businessopportunityservice/businessopportunityservice/business/changePhoneRecord/api";
    //申请废弃
    public static final String  applyBusinessInvalid = "com-vendor-mtsp-businessopportunityservice/businessopportunityservice/business/applyInvalid/api";
    //线索废弃
    public static final String invalidClue = "com-vendor-mtsp-businessopportunityservice/businessopportunityservice/business/invalidClue/api";
    //线索申请废弃
    public static final String clueApplyInvalid = "com-vendor-mtsp-businessopportunityservice/businessopportunityservice/business/clueApplyInvalid/api";
    //线索废弃审核
    public static final String clueInvalid = "com-vendor-mtsp-businessopportunityservice/businessopportunityservice/business/clueInvalid/api";
    //是否多负责人
    public static final String isMultipleLeader = "com-vendor-mtsp-businessopportunityservice/businessopportunityservice/business/isMultipleLeader/api";
    //渠道转换工具
    public static final String channelToTransformTool = "com-vendor-mtsp-businessopportunityservice/businessopportunityservice/business/channelToTransformTool";
    //最新图纸
    public static String newestDrawing = mopbackendServiceBaseUrl + "/mobileOffice/newestDrawing/api";

    //上传文件
    private String fileUploadUrlField = "https://api.vendor.example/zuul//com-vendor-mtsp-fileservice/fileservice/fileDFSSave/api";


    //扫一扫登录
    public String scanLoginUrl = "https://h5.vendor.example/scan-login";
    /**
     * 企业文化
     */
    public static final String corporateCultureUrl = "https://h5.vendor.example/corporateCulture";

    //拨打电话
    public String dialingPhoneUrl = mopbackendServiceBaseUrl + "/sale_app/dialingPhone/api";

    /**
     * tita单点登录
     */
    public final static String ssoTita = "sso/tita";
    /**
     * 魔学院连接
     */
    public final static String ssoMoxueyuan = "sso/moxueyuan";
    /**
     * weaver
     */
    public final static String ssoWeaver = "sso/weaver";
    /**
     * ehrm
     */
    public final static String ssoEhrm = "sso/ehrm";
    /**
     * finebi
     */
    public final static String ssoFinebim = "sso/finebim";

    /**
     * 登录
     */
    public final static String login = mopbackendServiceBaseUrl + "/security/login/api";

    /**
     * 根据手机号查询用户是否存在
     */
    public final static String isExistsByMobile = mopbackendServiceBaseUrl + "/mopbackendservice/user/isExistsByMobile/api";

    /**
     * 更新用户信息
     */
    public final static String updateUserInfo = mopbackendServiceBaseUrl + "/user/updateUserInfo/api";

    //更新用户信息
    public final static String updateUserInfoAlias = mopbackendServiceBaseUrl + "/user/updateUserInfo/api";
    //更新用户信息
    public final static String updateUserInfoSecondary = mopbackendServiceBaseUrl + "/user/updateUserInfo/api";


    /**
     * 获取验证码
     */
    public final static String getSecurityCode= mopbackendServiceBaseUrl + "/security/getSecurityCode/api";
    /**
     * 获取用户信息
     */
    public final static String getUserInfo= mopbackendServiceBaseUrl + "/user/getUserInfo/api";

    /**
     * 按类型获取建议列表
     */
    @Deprecated
    public final static String getAdviceListByType = mopbackendServiceBaseUrl + "/everything/getAdviceListByType/api";

    /**
     * 未读推送数量
     */
    @Deprecated
    public final static String jpushUnreadCount = mopbackendServiceBaseUrl + "/mopbackendservice/jpush/unreadCount/api";

    /**
     *   消息已读
     */
    public final static String readAppMessage= "vendor-message-platform/appMessage/read";

    /**
     *   消息批量已读
     */
    public static final String batchReadAppMessage="vendor-message-platform/appMessage/batchRead";



    /**
     * 获取设计文件信息
     */
    public final static String designFileInfo = mopbackendServiceBaseUrl + "/mobileOffice/designGetFileInfo/api";

    /**
     * 获取当前渠道列表
     */
    public final static String currentChannelList = mopbackendServiceBaseUrl + "/mobileOffice/channelGetcurrentchannelforlist/api";

    /**
     *  查询可选择的渠道
     */
    public final static String findChannelForCreate = mopbackendServiceBaseUrl + "/mobileOffice/channelfindChannelForCreate/api";

    /**
     *  获取效果模板
     */
    public final static String quoteEffectTemplateInfo = mopbackendServiceBaseUrl + "/mobileOffice/quoteGetEffectTemplateInfoUnpager/api";


    /**
     *  获取所有风格
     * currentUserAllSty
     */
    public final static String currentUserAllStyle = mopbackendServiceBaseUrl + "/mobileOffice/currentUserAllSty/api";


    //我的项目统一接口
    /**
     * 待领取
     */
    public static final String businessWaitAllot = mopbackendServiceBaseUrl + "/mobileOffice/businessWaitAllot/api";
    /**
     * 快捷回款列表
     */
    public final static String quickReceiptListApp = mopbackendServiceBaseUrl + "/mobileOffice/quickReceiptListApp/api";

    /**
     * 已领取
     */
    public static final String businessHaveAllot = mopbackendServiceBaseUrl + "/mobileOffice/businessHaveAllot/api";

    /**
     * 待分配
     */
    public static final String businessApplyList = mopbackendServiceBaseUrl + "/mobileOffice/businessApplyList/api";

    /**
     * 待分配
     */
    public static final String businessApplyListSecondary = mopbackendServiceBaseUrl + "/mobileOffice/businessApplyList/api";

    /**
     * 待分配
     */
    public static final String businessApplyListAlt = mopbackendServiceBaseUrl + "/mobileOffice/businessApplyList/api";

    /**
     *  我跟进的
     */
    public static final String followListForApp = mopbackendServiceBaseUrl + "/mobileOffice/followListForApp/api";

    /**
     *  我跟进的成员
     */
    public static final String followListForAppMember = mopbackendServiceBaseUrl + "/mobileOffice/followListForAppMember/api";

    /**
     *  客户发展记录
     */
    public static final String businessClueLife = mopbackendServiceBaseUrl + "/mopbackendservice/mobileOffice/businessClueLife/api";
    /**
     *  公海挖取
     */
    public static final String businessAcquire = mopbackendServiceBaseUrl + "/mopbackendservice/mobileOffice/businessAcquire/api";

    /**
     *  公海挖取
     */
    public static final String businessAcquireAlt = mopbackendServiceBaseUrl + "/mobileOffice/businessAcquire/api";

    /**
     *  公海线索列表
     */
    public static final String businessAppSeasClueList = mopbackendServiceBaseUrl + "/mobileOffice/businessAppSeasClueList/api";

    /**
     * 业务详情
     */
    public static String businessDetails = mopbackendServiceBaseUrl + "/mobileOffice/businessDetails/api";
    /**
     * 线索库
     */
    public final static String businessClueSendList = mopbackendServiceBaseUrl + "/mobileOffice/businessClueSendList/api";

    /**
     * 获取用户门店
     */
    public final static String getUserStores = mopbackendServiceBaseUrl + "/mobileOffice/getUserStores/api";

    /**
     * 查找渠道关系
     */
    public final static String findChannelRelationForApp = mopbackendServiceBaseUrl + "/mobileOffice/findChannelRelationForApp/api";


    /**
     * 查询所有省份
     */
    public final static String locationProvinceAll = mopbackendServiceBaseUrl + "/mobileOffice/locationProvinceAll/api";

    /**
     * 根据编码查询城市列表
     */
    public final static String locationCityListByCode = mopbackendServiceBaseUrl + "/mobileOffice/locationGetCityListByCode/api";

    //获取上传文件地址
    public String getFileUploadUrl() {
        // Returns the private upload address. It has no setter and the class never writes it, so
        // each call gives the same value. That value already includes scheme and host, so callers
        // use it as is with no base in front.
        return fileUploadUrlField;
    }

    /**
     * 业务跟进记录
     */
    public final static String businessFollowUpRecord = mopbackendServiceBaseUrl + "/mobileOffice/businessFollowUpRecord/api";

    /**
     * 分配设计师
     */
    public final static String assignDesignerForApp = mopbackendServiceBaseUrl + "/mobileOffice/assignDesignerForApp/api";

    /**
     * 业务更新接口
     */
    public final static String businessClueUpdate = mopbackendServiceBaseUrl + "/mobileOffice/businessClueUpdate/api";

    /**
     * 客户查询接口
     */
    public final static String customerFindOnList = mopbackendServiceBaseUrl + "/mobileOffice/customerFindOnListApi/api";

    /**
     * 业务添加
     */
    public final static String businessAdd = mopbackendServiceBaseUrl + "/mobileOffice/businessAdd/api";

    /**
     * 根据群组id查询业务编号
     */
    public final static String imBusinessCodeByGroupId = mopbackendServiceBaseUrl + "/mobileOffice/imFindBusinessCodeByGroupId/api";

    /**
     * 添加反馈
     */
    public final static String addFeedback = mopbackendServiceBaseUrl + "/feedback/add/api";

    /**
     * 客户查询界面
     */
    public final static String findUserList = mopbackendServiceBaseUrl + "/mobileOffice/findUserList/api";

    /**
     * 业务数据验证
     */
    public final static String businessDataVerification = mopbackendServiceBaseUrl + "/mobileOffice/businessDataVerification/api";

    /**
     * 业务导入客户
     */
    public final static String businessImportCustomer = mopbackendServiceBaseUrl + "/mobileOffice/businessImportCustomer/api";

    /**
     * 查询项目部门信息
     */
    public final static String businessDeptMes = mopbackendServiceBaseUrl + "/mobileOffice/businessDeptMes/api";

    /**
     * 批量查询项目部门信息
     */
    public final static String businessDeptMesForMulti = mopbackendServiceBaseUrl + "/mobileOffice/businessGetDeptMesForMulti/api";
    /**
     * 业务批量拒绝
     */
    public final static String businessBatchRefuse = mopbackendServiceBaseUrl + "/mobileOffice/businessBatchRefuse/api";
    /**
     * 业务批量同意撤回
     */
    public final static String businessBatchAgreeRecall = mopbackendServiceBaseUrl + "/mobileOffice/businessBatchAgreeRecall/api";

    /**
     * 业务批量同意废弃
     */
    public final static String businessBatchAgreeInvalid = mopbackendServiceBaseUrl + "/mobileOffice/businessBatchAgreeInvalid/api";

    /**
     * 已派发列表
     */
    public final static String businessHaveSendList = mopbackendServiceBaseUrl + "/mobileOffice/businessHaveSendList/api";

    /**
     * 根据主编码查询字典
     */
    public final static String getDictByMainCode = mopbackendServiceBaseUrl + "/base/getDictByMainCode/api";
    /**
     * 查询所有地区
     */
    public final static String getDistrict = mopbackendServiceBaseUrl + "/mopbackendservice/base/getDistrict/api";

    /**
     * 风格组下的业务分配
     * allotClueAccepterForApp
     */
    public final static String allotClueAccepterForApp = mopbackendServiceBaseUrl + "/mobileOffice/allotClueAccepterForApp/api";
    /**
     * 部门内分配
     */
    public final static String deptAllotForApp = mopbackendServiceBaseUrl + "/mobileOffice/deptAllotForApp/api";
    /**
     * 业务分配
     */
    public final static String businessAllotClueAccepter = mopbackendServiceBaseUrl + "/mobileOffice/businessAllotClueAccepter/api";
    /**
     * 线索分配
     */
    public final static String businessAllotClue = mopbackendServiceBaseUrl + "/mobileOffice/businessAllotClue/api";
    /**
     * 检查重复手机号
     * businessCheckRepeatPhone
     */
    public final static String businessCheckRepeatPhone = mopbackendServiceBaseUrl + "/mobileOffice/businessCheckRepeatPhone/api";

    /**
     * 根据手机号查询介绍信息
     * myBusinessGetIntroduceInfoByPhone
     */
    public final static String myBusinessIntroduceInfoByPhone =  mopbackendServiceBaseUrl + "/mobileOffice/myBusinessGetIntroduceInfoByPhone/api";


    /**
     * 分页查询可用房屋
     */
    public final static String houseEnableByPage =  mopbackendServiceBaseUrl + "/mobileOffice/houseFindEnableHouseByPage/api";

    /**
     * 财务快捷回款
     */
    public final static String financeFastReceipt =  mopbackendServiceBaseUrl + "/mobileOffice/financeFastReceipt/api";

    /**
     * 所有业务列表
     */
    public final static String financeListBusiness =  mopbackendServiceBaseUrl + "/mobileOffice/financeListBusiness/api";

    /**
     * 业务申请废弃
     */
    public static String businessApplyInvalid=mopbackendServiceBaseUrl+"/mobileOffice/businessApplyInvalid/api";

    /**
     * 业务申请撤回
     */
    public static final String businessApplyRecall = mopbackendServiceBaseUrl+"/mopbackendservice/mobileOffice/businessApplyRecall/api";

    /**
     * 编辑个人信息
     */
    public static final String editUser=mopbackendServiceBaseUrl+"/user/edit/api";

    /**
     * 分组消息列表
     */
    public static final String groupingMessageList=  "vendor-message-platform/appMessage/groupingMessageList";

    /**
     * 未读信息数量
     */
    public static final String numberMessagesUnread=  "vendor-message-platform/appMessage/numberMessagesUnread";

    /**
     * 派单
     */
    public static final String businessSendOrders=mopbackendServiceBaseUrl+"/mobileOffice/businessSendOrders/api";
    /**
     * 申请派单
     */
    public static final String businessApplySendOrders=mopbackendServiceBaseUrl+"/mobileOffice/businessApplySendOrders/api";

    /**
     * 获取岗位用户列表
     */
    public static final String getJobUserList = mopbackendServiceBaseUrl + "/everything/getJobUserList/api";

    /**
     * 获取图片验证码
     */
    public static final String getImageCode = mopbackendServiceBaseUrl + "/security/getImageCode/api";
    /**
     * 切换用户
     */
    public static final String switchUser = mopbackendServiceBaseUrl + "/security/switchUser/api";

    /**
     * Full address built from the base plus an everything path. As a constant expression it is
     * fixed at compile time and inlined wherever it is read.
     */
    public static final String transfer = mopbackendServiceBaseUrl + "/everything/transfer/api";

    /**
     * Shares the base and the everything prefix with transfer and differs only in the last
     * segment, so both change together when the base changes.
     */
    public static final String transUrl = mopbackendServiceBaseUrl + "/everything/transUrl/api";

    /**
     * 批量修改消息状态
     */
    public static final String batchUpdateJpushReadState = mopbackendServiceBaseUrl + "/jpush/batchUpdateJpushReadState/api";

    /**
     * 常用语列表
     */
    public static final String regularUseListByUserCode="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/regularUse/listByUserCode/api";
    /**
     * 保存常用语
     */
    public static final String saveRegularUse="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/regularUse/save/api";
    /**
     * 删除常用语
     */
    public static final String deleteRegularUse="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/regularUse/delete/api";
    /**
     * 更新推送已读状态
     */
    @Deprecated
    public static final String everythingUpdateJpushReadState="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/everything/updateJpushReadState/api";
    /**
     * 更新推送已读状态
     */
    @Deprecated
    public static final String jpushUpdateReadState="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/jpush/updateJpushReadState/api";
    /**
     * 获取线索编号
     */
    public static final String businessGetClueCodes="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mobileOffice/businessGetClueCodes/api";

    /**
     * 群组列表
     */
    public static final String queryChatGroup="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/chat/queryGroup/api";
    /**
     * 群组成员列表
     */
    public static final String queryChatGroupMember="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/chat/queryGroupMember/api";
    /**
     * 查询成员信息
     */
    public static final String queryChatMemberInfo="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mopbackendservice/chat/queryMemberInfo/api";

    //查询群组列表
    public static final String querySaleGroupList= mopbackendServiceBaseUrl + "/sale_app/queryGroupList/api";

    /**
     * 用户列表
     */
    public static final String userList="https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/user/userList/api";

    /**
     * 查询用户组织树
     */
    public static final String findUserOrgTreeList = "https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/organization/findUserOrgTreeList/api";


    /**
     * 迁移线索
     */
    public static final String migrateClueForApp = "https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/mobileOffice/migrateClueForApp/api";
    /**
     * 根据组织编码查询用户
     */
    public static final String findUserListByOrgCodes = "https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/organization/findUserListByOrgCodes/api";
    //查询分组列表
    public static final String listAppGroup = "https://api.vendor.example/com-vendor-mtsp-mopbackendservice/mopbackendservice/appManager/listGroup/api";

}
