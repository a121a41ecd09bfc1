/*
 * Shows one log's dynamic form with its author, form name and counters for comments, views, scores
 * and likes, and lets the reader comment, like, score or list the viewers. Every request goes
 * through MyLogService with a tag, and the single onSuccess/onError pair picks its branch by that
 * tag. Opening the screen starts a read record, and the id returned for it is kept in
 * beginReadLogId so that onDestroy can close the same record. After a comment, like or score
 * succeeds, the detail is fetched again, so the counters come from the server rather than from
 * local arithmetic.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.bean.ReadLogBean;
import com.dy.module_everything.popupwindow.PopupComments;
import com.dy.module_everything.popupwindow.PopupLook;
import com.dy.module_everything.popupwindow.ScorePopup;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.dynamicforms.DynamicFormsView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *  抄表日志
 */

public class LookChartActivity extends BaseActivity implements CalendarlikeLookItem.BtnClickListener , OnLogResultCallBack {

    /**
     * Id of the log being shown. It is taken from the intent in onCreate and used in every request
     * URL, so a missing extra leaves it at 0.
     */
    private long blogId = 0;
    private boolean fromLogDetails;
    private TextView publishPerson, chartName;
    private MyToolbar myToolbar;
    /**
     * Stays null until the read-begin reply arrives, and logReadEnd does nothing while it is
     * blank.
     */
    private String beginReadLogId;// 开始阅读的log id
    /**
     * Latest detail from the server. It is null until the first detail reply, so a like click is
     * ignored until then.
     */
    private PublishLogBean.PublishBean detailsBean;
    private DynamicFormsView dynamicFormsView;
    /**
     * Bottom action views. Each is bound in initView to a click tag that click() switches on.
     */
    private CalendarlikeLookItem comment, look, scroe, zan;

    /**
     * Starts this screen and passes the log id and the flag under the extra keys that onCreate
     * reads back.
     */
    public static void show(Context context, long blogId, boolean fromLogDetails) {
        Intent intent = new Intent(context, LookChartActivity.class);
        intent.putExtra("blogId", blogId);
        intent.putExtra("fromLogDetails", fromLogDetails);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_chart);
        StatusBarUtils.setStatusBar(this, false, false);

