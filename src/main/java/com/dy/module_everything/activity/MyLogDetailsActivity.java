package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.AppBarStateChangeListener;
import com.dy.lib_image.LibImageUtils;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.FragmentAdapter;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.bean.ReadLogBean;
import com.dy.module_everything.eventbus.LogDetailsFragmentEvent;
import com.dy.module_everything.eventbus.NoDataViewToComments;
import com.dy.module_everything.eventbus.RefreshLogDetailsEvent;
import com.dy.module_everything.fragment.FragmentBrowseRrecord;
import com.dy.module_everything.fragment.FragmentComments;
import com.dy.module_everything.fragment.FragmentScore;
import com.dy.module_everything.impl.LogImgClickImpl;
import com.dy.module_everything.popupwindow.PopupComments;
import com.dy.module_everything.popupwindow.PopupLook;
import com.dy.module_everything.popupwindow.ScorePopup;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.CommBtnView;
import com.dy.module_everything.view.CommentDetailInclude;
import com.dy.module_everything.view.LogDetailsTitleItem;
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

public class MyLogDetailsActivity extends BaseActivity implements CalendarlikeLookItem.BtnClickListener, OnLogResultCallBack {
    private MyToolbar myToolbar;
    private LinearLayout toolbarFlot;
    private ImageView avatorIcon;
    private TextView titleName;
    private CommBtnView comment;
    private CalendarlikeLookItem look, scroe, zan;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TabLayout tableLayout;
    private DynamicFormsView dynamicFormsView;
    ViewPager viewPager;
    FragmentAdapter fAdapter;
    private ArrayList<Fragment> list = new ArrayList<>();
    public boolean AppBarShow = true;
    private long blogId = -1;
    private PublishLogBean.PublishBean detailsBean;
    //文章别人阅读记录ID
    private String beginReadLogId;
    private int currentSelected = 0;
    boolean appbarShowTemp;
    int positionTemp;

    CommentDetailInclude detailInclude;

