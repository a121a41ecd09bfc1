/*
 * Turns a tapped app-list entry (a PermissionUserDao) into a screen launch, chosen only by its
 * androidCode string. gotoIntent first reports the entry's label through ApiClient, then walks one
 * long if/else chain of exact, case-sensitive string matches. Most branches open
 * FlutterMainActivity with a Flutter route name, some open native activities or an installed
 * external app, and a few first make a network request and launch the screen from its callback.
 * The network paths cast the Context to Activity, so callers must pass an Activity for those
 * codes. The class holds no state besides its single shared instance.
 */
package com.dy.com.dyapp.mainapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.util.GsonProvider;

import com.dy.com.dyapp.activity.BIWebActivity;
import com.dy.com.dyapp.bean.TokenBasebean;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.download.ApiEndpoints;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.activity.application.TitaWebActivity;
import com.dy.com.dyapp.mainapp.bean.use.TitaBean;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.DeviceUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.lib_db.dao.PermissionUserDao;
import com.dy.lib_global.Datas;
import com.dy.lib_global.Url;
import com.dy.module_acitivities.AcitivitiesCenter;
import com.dy.module_everything.activity.AddWorkChart;
import com.dy.module_everything.activity.ImportantThingAllActivity;
import com.dy.module_everything.activity.MyFollowActivity;
import com.dy.module_everything.activity.MyLogHomePageActivity;
import com.dy.module_everything.activity.ReleaseLog;
import com.dy.module_everything.activity.ShishiAllActivity;
import com.dy.module_everything.bean.PublishLogBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless dispatcher used through getInstance(); every method works only on its arguments and on
 * app-wide constants such as Url and Datas.
 */
public class AppToUntils {

    /**
     * Created eagerly when the class loads, so getInstance() needs no locking and always returns
     * this same object.
     */
    private static AppToUntils instance = new AppToUntils();

    /**
     * Private so the shared instance is the only one.
     */
    private AppToUntils() {
    }

    /**
     * Returns the same instance on every call; there is no per-caller state to reset.
     */
    public static AppToUntils getInstance() {
        return instance;
    }

