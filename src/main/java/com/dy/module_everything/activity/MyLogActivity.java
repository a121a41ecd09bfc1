/*
 * Shows a month calendar of the user's daily logs and, under it, the log of the selected day in a
 * list with a bottom bar for comments, viewers, score and likes. Each server request goes through
 * MyLogService with a tag string and this activity as the callback, and onSuccess and onError
 * branch on that tag. The month reply marks the days that have a log and may choose a default day,
 * whose log is then fetched. The day reply fills the list and records logId, which the later
 * comment, like, score, viewer, delete and edit requests use. The fields bean, oneBean, logId,
 * selectedCalendar and nodataIsShow carry state between these callbacks, and initData and
 * initListener rely on the views and adapter that initView creates.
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
 * @描述：旧 我的日志  仅供参考
 */
@Deprecated
public class MyLogActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener
        , CalendarlikeLookItem.BtnClickListener, OnLogResultCallBack {

    /**
     * View references, all assigned in initView; mRecyclerView is found there after the calendar
     * listeners are set.
     */
    MyToolbar myToolbar;
    CalendarView mCalendarView; //日历view
    RecyclerView mRecyclerView;
    View bottomGroup;
    MyLogAdapter logAdapter;

    /**
     * Reply of the month request; set to null at the start of every month request, so
     * getMonthDayBean_ID finds no draft until the new reply arrives.
     */
    private MyLogCalendarBean bean;//日历数据
    /**
     * Replaced on every day-log reply; delete, edit, like and score read only its first entry.
     */
    private MyLogOneBean oneBean;//日志详情数据

    /**
     * Each item is registered in initView with the type string that click() switches on:
     * "comment", "look", "score" or "zan".
     */
    private CalendarlikeLookItem comment, look, scroe, zan;//评论，观看人数，分数，点赞

    LinearLayoutManager manager;
    private NormalDecoration normalDecoration;
    private View headView;
    private ImageView sticky_img;
    private TextView sticky_tv;
    /**
     * Arrow drawn in the sticky header, switched between the up and down arrows when the calendar
     * changes between month and week view.
     */
    private int imgsrc = R.mipmap.calend_top_arrow;

    /**
     * Set when a day whose scheme carries a log id is selected, or when the month reply picks a
     * default day; read after a delete to reload that day's month.
     */
    private Calendar selectedCalendar = null;//选择的日期
    /**
     * Id of the first entry of the last day log received; 0 means none yet, and the viewer list
     * and scoring only send requests when it is above 0.
     */
    private long logId = 0;//日志id
    /**
     * Compared as an integer against Integer.valueOf(calendar.toString()) in onCalendarIntercept,
     * so both values must share the same digit layout.
     */
    private int currentYearMonthDay = 0;//当前年月日
    /**
     * True while the no-data placeholder is shown; click() ignores bottom-bar taps while it is
     * set.
     */
    private boolean nodataIsShow = false;//是否显示暂无工作
    /**
     * Month string of the last calendar request, where null lets the server choose; reused when a
     * publish event refreshes the calendar.
     */
    private String yearMonth = null;//月份


    /**
     * Request tags that onSuccess and onError dispatch on; the delete request uses the literal
     * "deleted" instead of a field.
     */
    private final String TagLogMonth = "LogMonth";//月日历
    private final String TagLogOneDay = "LogOneDay";//日志某一天
    private final String TagLogLookList = "LogLookList";//观看人
    private final String TagLogOneDayEdit = "LogOneDayEdit";//编辑某一天的日志
    private final String TagLogScore = "LogScore";//评分
    private final String TagLogComments = "LogComments";//评论
    private final String TagLogZan = "LogZan";//赞


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_calendar);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    /**
     * Starts the screen without extras; the first calendar request then asks for no specific
     * month.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MyLogActivity.class));
    }

    @Override
    public void initData() {
        // Caches today's value for the date check before the first month request, which is sent
        // without a month parameter.
        currentYearMonthDay = mCalendarView.getCurYearMonthDay();
        loadCalendarData(null);
    }

    @Override
    public void initListener() {
        logAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is not used: any tapped row opens the details of the shared logId.
                MyLogDetailsActivity.show(MyLogActivity.this, logId);
            }
        });

        myToolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void rightTvClick() {
            }

            @Override
            public void shareClick() {
                // The toolbar share button opens a delete/edit popup; both actions do nothing
                // unless oneBean holds at least one entry, and both use entry 0.
                final PopupDeleteEidt eidt = new PopupDeleteEidt(MyLogActivity.this);
                eidt.setDeleteAndEidt(new PopupDeleteEidt.DeleteAndEidtImpl() {
                    @Override
                    public void delete() {
                        if (oneBean != null && oneBean.data != null && oneBean.data.size() > 0) {
                            if (oneBean.data.get(0).hasDelete) { //是否可以删除
                                // The delete request is sent from onDismiss; onCancel does
                                // nothing. Its success reply under the tag "deleted" reloads the
                                // month calendar.
                                CustomAlertDialog.show(MyLogActivity.this, "", "确定要删除日志？", "再想想", "删除", new DialogDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        logId = oneBean.data.get(0).id;
                                        MyLogService.delete(MyLogActivity.this, "com-dyrs-office-eblog-everythingservice/blog/" + oneBean.data.get(0).id, "deleted", null, MyLogActivity.this);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                ToastUtils.showToast(MyLogActivity.this, "超过指定时间不可删除");
                            }
                        }
                    }

                    @Override
                    public void edit() {
                        if (oneBean != null && oneBean.data != null && oneBean.data.size() > 0) {
                            if (oneBean.data.get(0).hasEdit) {//是否可以编辑
                                logId = oneBean.data.get(0).id;
                                // Fetches the full log under TagLogOneDayEdit; the success branch
                                // hands the raw JSON to ReleaseLog and closes this screen.
                                logOneDayEdit(oneBean.data.get(0).id + "");
                            } else {
                                ToastUtils.showToast(MyLogActivity.this, "超过指定时间不可编辑");
                            }
                        }
                    }
                });
                eidt.showPopupWindow();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        myToolbar = findViewById(R.id.mytoolbar);
        mCalendarView = findViewById(R.id.calendarView);
        comment = findViewById(R.id.comment_view);
        look = findViewById(R.id.look_view);
        scroe = findViewById(R.id.scroe_view);
        zan = findViewById(R.id.zan_view);
        bottomGroup = findViewById(R.id.log_bottom_group);
        // The bottom bar stays hidden until a day log arrives and setBottomViewData shows it.
        bottomGroup.setVisibility(View.GONE);
        comment.setBtnClickListener(this, "comment");
        look.setBtnClickListener(this, "look");
        scroe.setBtnClickListener(this, "score");
        zan.setBtnClickListener(this, "zan");

        //滚动日历
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        mCalendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                // The header view is drawn by the item decoration rather than attached to the
                // list, so after the arrow changes the list is scrolled by one pixel to make the
                // decoration draw again.
                if (isMonthView) {
                    imgsrc = R.mipmap.calend_top_arrow;
                } else {
                    imgsrc = R.mipmap.calend_bottom_arrow;
                }
                sticky_img.setImageResource(imgsrc);
                headView.invalidate();
                mRecyclerView.scrollBy(0, 1);
            }
        });
        //设置点击限制 ,需求是不能点击当前以后的日期
        mCalendarView.setOnCalendarInterceptListener(this);

        // 日志列表
        mRecyclerView = findViewById(R.id.recyclerView);
        manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data. A tapped image collects each file's url in list order
        // and opens the viewer at the tapped position; a null or empty file list gives an empty
        // url list.
        logAdapter = new MyLogAdapter(null, new LogImgClickImpl() {
            @Override
            public void clickImg(int position, ArrayList<DayLogfileBean> datas) {
                ArrayList<String> urls = new ArrayList<>();
                if (datas != null && datas.size() > 0) {
                    for (DayLogfileBean bean : datas) {
                        urls.add(bean.url);
                    }
                }
                ImageShowActivity.showPic(MyLogActivity.this, urls, position);
            }
        });

        normalDecoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                // Returns the same name for every position.
                return "A";
            }
        };

        // Inflated with no parent and returned for every position by getHeaderView; its text is
        // set in onCalendarSelect and after the month reply.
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
        normalDecoration.setOnHeaderClickListener(new NormalDecoration.OnHeaderClickListener() {
            @Override
            public void headerClick(int pos) {
            }
        });
        mRecyclerView.addItemDecoration(normalDecoration);//添加分割线

        mRecyclerView.setAdapter(logAdapter);
    }

    @Override
    public void click(String type) {
        // While the placeholder is shown there is no log to act on, so every bottom-bar tap is
        // ignored.
        if (nodataIsShow) return;
        if ("comment".equals(type)) {//评论
            final PopupComments comments = new PopupComments(this);
            comments.setCommentimpl(new PopupComments.CommentImpl() {
                @Override
                public void toComment(String content) {
                    // An empty comment keeps the popup open with a toast; otherwise the popup
                    // closes and the comment is posted for logId.
                    if (!TextUtils.isEmpty(content)) {
                        comments.dismiss();
                        logComments(logId, content);
                    } else {
                        ToastUtils.showToast(MyLogActivity.this, "请输入评论内容");
                    }
                }
            });
            comments.showPopupWindow();

        } else if ("zan".equals(type)) {//点赞
            if (oneBean != null && oneBean.data != null && oneBean.data.size() > 0) {
                // Sends the opposite of the current like state, so a liked log is unliked and the
                // reverse.
                logZan(logId, oneBean.data.get(0).hasExistLike);
            }
        } else if ("look".equals(type)) {//看看哪些人看了
            if (logId > 0) {
                logLookList(logId);
            }
        } else if ("score".equals(type)) {//打分
            if (oneBean != null && oneBean.data != null && oneBean.data.size() > 0) {
                // A log already scored shows a toast instead of the popup; if oneBean has no entry
                // the popup still opens, but nothing is posted unless logId is above 0.
                if (oneBean.data.get(0).hasExistScore) { //已打分过
                    ToastUtils.showToast(this, "不可重复打分");
                    return;
                }
            }
            final ScorePopup popup = new ScorePopup(this);
            popup.setPopupGravity(Gravity.BOTTOM);
            popup.setCommentimpl(new ScorePopup.CommentImpl() {
                @Override
                public void toComment(int textScore, int imgScore, int gridheight, String content) {
                    if (logId > 0) {   //有合理的logid
                        popup.dismiss();
                        logScore(logId, content, textScore, imgScore, gridheight);
                    }
                }
            });
            popup.showPopupWindow();
        }
    }


    /**
     * 根据位置获取 对应日志的id，用于编辑 ，这个时候的日志一般是草稿
     */
    private String getMonthDayBean_ID(Calendar calendar) {
        // monthCalendarList is read as one entry per day of the month starting at day 1, so day 15
        // maps to index 14 and needs at least 15 entries. Only an entry with status 1 and a
        // non-blank id returns that id; otherwise null, which showNoDataView treats as publishing
        // a new log rather than editing.
        if (calendar == null) return null;
        String result = null;
        if (bean != null && bean.data != null && bean.data.monthCalendarList != null && bean.data.monthCalendarList.size() > 0
                && calendar.getDay() <= bean.data.monthCalendarList.size()) {
            MonthofDayBean dayOldBean = bean.data.monthCalendarList.get(calendar.getDay() - 1);
            if (dayOldBean.status == 1 && !CommonUtils.isBlank(dayOldBean.id)) {
                result = dayOldBean.id;
            }
        }
        return result;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }


    //月份改变事件
    @Override
    public void onMonthChange(int year, int month) {
        // Builds yyyyMM with a zero-padded month: year 2023, month 3 gives "202303".
        String ym = year + "" + (month < 10 ? "0" + month : month);
        // Months after the current one are compared as integers and skipped, so 202405 against a
        // current 202404 sends no request.
        if (Integer.valueOf(ym) > Integer.valueOf(mCalendarView.getCurYYYYMM())) return;
        loadCalendarData(ym);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() + "  --  " + isClick + "ssss:" + calendar.getScheme());
        String sdff = calendar.getMonth() + "月" + calendar.getDay() + "日 " + calendar.getWeeKStr();
        // Header text is month, day and weekday, for example 3月15日 followed by the weekday string.
        sticky_tv.setText(sdff);
        headView.invalidate();
        //根据这个判断是否是打卡的日期
        String id = calendar.getScheme();
        if (TextUtils.isEmpty(id)) {//无数据
            showNoDataView(calendar.toString(), getMonthDayBean_ID(calendar));
        } else {
            MonthofDayBean dayBean = GsonProvider.fromJson(id, MonthofDayBean.class);
            if (dayBean != null && !TextUtils.isEmpty(dayBean.id)) {
                selectedCalendar = calendar;
                // Only this path records the selection before fetching that day's log.
                logOneList(dayBean.id);
            } else {
                showNoDataView(calendar.toString(), null);
            }
        }
    }


    /**
     * 月日历数据
     */
    void loadCalendarData(String yearmonth) {
        // The month is stored for later refreshes; a null or empty month is left out of the query
        // so the server picks the month.
        yearMonth = yearmonth;
        bean = null;
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(yearmonth)) {
            map.put("month", yearmonth);
        }
        MyLogService.get(this, UrlUtils.buildUrl("com-dyrs-office-eblog-everythingservice/myLog/month", map), TagLogMonth, null, this);
    }

    /**
     * 日志详情
     */
    void logOneList(String logid) {
        // The id is joined directly into the query string.
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/myLog?id=" + logid, TagLogOneDay, null, this);
    }

    /**
     * 评论
     */
    private void logComments(long logid, String content) {
        // Body is {"content": text}; the log id goes in the path.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        JSONObject objects = new JSONObject(map);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogComment/" + logid, TagLogComments, objects, this);
    }

    /**
     * 评分
     */
    private void logScore(long logid, String content, int text, int img, int form) {
        // The third score from the popup, named gridheight there, is sent as formScore.
        Map<String, Object> map = new HashMap<>();
        map.put("remark", content);
        map.put("textScore", text);
        map.put("imgScore", img);
        map.put("formScore", form);
        JSONObject objects = new JSONObject(map);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogScore/" + logid, TagLogScore, objects, this);
    }

    /**
     * 点赞
     */
    void logZan(long logid, boolean isdianzan) {
        Map<String, Object> map = new HashMap<>();
        // Sends the negated current state as hasLike, so passing true asks the server to remove
        // the like.
        map.put("hasLike", !isdianzan);
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogLike/" + logid, TagLogZan, false, new JSONObject(map), this);
    }

    /**
     * 观看人列表
     */
    void logLookList(long logid) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blogView/" + logid, TagLogLookList, null, this);
    }

    /**
     * 编辑日志
     */
    void logOneDayEdit(String logid) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blog/" + logid, TagLogOneDayEdit, null, this);
    }

    /**
     * -------------------事件监听----------------------------
     */
    @Override
    public void onYearChange(int year) {
        Log.e("onYearChange", " 年份变化 " + year);
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returns true for dates after today, which blocks selecting them: with today 20240410,
        // 20240411 gives true and 20240410 gives false.
        boolean lldd = false;
        int lastDay = Integer.valueOf(calendar.toString());
        // Falls back to the calendar's value when this runs before initData has set the field.
        if (currentYearMonthDay < 1) {
            currentYearMonthDay = mCalendarView.getCurYearMonthDay();
        }
        if (lastDay <= currentYearMonthDay) {
            lldd = false;
        } else {
            lldd = true;
        }
        return lldd;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }


    /************************回调*************************/
    @Override
    public void onSuccess(String tag, String result) {
        if (TagLogMonth.equals(tag)) {//日历月数据
            bean = GsonProvider.fromJson(result, MyLogCalendarBean.class);
            if (bean != null && bean.data != null && bean.data.monthCalendarList != null) {
                // Cleared before the loop so a month with no current-day entry leaves nothing
                // selected.
                selectedCalendar = null;
                int size = bean.data.monthCalendarList.size();
                Map<String, Calendar> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    MonthofDayBean dayBean = bean.data.monthCalendarList.get(i);
                    // Only days with a log become scheme dates, keyed by their calendar string;
                    // the day flagged hasCurrentDay becomes the default selection, and if several
                    // are flagged the last one wins.
                    if (dayBean.hasLog()) {
                        Calendar schemeCalendar = dayBean.getSchemeCalendar(false);
                        map.put(schemeCalendar.toString(), schemeCalendar);
                        // 默认选择这个日子  若不想加这个默认选择当前日期
                        if (dayBean.hasCurrentDay) {
                            selectedCalendar = schemeCalendar;
                            selectedCalendar.setWeek(dayBean.getWeek());
                        }
                    }
                }
                // Replaces the marks with this month's set and clears any single selection left
                // from the previous month.
                mCalendarView.setSchemeDate(map);
                mCalendarView.clearSingleSelect();//清除选择

                if (selectedCalendar != null) {//刷新标题
                    sticky_tv.setText(String.format("%d月%d日 %s", selectedCalendar.getMonth(), selectedCalendar.getDay(), selectedCalendar.getWeeKStr()));
                    headView.invalidate();
                    mRecyclerView.scrollBy(0, 1);

                    // The scheme is parsed back from JSON; an id fetches that day's log, otherwise
                    // the placeholder is shown with any draft id.
                    MonthofDayBean dayBean = GsonProvider.fromJson(selectedCalendar.getScheme(), MonthofDayBean.class);
                    if (dayBean != null && !TextUtils.isEmpty(dayBean.id)) {
                        logOneList(dayBean.id);
                    } else {
                        showNoDataView(selectedCalendar.toString(), getMonthDayBean_ID(selectedCalendar));
                    }
                }
            }
        } else if (TagLogOneDay.equals(tag)) {//一天的日志
            // A non-empty reply shows the share icon, removes the placeholder, fills the list and
            // takes logId from entry 0 for the bottom bar and later requests.
            oneBean = GsonProvider.fromJson(result, MyLogOneBean.class);
            if (oneBean != null && oneBean.data != null && oneBean.data.size() > 0) {
                myToolbar.getShareImg().setVisibility(View.VISIBLE);
                nodataIsShow = false;
                logAdapter.removeAllHeaderView();
                logAdapter.setNewData(oneBean.data);

                logId = oneBean.data.get(0).id;//记录一下logid
                setBottomViewData(oneBean.data.get(0));
                logAdapter.notifyDataSetChanged();
            } else {
                showNoDataView(selectedCalendar.toString(), getMonthDayBean_ID(selectedCalendar));
            }
        } else if (TagLogComments.equals(tag) || TagLogZan.equals(tag) || TagLogScore.equals(tag)) {//评论或点赞后刷新数据
            // After a comment, like or score the server's result flag decides whether the day log
            // is fetched again to refresh the counts and icons.
            Basebean bean = GsonProvider.fromJson(result, Basebean.class);
            if (bean != null && bean.isResult()) {
                logOneList(logId + "");
            }
        } else if (TagLogLookList.equals(tag)) {//看看哪些人看了
            LogLookResultBean bean = GsonProvider.fromJson(result, LogLookResultBean.class);
            // The viewer popup opens only when the reply has at least one viewer; otherwise a
            // toast says there are none.
            if (bean != null && bean.isResult() && bean.data != null && bean.data.size() > 0) {
                PopupLook look = new PopupLook(MyLogActivity.this);
                look.setData(bean.data);
                look.showPopupWindow();
            } else {
                ToastUtils.showToast(this, "暂无观看人");
            }
        } else if (TagLogOneDayEdit.equals(tag)) {//编辑日志
            // The edit screen receives the raw JSON reply, and this screen closes.
            ReleaseLog.startActivityForData(this, result);
            finish();
        } else if ("deleted".equals(tag)) {//删除日志
            // After a delete the month of the selected day is reloaded, or the server's default
            // month when nothing is selected.
            if (selectedCalendar != null) {
                loadCalendarData(selectedCalendar.getYearAndMonth());
            } else {
                loadCalendarData(null);
            }
        }
    }

    @Override
    public void onError(String tag, String message) {
        // Only these tags show the error message; failures of the viewer list and of the delete
        // show nothing.
        if (TagLogMonth.equals(tag) || TagLogOneDay.equals(tag) || TagLogOneDayEdit.equals(tag)
                || TagLogComments.equals(tag) || TagLogZan.equals(tag) || TagLogScore.equals(tag)) {
            ToastUtils.showToast(this, message + "");
        }
    }


    /******************UI操作**********************/
    /**
     * 设置底部评论等条数信息
     */
    private void setBottomViewData(MonthofDayDetailsBean detailsBean) {
        // Null hides the whole bar. Otherwise comment, like and score items follow their hasX
        // flags while the viewer count is always shown.
        if (detailsBean == null) {
            bottomGroup.setVisibility(View.GONE);
        } else {
            bottomGroup.setVisibility(View.VISIBLE);

            comment.setVisibility(detailsBean.hasComment ? View.VISIBLE : View.GONE);
            zan.setVisibility(detailsBean.hasLike ? View.VISIBLE : View.GONE);
            scroe.setVisibility(detailsBean.hasScore ? View.VISIBLE : View.GONE);

            if (detailsBean.hasComment)
                comment.setData(detailsBean.commentCount + "", R.mipmap.c_comment);
            look.setData(detailsBean.viewCount + "", R.mipmap.c_look);
            if (detailsBean.hasScore)
                scroe.setData(detailsBean.scoreCount + "",
                        detailsBean.hasExistScore ? R.mipmap.c_score_ok : R.mipmap.c_score);
            if (detailsBean.hasLike)
                zan.setData(detailsBean.likeCount + "", detailsBean.hasExistLike ? R.mipmap.c_zan_ok : R.mipmap.c_zan);
        }
    }

    //无数据
    private void showNoDataView(final String yyyymmdd, final String caoGaoLogId) {
        // Hides the share icon and sets nodataIsShow so the toolbar popup is not offered and
        // bottom-bar taps are ignored.
        myToolbar.getShareImg().setVisibility(View.INVISIBLE);
        nodataIsShow = true;
        logAdapter.removeAllHeaderView();
        logAdapter.setNewData(null);
        NodataView nodataView = new NodataView(this);
        nodataView.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank draft id opens the publish screen for the given date string; otherwise
                // the draft is fetched for editing like the toolbar edit action.
                if (CommonUtils.isBlank(caoGaoLogId)) {  //发布
                    ReleaseLog.startActivityForOneDay(MyLogActivity.this, yyyymmdd);
                } else {//编辑
                    logOneDayEdit(caoGaoLogId);
                }
            }
        });
        nodataView.setData(0, "暂无工作", true, "发布工作");
        // The placeholder is added as an adapter header over an empty list, and the bottom bar is
        // hidden with a null bean.
        logAdapter.addHeaderView(nodataView);
        logAdapter.notifyDataSetChanged();
        setBottomViewData(null);
    }


    //接收信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogPublishEvent(LogPublishEvent event) {
        // Runs on the main thread; reloads the last requested month and, when a log id is known,
        // that log, so the shown counts follow a publish.
        if (event != null && event.releaseLog) {
            loadCalendarData(yearMonth);//刷新日历
            if (logId > 0) {
                logOneList(logId + "");
            }
        }
    }
}
