/*
 * Shows a calendar month of work logs, either the signed-in user's own or, when a user code is
 * passed in, another user's, with the details of one selected day below it. Each request goes
 * through MyLogService with a tag string and comes back to onSuccess or onError, which branch on
 * that tag. A month response marks the days that have logs and picks a default day, whose id is
 * fetched with logOneDayEdit and drawn by setData into the forms, the three tabs and the bottom
 * buttons. Comment, like and score requests reload the same day's details when they succeed. A day
 * without a log shows a no-data view whose button either checks for and writes a missing log or
 * reopens an existing one for editing. setData also opens a read record when the shown log changes
 * and closes the previous one, and onDestroy closes the last.
 */
package com.dy.module_everything.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;
import app.util.UrlUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_calendar.Calendar;
import com.dy.lib_calendar.CalendarView;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.AppBarStateChangeListener;
import com.dy.lib_image.LibImageUtils;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.FragmentAdapter;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.MonthofDayBean;
import com.dy.module_everything.bean.MyLogCalendarBean;
import com.dy.module_everything.bean.MyLogOneBean;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.bean.ReadLogBean;
import com.dy.module_everything.eventbus.LogDetailsFragmentEvent;
import com.dy.module_everything.eventbus.LogPublishEvent;
import com.dy.module_everything.eventbus.NoDataViewToComments;
import com.dy.module_everything.eventbus.RefreshLogDetailsEvent;
import com.dy.module_everything.fragment.FragmentBrowseRrecord;
import com.dy.module_everything.fragment.FragmentComments;
import com.dy.module_everything.fragment.FragmentScore;
import com.dy.module_everything.impl.LogImgClickImpl;
import com.dy.module_everything.popupwindow.PopupComments;
import com.dy.module_everything.popupwindow.ScorePopup;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.CommBtnView;
import com.dy.module_everything.view.CommentDetailInclude;
import com.dy.module_everything.view.LogDetailsTitleItem;
import com.dy.module_everything.view.NodataView;
import com.dy.module_everything.view.dynamicforms.DynamicFormsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Serves as the calendar's select, year, month and intercept listener, as the click listener of
 * the bottom buttons and as the one result callback for every MyLogService request made here.
 */
