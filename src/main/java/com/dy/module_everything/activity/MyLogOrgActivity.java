/*
 * Shows the user's own logs as a month calendar, with the selected day's log in a list underneath
 * and comment, view, score and like buttons below that. initView finds the views and wires the
 * listeners, so it must run before initData, which reads mCalendarView. Every request goes through
 * MyLogService with a string tag and this activity as callback, and onSuccess and onError branch
 * on that tag. A month response marks the days that have logs and picks the day flagged as
 * current, then requests that day's log, which either fills the list and the buttons or shows a
 * no-data header. The fields bean, oneBean, logId, selectedCalendar and nodataIsShow carry the
 * last loaded month and day, and the buttons and the toolbar popup act on them.
 */
package com.dy.module_everything.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;
import app.util.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_calendar.Calendar;
import com.dy.lib_calendar.CalendarLayout;
import com.dy.lib_calendar.CalendarView;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.MyLogAdapter;
import com.dy.module_everything.adapter.NormalDecoration;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.bean.MonthofDayBean;
import com.dy.module_everything.bean.MonthofDayDetailsBean;
import com.dy.module_everything.bean.MyLogCalendarBean;
import com.dy.module_everything.bean.MyLogOneBean;
import com.dy.module_everything.dialog.CustomAlertDialog;
import com.dy.module_everything.dialog.DialogDismissListener;
import com.dy.module_everything.eventbus.LogPublishEvent;
import com.dy.module_everything.impl.LogImgClickImpl;
import com.dy.module_everything.popupwindow.PopupComments;
import com.dy.module_everything.popupwindow.PopupDeleteEidt;
import com.dy.module_everything.popupwindow.PopupLook;
import com.dy.module_everything.popupwindow.ScorePopup;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.NodataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * @describe：我的日志-日历
 **/