    private final String TagLogOneDayEdit = "LogOneDayEdit";
    private final String TagLogOneDay = "LogOneDay";
    private final String TagLogReadBegin = "LogReadBegin";//去记录一次别人查看
    private final String TagLogReadEnd = "LogReadEnd";//去记录一次查看完成
    private final String TagLogLookList = "LogLookList";//查看查看人列表
    private final String TagLogScore = "LogScore";//打分
    private final String TagLogComments = "LogComments";//评论
    private final String TagLogZan = "LogZan";//点赞


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_log_details);
        StatusBarUtils.setStatusBar(this,false,false);
        // These extra keys must match the ones written in show(). Without the extra, blogId stays
        // -1 and that value goes into every request path.
        blogId = getIntent().getLongExtra("logid", -1);
        appbarShowTemp = getIntent().getBooleanExtra("appbarShow", true);
        positionTemp = getIntent().getIntExtra("viewPagerIndex", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the reading record for this log when the page is destroyed.
        logReadEnd(blogId);
    }

    @Override
    public void initView() {
        myToolbar = findViewById(R.id.mytoolbar);
        appBarLayout = findViewById(R.id.appbar);
        collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);
        tableLayout = findViewById(R.id.log_tab_layout);
        detailInclude = findViewById(R.id.comments_view);
        collapsingToolbarLayout.clearAnimation();
        toolbarFlot = findViewById(R.id.mytoolbar_float);
        avatorIcon = findViewById(R.id.mytoolbar_float_img);
        titleName = findViewById(R.id.mytoolbar_float_title);
        dynamicFormsView = findViewById(R.id.details_forms);
        viewPager = findViewById(R.id.log_view_pager);
        comment = findViewById(R.id.comment_view);
        look = findViewById(R.id.look_view);
        scroe = findViewById(R.id.scroe_view);
        zan = findViewById(R.id.zan_view);
        //按钮点击
        comment.setBtnClickListener(this);//评论
        look.setBtnClickListener(this, "look");//查看
        scroe.setBtnClickListener(this, "score");//打分
        zan.setBtnClickListener(this, "zan");//点赞
        //滑动监听
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        AppBarShow = true;
                        toolbarFlot.setVisibility(View.GONE);
                        break;
                    case COLLAPSED:
                        AppBarShow = false;
                        toolbarFlot.setVisibility(View.VISIBLE);
                        break;
                    // Any in-between state only clears AppBarShow. The floating toolbar keeps
                    // whatever visibility the last full expand or collapse gave it.
                    default:
                        AppBarShow = false;
                }
            }
        });
        listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogDetailsTitleItem titleItem = (LogDetailsTitleItem) tab.getCustomView();
                if (null != titleItem) {
                    titleItem.setClick(true);
                }
                // Remembered so that a reload through setData reselects the same tab instead of
                // the start tab.
                currentSelected = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogDetailsTitleItem titleItem = (LogDetailsTitleItem) tab.getCustomView();
                if (null != titleItem) {
                    titleItem.setClick(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tableLayout.addOnTabSelectedListener(listener);

    }

    private TabLayout.OnTabSelectedListener listener;

    @Override
    public void initListener() {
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

            }
        });
        detailInclude.setImgListener(new LogImgClickImpl() {
            @Override
            public void clickImg(int imgPosition, ArrayList<DayLogfileBean> imgList) {
                ArrayList<String> picList = new ArrayList<>();
                // A null or empty image list opens the viewer with an empty picture list, still at
                // imgPosition.
                if (null != imgList && imgList.size() > 0) {
                    for (DayLogfileBean bean : imgList) {
                        picList.add(bean.url);
                    }
                }
                ImageShowActivity.showPic(MyLogDetailsActivity.this, picList, imgPosition);
            }
        });

    }

    @Override
    public void initData() {
        // The first load goes through the same request that later refreshes use; setData then
        // chooses between building and refreshing.
        logOneDayEdit("" + blogId);
    }

    private void getLog(long id) {
        NetManage.getInstance().get(this, "com-dyrs-office-eblog-everythingservice/myLog/currentDay", "currentDayLog", null, new NetManage.OnRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                PublishLogBean publishLogBean = GsonProvider.fromJson(result, PublishLogBean.class);
                if (null != publishLogBean && publishLogBean.isResult()) {
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }


    public static void show(Context context, long logid) {
        show(context, logid, true, 0);
    }

    /**
     * The other show overload opens with the header expanded and the comments tab selected.
     */
    public static void show(Context context, long logid, boolean appbarshow, int viewPagerIndex) {
        Intent intent = new Intent(context, MyLogDetailsActivity.class);
        intent.putExtra("logid", logid);
        intent.putExtra("appbarShow", appbarshow);
        intent.putExtra("viewPagerIndex", viewPagerIndex);
        context.startActivity(intent);
    }

    /**
     * Routes the four bottom buttons by the tag each was registered with in initView.
     */
    @Override
    public void click(String tag) {
        if ("comment".equals(tag)) {
            PopupComments comments = new PopupComments(this);
            comments.setCommentimpl(new PopupComments.CommentImpl() {
                @Override
                public void toComment(String s) {
                    // Empty input keeps the popup open and only shows a toast, so nothing is sent.
                    if (!TextUtils.isEmpty(s)) {
                        comments.dismiss();
                        logComments(blogId, s);
                    } else {
                        ToastUtils.show(MyLogDetailsActivity.this, "请输入评论内容");
                    }

                }
            });
            comments.showPopupWindow();


        } else if ("zan".equals(tag)) {
            if (null != detailsBean) {
                logZan(blogId, detailsBean.hasExistLike);
            }

        } else if ("look".equals(tag)) {
            // The look button collapses the header and jumps to page 1, the browse record
            // fragment.
            appBarLayout.setExpanded(false);
            viewPager.setCurrentItem(1);


        } else if ("score".equals(tag)) {
            // A score is refused only once the loaded log says this user already scored. Before
            // the first load, detailsBean is null and the popup still opens.
            if (null != detailsBean && detailsBean.hasExistScore) {
                ToastUtils.show(this, "不可重复打分");
                return;
            }
            ScorePopup popup = new ScorePopup(this);
            popup.setPopupGravity(Gravity.BOTTOM);
            popup.setCommentimpl(new ScorePopup.CommentImpl() {
                @Override
                public void toComment(int star1, int star2, int star3, String edit) {
                    popup.dismiss();
                    // The three star values map in order to textScore, imgScore and formScore.
                    logScore(blogId, edit, star1, star2, star3);
                }
            });
            popup.showPopupWindow();
        }

    }

    void logOneDayEdit(String logId) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blog/" + logId, TagLogOneDayEdit, null, this);
    }

    void logReadBegin(long logId) {
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogView/" + logId, TagLogReadBegin, false, null, this);
    }

    void logReadEnd(long blogId) {
        // If no begin response ever stored an id, for example when the page closes before the log
        // loads, no end request is sent.
        if (CommonUtils.isBlank(beginReadLogId)) {
            return;
        }
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId + "/" + beginReadLogId, TagLogReadEnd, false, null, this);
    }

    void logLookList(long blogId) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId, TagLogLookList, null, this);
    }

    private void logScore(long blogId, String s, int scoreContent, int scoreImages, int scoreData) {
        Map<String, Object> map = new HashMap<>();
        map.put("remark", s);
        map.put("textScore", scoreContent);
        map.put("imgScore", scoreImages);
        map.put("formScore", scoreData);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogScore/" + blogId, TagLogScore, new JSONObject(map), this);
    }

    private void logComments(long blogId, String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", s);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogComment/" + blogId, TagLogComments, new JSONObject(map), this);
    }


    void logZan(long blogId, boolean zan) {
        Map<String, Object> map = new HashMap<>();
        // Sends the opposite of the current like state, so one button both likes and unlikes. For
        // example, hasExistLike true sends hasLike false.
        map.put("hasLike", !zan);
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogLike/" + blogId, TagLogZan, false, new JSONObject(map), this);
    }


    @Override
    public void onSuccess(String tag, String result) {
        if (TagLogOneDayEdit.equals(tag)) {
            // Rewrites every ":null," as ":\"null\"," before parsing, so a null field followed by
            // another field reaches Gson as the string "null". For example {"a":null,"b":1}
            // becomes {"a":"null","b":1}. A null in the last position of an object, before "}", is
            // left as a real null.
            String tempStr = result.replaceAll(":null,", ":\"null\",");
            PublishLogBean bean = GsonProvider.fromJson(tempStr, PublishLogBean.class);
            if (null != bean && null != bean.data && bean.isResult()) {
                setData(bean.data);
            }
        } else if (TagLogReadBegin.equals(tag)) {
            ReadLogBean readLogBean = GsonProvider.fromJson(result, ReadLogBean.class);
            if (null != readLogBean) {
                if (null != readLogBean.data) {
                    beginReadLogId = readLogBean.data.id;
                }
            }

        } else if (TagLogComments.equals(tag) || TagLogZan.equals(tag) || TagLogScore.equals(tag)) {
            Basebean bean = GsonProvider.fromJson(result, Basebean.class);
            if (null != bean && bean.isResult()) {
                // After a successful comment, like or score, the whole log is fetched again so
                // counts, icons and tab titles match the server.
                logOneDayEdit("" + blogId);
            }
        } else if (TagLogLookList.equals(tag)) {
            LogLookResultBean bean = GsonProvider.fromJson(result, LogLookResultBean.class);
            // A failed result, a null list and an empty list all end in the same "no viewers"
            // toast.
            if (null != bean && bean.isResult() && null != bean.data && bean.data.size() > 0) {
                PopupLook popupLook = new PopupLook(this);
                popupLook.setData(bean.data);
                popupLook.showPopupWindow();
            } else {
                ToastUtils.show(this, "暂无观看人");
            }
        } else if ("deleted".equals(tag)) {
        }
    }

    @Override
    public void onError(String tag, String error) {
        if (TagLogOneDayEdit.equals(tag) || TagLogComments.equals(tag) || TagLogZan.equals(tag) || TagLogScore.equals(tag)) {
            ToastUtils.show(this, error + "");
        }
    }

    /**
     * Called for every successful load. It stores the log as detailsBean, which the score and like
     * handlers read.
     */
    void setData(PublishLogBean.PublishBean d) {
        myToolbar.setTitleStr(d.authorUserName);
        // Name and avatar also fill the floating toolbar that appears when the header is
        // collapsed.
        titleName.setText(d.authorUserName);
        LibImageUtils.getInstance().initCircleImage(this, d.authorUserIconUrl, R.mipmap.default_avatar, R.mipmap.default_avatar, avatorIcon);
        detailsBean = d;
        detailInclude.setData(d);
        dynamicFormsView.setShow(true);
        // Form field definitions and values are turned back into JSON strings because the form
        // view takes them in that shape.
        dynamicFormsView.setData(GsonProvider.getGson().toJson(d.formFieldData), GsonProvider.getGson().toJson(d.formValueData));
        dynamicFormsView.notifyDataSetChanged();
        ArrayList<String> titleList = new ArrayList<>();
        // The title order must match the fragment order below: comments, views, scores. Index i of
        // the tab loops reads from this list.
        titleList.add("评论数 " + d.commentCount);
        titleList.add("阅读数 " + d.viewCount);
        titleList.add("打分数 " + d.scoreCount);
        // The list is empty only on the first successful load. Fragments, adapter and tabs are
        // built once here. Later loads, after a comment, like, score or refresh event, take the
        // else branch and only update titles, selection and fragment data.
        if (list.size() == 0) {
            // The start tab and app bar state passed in through the intent apply only to the first
            // build. After that, currentSelected tracks what the user picked.
            currentSelected = positionTemp;
            AppBarShow = appbarShowTemp;
            list.add(FragmentComments.getFragment(d.comments));
            list.add(FragmentBrowseRrecord.getFragment(d.id));
            list.add(FragmentScore.getFragment(d.id));
            fAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(fAdapter);
            // The limit equals the page count (3), so all three fragments stay created while
            // switching tabs.
            viewPager.setOffscreenPageLimit(list.size());
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom title views
            // must be attached after this call, not before.
            tableLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < fAdapter.getCount(); i++) {
                TabLayout.Tab tab = tableLayout.getTabAt(i);
                if (tab == null) continue;
                LogDetailsTitleItem titleItem = new LogDetailsTitleItem(this);
                tab.setCustomView(titleItem);
                titleItem = (LogDetailsTitleItem) tab.getCustomView();
                if (null != titleItem) {
                    titleItem.setTitle(titleList.get(i));
                    if (i == positionTemp) {
                        titleItem.setClick(true);
                    } else {
                        titleItem.setClick(false);
                    }
                }
            }
            viewPager.setCurrentItem(positionTemp);
            appBarLayout.setExpanded(AppBarShow);
            //记录一次别人阅读
            logReadBegin(blogId);

        } else {
            // 刷新数据
            for (int i = 0; i < fAdapter.getCount(); i++) {
                TabLayout.Tab tab = tableLayout.getTabAt(i);
                if (tab == null) continue;
                if (tab.getCustomView() instanceof LogDetailsTitleItem) {
                    LogDetailsTitleItem titleItem = (LogDetailsTitleItem) tab.getCustomView();
                    if (null != titleItem) {
                        titleItem.setTitle(titleList.get(i));
                        if (currentSelected == i) {
                            titleItem.setClick(true);
                        } else {
                            titleItem.setClick(false);
                        }
                    }

                }
            }
            viewPager.setCurrentItem(currentSelected);
            //刷新fragment中的数据
            LogDetailsFragmentEvent refreshFragmentEvent = new LogDetailsFragmentEvent();
            refreshFragmentEvent.id = d.id;
            refreshFragmentEvent.comments = d.comments;
            refreshFragmentEvent.likes = d.likes;
            EventBus.getDefault().post(refreshFragmentEvent);
        }

        // Each action button shows only when the log allows that action. The look button always
        // shows.
        comment.setVisibility(d.hasComment ? View.VISIBLE : View.GONE);
        zan.setVisibility(d.hasLike ? View.VISIBLE : View.GONE);
        scroe.setVisibility(d.hasScore ? View.VISIBLE : View.GONE);
        look.setData("" + d.viewCount, d.hasExistView ? R.mipmap.c_look_ok : R.mipmap.c_look);
        // Score and like counts are set only for visible buttons. A hidden button keeps its old
        // count and icon.
        if (d.hasScore) {
            scroe.setData("" + d.scoreCount, d.hasExistScore ? R.mipmap.c_score_ok : R.mipmap.c_score);
        }
        if (d.hasLike) {
            zan.setData("" + d.likeCount, d.hasExistLike ? R.mipmap.c_zan_ok : R.mipmap.c_zan);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLogDetailsEvent(RefreshLogDetailsEvent event) {
        if (null != event) {
            logOneDayEdit("" + blogId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoDataViewToComments(NoDataViewToComments event) {
        // Events that arrive while the page is closing are dropped, so no popup is opened on a
        // finishing activity.
        if (null == event || isFinishing()) {
            return;
        }

        PopupComments comments = new PopupComments(this);
        comments.setCommentimpl(new PopupComments.CommentImpl() {
            @Override
            public void toComment(String s) {
                // Same rule as the comment button: empty input keeps the popup open and sends
                // nothing.
                if (!TextUtils.isEmpty(s)) {
                    comments.dismiss();
                    logComments(blogId, s);
                } else {
                    ToastUtils.show(MyLogDetailsActivity.this, "请输入评论内容");
                }

            }
        });
        comments.showPopupWindow();
    }
}