    /**
     * Used for the four codes accountList, quoteList, applyList and examineList. It posts to
     * Url.switchToken with the tag "switchToken" and no body, and on success opens TitaWebActivity
     * at a URL that carries the returned token. The launch happens later, on the callback, not
     * before this method returns.
     */
    private void switchToken(Context context, PermissionUserDao appListBean) {
        // The cast means a non-Activity Context fails here with a ClassCastException before any
        // request is sent.
        HttpHelper.getInstance().postJson((Activity) context, Url.switchToken, "switchToken", null, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The parse result is checked for null below before any field is read.
                TokenBasebean tokenBasebean = GsonProvider.fromJson(result, TokenBasebean.class);
                // All three must hold to open a page: a parsed bean, a true result flag and a
                // non-empty token in data; otherwise the else-if below decides whether a message
                // is shown.
                if (null != tokenBasebean && tokenBasebean.isResult() && !AppUtils.isEmpty(tokenBasebean.getData())) {
                    // The code is matched again here because the four callers share this one
                    // method; a code outside these four gets a token but opens nothing.
                    if ("accountList".equals(appListBean.getAndroidCode())) {
                        Intent intent = new Intent(context, TitaWebActivity.class);
                        intent.putExtra("title", appListBean.getPageName());
                        // The URL is MAIN_SERVICE, a slash, the entry's router link, then the
                        // token as a query parameter; for example router link "a/b" and token
                        // "xyz" give MAIN_SERVICE + "/a/b?token=xyz".
                        intent.putExtra("url", Url.MAIN_SERVICE + "/" + appListBean.getRouterLink() + "?token=" + tokenBasebean.getData());
                        // Type 5 and the title are read by TitaWebActivity; all four branches pass
                        // the same type.
                        intent.putExtra("type", 5);
                        context.startActivity(intent);
                    } else if ("quoteList".equals(appListBean.getAndroidCode())) {
                        Intent intent = new Intent(context, TitaWebActivity.class);
                        intent.putExtra("title", appListBean.getPageName());
                        intent.putExtra("url", Url.MAIN_SERVICE + "/" + appListBean.getRouterLink() + "?token=" + tokenBasebean.getData());
                        intent.putExtra("type", 5);
                        // Of the four codes, only quoteList and applyList set hideTitle;
                        // accountList and examineList leave the extra absent.
                        intent.putExtra("hideTitle", true);
                        context.startActivity(intent);
                    } else if ("applyList".equals(appListBean.getAndroidCode())) {
                        Intent intent = new Intent(context, TitaWebActivity.class);
                        intent.putExtra("title", appListBean.getPageName());
                        intent.putExtra("url", Url.MAIN_SERVICE + "/" + appListBean.getRouterLink() + "?token=" + tokenBasebean.getData());
                        intent.putExtra("type", 5);
                        intent.putExtra("hideTitle", true);
                        context.startActivity(intent);
                    } else if ("examineList".equals(appListBean.getAndroidCode())) {
                        Intent intent = new Intent(context, TitaWebActivity.class);
                        intent.putExtra("title", appListBean.getPageName());
                        intent.putExtra("url", Url.MAIN_SERVICE + "/" + appListBean.getRouterLink() + "?token=" + tokenBasebean.getData());
                        intent.putExtra("type", 5);
                        context.startActivity(intent);
                    }
                } else if (tokenBasebean != null) {
                    ToastUtils.showToast(context, tokenBasebean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                // Transport or server errors are shown as a toast and no page opens.
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * 打开时间卡
     */
    private void timeCardData(Context context) {
        // Opens the time-card screen: it asks the server for a single sign-on URL with a POST to
        // "sso/ehrm" (request tag "TimeCard", no body) and, once the reply arrives, hands that URL
        // to the Flutter "TimeCard" route.
        HttpHelper httpHelper = HttpHelper.getInstance();
        // Same cast rule as switchToken: only an Activity Context works here.
        Activity activity = (Activity) context;
        ApiEndpoints.getInstance();
        httpHelper.postTransUrlTagged("TimeCard", activity, "sso/ehrm", "POST", null, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                TitaBean baseBean = GsonProvider.fromJson(result, TitaBean.class);
                // A successful reply without data or with an empty URL falls through silently,
                // with no screen and no message.
                if (baseBean != null && baseBean.isResult()) {
                    if (baseBean.getData() != null && !AppUtils.isEmpty(baseBean.getData().getUrl())) {
                        Intent intent = new Intent(context, FlutterMainActivity.class);
                        intent.putExtra("route", "TimeCard");
                        // The URL travels as JSON in the paramJson extra, e.g. a map holding url
                        // "u" serializes to {"url":"u"}, which the Flutter side reads next to the
                        // route.
                        Map<String, Object> map = new HashMap<>();
                        map.put("url", baseBean.getData().getUrl());
                        intent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                        context.startActivity(intent);
                    }

                } else if (baseBean != null) {
                    // Only a parsed but unsuccessful reply shows a message; a reply that parses to
                    // null shows nothing.
                    ToastUtils.showToast(context, baseBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                // Network failure: toast only.
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * Entry point for every tile tap. The first branch whose string equals androidCode wins, so
     * each code reaches exactly one target. A null androidCode matches nothing, because the
     * literal is always the receiver of equals, and ends in the final "still in development"
     * toast.
     */
    public void gotoIntent(Context context, PermissionUserDao appListBean) {
        // The label is reported before any matching, so it is sent for every tap, including codes
        // that open nothing or end in the fallback toast.
        ApiClient.getInstance().sendFeedback(appListBean.getLabel());
        // In most Flutter branches the route extra equals the code; where they differ (for example
        // fastmoney to Fastpayment) the Flutter side only knows the route value, so changing
        // either string breaks the link.
        if ("invalidapplication".equals(appListBean.getAndroidCode())) {//已报批
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "invalidapplication");
            context.startActivity(intent);
        } else if ("alreadysingle".equals(appListBean.getAndroidCode())) {  //已签单
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "alreadysingle");
            context.startActivity(intent);
        } else if ("cluesdispatch".equals(appListBean.getAndroidCode())) {  //线索派发
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "cluesdispatch");
            context.startActivity(intent);
        } else if ("withdrawapplication".equals(appListBean.getAndroidCode())) { //延期线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "withdrawapplication");
            context.startActivity(intent);
        } else if ("singleapplication".equals(appListBean.getAndroidCode())) { //未报批
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "singleapplication");
            context.startActivity(intent);
        } else if ("cluesseas".equals(appListBean.getAndroidCode())) { //线索公海
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "cluesseas");
            context.startActivity(intent);
        } else if ("Invalidcue".equals(appListBean.getAndroidCode())) { //无效线索审核
            // Uses the FlutterMainActivity helper instead of building an Intent; here the code
            // "Invalidcue" opens the route "invalidCueView", and it is distinct from the lowercase
            // "invalidclue" branch further down.
            FlutterMainActivity.startActivity(context, "invalidCueView");
        } else if ("Invalidaudit".equals(appListBean.getAndroidCode())) {//撤销审核
            // The code "Invalidaudit" opens the route "tabclue", not a route named after the code.
            FlutterMainActivity.startActivity(context, "tabclue");
        } else if ("cluessingle".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "cluessingle");
            context.startActivity(intent);
        } else if ("newcluesdian".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "newcluesdian");
            context.startActivity(intent);
        } else if ("newcluesshi".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "newcluesshi");
            context.startActivity(intent);
        } else if ("newcluesdianmian".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "newcluesdianmian");
            context.startActivity(intent);
        } else if ("dispatchdesign".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "dispatchdesign");
            context.startActivity(intent);
        } else if ("myselfcluesgenjin".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "myselfcluesgenjin");
            context.startActivity(intent);
        } else if ("teamcluesgenjin".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            // teamcluesgenjin sends the same route as the mystroeclue branch below, so both codes
            // open one Flutter screen.
            intent.putExtra("route", "mystroeclue");
            context.startActivity(intent);
        } else if ("mystroeclue".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "mystroeclue");
            context.startActivity(intent);
        } else if ("customertomeet".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "customertomeet");
            context.startActivity(intent);
        } else if ("dockingclue".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "dockingclue");
            context.startActivity(intent);
        } else if ("fastmoney".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            // The code fastmoney is mapped to the route "Fastpayment"; matching on the code is
            // case-sensitive, so "FastMoney" would fall to the fallback toast.
            intent.putExtra("route", "Fastpayment");
            context.startActivity(intent);
        } else if ("chatgroupapp".equals(appListBean.getAndroidCode())) {
            //此处不做跳转
        } else if ("rankinglist".equals(appListBean.getAndroidCode())) {
            // The chatgroupapp branch just above matches its code so that it launches nothing and
            // skips the fallback toast; this branch maps rankinglist to the camel-case route
            // "rankingList".
            FlutterMainActivity.startActivity(context, "rankingList");
        } else if ("chinaqr_payment".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            // Snake-case codes in this group become camel-case routes, e.g. chinaqr_payment to
            // chinaqrPayment.
            intent.putExtra("route", "chinaqrPayment");
            context.startActivity(intent);
        } else if ("creat_payment_order".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "creatPaymentOrder");
            context.startActivity(intent);
        } else if ("payment_order".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "paymentOrder");
            context.startActivity(intent);
        } else if ("contractManagement".equals(appListBean.getAndroidCode())) {
            // The code contractManagement opens the route "ContractManagerView".
            FlutterMainActivity.startActivity(context, "ContractManagerView");
        } else if ("TimeCard".equals(appListBean.getAndroidCode())) { //页面逻辑比较特殊，单独处理
            // Returns at once; the screen opens only if the request started there succeeds and
            // returns a URL.
            timeCardData(context);
        } else if ("activitiesCenter".equals(appListBean.getAndroidCode())) { //开会活动
            // These native activities are started with no extras, so they load their own data.
            context.startActivity(new Intent(context, AcitivitiesCenter.class));
        } else if ("myLog".equals(appListBean.getAndroidCode())) { //我的日志
            context.startActivity(new Intent(context, MyLogHomePageActivity.class));
        } else if ("setWorkForm".equals(appListBean.getAndroidCode())) {//日志表单设置
            context.startActivity(new Intent(context, AddWorkChart.class));
        } else if ("myThing".equals(appListBean.getAndroidCode())) {//实时事项
            context.startActivity(new Intent(context, ShishiAllActivity.class));
        } else if ("importThing".equals(appListBean.getAndroidCode())) {//今日重要事项
            context.startActivity(new Intent(context, ImportantThingAllActivity.class));
        } else if ("releaseLog".equals(appListBean.getAndroidCode())) {//添加日志
            // Before opening the log editor, it fetches today's log with a GET through the
            // transfer endpoint (tag "currentDayLog") so the editor can either edit an existing
            // entry or start a new one.
            HttpHelper.getInstance().postTransferByTag("currentDayLog", (Activity) context, "com-dyrs-office-eblog-everythingservice/myLog/currentDay", "GET", null, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    // Every parsed outcome opens ReleaseLog; only onError leaves the user without
                    // a screen.
                    PublishLogBean baseBean = GsonProvider.fromJson(result, PublishLogBean.class);
                    if (baseBean != null && baseBean.isResult()) {
                        PublishLogBean.PublishBean bean = baseBean.data;
                        if (bean != null) {
                            // An id above zero means a log for today already exists; zero or
                            // negative is treated as no log yet.
                            if (bean.id > 0) {
                                // The whole raw response string is passed on, not the parsed bean,
                                // so ReleaseLog parses it again itself.
                                ReleaseLog.startActivityForData(context, result);
                            } else {
                                // New log using the form id the server suggested as default.
                                ReleaseLog.startActivity(context, bean.defaultFormId);
                            }
                        } else {
                            // Successful reply with no data: new log with no form id.
                            ReleaseLog.startActivity(context, null);
                        }
                    } else {
                        // Failed or unparsable reply still opens a blank editor rather than
                        // showing the server message.
                        ReleaseLog.startActivity(context, null);
                    }
                }

                @Override
                public void onError(String error) {
                    // Network error: toast only, no editor.
                    ToastUtils.showToast(context, error);
                }
            });
        } else if ("followLog".equals(appListBean.getAndroidCode())) {//我关注的日志
            // Started without extras, like the other native screens.
            context.startActivity(new Intent(context, MyFollowActivity.class));
        } else if ("NewScheme".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "NewScheme");
            context.startActivity(intent);
        } else if ("ProjectManagement".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            // The route is lowercase "projectmanagement" while the code is "ProjectManagement".
            intent.putExtra("route", "projectmanagement");
            context.startActivity(intent);
        } else if ("SmartStoreApp".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            // The code SmartStoreApp opens the route "SmartStore".
            intent.putExtra("route", "SmartStore");
            context.startActivity(intent);
        } else if ("DboxTask".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "DboxTask");
            context.startActivity(intent);
        } else if ("allEvaluate".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            // Codes allEvaluate and customerEva map to the routes "AllEvaluate" and
            // "CustomerEvaluation".
            intent.putExtra("route", "AllEvaluate");
            context.startActivity(intent);
        } else if ("customerEva".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "CustomerEvaluation");
            context.startActivity(intent);
        } else if ("BI_SYSTEM".equals(appListBean.getAndroidCode())) {
            // Only the page title is passed; BIWebActivity gets no URL from here.
            Intent intent = new Intent(context, BIWebActivity.class);
            intent.putExtra("title", appListBean.getPageName());
            context.startActivity(intent);
        } else if ("MeasuringRoom".equals(appListBean.getAndroidCode())) {
            // The codes MeasuringRoom and MaterialModule below open the routes "HouseManager" and
            // "QuoteManager".
            FlutterMainActivity.startActivity(context, "HouseManager");
        } else if ("MaterialModule".equals(appListBean.getAndroidCode())) {
            FlutterMainActivity.startActivity(context, "QuoteManager");
        } else if ("material20210331".equals(appListBean.getAndroidCode())) {
            // The current organization code is sent as JSON, e.g. orgCode "A01" gives
            // {"orgCode":"A01"}, through the three-argument helper that carries parameters.
            Map<String, Object> map = new HashMap<>();
            map.put("orgCode", Datas.ORGCODE);
            // Uses the same parameter shape as material_juzhuang, which differs only in its route
            // "GoodsHome_juzhuang".
            FlutterMainActivity.startActivity(context, "GoodsHome", GsonProvider.getGson().toJson(map));
        } else if ("NVersionProctcolList".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "NVersionProctcolList");
            context.startActivity(intent);
        } else if ("NVersionProctcolYanqiList".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "NVersionProctcolYanqiList");
            context.startActivity(intent);
        } else if ("NVersionContractList".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "NVersionContractList");
            context.startActivity(intent);
        } else if ("startWorkExamine".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "startWorkExamine");
            context.startActivity(intent);
        } else if ("checkExamine".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "checkExamine");
            context.startActivity(intent);
        } else if ("stopWorkExamine".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "stopWorkExamine");
            context.startActivity(intent);
        } else if ("replenishmentExamine".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "replenishmentExamine");
            context.startActivity(intent);
        } else if ("changeExamine".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "changeExamine");
            context.startActivity(intent);
        } else if ("checkListXunJian".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "checkListXunJian");
            context.startActivity(intent);
        } else if ("PunishPage".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "PunishPage");
            context.startActivity(intent);
        } else if ("CreatePunish".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "CreatePunish");
            context.startActivity(intent);
        } else if ("MyComplaint".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "MyComplaint");
            context.startActivity(intent);
        } else if ("DiscountApply".equals(appListBean.getAndroidCode())) {
            // These four codes use the two-argument helper with a route equal to the code.
            FlutterMainActivity.startActivity(context, "DiscountApply");
        } else if ("CustomerList".equals(appListBean.getAndroidCode())) {
            FlutterMainActivity.startActivity(context, "CustomerList");
        } else if ("DailyReport".equals(appListBean.getAndroidCode())) {
            FlutterMainActivity.startActivity(context, "DailyReport");
        } else if ("DiscountCheck".equals(appListBean.getAndroidCode())) {
            FlutterMainActivity.startActivity(context, "DiscountCheck");
        } else if ("material_juzhuang".equals(appListBean.getAndroidCode())) {//材料住装版
            Map<String, Object> map = new HashMap<>();
            map.put("orgCode", Datas.ORGCODE);
            // Same orgCode JSON as the material20210331 branch, but with a different route.
            FlutterMainActivity.startActivity(context, "GoodsHome_juzhuang", GsonProvider.getGson().toJson(map));
        } else if ("notdesign".equals(appListBean.getAndroidCode())) {//暂未报批
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "notdesign");
            context.startActivity(intent);
        } else if ("notdesignping".equals(appListBean.getAndroidCode())) {//已报批
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "notdesignping");
            context.startActivity(intent);
        } else if ("notcompany".equals(appListBean.getAndroidCode())) {//公司已批
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "notcompany");
            context.startActivity(intent);
        } else if ("cluetoexamine".equals(appListBean.getAndroidCode())) {//线索待审核
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "cluetoexamine");
            context.startActivity(intent);
        } else if ("signclue".equals(appListBean.getAndroidCode())) {//签单线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "signclue");
            context.startActivity(intent);
        } else if ("backclue".equals(appListBean.getAndroidCode())) {//返单线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "backclue");
            context.startActivity(intent);
        } else if ("invalidclue".equals(appListBean.getAndroidCode())) {//无效线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "invalidclue");
            context.startActivity(intent);
        } else if ("deadclue".equals(appListBean.getAndroidCode())) {//死单线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "deadclue");
            context.startActivity(intent);
        } else if ("allClue".equals(appListBean.getAndroidCode())) {//全部线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "allClue");
            context.startActivity(intent);
        } else if ("personadwarning".equals(appListBean.getAndroidCode())) {//技能提升纠偏
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "personadwarning");
            context.startActivity(intent);
        }else if("accountList".equals(appListBean.getAndroidCode())){//账号支持

            // Forwards to switchToken, which needs a token first; the screen opens only after that
            // request succeeds.
            switchToken(context,appListBean);
        }else if("quoteList".equals(appListBean.getAndroidCode())){//报价

            // Same token flow; switchToken also hides the title for this code.
            switchToken(context,appListBean);
        } else if ("applyList".equals(appListBean.getAndroidCode())) {

            // Same token flow, with hidden title.
            switchToken(context, appListBean);
        } else if ("examineList".equals(appListBean.getAndroidCode())) {

            // Same token flow, title shown.
            switchToken(context, appListBean);
        } else if ("mysheet".equals(appListBean.getAndroidCode())) {
            //图纸快贷
            Map<String, Object> map = new HashMap<>();
            // The entry's num becomes a string by concatenation, so 3 becomes "3" and the JSON is
            // {"num":"3"}.
            map.put("num", "" + appListBean.getNum());
            // Passed as paramJson to the "mysheet" route.
            FlutterMainActivity.startActivity(context,"mysheet",GsonProvider.getGson().toJson(map));
        } else if ("allcustomercomplaint".equals(appListBean.getAndroidCode())) {//客户投诉
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "allcustomercomplaint");
            context.startActivity(intent);
        } else if ("allproblemsingle".equals(appListBean.getAndroidCode())) {  //问题件
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "allproblemsingle");
            context.startActivity(intent);
        } else if ("ProblemNormalOrder".equals(appListBean.getAndroidCode())) {  //问题件单
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "ProblemNormalOrder");
            context.startActivity(intent);
        } else if ("ComplaintNormalOrder".equals(appListBean.getAndroidCode())) {  //客户投诉
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "ComplaintNormalOrder");
            context.startActivity(intent);
        } else if ("riskmanagement".equals(appListBean.getAndroidCode())) {  //风险点管理
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "riskmanagement");
            context.startActivity(intent);
        } else if ("woodwork".equals(appListBean.getAndroidCode())) {  //尺寸登记  木工木作
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "woodwork");
            context.startActivity(intent);
        } else if ("businesscardcode".equals(appListBean.getAndroidCode())) {  //二维码自制名片
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "businesscardcode");
            context.startActivity(intent);
        } else if ("MyProblem".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "MyProblem");
            context.startActivity(intent);
        } else if ("ConstructMainpoint".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "ConstructMainpoint");
            context.startActivity(intent);
        } else if ("GoodsPromotion".equals(appListBean.getAndroidCode())) {
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "GoodsPromotion");
            context.startActivity(intent);
        }else if("yunke".equals(appListBean.getAndroidCode())){
            // Launches an external app by package name, and only if DeviceUtils reports that
            // package installed.
            if (DeviceUtils.isAppInstalled(context, "com.yunke.enterprisep")) {
                PackageManager packageManager = context.getPackageManager();
                // The system builds the launch intent for that package's main entry activity.
                context.startActivity(packageManager.getLaunchIntentForPackage("com.yunke.enterprisep"));
            } else {
                // Not installed: a toast is shown and nothing opens.
                ToastUtils.showToast(context, "手机不支持该应用！");
            }
        } else if ("ClueAssign".equals(appListBean.getAndroidCode())) { //待接单计划
            // Plain Flutter route equal to the code.
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "ClueAssign");
            context.startActivity(intent);
        }else if("designDepartment".equals(appListBean.getAndroidCode())){ //组织机构（设计）
                // Route equal to the code; no parameters.
                Intent intent = new Intent(context, FlutterMainActivity.class);
                intent.putExtra("route", "designDepartment");
                context.startActivity(intent);

        }else if("assignBusinessDesigner".equals(appListBean.getAndroidCode())){ //指派（业务员）
            // Route equal to the code.
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "assignBusinessDesigner");
            context.startActivity(intent);

        }else if("assignmentDesign".equals(appListBean.getAndroidCode())){ //指派（设计）
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "assignmentDesign");
            context.startActivity(intent);

        }else if("newClueFollow".equals(appListBean.getAndroidCode())){ //全局新版我的线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "newClueFollow");
            context.startActivity(intent);

        }else if("myClueAuto".equals(appListBean.getAndroidCode())){ //自动分配
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "myClueAuto");
            context.startActivity(intent);

        }else if("clueAudit".equals(appListBean.getAndroidCode())){ //线索审核
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "clueAudit");
            context.startActivity(intent);


        }else if("SignClueNew".equals(appListBean.getAndroidCode())){ //签单线索
            // SignClueNew and BackClueNew are separate codes and routes from the lowercase
            // signclue and backclue branches above.
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "SignClueNew");
            context.startActivity(intent);

        }else if("BackClueNew".equals(appListBean.getAndroidCode())){ //返单线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "BackClueNew");
            context.startActivity(intent);



        }else if("ChangeClueRoot".equals(appListBean.getAndroidCode())){ //移题单
            // The codes ChangeClueRoot and ChangeClueDesign map to routes of the same names.
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "ChangeClueRoot");
            context.startActivity(intent);

        }else if("ChangeClueDesign".equals(appListBean.getAndroidCode())){ //移题单设计阶段
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "ChangeClueDesign");
            context.startActivity(intent);


        }else if("InvalidClueNew".equals(appListBean.getAndroidCode())){ //无效线索
            // Distinct from "invalidclue"; equals is case-sensitive and the suffix differs.
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "InvalidClueNew");
            context.startActivity(intent);


        }else if("DeadClueNew".equals(appListBean.getAndroidCode())){ //死单线索
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "DeadClueNew");
            context.startActivity(intent);

        }else if("ApprovaList".equals(appListBean.getAndroidCode())){ //网签列表审批
            // Route equal to the code.
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "ApprovaList");
            context.startActivity(intent);

        }else if("ExemptionList".equals(appListBean.getAndroidCode())){ //承诺函
            // Last code in the chain; any new code must be added as a branch before the final else
            // or it reaches the fallback toast.
            Intent intent = new Intent(context, FlutterMainActivity.class);
            intent.putExtra("route", "ExemptionList");
            context.startActivity(intent);

        } else {
            // Reached for any unmatched code, including null or a code whose case differs from
            // every branch.
            ToastUtils.showToast(context, "还在开发中，敬请期待！");
        }
    }
}
