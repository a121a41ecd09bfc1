/*
 * Turns push-message payloads and link descriptors into Android Intents that open the matching
 * screen, or null when there is nowhere to go. Most cases target FlutterMainActivity and differ
 * only in a "route" extra and an optional "paramJson" extra, which is a Gson-serialized map
 * holding one id or code. A few cases target native activities instead: victory reports, message
 * details, notice categories, and a web page for OA messages. For OA messages the page URL gets a
 * query suffix fetched synchronously from an SSO endpoint on a worker thread. createLinkIntent
 * handles link-type strings and hands anything it does not recognise to createMessageIntent,
 * passing extendParam as the message content.
 */
package com.dy.com.dyapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util.GsonProvider;
import com.dy.com.dyapp.download.ApiEndpoints;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.activity.application.TitaWebActivity;
import com.dy.com.dyapp.mainapp.activity.message.MessageDetailActivity;
import com.dy.com.dyapp.mainapp.activity.message.MessageInformActivity;
import com.dy.com.dyapp.mainapp.bean.use.TitaBean;
import com.dy.newsvictory.NewsVictoryActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginUtils {
    public static String TAG = "PluginUtils";
    /**
     * Lazily created by getInstance; the class keeps no other per-instance state, so every caller
     * shares this one object only for convenience.
     */
    private static PluginUtils instance;

    /**
     * Private so that instances can only come from getInstance.
     */
    private PluginUtils() {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops a second thread that also passed the outer test from building another
     * instance.
     */
    public static PluginUtils getInstance() {
        if (instance == null) {
            synchronized (PluginUtils.class) {
                if (instance == null) {
                    instance = new PluginUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 请求单点登录接口
     */
    private String fetchTitaUrl(Context context) {
        // Requests the SSO link on a separate thread and blocks until it answers, then returns
        // only the query part of that link (from the last "?" onward) so it can be appended to
        // another URL; any failure yields "".
        try {
            // The network call is wrapped in a Callable so it runs on the executor's thread rather
            // than the caller's.
            Callable<String> callable = new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // Starts empty so that a null response, an empty body or a missing URL all
                    // return "" rather than null.
                    String tita = "";
                    ApiEndpoints.getInstance();
                    // Synchronous POST to "sso/weaver"; the context is cast to Activity, so a
                    // caller passing any other Context gets a ClassCastException, which reaches
                    // the outer catch and gives "".
                    Response response = HttpHelper.getInstance().postTransferSync((Activity) context, "sso/weaver", "tita", "POST", null);
                    if (null != response) {
                        // The body stream is read once here; the string is the only copy used
                        // afterwards.
                        String body = response.body().string();
                        if (!AppUtils.isEmpty(body)) {
                            // The body is parsed into TitaBean; its result flag decides between
                            // taking the URL and showing the server message.
                            TitaBean titaBean = GsonUtils.fromJson2(body, TitaBean.class);
                            if (titaBean.isResult()) {
                                if (null != titaBean.getData() && !AppUtils.isEmpty(titaBean.getData().getUrl())) {
                                    String titaUrl = titaBean.getData().getUrl();
                                    // Keeps everything from the last "?" onward: a URL ending in
                                    // "page?t=abc&u=1" gives "?t=abc&u=1"; a URL with no "?" makes
                                    // lastIndexOf return -1, substring throws, and the method ends
                                    // up returning "".
                                    tita = titaUrl.substring(titaBean.getData().getUrl().lastIndexOf("?"));
                                }
                            } else {
                                // On a false result flag the server's message is shown as a toast
                                // and tita stays "".
                                ToastUtils.show(context, titaBean.getMsg());
                            }
                        }
                    }
                    return tita;
                }
            };
            // A one-thread pool is made per call; shutdown right after submit lets the queued task
            // finish but accepts no further work, so its thread ends once the request is done.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Future<String> future = executor.submit(callable);
            executor.shutdown();
            // Blocks the calling thread until the request completes; an exception thrown inside
            // call() arrives here wrapped in an ExecutionException and is caught below.
            String s = future.get();
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers can always append the result without a null
        // check.
        return "";
    }

    /**
     * 根据消息内容获取意图
     */
    public Intent createMessageIntent(Context context, String content, String title, String alert, boolean isNotice) {
        // Only JSONException is caught, so malformed content, or any getString on a key the
        // payload lacks, ends in a null return instead of a partly filled intent.
        try {
            // Default target; most branches below only add extras to it, while the victory-report,
            // OA and notice branches replace it.
            Intent pushIntent = new Intent(context, FlutterMainActivity.class);
            JSONObject msgJson = new JSONObject(content);
            // "def" matches no branch, so a payload with neither msgtype nor templateCode falls
            // through to the final notice handling.
            String msgType = "def";
            String adviceType = "";
            // A non-empty msgtype takes priority; templateCode is read only when msgtype is
            // missing or empty.
            if (msgJson.has("msgtype") && !AppUtils.isEmpty(msgJson.getString("msgtype"))) {
                msgType = msgJson.getString("msgtype");
            } else if (msgJson.has("templateCode")) {
                msgType = msgJson.getString("templateCode");
                // This one template opens MessageDetailActivity at once, with referenceCode as the
                // "id" extra; without referenceCode it falls through and is matched against the
                // chain below by its template code.
                if ("MSGTEMPLATE1912170013".equals(msgType)) {
                    if (msgJson.has("referenceCode")) {
                        Intent intent = new Intent(context, MessageDetailActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("id", msgJson.getString("referenceCode"));
                        return intent;
                    }
                }
            }
            // advicetype is only consulted in the final else branch, where it selects the notice
            // category.
            if (msgJson.has("advicetype") && !AppUtils.isEmpty(msgJson.getString("advicetype"))) {
                adviceType = msgJson.getString("advicetype");
            }

            // Clue-detail branches put {"code": value} into paramJson; code "C1" becomes
            // {"code":"C1"}. A payload without "code" throws here and the whole method returns
            // null.
            if ("msgType_DFPXS".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgType_XXSSQPD".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgType_XXSPD".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgType_WXSQ".equals(msgType)) {
                pushIntent.putExtra("route", "invalidapplication");
            } else if ("msgType_WXSQBJJ".equals(msgType)) {
                pushIntent.putExtra("route", "invalidapplication");
            } else if ("msgType_WXSQTG".equals(msgType)) {
                pushIntent.putExtra("route", "invalidapplication");
            } else if ("msgType_XSCHSQBJJ".equals(msgType)) {
                pushIntent.putExtra("route", "withdrawapplication");
            } else if ("msgType_XSCHSQTG".equals(msgType)) {
                pushIntent.putExtra("route", "withdrawapplication");
            } else if ("msgType_XSSQCH".equals(msgType)) {
                pushIntent.putExtra("route", "withdrawapplication");
            } else if ("msgType_XSSQPD".equals(msgType)) {
                pushIntent.putExtra("route", "singleapplication");
            } else if ("msgType_XSPDSQBJJ".equals(msgType)) {
                pushIntent.putExtra("route", "singleapplication");
            } else if ("msgType_XSPDSQTG".equals(msgType)) {
                pushIntent.putExtra("route", "singleapplication");
            } else if ("msgType_XSBZCF".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgType_XSSCJM".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgType_XSECJM".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgType_XSQDSJXY".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgType_victoryReport".equals(msgType)) {// 捷报
                // Victory reports open NewsVictoryActivity; mainVictoryReportCode wins over
                // victoryReportCode, and if neither is present getString throws and the method
                // returns null.
                pushIntent = new Intent(context, NewsVictoryActivity.class);
                if (msgJson.has("mainVictoryReportCode")) {
                    pushIntent.putExtra("code", msgJson.getString("mainVictoryReportCode"));
                } else {
                    pushIntent.putExtra("code", msgJson.getString("victoryReportCode"));
                }
                // The "sourse" key is kept as spelled, since the receiving activity reads it under
                // that name.
                pushIntent.putExtra("sourse", "jpush");
            } else if ("msgType_QYSJHXGTS".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgType_constructioninfostartwork".equals(msgType)) {// 信息填报开工报
                // Construction-info branches use key "id" rather than "code"; without
                // referenceCode the FlutterMainActivity intent is still returned, but with no
                // route extra at all.
                if (msgJson.has("referenceCode")) {
                    pushIntent.putExtra("route", "startdetail");
                    Map<String, String> map = new HashMap<>();
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                }
            } else if ("msgType_constructioninfocheck".equals(msgType)) {// 信息填报竣工报
                if (msgJson.has("referenceCode")) {
                    pushIntent.putExtra("route", "checkdetail");
                    Map<String, String> map = new HashMap<>();
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                }
            } else if ("msgType_constructioninfostop".equals(msgType)) {// 信息填报停工报
                if (msgJson.has("referenceCode")) {
                    pushIntent.putExtra("route", "stopdetail");
                    Map<String, String> map = new HashMap<>();
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                }
            } else if ("msgType_constructioninfoprojectup".equals(msgType)) {// 信息填报补货
                if (msgJson.has("referenceCode")) {
                    pushIntent.putExtra("route", "replenishmentdetail");
                    Map<String, String> map = new HashMap<>();
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                }
            } else if ("msgType_constructioninfodelay".equals(msgType)) {// 信息填报工期变更
                // The change-detail route is set only when alert is empty or lacks the text "请知晓";
                // otherwise the bare FlutterMainActivity intent is returned with no route.
                if ((AppUtils.isEmpty(alert) || !alert.contains("请知晓")) && msgJson.has("referenceCode")) {
                    pushIntent.putExtra("route", "changedetail");
                    Map<String, String> map = new HashMap<>();
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                }
            } else if ("oa_msg".equals(msgType)) {// 待办消息oa消息
                // Without a non-empty msgurl this branch adds nothing and the bare
                // FlutterMainActivity intent is returned.
                if (msgJson.has("msgurl") && !AppUtils.isEmpty(msgJson.getString("msgurl"))) {
                    // Blocks on the SSO request before the intent is built, so this method must
                    // not be called where blocking is not allowed; the context must also be an
                    // Activity for the suffix to be fetched.
                    String tita = fetchTitaUrl(context);
                    pushIntent = new Intent(context, TitaWebActivity.class);
                    pushIntent.putExtra("title", title);
                    pushIntent.putExtra("url", msgJson.getString("msgurl") + tita);
                }
            } else if ("MSGTEMPLATE2207190031".equals(msgType) || "MSGTEMPLATE2207190032".equals(msgType) || "MSGTEMPLATE2207190033".equals(msgType)
                    || "MSGTEMPLATE2207190034".equals(msgType) || "MSGTEMPLATE2207190035".equals(msgType) || "MSGTEMPLATE2207190036".equals(msgType)
                    || "MSGTEMPLATE2207190037".equals(msgType) || "MSGTEMPLATE2207190038".equals(msgType) || "MSGTEMPLATE2207190039".equals(msgType)
                    || "MSGTEMPLATE2207190040".equals(msgType) || "MSGTEMPLATE2207190041".equals(msgType) || "MSGTEMPLATE2207190042".equals(msgType)
                    || "MSGTEMPLATE2207150030".equals(msgType) || "msgtype_punishDetail".equals(msgType)) {
                // Penalty-detail templates put referenceCode under key "code"; a payload without
                // referenceCode throws and the method returns null.
                pushIntent.putExtra("route", "punishDetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("referenceCode"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("MSGTEMPLATE2207150030".equals(msgType) || "MSGTEMPLATE2210140054".equals(msgType) || "msgtype_issueOrderDetail".equals(msgType) || "msgtype_complaintOrderDetail".equals(msgType)) {
                // The ticket-detail routes below read referenceCode under key "code" in the same
                // way, each for its own set of template codes.
                pushIntent.putExtra("route", "complainAndIssueDanDetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("referenceCode"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("MSGTEMPLATE2210140055".equals(msgType) || "MSGTEMPLATE2210110051".equals(msgType) || "MSGTEMPLATE2210110050".equals(msgType) || "msgtype_issueWorkorderDetail".equals(msgType)) {
                pushIntent.putExtra("route", "complainIssueDetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("referenceCode"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("MSGTEMPLATE2210140053".equals(msgType) || "MSGTEMPLATE1908090002".equals(msgType) || "MSGTEMPLATE1908090003".equals(msgType) || "msgtype_complaintWorkorderDetail".equals(msgType)) {
                pushIntent.putExtra("route", "complainGongDanDetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("referenceCode"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("MSGTEMPLATE2208080044".equals(msgType) || "MSGTEMPLATE2208080045".equals(msgType)) {// 表单工作流
                // The form-workflow templates use the payload's "code" field, not referenceCode.
                pushIntent.putExtra("route", "mysheet");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("msgtype_constructionPoints".equals(msgType)) {
                // The construction-points and auto-clue allocation routes carry no parameters.
                pushIntent.putExtra("route", "ConstructMainpoint");
            } else if ("autoClueCompanyAllot".equals(msgType)) {
                pushIntent.putExtra("route", "ClueAssign");
            } else if ("autoClueDeptAllot".equals(msgType)) {
                pushIntent.putExtra("route", "assignBusinessDesigner");
            } else if ("autoClueCompanySend".equals(msgType)) {
                pushIntent.putExtra("route", "designDepartment");
            } else if ("autoClueDeptAllotOther".equals(msgType)) {
                pushIntent.putExtra("route", "ChangeClueDesign");
            } else if ("autoClueCompanyAllotOther".equals(msgType)) {
                pushIntent.putExtra("route", "ChangeClueRoot");
            } else if ("autoClueDetail".equals(msgType)) {
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                map.put("code", msgJson.getString("code"));
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("autoClueNoSendCompany".equals(msgType)) {
                // These four myClueAuto cases share one route and differ only in the fixed "key"
                // value, which selects the clue list to show.
                pushIntent.putExtra("route", "myClueAuto");
                Map<String, String> map = new HashMap<>();
                map.put("key", "my_clue_no_company");
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("autoClueNoSendDept".equals(msgType)) {
                pushIntent.putExtra("route", "myClueAuto");
                Map<String, String> map = new HashMap<>();
                map.put("key", "my_clue_no_design");
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("autoClueNoFollow".equals(msgType)) {
                pushIntent.putExtra("route", "myClueAuto");
                Map<String, String> map = new HashMap<>();
                map.put("key", "my_clue_customer_meet");
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("autoClueNoMeet".equals(msgType)) {
                pushIntent.putExtra("route", "myClueAuto");
                Map<String, String> map = new HashMap<>();
                map.put("key", "my_clue_wait_meet");
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else {
                // 其他消息类型，系统公告则通过advicetype参数进行消息类型区分，再跳转其他页面
                if (!isNotice || AppUtils.isEmpty(adviceType)) {
                    // Unmatched types give null unless the call is for a notice that carries an
                    // advicetype; null tells the caller there is no page to open.
                    return null;
                }
                // 系统公告消息，跳转到公告分类详情
                pushIntent = new Intent(context, MessageInformActivity.class);
                // Notices open MessageInformActivity with the advicetype value as the "type"
                // extra.
                pushIntent.putExtra("type", adviceType);
            }
            return pushIntent;
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached for malformed content or for a required key a branch read without checking
            // it first.
            return null;
        }
    }

    /**
     * Maps a link type plus its JSON parameters to an intent. extendParam is parsed only inside
     * branches that need it, so parameterless routes such as link_checklist_box accept any
     * extendParam. A missing required key gives a toast and null, whereas createMessageIntent lets
     * the JSONException produce null silently.
     */
    public Intent createLinkIntent(Context context, String linkType, String extendParam, boolean isNotice) {
        try {
            Intent pushIntent = new Intent(context, FlutterMainActivity.class);
            // link_cluedetail  跳转 线索详情
            // link_startdetail  跳转 开工详情
            // link_checkdetail_box  跳转 验收详情
            // link_stopdetail  跳转 停工详情
            // link_replenishmentdetail   跳转补货详情
            // link_changedetail_box   跳转工期变更详情
            // link_punishDetail  跳转罚款详情


            if ("link_cluedetail".equals(linkType)) {// 线索详情
                pushIntent.putExtra("route", "cluedetail");
                Map<String, String> map = new HashMap<>();
                // Parsed per branch; malformed JSON throws here and ends in the null return in the
                // catch.
                JSONObject msgJson = new JSONObject(extendParam);
                // The clue code comes from businessCode here, not referenceCode as in the
                // push-message path.
                if (msgJson.has("businessCode")) {
                    map.put("code", msgJson.getString("businessCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转详情失败，缺少线索businessCode参数");
                    return null;
                }
            } else if ("link_NewsVictory".equals(linkType)) {// 捷报详情
                pushIntent = new Intent(context, NewsVictoryActivity.class);
                JSONObject msgJson = new JSONObject(extendParam);
                // Three keys are tried in order: mainVictoryReportCode, then victoryReportCode,
                // then referenceCode; the first one present supplies the "code" extra.
                if (msgJson.has("mainVictoryReportCode")) {
                    pushIntent.putExtra("code", msgJson.getString("mainVictoryReportCode"));
                } else if (msgJson.has("victoryReportCode")) {
                    pushIntent.putExtra("code", msgJson.getString("victoryReportCode"));
                } else if (msgJson.has("referenceCode")) {
                    pushIntent.putExtra("code", msgJson.getString("referenceCode"));
                } else {
                    ToastUtils.show(context, "跳转详情失败，缺少捷报referenceCode参数");
                    return null;
                }
                pushIntent.putExtra("sourse", "jpush");
            } else if ("link_startdetail".equals(linkType)) {// 开工详情
                pushIntent.putExtra("route", "startdetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    // Detail links for start, acceptance, stop, replenishment and schedule change
                    // all pass referenceCode under key "id", matching the "id" key the message
                    // path uses for the same routes.
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转开工详情失败，缺少开工referenceCode参数");
                    return null;
                }
            } else if ("link_checkdetail_box".equals(linkType)) {// 验收详情
                pushIntent.putExtra("route", "checkdetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转验收详情失败，缺少验收referenceCode参数");
                    return null;
                }
            } else if ("link_checklist_box".equals(linkType)) {// 巡检列表
                pushIntent.putExtra("route", "checkListXunJian");
            } else if ("link_checkExaminelist_box".equals(linkType)) {// 核查列表
                pushIntent.putExtra("route", "checkExamine");
            } else if ("link_stopdetail".equals(linkType)) {// 停工详情
                pushIntent.putExtra("route", "stopdetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转停工详情失败，缺少停工referenceCode参数");
                    return null;
                }
            } else if ("link_replenishmentdetail".equals(linkType)) {// 补货详情
                pushIntent.putExtra("route", "replenishmentdetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转补货详情失败，缺少补货referenceCode参数");
                    return null;
                }
            } else if ("link_changedetail_box".equals(linkType)) {// 工期详情
                pushIntent.putExtra("route", "changedetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("id", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转工期变更详情失败，缺少工期变更referenceCode参数");
                    return null;
                }
            } else if ("link_oa_msg".equals(linkType)) {// 待办消息oa消息
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("msgurl") && !AppUtils.isEmpty(msgJson.getString("msgurl"))) {
                    // Blocks on the SSO request, as in the message path; the title extra is set
                    // only when extendParam has one.
                    String tita = fetchTitaUrl(context);
                    pushIntent = new Intent(context, TitaWebActivity.class);
                    if (msgJson.has("title")) {
                        pushIntent.putExtra("title", msgJson.getString("title"));
                    }
                    // The suffix is appended to msgurl as is; an empty suffix leaves msgurl
                    // unchanged.
                    pushIntent.putExtra("url", msgJson.getString("msgurl") + tita);
                } else {
                    ToastUtils.show(context, "跳转oa消息详情失败，缺少oa页面url参数");
                    return null;
                }
            } else if ("link_punishDetail".equals(linkType)) {// 罚款详情
                pushIntent.putExtra("route", "punishDetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    // Penalty and ticket links pass referenceCode under key "code"; each fails
                    // with a toast and null when it is missing.
                    map.put("code", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转罚款详情失败，缺少罚款referenceCode参数");
                    return null;
                }
            } else if ("link_complainAndIssueDanDetail".equals(linkType)) {// 投诉单
                pushIntent.putExtra("route", "complainAndIssueDanDetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("code", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转投诉单详情失败，缺少投诉单referenceCode参数");
                    return null;
                }
            } else if ("link_IssueDanDetail".equals(linkType)) {// 投诉单
                // link_IssueDanDetail opens the same route and uses the same key as
                // link_complainAndIssueDanDetail.
                pushIntent.putExtra("route", "complainAndIssueDanDetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("code", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转投诉单详情失败，缺少投诉单referenceCode参数");
                    return null;
                }
            } else if ("link_complainIssueDetail".equals(linkType)) {// 工单
                pushIntent.putExtra("route", "complainIssueDetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("code", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转投诉单详情失败，缺少投诉单referenceCode参数");
                    return null;
                }
            } else if ("link_complainGongDanDetail".equals(linkType)) {// 工单
                pushIntent.putExtra("route", "complainGongDanDetail");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("code", msgJson.getString("referenceCode"));
                    pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
                } else {
                    ToastUtils.show(context, "跳转投诉单详情失败，缺少投诉单referenceCode参数");
                    return null;
                }
            } else if ("link_mysheet".equals(linkType)) {
                pushIntent.putExtra("route", "mysheet");
            } else if ("link_ConstructMainpoint".equals(linkType)) {
                pushIntent.putExtra("route", "ConstructMainpoint");
            } else if ("link_ClueAssign".equals(linkType)) {
                // For these assignment links referenceCode is optional and becomes the "index"
                // value; without it paramJson is the empty object "{}".
                pushIntent.putExtra("route", "ClueAssign");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("index",msgJson.getString("referenceCode"));
                }
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("link_designDepartment".equals(linkType)) {
                pushIntent.putExtra("route", "designDepartment");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("index",msgJson.getString("referenceCode"));
                }
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("link_assignBusinessDesigner".equals(linkType)) {
                pushIntent.putExtra("route", "assignBusinessDesigner");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("index",msgJson.getString("referenceCode"));
                }
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("link_assignmentDesign".equals(linkType)) {
                pushIntent.putExtra("route", "assignmentDesign");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    map.put("index",msgJson.getString("referenceCode"));
                }
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("link_newClueFollow".equals(linkType)) {
                pushIntent.putExtra("route", "newClueFollow");
            } else if ("link_myClueAuto".equals(linkType)) {
                pushIntent.putExtra("route", "myClueAuto");
                Map<String, String> map = new HashMap<>();
                JSONObject msgJson = new JSONObject(extendParam);
                if (msgJson.has("referenceCode")) {
                    // myClueAuto takes its list key from referenceCode, the value the message path
                    // hard-codes per message type.
                    map.put("key",msgJson.getString("referenceCode"));
                }
                pushIntent.putExtra("paramJson", GsonProvider.getGson().toJson(map));
            } else if ("link_ChangeClueRoot".equals(linkType)) {
                pushIntent.putExtra("route", "ChangeClueRoot");
            } else if ("link_ChangeClueDesign".equals(linkType)) {
                pushIntent.putExtra("route", "ChangeClueDesign");
            } else if ("link_SignClueNew".equals(linkType)) {
                pushIntent.putExtra("route", "SignClueNew");
            } else if ("link_BackClueNew".equals(linkType)) {
                pushIntent.putExtra("route", "BackClueNew");
            } else {// 其他消息类型，系统公告则通过extendParam参数进行消息类型区分，再跳转其他页面
                // Unknown link types reuse the message mapping with extendParam as content and
                // empty title and alert; an empty alert passes the change-detail check there, and
                // a null result is passed on unchanged.
                pushIntent = createMessageIntent(context, extendParam, "", "", isNotice);
            }
            return pushIntent;
        } catch (JSONException e) {
            e.printStackTrace();
            // Covers malformed extendParam and missing keys read without a prior has() check;
            // JSONExceptions inside the fallback call are already handled there.
            return null;
        }
    }
}