        // Both extras fall back to defaults (0 and false) when they are absent.
        blogId = getIntent().getLongExtra("blogId",0);
        fromLogDetails = getIntent().getBooleanExtra("fromLogDetails",false);
    }

    /**
     * 设置评论内容
     * @param oneBean
     */
    private void setBottomViewData(PublishLogBean.PublishBean oneBean) {
        // A null bean resets all four counters to empty text with their default icons. Otherwise
        // comment, like and score are each hidden unless the log enables them, and the view count
        // is always shown. The like and score icons switch to the filled version when the current
        // user has already liked or scored. For example, hasLike true, likeCount 3 and
        // hasExistLike true shows "3" with the liked icon.
        if (oneBean == null){
            comment.setData("", R.mipmap.c_comment);
            look.setData("", R.mipmap.c_look);
            scroe.setData("", R.mipmap.c_score);
            zan.setData("", R.mipmap.c_zan);
        }else{
            comment.setVisibility(oneBean.hasComment? View.VISIBLE:View.GONE);
            zan.setVisibility(oneBean.hasLike?View.VISIBLE:View.GONE);
            scroe.setVisibility(oneBean.hasScore? View.VISIBLE:View.GONE);
            if (oneBean.hasComment){
                comment.setData(""+(oneBean.commentCount), R.mipmap.c_comment);
            }
            look.setData(""+(oneBean.viewCount), R.mipmap.c_look);
            if (oneBean.hasScore)
                scroe.setData(""+(oneBean.scoreCount), oneBean.hasExistScore?R.mipmap.c_score_ok:R.mipmap.c_score);
            if (oneBean.hasLike){
                zan.setData(""+(oneBean.likeCount), oneBean.hasExistLike?R.mipmap.c_zan_ok:R.mipmap.c_zan);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //出口的时候记录抄表阅读结束
        logReadEnd(blogId);
    }

    /**
     * Response tags. Each request passes one of these to MyLogService, and onSuccess picks its
     * branch by comparing the tag it gets back.
     */
    private final String TagLogReadBegin = "LogReadBegin";
    private final String TagLogReadEnd = "LogReadEnd";
    private final String TagLogOneDayEdit = "LogOneDayEdit";
    private final String TagLogLookList = "LogLookList";
    private final String TagLogScore = "LogScore";
    private final String TagLogComments = "LogComments";
    private final String TagLogZan = "LogZan";


    /**
     * 抄表日志阅读-开始记录
     * @param blogId
     */
    void logReadBegin(long blogId) {
        // Sends no body. The reply carries the read record id that onSuccess stores in
        // beginReadLogId.
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId, TagLogReadBegin, null, this);
    }

    /**
     * 抄表日志阅读-结束记录
     * @param blogId
     */
    void logReadEnd(long blogId) {
        // Without a begin id there is no record to close, for example when the screen is left
        // before the begin reply arrives.
        if (CommonUtils.isBlank(beginReadLogId) == true) {
            return;
        }
        // The path ends with the record id from the begin reply, so the end marks the same record
        // that the begin created.
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId + "/" + beginReadLogId, TagLogReadEnd, false, null, this);
    }


    /**
     * 抄表日志-查看人列表
     * @param blogId
     */
    void logLookList( long blogId) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId, TagLogLookList, null, this);
    }

    /**
     * 抄表日志-查看详情
     * @param blogId
     */
    void logOneDayEdit( String blogId){
        // Takes the id as a string, which callers build with "" + blogId. Its reply fills the
        // header, the form and the bottom counters.
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blog/" + blogId, TagLogOneDayEdit, null, this);
    }

    /**
     * 抄表日志-点赞
     * @param blogId
     * @param hasLike
     */
    void logZan(long blogId , boolean hasLike) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Sends the opposite of the current state, so the call toggles: a liked log (true) sends
        // false, and an unliked one sends true.
        paramsMap.put("hasLike", !hasLike);
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogLike/" + blogId, TagLogZan, new JSONObject(paramsMap), this);
    }

    /**
     * 日志评论
     * @param blogId
     * @param content
     */
    private void logComments(long blogId, String content) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("content", content);
        // The content is not checked here; the comment popup rejects empty text before it calls
        // this method.
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogComment/" + blogId, TagLogComments, new JSONObject(paramsMap), this);
    }

    /**
     * 抄表日志-日志评分
     * @param blogId
     * @param content
     * @param fonts
     * @param image
     * @param form
     */
    private void logScore(long blogId, String content, int fonts, int image, int form) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("remark", content);
        paramsMap.put("textScore", fonts);
        paramsMap.put("imgScore", image);
        paramsMap.put("formScore", form);
        // The text becomes the remark, and the three scores are sent as the score popup gives
        // them.
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogScore/" + blogId, TagLogScore, new JSONObject(paramsMap), this);
    }


    @Override
    public void onSuccess(String tag, String result) {
        // Only the first matching tag is handled, and unknown tags are ignored.
        if (TagLogLookList.equals(tag)) {
            //查看人名单
            LogLookResultBean bean = GsonProvider.fromJson(result, LogLookResultBean.class);
            // A parse failure, a failed result or an empty list all end in the no-viewers toast
            // instead of an empty popup.
            if (bean != null && bean.isResult() && bean.data != null && bean.data.size() > 0) {
                PopupLook popup = new PopupLook(this);
                popup.setData(bean.data);
                popup.showPopupWindow();
            } else {
                ToastUtils.show(this, "暂无观看人");
            }
        } else if (TagLogOneDayEdit.equals(tag)) {
            //一天的日志详情
            PublishLogBean publishLogBean = GsonProvider.fromJson(result.replaceAll(":null", ":\"null\""), PublishLogBean.class);
            // Before parsing, every :null in the reply is rewritten to :"null", so a field like
            // {"formName":null} arrives as the text null rather than Java null. The detail is
            // applied only when the result flag is true and data exists.
            if (publishLogBean != null && publishLogBean.data != null && publishLogBean.isResult()) {
                // Kept so that a later like click knows the current like state.
                detailsBean = publishLogBean.data;
                publishPerson.setText(detailsBean.authorUserName);
                chartName.setText(detailsBean.formName);
                // The form field and value data are turned back into JSON strings because the form
                // view takes them as text; notifyDataSetChanged then redraws it.
                dynamicFormsView.setShow(true);
                dynamicFormsView.setData(GsonProvider.getGson().toJson(detailsBean.formFieldData), GsonProvider.getGson().toJson(detailsBean.formValueData));
                dynamicFormsView.notifyDataSetChanged();
                setBottomViewData(publishLogBean.data);
            }
        } else if (TagLogScore.equals(tag) || TagLogZan.equals(tag) || TagLogComments.equals(tag)) {
            //评分、 评论、 点赞
            Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
            // On success the message is toasted and the detail is reloaded, so counts and icons
            // come from the new server data. On a failed result nothing happens.
            if (basebean != null && basebean.isResult()) {
                ToastUtils.show(this, basebean.getMsg());
                //只刷新当天的数据
                logOneDayEdit("" + blogId);
            }
        } else if (TagLogReadBegin.equals(tag)) {
            //开始阅读并拿到阅读表id
            ReadLogBean readLogBean = GsonProvider.fromJson(result, ReadLogBean.class);
            // The id is kept only if data is present. Otherwise beginReadLogId stays blank and no
            // end record is sent.
            if (readLogBean != null && readLogBean.data != null) {
                beginReadLogId = readLogBean.data.id;
            }

        }
    }

    @Override
    public void onError(String tag, String errorMsg) {
        // Every failed request shows its error text, and the empty-string prefix turns a null
        // message into the text null.
        ToastUtils.show(this, "" + errorMsg);

        if (TagLogComments.equals(tag)) {

        }
    }


    @Override
    public void click(String tag) {

        //评论
        if ("comment".equals(tag)) {
            // In the comment popup, empty input shows a prompt and keeps the popup open. Any other
            // input closes it and posts the comment.
            PopupComments commentPop = new PopupComments(LookChartActivity.this);
            commentPop.setCommentimpl(new PopupComments.CommentImpl() {
                @Override
                public void toComment(String str) {
                    if (!TextUtils.isEmpty(str)) {
                        commentPop.dismiss();
                        logComments(blogId, str);
                    } else {
                        ToastUtils.show(LookChartActivity.this, "请输入评论内容");
                    }
                }
            });
            commentPop.showPopupWindow();
        }

        //点赞
        else if ("zan".equals(tag)) {
            // A like is sent only after the detail has loaded, since the toggle needs the current
            // hasExistLike.
            if (detailsBean != null) {
                logZan(blogId, detailsBean.hasExistLike);
            }
        }
        //查看
        else if ("look".equals(tag)) {
            logLookList(blogId);
        }
        //评分
        else if ("score".equals(tag)) {
            // The score popup opens at the bottom. Submitting closes it and passes the text, image
            // and form scores plus the remark on to logScore, reordered to match its parameters.
            ScorePopup scorePopup = new ScorePopup(LookChartActivity.this);
            scorePopup.setPopupGravity(Gravity.BOTTOM);
            scorePopup.setCommentimpl(new ScorePopup.CommentImpl() {
                @Override
                public void toComment(int fonts, int img, int chart, String str) {
                    scorePopup.dismiss();
                    logScore(blogId, str, fonts, img, chart);
                }
            });
            scorePopup.showPopupWindow();
        }

    }

    @Override
    public void initView() {
        // Views must be bound here before any detail reply arrives, since onSuccess writes to them
        // directly.
        myToolbar = (MyToolbar) findViewById(R.id.mytoolbar);
        comment = (CalendarlikeLookItem) findViewById(R.id.comment_view);
        look = (CalendarlikeLookItem) findViewById(R.id.look_view);
        scroe = (CalendarlikeLookItem) findViewById(R.id.scroe_view);
        zan = (CalendarlikeLookItem) findViewById(R.id.zan_view);
        publishPerson = (TextView) findViewById(R.id.chart_puhlish_person);
        chartName = (TextView) findViewById(R.id.chart_puhlish_chart_name);
        dynamicFormsView = (DynamicFormsView) findViewById(R.id.dynamicView);

        // The second argument is the tag that click() receives back.
        comment.setBtnClickListener(this, "comment");
        look.setBtnClickListener(this, "look");
        scroe.setBtnClickListener(this, "score");
        zan.setBtnClickListener(this, "zan");





    }

    @Override
    public void initData() {
        //记录当天的查阅记录
        logOneDayEdit("" + blogId);
        // Both requests go out together. The detail fills the screen, and the begin reply supplies
        // the id for the end record.
        logReadBegin(blogId);
    }

    @Override
    public void initListener() {
        // Back finishes the screen, which leads to onDestroy and the read-end request. The share
        // and right-text actions do nothing here.
        myToolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void shareClick() {

            }

            @Override
            public void rightTvClick() {

            }
        });
    }
}