public class MyLogHomePageActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener
 , CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener, CalendarlikeLookItem.BtnClickListener
 , OnLogResultCallBack {

    private MyToolbar myToolbar;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    CoordinatorLayout details_coordinator;
    CalendarView mCalendarView;
    private TextView sticky_tv;
    NodataView nodataView;
    TabLayout tableLayout;//选项卡布局
    private TabLayout.OnTabSelectedListener listener;//选项卡事件
    CommentDetailInclude detailInclude;//评论详情
    private LinearLayout toolbarFlot;//悬浮头像
    private ImageView avatorIcon;
    private TextView titleName;

    private DynamicFormsView dynamicFormsView;
    ViewPager viewPager;//主布局ViewPager
    FragmentAdapter fAdapter;
    private ArrayList<Fragment> list = new ArrayList<>();//选项卡数据

    private CommBtnView comment;
    private CalendarlikeLookItem look, scroe, zan;
    private View bottomGroup;
    private MyLogOneBean oneBean;

    /**
     * True only while the app bar is fully expanded; both the collapsed and the in-between states
     * set it to false.
     */
    public boolean AppBarShow = true;
    /**
     * Stays -1 until the first details arrive. setData compares it with the new id to detect a
     * change of day, and logReadEnd ignores values below 1, so the first load sends no end-of-read
     * request.
     */
    private long blogId=-1;
    /**
     * Index of the chosen tab, restored when the details of another day replace the current ones.
     */
    private int currentSelected = 0;//当前选中的
    /**
     * Day string of the empty day whose button was pressed. It is kept until the "buxieLog"
     * response arrives and is then handed to ReleaseLog.
     */
    private String buxieTimes;//补写时间
    /**
     * Set by the month response and by taps on days that have a log; taps on empty days leave it
     * unchanged.
     */
    private Calendar selectedCalendar = null;//点击选中的Calendar
    private long logId=0;//日志ID
    /**
     * Today as a number from the calendar, the upper bound that onCalendarIntercept checks taps
     * against.
     */
    private int currentYearMonthDay = 0;
    /**
     * Set while the no-data layout is shown, so that tapping the title does not try to expand the
     * app bar.
     */
    private boolean nodataIsShow = false;//无数据布局是否显示
    /**
     * Month last requested; null lets the server choose. A publish event reloads this same month.
     */
    private String yearMonth=null;//选中当前日历月
    /**
     * Raw details response, kept before the null rewrite in onSuccess, and sent to ReleaseLog by
     * the share button.
     */
    private String oneDayLogJson;//当天日志详情JSON

    /**
     * Each request passes one of these tags as "what", and onSuccess and onError branch on it;
     * "buxieLog" and "deleted" are used as literals instead.
     */
    private final String TagLogOneDayEdit = "LogOneDayEdit";//一天日志详情
    private final String TagLogOneDayEdit2 = "LogOneDayEdit2";// 重新编辑一天日志
    private final String TagLogMonth = "LogMonth";//一个月日志
    private final String TagLogReadBegin = "LogReadBegin";//开始阅读日志
    private final String TagLogReadEnd = "LogReadEnd";//结束阅读日志
    private final String TagLogScore = "LogScore";//日志打分
    private final String TagLogComments = "LogComments";//日志评论
    private final String TagLogZan = "LogZan";//日志点赞

    /**
     * Chosen in onCreate: a blank user code means the user's own logs.
     */
    private boolean isSelf =true;//查看的是否自己的工作
    private String usercode="";//工作人员
    private String userName="";//工作人员名称
    /**
     * Cleared at the start of every month request, so getMonthDayBean_ID never reads an earlier
     * month's list.
     */
    private MyLogCalendarBean bean;//本月的日志信息
    private PublishLogBean.PublishBean detailsBean;//详情数据
    /**
     * Id returned by the begin-read request; logReadEnd sends nothing until it is set.
     */
    private String beginReadLogId;//阅读日志的返回ID

    /**
     * Opens this screen for the given user; a blank code opens the caller's own logs, and the name
     * is then not used as the title.
     */
    public static void show(Context cxt, String userCode, String userName) {
        Intent it = new Intent(cxt, MyLogHomePageActivity.class);
        it.putExtra("userCode", userCode);
        it.putExtra("userName", userName);
        cxt.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_log_home_page_layout);
        StatusBarUtils.setStatusBar(this, false, false);
        usercode = getIntent().getStringExtra("userCode");
        userName = getIntent().getStringExtra("userName");
        if(CommonUtils.isBlank(usercode)){
            isSelf=true;
        }else{
            isSelf=false;
        }
    }

    @Override
    public void initView() {
        myToolbar = findViewById(R.id.mytoolbar);
        appBarLayout = findViewById(R.id.appbar);
        collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);
        details_coordinator = findViewById(R.id.details_coordinator);
        mCalendarView = findViewById(R.id.calendarView);
        sticky_tv = findViewById(R.id.sticky_head_tv);
        nodataView = findViewById(R.id.no_data_view);
        tableLayout = findViewById(R.id.log_tab_layout);
        detailInclude = findViewById(R.id.comments_view);
        toolbarFlot = findViewById(R.id.mytoolbar_float);
        // In the own view the floating avatar header stays hidden; for another user the app bar
        // listener below shows it when collapsed and hides it when expanded.
        if(isSelf){
            toolbarFlot.setVisibility(View.GONE);
        }
        avatorIcon = findViewById(R.id.mytoolbar_float_img);
        titleName = findViewById(R.id.mytoolbar_float_title);

        dynamicFormsView = findViewById(R.id.details_forms);
        viewPager = findViewById(R.id.log_view_pager);
        comment = findViewById(R.id.comment_view);
        look = findViewById(R.id.look_view);
        scroe = findViewById(R.id.scroe_view);
        zan = findViewById(R.id.zan_view);

        bottomGroup = findViewById(R.id.log_bottom_group);
        // Kept hidden until dataShow runs for a day that has details.
        bottomGroup.setVisibility(View.GONE);

        // The three tagged buttons report "look", "score" and "zan" to click(tag), which also
        // handles "comment".
        comment.setBtnClickListener(this);
        look.setBtnClickListener(this, "look");
        scroe.setBtnClickListener(this, "score");
        zan.setBtnClickListener(this, "zan");
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    MyLogHomePageActivity.this.AppBarShow = true;
                    if(!isSelf){
                        toolbarFlot.setVisibility(View.GONE);
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    MyLogHomePageActivity.this.AppBarShow = false;
                    if(!isSelf){
                        toolbarFlot.setVisibility(View.VISIBLE);
                    }
                } else {
                    //中间状态
                    MyLogHomePageActivity.this.AppBarShow = false;
                }
            }
        });

        // Highlights the custom title view of the chosen tab, removes the highlight from the one
        // left, and keeps the ViewPager page in step with the tab.
        this.listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogDetailsTitleItem logDetailsTitleItem = (LogDetailsTitleItem) tab.getCustomView();
                if (logDetailsTitleItem != null) {
                    logDetailsTitleItem.setClick(true);
                }
                currentSelected = tab.getPosition();//记录当前选中Tab
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogDetailsTitleItem logDetailsTitleItem = (LogDetailsTitleItem) tab.getCustomView();
                if (logDetailsTitleItem != null) {
                    logDetailsTitleItem.setClick(false);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tableLayout.addOnTabSelectedListener(listener);
    }

    @Override
    public void initData() {
        //本年，本日做为范围阈值
        currentYearMonthDay = mCalendarView.getCurYearMonthDay();
        // The own view sends no month and leaves the choice to the server; another user's view
        // asks for the calendar's current year and month.
        if(isSelf){
            myToolbar.setTitleStr("我的工作");
            loadCalendarData(null);
        }else{
            myToolbar.setTitleStr(userName);
            loadCalendarData(mCalendarView.getCurYYYYMM());
        }
    }

    @Override
    public void initListener() {
        // Tapping the title resets the AppBarLayout behavior offset to 0, which fully expands the
        // app bar. It does nothing while the no-data view shows, because nodataGone has turned the
        // toolbar's scroll flags off.
        myToolbar.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(nodataIsShow){//无数据时候
                    return;
                }
                CoordinatorLayout.LayoutParams layoutParams= (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                //判断是属于AppBarLayout  Behavior的一个实例
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior myBehavior = (AppBarLayout.Behavior) behavior;
                    int offset = myBehavior.getTopAndBottomOffset();
                    if (offset != 0) {
                        myBehavior.setTopAndBottomOffset(0);
                    }
                }
            }
        });
        if(isSelf){
            myToolbar.getShareImg().setVisibility(View.VISIBLE);
        }else{
            myToolbar.getShareImg().setVisibility(View.GONE);
        }

        myToolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void shareClick() {
                // Passes the raw JSON of the shown day to ReleaseLog; it is null until a details
                // response has arrived.
                ReleaseLog.startActivityForData(MyLogHomePageActivity.this, oneDayLogJson);
            }

            @Override
            public void rightTvClick() {
            }
        });
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        // Turns the tapped file list into a list of URLs and opens the image viewer at the tapped
        // position; a null or empty list opens it with no images.
        detailInclude.setImgListener(new LogImgClickImpl() {
            @Override
            public void clickImg(int position, ArrayList<DayLogfileBean> data) {
                ArrayList<String> imgData = new ArrayList<>();
                if (data != null && data.size() > 0) {
                    for (DayLogfileBean dayLogfileBean : data) {
                        imgData.add(dayLogfileBean.url);
                    }
                }
                ImageShowActivity.showPic(MyLogHomePageActivity.this, imgData, position);
            }
        });
    }

    /**
     *
     * @param month 查询月  yyyyMM
     */
    void loadCalendarData(String month) {
        // Records the month for later reloads and clears the old month data before the request
        // goes out. The month is added as a query parameter only when it is not empty, and another
        // user's code is appended to the path.
        this.yearMonth = month;
        bean = null;
        Map<String, String> parMap = new HashMap<>();
        if (!TextUtils.isEmpty(month)) {
            parMap.put("month", month);
        }
        String url="com-dyrs-office-eblog-everythingservice/myLog/month";
        if(!isSelf){
            url="com-dyrs-office-eblog-everythingservice/myLog/month/"+usercode;
        }
        MyLogService.get(this, UrlUtils.buildUrl(url, parMap), TagLogMonth, null, this);
    }

    /**
     * 获取一天日志详情
     *
     * @param id
     */
    void logOneDayEdit(String id) {
        // Same endpoint as logOneDayEdit2; only the tag differs, so this response is drawn on
        // screen while the other one opens the editor.
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blog/" + id, TagLogOneDayEdit, null, this);
    }

    /**
     * 获取一天日志数据-重新编辑
     *
     * @param id
     */
    void logOneDayEdit2(String id) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blog/" + id, TagLogOneDayEdit2, null, this);
    }


    /**
     * 提交开始阅读一天日志
     *
     * @param blogId
     */
    void logReadBegin(long blogId) {
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId, TagLogReadBegin, null, this);
    }

    /**
     * 提交结束阅读一天日志
     *
     * @param blogId
     */
    void logReadEnd(long blogId)
    {
        // Sends nothing when no log has been shown or when the begin-read response never supplied
        // an id.
        if(blogId<1){
            return;
        }
        if(CommonUtils.isBlank(beginReadLogId)){
            return;
        }
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId+"/"+beginReadLogId, TagLogReadEnd,false, null, this);
    }

    /**
     * 日志打分
     *
     * @param blogId    id
     * @param remark    备注
     * @param textScore 文本得分
     * @param imgScore  图片得分
     * @param formScore 表单得分
     */
    private void logScore(long blogId, String remark, int textScore, int imgScore, int formScore) {
        // The three part scores and the remark go out as one JSON body to the score endpoint of
        // this log.
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("remark", remark);
        parMap.put("textScore", textScore);
        parMap.put("imgScore", imgScore);
        parMap.put("formScore", formScore);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogScore/" + blogId, TagLogScore, new JSONObject(parMap), this);
    }

    /**
     * 点赞
     *
     * @param blogId id
     */
    void logZan(long blogId, boolean hasLike) {
        Map<String, Object> params = new HashMap<>();
        // Sends the opposite of the current state, so each tap toggles: a liked log (true) is sent
        // false and is unliked.
        params.put("hasLike", !hasLike);
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogLike/" + blogId, TagLogZan,false, new JSONObject(params), this);
    }

    /**
     * 评论
     *
     * @param blogId  id
     * @param content 评论
     */
    private void logComments(long blogId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogComment/" + blogId, TagLogComments, new JSONObject(params), this);
    }

    /**
     * Dispatches on the request tag. Every branch parses the result itself, and a response with an
     * unknown tag is ignored.
     */
    @Override
    public void onSuccess(String what, String result) {
        if (TagLogMonth.equals(what))//月查询日志
        {
            // Each day with a log becomes a scheme Calendar keyed by its toString, and a day
            // flagged hasCurrentDay becomes the default selection.
            bean = GsonProvider.fromJson(result, MyLogCalendarBean.class);
            if (bean != null && bean.data != null) {//展示月日志
                ArrayList<MonthofDayBean> alist = bean.data.monthCalendarList;
                if (alist != null) {
                    int size = alist.size();
                    Map<String, Calendar> map = new HashMap<>();
                    MonthofDayBean log;
                    // Cleared so that a selection from the previous month cannot carry over into
                    // this one.
                    selectedCalendar = null;//清空选中
                    for (int i = 0; i < size; i++) {
                        log = bean.data.monthCalendarList.get(i);
                        if (log.hasLog()) {//本月那天有日志,标记在日历上
                            Calendar schemeCalendar = log.getSchemeCalendar(isSelf);
                            map.put(schemeCalendar.toString(), schemeCalendar);
                            if(log.hasCurrentDay){//默认选中日志
                                selectedCalendar = schemeCalendar;
                                selectedCalendar.setWeek(log.getWeek());
                            }
                        }
                    }
                    // Puts the new marks in place and drops any single selection left from before.
                    mCalendarView.setSchemeDate(map);
                    mCalendarView.clearSingleSelect();
                    // No entry was flagged hasCurrentDay, so the first day of the month is used
                    // when the list has any entry.
                    if(selectedCalendar==null && size > 0){
                        selectedCalendar = bean.data.monthCalendarList.get(0).getSchemeCalendar(isSelf);
                    }
                    if (selectedCalendar != null) {
                        // The sticky header shows month, day and weekday, e.g. month 3 and day 5
                        // give "3月5日 " followed by the weekday text.
                        sticky_tv.setText(String.format("%d月%d日 %s", selectedCalendar.getMonth(), selectedCalendar.getDay(), selectedCalendar.getWeeKStr()));
                        // The scheme carries the day's MonthofDayBean as JSON. With an id the
                        // details are fetched; without one the no-data view opens, with the id, if
                        // any, taken from the month list.
                        MonthofDayBean monthofDayBean = GsonProvider.fromJson(selectedCalendar.getScheme(), MonthofDayBean.class);
                        if (monthofDayBean != null && !TextUtils.isEmpty(monthofDayBean.id)) {//查询日志数据
                            logOneDayEdit(monthofDayBean.id);
                        } else {
                            showNoDataView(selectedCalendar.toString(), getMonthDayBean_ID(selectedCalendar));
                        }
                    }
                }
            }
        } else if (TagLogComments.equals(what))//评论日志
        {
            // On success of a comment, like or score, the current log is fetched again so that
            // counts and icons update.
            Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
            if (basebean != null && basebean.isResult()) {
                logOneDayEdit(blogId + "");
            }
        } else if (TagLogZan.equals(what))//点赞
        {
            Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
            if (basebean != null && basebean.isResult()) {
                logOneDayEdit(blogId + "");
            }
        } else if (TagLogScore.equals(what))//日志打分
        {
            Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
            if (basebean != null) {
                if (basebean.isResult()) {//刷新当天日志
                    logOneDayEdit(blogId + "");
                }
            }
        } else if (TagLogOneDayEdit.equals(what))//一天日志详情-查看
        {
            oneDayLogJson =result;
            // The raw text is stored first. The rewrite then turns every JSON null followed by a
            // comma into the string "null" before Gson parses it; a null that closes an object,
            // followed by "}", is left as it is.
            result = result.replaceAll(":null,", ":\"null\",");
            PublishLogBean publishLogBean = GsonProvider.fromJson(result, PublishLogBean.class);
            if (publishLogBean != null && publishLogBean.data != null &&publishLogBean.isResult()) {
                setData(publishLogBean.data);
            }
        }
        else if (TagLogOneDayEdit2.equals(what))//重新编辑一天日志
        {
          // The edit response goes straight to the editor without being parsed here.
          ReleaseLog.startActivityForData(this, result);
        } else if ("deleted".equals(what))//删除工作日志
        {
            // Reloads the month of the selected day, or the server's default month when no day has
            // been selected.
            if(selectedCalendar!=null){
                loadCalendarData(selectedCalendar.getYearAndMonth());
            }else{
                loadCalendarData(null);
            }
        }else if(TagLogReadBegin.equals(what)) //开始阅读日志
        {
            // Keeps the read-record id so that a later logReadEnd can close this record.
            ReadLogBean readLogBean = GsonProvider.fromJson(result, ReadLogBean.class);
            if(readLogBean!=null && readLogBean.data!=null){
                beginReadLogId =readLogBean.data.id;
            }
        }
        else if("buxieLog".equals(what)){
            // A true result means the day may still be written, so the editor opens for
            // buxieTimes; otherwise the server message is shown, or a load-failure text when
            // parsing failed.
            Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
            if(basebean!=null && basebean.isResult()){//本月日期可以写日志
                ReleaseLog.startActivityForOneDay(this,buxieTimes);
            }else if(basebean!=null){
                ToastUtils.show(this, basebean.getMsg());
            }else{
                ToastUtils.show(this, "数据加载失败");
            }
        }
    }

    @Override
    public void onError(String what, String errorMsg) {
        // Failures of the missing-log check and of the month, details, comment, like and score
        // requests are shown. Read-record failures are ignored here.
        if("buxieLog".equals(what) || TagLogMonth.equals(what) || TagLogOneDayEdit.equals(what) || TagLogOneDayEdit2.equals(what)
                || TagLogComments.equals(what) || TagLogZan.equals(what) || TagLogScore.equals(what)){
            // Adding "" turns a null message into the text "null".
            ToastUtils.show(this, errorMsg + "");
        }
    }



    /**
     * 获取日期ID
     *
     * @param calendar 选中日期
     * @return
     */
    private String getMonthDayBean_ID(Calendar calendar) {
        // Returns an id only for a submitted log, one with status 1 and a non-blank id; null means
        // the no-data button will write a missing log instead.
        String id = null;
        if (calendar == null) {
            return id;
        }
        if (bean != null && bean.data != null && bean.data.monthCalendarList != null &&
                bean.data.monthCalendarList.size() > 0 && calendar.getDay() <= bean.data.monthCalendarList.size()) {
            // Takes the list position as day minus one, so day 5 reads index 4; the size check
            // above skips days beyond the list, and a null calendar or empty list returns null.
            MonthofDayBean monthofDayBean = bean.data.monthCalendarList.get(calendar.getDay() - 1);
            if (monthofDayBean.status == 1 && !CommonUtils.isBlank(monthofDayBean.id)) {//已经提交过的日志
                id = monthofDayBean.id;
            }
        }
        return id;
    }


    /**
     * 查询补写的日志
     * @param currentDay
     */
    private void checkLog(String currentDay){
        // The day goes in as the currentDay query parameter only when it is not empty; the answer
        // comes back under the "buxieLog" tag.
        Map<String, String> parMap = new HashMap<>();
        if (!TextUtils.isEmpty(currentDay)) {
            parMap.put("currentDay", currentDay);
        }
        MyLogService.get(this, UrlUtils.buildUrl("com-dyrs-office-eblog-everythingservice/myLog/checkMonthLog/", parMap), "buxieLog", null, this);
    }

    /**
     * 显示处理无数据布局(null为补写，非null重新编辑一天日志)
     *
     * @param oneDayTimes
     * @param oneDay_ID   日志ID
     */
    private void showNoDataView(final String oneDayTimes, final String oneDay_ID) {
        // INVISIBLE keeps the share button's place in the toolbar; setData makes it visible again
        // when a log loads.
        myToolbar.getShareImg().setVisibility(View.INVISIBLE);
        nodataIsShow = true;
        nodataGone();
        // The listener captures both arguments: a blank id records the day and asks whether it can
        // still be written, and any other id fetches that log for editing.
        nodataView.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isBlank(oneDay_ID)) {//没有日志对象
                    buxieTimes = oneDayTimes;
                    //补写日志【缺少一天日志】
                    checkLog(oneDayTimes);
                } else {//非null重新编辑一天日志
                    logOneDayEdit2(oneDay_ID);
                }
            }
        });
        nodataView.setData(0, "暂无工作", isSelf, "发布工作");
    }

    @Override
    public void onYearChange(int year) {
        // Only logged; a change of month, not of year, triggers loading.
        Log.e("onYearChange", " 年份变化 " + year);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() +
                "  --  " + isClick + "ssss:" + calendar.getScheme());
        // The header follows every selection, including days that have no log.
        sticky_tv.setText(calendar.getMonth() + "月" + calendar.getDay() + "日 " + calendar.getWeeKStr());
        //有日志才去获取日志信息
        String scheme = calendar.getScheme();
        // An empty scheme means the day was not marked, so the id is looked up from the month
        // list. A scheme without an id passes null and always gives the write-missing action.
        if (TextUtils.isEmpty(scheme)) {
            showNoDataView(calendar.toString(), getMonthDayBean_ID(calendar));
        } else {
            MonthofDayBean monthofDayBean = GsonProvider.fromJson(scheme, MonthofDayBean.class);
            if (monthofDayBean == null || TextUtils.isEmpty(monthofDayBean.id)) {//无数据
                showNoDataView(calendar.toString(), null);
            } else {
                // Only days with a log become the selection, so a reload after a deletion uses the
                // last day that had one.
                selectedCalendar = calendar;//保存选中日期
                logOneDayEdit(monthofDayBean.id);
            }
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The month is padded to two digits, e.g. month 7 gives "07" and month 11 gives "11", so
        // the year and month compare as a number with getCurYYYYMM and months after the current
        // one are skipped.
        String yearMonth = year + "" + (month < 10 ? "0" + month : month);
        int calendarDay = Integer.valueOf(yearMonth);
        int currentDay = Integer.valueOf(mCalendarView.getCurYYYYMM());
        if (calendarDay > currentDay) {
            return;
        }
        loadCalendarData(yearMonth);//加载月数据
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning true blocks days after today. The bound is read again if initData has not set
        // it yet (still below 1).
        int calendarDay = Integer.valueOf(calendar.toString());//选中的时间
        if (currentYearMonthDay < 1) {//本年和本日做为范围阈值
            currentYearMonthDay = mCalendarView.getCurYearMonthDay();
        }
        return calendarDay > currentYearMonthDay;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }


    /**
     * 重新布局
     */
    void nodataGone() {
        // Hides every detail view and the bottom buttons and shows the no-data view. Setting the
        // toolbar's scroll flags to 0 keeps it from scrolling away above the short layout.
        detailInclude.setVisibility(View.GONE);
        dynamicFormsView.setVisibility(View.GONE);
        tableLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        bottomGroup.setVisibility(View.GONE);

        AppBarLayout.LayoutParams toolbarChildParams = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        toolbarChildParams.setScrollFlags(0);
    }

    /**
     * 数据展示
     */
    void dataShow() {

        // Restores the detail layout and lets the toolbar scroll away and come back
        // collapsed-first; the params are set again so the new flags take effect.
        nodataIsShow = false;
        detailInclude.setVisibility(View.VISIBLE);
        dynamicFormsView.setVisibility(View.VISIBLE);
        tableLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
        bottomGroup.setVisibility(View.VISIBLE);
        View toolbarChild = appBarLayout.getChildAt(0);//toolbar
        AppBarLayout.LayoutParams toolbarChildParams = (AppBarLayout.LayoutParams) toolbarChild.getLayoutParams();
        toolbarChildParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        toolbarChild.setLayoutParams(toolbarChildParams);
    }



    /**
     * 设置详情数据
     *
     * @param detailsBean
     */
    void setData(PublishLogBean.PublishBean detailsBean) {
        // Restores the share button that showNoDataView made invisible, for the own view only.
        if(isSelf){
            myToolbar.getShareImg().setVisibility(View.VISIBLE);
        }else{
            myToolbar.getShareImg().setVisibility(View.GONE);
        }
        if (blogId != detailsBean.id) {//换了一天的日志：结束上一篇的阅读，开始阅读这一篇
            // Ends the read record with the previous id and the previous begin id, then starts one
            // for the new log; the new begin id replaces the old one only when its response
            // arrives.
            logReadEnd(blogId);
            logReadBegin(detailsBean.id);
        }
        blogId = detailsBean.id;
        dataShow();
        if(isSelf){
            toolbarFlot.setVisibility(View.GONE);
        }else {
           // For another user, the author's name goes into the toolbar title and the floating
           // header, with that author's avatar.
           myToolbar.setTitleStr(detailsBean.authorUserName+"工作");
            titleName.setText(detailsBean.authorUserName + "的工作");
            LibImageUtils.getInstance().initCircleImage(this, detailsBean.authorUserIconUrl, R.mipmap.default_avatar, R.mipmap.default_avatar, avatorIcon);
        }
        this.detailsBean = detailsBean;
        detailInclude.setData(detailsBean);
        dynamicFormsView.setShow(true);
        // Form field definitions and values are turned back into JSON strings because the view
        // takes strings.
        dynamicFormsView.setData(GsonProvider.getGson().toJson(detailsBean.formFieldData), GsonProvider.getGson().toJson(detailsBean.formValueData));//显示动态表单布局
        dynamicFormsView.notifyDataSetChanged();
        // Titles in fragment order: comments, read count, scores.
        ArrayList<String> logTitles = new ArrayList<>();
        logTitles.add("评论数 " + detailsBean.commentCount);
        logTitles.add("阅读数 " + detailsBean.viewCount);
        logTitles.add("打分数 " + detailsBean.scoreCount);

        // Fragments are built once, from the first log shown. Later logs reuse them, and their new
        // id, comments and likes reach them through the event posted below.
        if (this.list.size() == 0) {
            this.list.add(FragmentComments.getFragment(detailsBean.comments));
            this.list.add(FragmentBrowseRrecord.getFragment(detailsBean.id));
            this.list.add(FragmentScore.getFragment(detailsBean.id));
            fAdapter = new FragmentAdapter(getSupportFragmentManager(), this.list);
            viewPager.setAdapter(fAdapter);
            // Keeps all pages alive instead of rebuilding them when the user swipes between them.
            viewPager.setOffscreenPageLimit(list.size());//加载Fragment个数
            tableLayout.setupWithViewPager(viewPager);
            //插入Fragment
            for (int i = 0; i < fAdapter.getCount(); i++) {
                TabLayout.Tab tabAt = tableLayout.getTabAt(i);
                if (tabAt != null) {
                    tabAt.setCustomView(new LogDetailsTitleItem(this));
                    LogDetailsTitleItem customView = (LogDetailsTitleItem) tabAt.getCustomView();
                    if (customView != null) {
                        customView.setTitle(logTitles.get(i));
                        if (i == 0) {
                            currentSelected = 0;//记录当前选中Tab
                            customView.setClick(true);
                        } else {
                            customView.setClick(false);
                        }
                    }
                }
            }
        } else {
            // Only updates the titles and the highlight, keeping the tab the user was on.
            for (int i = 0; i < fAdapter.getCount(); i++) {
                TabLayout.Tab tabAt = tableLayout.getTabAt(i);
                if (tabAt != null) {
                    if (tabAt.getCustomView() instanceof LogDetailsTitleItem) {
                        LogDetailsTitleItem customView = (LogDetailsTitleItem) tabAt.getCustomView();
                        if (customView != null) {
                            customView.setTitle(logTitles.get(i));
                            if (currentSelected == i) {
                                customView.setClick(true);
                            } else {
                                customView.setClick(false);
                            }
                        }
                    }
                }
            }
            viewPager.setCurrentItem(currentSelected);
            //发送刷新Fragment数据消息
            LogDetailsFragmentEvent event = new LogDetailsFragmentEvent();
            event.id = detailsBean.id;
            event.comments = detailsBean.comments;
            event.likes = detailsBean.likes;
            EventBus.getDefault().post(event);
        }

        // Comment, like and score appear only when the log allows them; the read button always
        // shows its count.
        comment.setVisibility(detailsBean.hasComment ? View.VISIBLE : View.GONE);
        zan.setVisibility(detailsBean.hasLike ? View.VISIBLE : View.GONE);
        scroe.setVisibility(detailsBean.hasScore ? View.VISIBLE : View.GONE);
        look.setData(detailsBean.viewCount + "", detailsBean.hasExistView ? R.mipmap.c_look_ok : R.mipmap.c_look);
        if (detailsBean.hasScore) {
            scroe.setData(detailsBean.scoreCount + "", detailsBean.hasExistScore ? R.mipmap.c_score_ok : R.mipmap.c_score);
        }
        if (detailsBean.hasLike) {
            zan.setData(detailsBean.likeCount + "", detailsBean.hasExistLike ? R.mipmap.c_zan_ok : R.mipmap.c_zan);
            // The like count's colour depends on whether the current user has already liked the
            // log.
            zan.setTextViewColor(Color.parseColor(detailsBean.hasExistLike ? "#FF6565" : "#78444444"));
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the read record of the log shown last; logReadEnd skips this when none was shown
        // or no begin id arrived.
        super.onDestroy();
        //结束记录阅读日志
        logReadEnd(blogId);
    }

    //第二个属性如果前面的对象为null则会抛出异常
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogPublishEvent(LogPublishEvent event) {
        if (event != null) {
            // After a log is published, the month last requested is loaded again so the new log's
            // day gets its mark.
            if (event.releaseLog ) {//刷新月日志数据
                loadCalendarData(yearMonth);
                if (logId > 0) {
                    logOneDayEdit(logId + "");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLogDetailsEvent(RefreshLogDetailsEvent event) {
        if (event != null) {
            // Fetches the shown log again by its current id.
            logOneDayEdit(blogId + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoDataViewToComments(NoDataViewToComments event) {
        // The isFinishing check stops the popup from being shown on an activity that is closing;
        // the popup posts the comment to the shown log.
        if (event != null && !isFinishing()) {//弹出回复框
            PopupComments comments = new PopupComments(this);
            comments.setCommentimpl(new PopupComments.CommentImpl() {
                @Override
                public void toComment(String content) {
                    if (!TextUtils.isEmpty(content)) {
                        comments.dismiss();
                        logComments(blogId, content);
                    } else {
                        ToastUtils.show(MyLogHomePageActivity.this, "请输入评论内容");
                    }
                }
            });
            comments.showPopupWindow();
        }
    }

    @Override
    public void click(String tag) {
        // Dispatches on the tag the bottom button was registered with.
        if ("comment".equals(tag)) {//评论日志
            final PopupComments comments = new PopupComments(this);
            comments.setCommentimpl(new PopupComments.CommentImpl() {
                @Override
                public void toComment(String content) {
                    if (!TextUtils.isEmpty(content)) {
                        comments.dismiss();
                        logComments(blogId, content);
                    } else {
                        ToastUtils.show(MyLogHomePageActivity.this, "请输入评论内容");
                    }
                }
            });
            comments.showPopupWindow();
        } else if ("zan".equals(tag)) {//点赞日志
            // Passes the current like state; logZan sends its opposite.
            logZan(blogId, detailsBean.hasExistLike);
        } else if ("look".equals(tag)) {//跳转第二个选项卡
            // Collapses the app bar and switches to the second page, the read-record list.
            appBarLayout.setExpanded(false);
            viewPager.setCurrentItem(1);
        } else if ("score".equals(tag)) {//日志打分
            // A score already given by this user is refused with a message before the popup opens.
            if(detailsBean!=null && detailsBean.hasExistScore){
                ToastUtils.show(this, "不可重复打分");
                return;
            }
            final ScorePopup popup = new ScorePopup(this);
            popup.setPopupGravity(Gravity.BOTTOM);
            popup.setCommentimpl(new ScorePopup.CommentImpl() {

                @Override
                public void toComment(int textScore, int imgScore, int formScore, String remark) {
                    // The popup closes first, then the scores go to the shown log.
                    popup.dismiss();
                    logScore(blogId, remark, textScore, imgScore, formScore);
                }
            });
            popup.showPopupWindow();
        }
    }


}