@Deprecated
public class MyLogOrgActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarlikeLookItem.BtnClickListener,
        OnLogResultCallBack {
    MyToolbar myToolbar;
    CalendarView mCalendarView;
    RecyclerView mRecyclerView;
    CalendarLayout mCalendarLayout;
    /**
     * Row holding the four button items; it stays hidden until a day's log has loaded.
     */
    View bottomGroup;
    LinearLayoutManager manager;
    MyLogAdapter logAdapter;
    private NormalDecoration normalDecoration;
    private ImageView sticky_img;
    private TextView sticky_tv;
    /**
     * Inflated once and returned by the decoration for every position, so changing its image or
     * text and invalidating it changes the sticky header.
     */
    private View headView;

    /**
     * Arrow shown in the sticky header, swapped between month mode and week mode by the
     * view-change listener.
     */
    private int imgsrc = R.mipmap.calend_top_arrow;
    /**
     * Set either from the month response's current-day entry or from a tapped day that has a log
     * id; the no-data page and the reload after a delete use it.
     */
    private Calendar selectedCalendar = null;  //被选中的Calendar
    /**
     * Holds the first log of the loaded day; 0 means none, and the look and score actions require
     * a value above 0.
     */
    private long logId = 0;  //日志ID

    private CalendarlikeLookItem comment;
    private CalendarlikeLookItem look;
    private CalendarlikeLookItem scroe;
    private CalendarlikeLookItem zan;


    /**
     * Today as a yyyymmdd number, for example 20190715; onCalendarIntercept blocks days after it.
     */
    private int currentYearMonthDay = 0;  //当前年月日
    /**
     * While true, click() ignores all four bottom buttons.
     */
    private boolean nodataIsShow = false;  //无数据页面是否显示
    private String yearMonth = null;  //年月标记,例201901,用于日志发布成功后网络数据刷新

    //各种接口的标记
    private final String TagLogMonth = "LogMonth";
    private final String TagLogOneDay = "LogOneDay";
    private final String TagLogLookList = "LogLookList";
    private final String TagLogOneDayEdit = "LogOneDayEdit";
    private final String TagLogScore = "LogScore";
    private final String TagLogComments = "LogComments";
    private final String TagLogZan = "LogZan";

    /**
     * Cleared before each month request, so getMonthDayBean_ID never reads a previous month's
     * list.
     */
    private MyLogCalendarBean bean;   //日历月份下所有日期信息
    /**
     * Read by the toolbar delete/edit popup and by the like and score buttons, which all act on
     * its first entry.
     */
    private MyLogOneBean oneBean;   //某一日日志信息

    /**
     * Only sets the layout and status bar; finding views and loading data happen in initView and
     * initData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_org_calendar);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    @Override
    public void initData() {
        // A null month leaves the month parameter out, so the server's default month is loaded.
        currentYearMonthDay = mCalendarView.getCurYearMonthDay();
        loadCalendarData(null);
    }

    @Override
    public void initListener() {
        // Every row opens the details of logId, which is the first log of the loaded day, whatever
        // row was tapped.
        logAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyLogDetailsActivity.show(MyLogOrgActivity.this,logId);
            }
        });

        myToolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void shareClick() {
                // The popup's delete and edit both act on the first log of oneBean and do nothing
                // while no day log is loaded.
                PopupDeleteEidt popupDeleteEidt=new PopupDeleteEidt(MyLogOrgActivity.this);
                popupDeleteEidt.setDeleteAndEidt(new PopupDeleteEidt.DeleteAndEidtImpl() {
                    @Override
                    public void delete() {
                        if(null!=oneBean&&null!=oneBean.data&&oneBean.data.size()>0){
                            // The server's hasDelete flag decides; otherwise only a toast is
                            // shown.
                            if(oneBean.data.get(0).hasDelete){
                                CustomAlertDialog.show(MyLogOrgActivity.this, "", "确定要删除日志？", "再想想", "删除", new DialogDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // The request is sent from the dialog's onDismiss
                                        // callback; onCancel does nothing. The literal tag
                                        // "deleted" is what onSuccess matches to reload the month.
                                        logId=oneBean.data.get(0).id;
                                        MyLogService.delete(MyLogOrgActivity.this, "com-example-office-eblog-everythingservice/blog/"+oneBean.data.get(0).id,"deleted",null,MyLogOrgActivity.this);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }else {
                                ToastUtils.show(MyLogOrgActivity.this,"超过指定时间不可删除");
                            }
                        }
                    }

                    @Override
                    public void edit() {
                        if(null!=oneBean&&null!=oneBean.data&&oneBean.data.size()>0){
                            if(oneBean.data.get(0).hasEdit){
                                // Fetches the full log under the edit tag; onSuccess hands the
                                // JSON to ReleaseLog and closes this activity.
                                logId=oneBean.data.get(0).id;
                                logOneDayEdit(oneBean.data.get(0).id+"");
                            }else {
                                ToastUtils.show(MyLogOrgActivity.this,"超过指定时间不可编辑");
                            }
                        }
                    }
                });
                popupDeleteEidt.showPopupWindow();
            }

            @Override
            public void rightTvClick() {

            }
        });
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        myToolbar = findViewById(R.id.mytoolbar);
        mCalendarView = findViewById(R.id.calendarView);
        comment = findViewById(R.id.comment_view);
        look = findViewById(R.id.look_view);
        scroe = findViewById(R.id.scroe_view);
        zan = findViewById(R.id.zan_view);
        bottomGroup = findViewById(R.id.log_bottom_group);
        // Kept hidden until setBottomViewData receives a day's log.
        bottomGroup.setVisibility(View.GONE);

        // Each item reports its tag string to click(), so these strings must match the ones tested
        // there.
        comment.setBtnClickListener(this, "comment");
        look.setBtnClickListener(this, "look");
        scroe.setBtnClickListener(this, "score");
        zan.setBtnClickListener(this, "zan");

        mCalendarLayout = findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // sticky_img and headView are assigned further down in initView; this listener only reads
        // them later, when the view mode changes.
        mCalendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                if (isMonthView) {
                    MyLogOrgActivity.this.imgsrc = R.mipmap.calend_top_arrow;
                } else {//周模式
                    MyLogOrgActivity.this.imgsrc = R.mipmap.calend_bottom_arrow;
                }
                MyLogOrgActivity.this.sticky_img.setImageResource(MyLogOrgActivity.this.imgsrc);
                MyLogOrgActivity.this.headView.invalidate();
                // A one-pixel scroll makes the RecyclerView redraw, which redraws the decoration's
                // header with the new arrow.
                mRecyclerView.scrollBy(0, 1);
            }
        });
        // Days after today are intercepted via onCalendarIntercept.
        mCalendarView.setOnCalendarInterceptListener(this);

        mRecyclerView = findViewById(R.id.recyclerView);
        manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Starts with no data; the image callback maps files to URLs in list order so imgPosition
        // still points at the tapped image. A null or empty list passes an empty URL list.
        logAdapter = new MyLogAdapter(null, new LogImgClickImpl() {
            @Override
            public void clickImg(int imgPosition, ArrayList<DayLogfileBean> imgList) {
                ArrayList<String> urls=new ArrayList<>();
                if(null!=imgList&&imgList.size()>0){
                    for (DayLogfileBean dayLogfileBean:imgList) {
                        urls.add(dayLogfileBean.url);
                    }
                }
                ImageShowActivity.showPic(MyLogOrgActivity.this,urls,imgPosition);
            }
        });


        // The same header name for every position places all rows in one group under one sticky
        // header.
        normalDecoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                return "A";
            }
        };
        headView = LayoutInflater.from(this).inflate(R.layout.sticky_head_view, null);
        sticky_img = headView.findViewById(R.id.sticky_head_img);
        sticky_tv = headView.findViewById(R.id.sticky_head_tv);
        sticky_img.setImageResource(imgsrc);
        normalDecoration.setOnDecorationHeadDraw(new NormalDecoration.OnDecorationHeadDraw() {
            @Override
            public View getHeaderView(int pos) {
                return headView;
            }
        });

        // Tapping the header toggles the calendar between expanded and shrunk.
        normalDecoration.setOnHeaderClickListener(new NormalDecoration.OnHeaderClickListener() {
            @Override
            public void headerClick(int pos) {
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
            }
        });
        mRecyclerView.addItemDecoration(normalDecoration);
        mRecyclerView.setAdapter(logAdapter);
    }


    /**
     * Receives the tags registered in initView.
     */
    @Override
    public void click(String tag) {
        //有无数据总线控制
        if (nodataIsShow) return;

        if ("comment".equals(tag)) {  //评论
            PopupComments comments=new PopupComments(this);
            comments.setCommentimpl(new PopupComments.CommentImpl() {
                @Override
                public void toComment(String edit) {
                    // Empty text keeps the popup open and shows a toast.
                    if(!TextUtils.isEmpty(edit)){
                        comments.dismiss();
                        logComments(logId,edit);
                    }else {
                        ToastUtils.show(MyLogOrgActivity.this,"请输入评论内容");
                    }

                }
            });
            comments.showPopupWindow();

        } else if ("zan".equals(tag)) {  //点赞
            if (null != oneBean&&null!=oneBean.data&&oneBean.data.size()>0) {
                // Passes the current liked state; logZan sends its negation, so each tap toggles
                // the like.
                logZan(logId,oneBean.data.get(0).hasExistLike);
            }

        } else if ("look".equals(tag)) {  //查看
            // logId 0 means no log is loaded, so nothing is requested.
            if (logId>0) {
                logLookList(logId);
            }

        } else if ("score".equals(tag)) {  //打分
            // With no loaded log the popup still opens, but submitting is skipped below because
            // logId is 0.
            boolean canScroe=true;
            if (null != oneBean&&null!=oneBean.data&&oneBean.data.size()>0) {
                if(oneBean.data.get(0).hasExistScore){
                    canScroe=false;
                    ToastUtils.show(MyLogOrgActivity.this,"不可重复打分");
                }
            }
            if(canScroe){
                ScorePopup popup=new ScorePopup(this);
                popup.setPopupGravity(Gravity.BOTTOM);
                popup.setCommentimpl(new ScorePopup.CommentImpl() {
                    @Override
                    public void toComment(int star1,int star2,int star3, String edit) {
                        if(logId>0){
                            popup.dismiss();
                            // The three star values map to textScore, imgScore and formScore in
                            // that order.
                            logScore(logId,edit,star1,star2,star3);
                        }
                    }
                });
                popup.showPopupWindow();
            }

        }

    }

    //网络请求--------------------------------

    //加载某个月的日志日历  查询月日历
    void loadCalendarData(String month) {  // 例:201907 或者 null
        // Remembered so a publish event can reload the same month.
        this.yearMonth = month;
        bean = null;
        Map<String, String> params = new HashMap<>();
        // For example "201907" adds month=201907; null or empty sends the URL without it.
        if (!TextUtils.isEmpty(month)) {
            params.put("month", month);
        }
        MyLogService.get(this, UrlUtils.buildUrl("com-example-office-eblog-everythingservice/myLog/month", params), TagLogMonth, null, this);
    }


    //加载某一日日志  查询单天日志
    void logOneList(String id) {
        // The id travels as a query parameter; the result arrives under TagLogOneDay.
        MyLogService.get(this, "com-example-office-eblog-everythingservice/myLog?id=" + id, TagLogOneDay, null, this);
    }

    //某个日志评论
    private void logComments(long blogId,String content) {
        // Posts {"content": text}; a successful result reloads the day to refresh counts.
        Map<String, Object> params = new HashMap<>();
        params.put("content",content);
        MyLogService.post(this, "com-example-office-eblog-everythingservice/blogComment/"+blogId,TagLogComments, new JSONObject(params), this);
    }

    //某个日志打分
    private void logScore(long blogId,String content,int textScore,int imgScore,int formScore) {
        // Posts the remark and three scores as JSON; a successful result reloads the day.
        Map<String, Object> params = new HashMap<>();
        params.put("remark",content);
        params.put("textScore",textScore);
        params.put("imgScore",imgScore);
        params.put("formScore",formScore);
        MyLogService.post(this, "com-example-office-eblog-everythingservice/blogScore/"+blogId,TagLogScore, new JSONObject(params), this);
    }

    //某个日志查看列表
    void logLookList(long blogId) {
        MyLogService.get(this, "com-example-office-eblog-everythingservice/blogView/"+blogId,TagLogLookList, null, this);
    }

    //某个日志编辑
    void logOneDayEdit(String blogId) {
        // Also used to open a draft from the no-data page; the response always leads to
        // ReleaseLog.
        MyLogService.get(this, "com-example-office-eblog-everythingservice/blog/"+blogId,TagLogOneDayEdit, null, this);
    }

    //日志点赞
    void logZan(long blogId,boolean zan) {
        Map<String, Object> params = new HashMap<>();
        // For example, an already liked log (zan true) sends hasLike false.
        params.put("hasLike",!zan);
        MyLogService.put(this, "com-example-office-eblog-everythingservice/blogLike/"+blogId,TagLogZan,false, new JSONObject(params), this);
    }

    @Override
    public void onError(String tag, String msg) {
        if (TagLogMonth.equals(tag) || TagLogOneDay.equals(tag) || TagLogOneDayEdit.equals(tag)
                || TagLogComments.equals(tag) || TagLogZan.equals(tag) || TagLogScore.equals(tag)) {
            ToastUtils.show(this, msg + "");
        }
    }

    @Override
    public void onSuccess(String tag, String json) {
        // The month response drives selection: it marks days, picks the current day and starts the
        // day request.
        if (TagLogMonth.equals(tag)) {  //加载某个月的日志日历
            bean = GsonProvider.fromJson(json, MyLogCalendarBean.class);
            if (null != bean && null != bean.data) {
                ArrayList<MonthofDayBean> list = bean.data.monthCalendarList;
                if (null != list) {
                    // Reset so a month without a current-day entry leaves no selection.
                    selectedCalendar = null;
                    int size = list.size();
                    Map<String, Calendar> map = new HashMap<>();
                    for (int i = 0; i < size; i++) {
                        MonthofDayBean dayBean = bean.data.monthCalendarList.get(i);
                        // Only days with logs get a scheme; the map is keyed by the same string
                        // Calendar.toString() gives.
                        if (dayBean.hasLog()) { //有无日志限制
                            Calendar scheme = dayBean.getSchemeCalendar(false);
                            map.put(scheme.toString(), scheme);
                            // If several entries were flagged, the last one would win.
                            if (dayBean.hasCurrentDay) {
                                selectedCalendar = scheme;
                                selectedCalendar.setWeek(dayBean.getWeek());
                            }
                        }



                    }
                    // Replaces all marks and clears the old selection before the new day is shown.
                    mCalendarView.setSchemeDate(map);
                    mCalendarView.clearSingleSelect();
                    if (null != selectedCalendar) {
                        sticky_tv.setText(String.format("%d月%d日 %s", selectedCalendar.getMonth(), selectedCalendar.getDay(), selectedCalendar.getWeeKStr()));
                        headView.invalidate();
                        mRecyclerView.scrollBy(0, 1);
                        // The scheme text is parsed back as MonthofDayBean JSON to recover the
                        // day's log id.
                        MonthofDayBean dayBean = GsonProvider.fromJson(selectedCalendar.getScheme(), MonthofDayBean.class);
                        if (null != dayBean && !TextUtils.isEmpty(dayBean.id)) {
                            logOneList(dayBean.id);
                        } else {
                            // A current day without a log id shows the no-data page, passing any
                            // id getMonthDayBean_ID finds for the publish button.
                            showNoDataView(selectedCalendar.toString(), getMonthDayBean_ID(selectedCalendar));
                        }
                    }
                }

            }
        } else if (TagLogOneDay.equals(tag)) {  //加载某一日日志 - 无数据页面
            oneBean= GsonProvider.fromJson(json, MyLogOneBean.class);
            if(null!=oneBean){
                // A non-empty list shows the share icon, lifts the no-data lock and makes the
                // first log the target of the buttons.
                if(null!=oneBean.data&&oneBean.data.size()>0){
                    myToolbar.getShareImg().setVisibility(View.VISIBLE);
                    nodataIsShow=false;
                    logAdapter.removeAllHeaderView();
                    logAdapter.setNewData(oneBean.data);
                    logId=oneBean.data.get(0).id;
                    setBottomViewData(oneBean.data.get(0));
                    logAdapter.notifyDataSetChanged();
                }else {
                    showNoDataView(selectedCalendar.toString(), getMonthDayBean_ID(selectedCalendar));
                }
            }else {
                showNoDataView(selectedCalendar.toString(), getMonthDayBean_ID(selectedCalendar));
            }

        }else if(TagLogComments.equals(tag)||TagLogZan.equals(tag)||TagLogScore.equals(tag)){
            // A true result reloads the same day so counts and liked/scored icons update; a false
            // or unparsable result is ignored.
            Basebean basebean=GsonProvider.fromJson(json,Basebean.class);
            if(null!=basebean){
                if(basebean.isResult()){
                    logOneList(logId+"");
                }
            }
        }else if(TagLogLookList.equals(tag)){
            LogLookResultBean bean=GsonProvider.fromJson(json,LogLookResultBean.class);
            // The popup opens only for a successful, non-empty list; anything else shows the
            // empty-viewer toast.
            if(null!=bean&&bean.isResult()&&null!=bean.data&&bean.data.size()>0){
                PopupLook popupLook=new PopupLook(this);
                popupLook.setData(bean.data);
                popupLook.showPopupWindow();
            }else {
                ToastUtils.show(MyLogOrgActivity.this,"暂无观看人");
            }
        }else if(TagLogOneDayEdit.equals(tag)){
            // Both the toolbar edit and the draft button end here, so either one closes this
            // screen.
            ReleaseLog.startActivityForData(this,json);
            finish();
        }else if("deleted".equals(tag)){  //日志删除成功
            // The response body is not checked; the month of the selected day, or the default
            // month, is reloaded.
            if(null!=selectedCalendar){
                loadCalendarData(selectedCalendar.getYearAndMonth());
            }else {
                loadCalendarData(null);
            }

        }
    }


    //获取日历item onCalendarSelect中点击空白出来的Calendar scheme为空  根据scheme的id获取数据
    private String getMonthDayBean_ID(Calendar calendar) {
        // Looks up the entry by index day - 1, so it relies on monthCalendarList holding one entry
        // per day from day 1; for example, day 15 with 31 entries reads index 14.
        if (calendar == null) return null;
        String id = null;
        if (null != bean) {
            if (null != bean.data) {
                if (null != bean.data.monthCalendarList && bean.data.monthCalendarList.size() > 0
                        && calendar.getDay() <= bean.data.monthCalendarList.size()) {
                    MonthofDayBean dayBean = bean.data.monthCalendarList.get(calendar.getDay() - 1);
                    // Returns an id only for status 1 with a non-blank id; otherwise, including a
                    // null calendar, no month data or a day beyond the list, it returns null.
                    if (dayBean.status == 1 && !CommonUtils.isBlank(dayBean.id)) {
                        id = dayBean.id;
                    }
                }
            }
        }
        return id;
    }

    //缺省view
    private void showNoDataView(final String yyyymmdd, final String caoGaoLogId) {  //启动发布 - 暂无日志按钮跳转
        // INVISIBLE hides the share icon but keeps its space in the toolbar.
        myToolbar.getShareImg().setVisibility(View.INVISIBLE);
        // Blocks click() until a day's log loads again.
        nodataIsShow = true;
        logAdapter.removeAllHeaderView();
        logAdapter.setNewData(null);
        NodataView view = new NodataView(this);
        view.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank id starts a new log for the date; otherwise the id is fetched and opened
                // for editing.
                if(CommonUtils.isBlank(caoGaoLogId)){  //无草稿
                    ReleaseLog.startActivityForOneDay(MyLogOrgActivity.this, yyyymmdd);
                }else {  //有草稿
                    logOneDayEdit(caoGaoLogId);
                }
            }
        });
        // Shown as a list header because the list data was cleared above.
        view.setData(0, "暂无日志", true, "发布日志");
        logAdapter.addHeaderView(view);
        logAdapter.notifyDataSetChanged();
        setBottomViewData(null);
    }

    //控制内容显隐,列表底下4个 按钮
    private void setBottomViewData(MonthofDayDetailsBean oneBean) {
        // null hides the whole row; otherwise each button's visibility follows its server flag.
        if (null == oneBean) {
            bottomGroup.setVisibility(View.GONE);
        } else {
            bottomGroup.setVisibility(View.VISIBLE);
            comment.setVisibility(oneBean.hasComment ? View.VISIBLE : View.GONE);
            zan.setVisibility(oneBean.hasLike ? View.VISIBLE : View.GONE);
            scroe.setVisibility(oneBean.hasScore ? View.VISIBLE : View.GONE);

            if (oneBean.hasComment) {
                comment.setData(oneBean.commentCount + "",R.mipmap.c_comment);
            }
            // The view count is always shown, with no flag.
            look.setData(oneBean.viewCount + "",R.mipmap.c_look);
            if(oneBean.hasScore){
                scroe.setData(oneBean.scoreCount + "",oneBean.hasExistScore?R.mipmap.c_score_ok:R.mipmap.c_score);
            }
            if(oneBean.hasLike){
                // For example, hasLike true, hasExistLike true and likeCount 3 show "3" with
                // c_zan_ok.
                zan.setData(oneBean.likeCount + "",oneBean.hasExistLike?R.mipmap.c_zan_ok:R.mipmap.c_zan);
            }

        }
    }


    /**
     * Delivered on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogPublishEvent(LogPublishEvent event) {
        if (event != null) {
            if (event.releaseLog) {
                // Reloads the month last requested, then the last loaded day if there is one.
                loadCalendarData(yearMonth);
                if(logId>0){
                    logOneList(logId+"");
                }
            }
        }
    }

    //--Calendar回调--------------------------------------------------------------------------------
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // The calendar's string form is parsed as a yyyymmdd number; for example, with today
        // 20190715, 20190716 returns true and is intercepted.
        int calendarYearMonthDay = Integer.valueOf(calendar.toString());
        // Covers a callback arriving before initData has stored today.
        if (currentYearMonthDay < 1) currentYearMonthDay = mCalendarView.getCurYearMonthDay();
        return calendarYearMonthDay <= currentYearMonthDay ? false : true;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() +
                "  --  " + isClick + "ssss:" + calendar.getScheme());
        // The header always shows the tapped date, whether or not it has a log.
        String s = calendar.getMonth() + "月" + calendar.getDay() + "日 " + calendar.getWeeKStr();
        sticky_tv.setText(s);
        headView.invalidate();
        String schemeStr = calendar.getScheme();
        // A day without a scheme has no log; the no-data page checks the month list for a draft
        // id.
        if (TextUtils.isEmpty(schemeStr)) {  //用于没有日志的Calender - 日期选择 - 空白
            showNoDataView(calendar.toString(),getMonthDayBean_ID(calendar));
        } else {
            MonthofDayBean dayBean = GsonProvider.fromJson(schemeStr, MonthofDayBean.class);
            if (null != dayBean && !TextUtils.isEmpty(dayBean.id)) {
                // selectedCalendar changes only for days with a log id; days without one leave it
                // as it was.
                selectedCalendar = calendar;
                logOneList(dayBean.id);
            } else {
                // A scheme without an id shows the no-data page with no draft.
                showNoDataView(calendar.toString(), null);
            }
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // Only logs the year; months are loaded in onMonthChange.
        Log.e("onYearChange", " 年份变化 " + year);

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Pads the month to two digits, so 2019 and 7 give "201907".
        String v = year + "" + (month < 10 ? "0" + month : month);
        // Months after the current one are skipped, so no request is sent for them.
        if (Integer.valueOf(v) <= Integer.valueOf(mCalendarView.getCurYYYYMM())) {
            loadCalendarData(v);
        }
    }


    //跳转入口
    public static void show(Context context) {
        // Starts the screen with no extras; it loads the server's default month on its own.
        context.startActivity(new Intent(context, MyLogOrgActivity.class));
    }

}
