/*
 * Shows one thing's header and a paged list of its log entries, and lets the user filter, like,
 * comment, score, open details, follow the thing and start a new post. Each network call goes
 * through MyLogService with this activity as the result callback and a string tag, and onSuccess
 * and onError branch on that tag. At startup, onCreate reads thingId, initData requests the thing
 * info, and a successful info reply resets pageIndex to 1 and requests the first unfiltered list
 * page. The request builders and reply handlers share pageIndex, the filter fields, listData and
 * the remembered click positions. Delivered EventBus events reload the info after a publish or
 * close the screen after a delete.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.common.util.KeyboardUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_base.FlutterCreateContractEvent;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.pickview.PickTimeUtil;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.ShishiDynamicAdapter;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.bean.MyFollowItemBean;
import com.dy.module_everything.bean.ShishiDynamicHeadInfoBean;
import com.dy.module_everything.bean.ShishiDynamicResult;
import com.dy.module_everything.databinding.ShishiDynamicLayoutBinding;
import com.dy.module_everything.dialog.CustomAlertDialog;
import com.dy.module_everything.dialog.DialogDismissListener;
import com.dy.module_everything.eventbus.DeleteOkEvent;
import com.dy.module_everything.eventbus.LogPublishEvent;
import com.dy.module_everything.impl.MyFollowItemChildClickImpl;
import com.dy.module_everything.popupwindow.PopupLook;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.ShishiDynamicFilterView;
import com.dy.module_everything.view.ShishiDynamicHeaderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 事件动态页面
 */
public class ShishidynamicActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        MyFollowItemChildClickImpl, OnLogResultCallBack {
    /**
     * Created in onCreate; every view in this class is reached through it.
     */
    protected ShishiDynamicLayoutBinding mBinding;
    /**
     * 1-based page number read by loadData. onLoadMore increments it before the call, onError
     * steps it back when a later page fails, and a successful list reply overwrites it with the
     * server's page number.
     */
    private int pageIndex = 1;
    /**
     * Taken from the "strThingId" extra and used in the thing info, follow and list requests.
     */
    private String thingId;
    private ShishiDynamicAdapter shishiAllAdapter;
    //查询
    private String keyWords, startTimes, endTimes;
    private ShishiDynamicHeaderView headerView;
    /**
     * Set only by a successful thing-info reply; the follow button reads hasFollow and a
     * successful follow reply flips it.
     */
    private ShishiDynamicHeadInfoBean.HeadInfo headInfo;
    /**
     * Stays null until a non-empty page arrives; a page-1 reply replaces the reference with the
     * parsed list and later pages append to it.
     */
    private ArrayList<MyFollowItemBean> listData;
    private ShishiPopuCLickImpl shishiPopuCLick;
    /**
     * Index of the item last tapped for comment, look, score or like; the comment and score
     * replies update the item at this index.
     */
    private int clickPostion = 0;
    /**
     * Index of the item last liked, read by the like reply handler.
     */
    private int zanPostion = 0;

    /**
     * Receives the filter view's callbacks: date pickers for the two date fields and the search
     * action.
     */
    private class ShishiPopuCLickImpl implements ShishiDynamicFilterView.ItemClickImpl {
        @Override
        public void beginClick(TextView begin) {
            KeyboardUtils.hideKeyboard(ShishidynamicActivity.this, begin);
            Calendar c = Calendar.getInstance();
            PickTimeUtil pick = new PickTimeUtil(ShishidynamicActivity.this);
            // Calendar.MONTH is zero-based, so one is added; in March it yields 2 and the picker
            // gets 3. The picker opens on today's date and writes into the given TextView.
            pick.initCustomTimePicker(begin, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        }

        @Override
        public void endClick(TextView begin) {
            KeyboardUtils.hideKeyboard(ShishidynamicActivity.this, begin);
            Calendar c = Calendar.getInstance();
            PickTimeUtil pick = new PickTimeUtil(ShishidynamicActivity.this);
            // Same picker setup as the start date, opened on today and writing into the end-date
            // TextView.
            pick.initCustomTimePicker(begin, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        }

        @Override
        public void click(String editStr, String begin, String end) {
            // Hides the filter overlay, stores the filter for later pages and restarts from page 1
            // before querying.
            mBinding.shishiBgview.setVisibility(View.GONE);
            keyWords = editStr;
            endTimes = end;
            startTimes = begin;
            pageIndex = 1;
            loadData(thingId, editStr, begin, end);
        }
    }

    /**
     * The extra key must match the one onCreate reads, or the screen shows a toast and finishes.
     */
    public static void startActivity(Context ctx, String strThingId) {
        Intent intent = new Intent(ctx, ShishidynamicActivity.class);
        intent.putExtra("strThingId", strThingId);
        ctx.startActivity(intent);
    }

    @Override
    public void initData() {
        // Only the header is requested here; the first list page is requested from the info reply.
        thingInfo(thingId);
    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void shareClick() {
                // The toolbar's share button toggles the filter overlay; tapping the overlay
                // itself hides it.
                if (mBinding.shishiBgview.getVisibility() == View.VISIBLE) {
                    mBinding.shishiBgview.setVisibility(View.GONE);
                } else {
                    mBinding.shishiBgview.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void rightTvClick() {

            }
        });
        mBinding.shishiBgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.shishiBgview.setVisibility(View.GONE);
            }
        });
        mBinding.publishDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful publish, a LogPublishEvent with releaseDynamic set reloads
                // the info and the list through onLogPublishEvent.
                ReleaseLog.startActivityForShishi(ShishidynamicActivity.this,thingId);

            }
        });

    }

    @Override
    public void initView() {
        shishiAllAdapter = new ShishiDynamicAdapter(this, this);
        // Both pull-to-refresh and load-more are routed to this activity's onRefresh and
        // onLoadMore.
        mBinding.myXrecyclerView.setLoadingMoreEnabled(true);
        mBinding.myXrecyclerView.setPullRefreshEnabled(true);
        mBinding.myXrecyclerView.setLoadingListener(this);
        mBinding.myXrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.myXrecyclerView.setAdapter(shishiAllAdapter);
        shishiPopuCLick = new ShishiPopuCLickImpl();
        mBinding.shishiFilter.setItemClick(shishiPopuCLick);
        mBinding.myDynamicView.getFollowImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When already following, a confirm dialog is shown and the unfollow request goes
                // out from its onDismiss callback; otherwise the follow request goes out at once.
                if(headInfo.hasFollow){
                    CustomAlertDialog.show(ShishidynamicActivity.this, "", "取消关注？", "否", "是", new DialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            followSHishi(thingId,headInfo.hasFollow);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else {
                    followSHishi(thingId,headInfo.hasFollow);
                }

            }
        });

        mBinding.myDynamicView.getGroupBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a FlutterCreateContractEvent named "thingDetail" whose argument is a JSON
                // object holding only the thing id, e.g. {"id":"42"}.
                Map<String, String> tempMap = new HashMap<>();
                tempMap.put("id", thingId);
                String jsonString = GsonProvider.getGson().toJson(tempMap);
                EventBus.getDefault().post(new FlutterCreateContractEvent("thingDetail", jsonString));
            }
        });
    }

    //关注事件
    void followSHishi(String id, boolean hasFollow) {
        // The body asks for the opposite of the current follow state; headInfo is changed only
        // when the reply under the literal tag "followSHishi" reports success.
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("id", id);
        requestParam.put("hasFollow", !hasFollow);
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/thing/follow/" + id, "followSHishi", new JSONObject(requestParam), this);
    }

   //事件详情
    private void thingInfo(String id) {
        // GET with no body; the reply fills the header and starts the list load.
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/thing/" + id, TagThingInfo, null, ShishidynamicActivity.this);
    }

   //事件日志列表
    void loadData(String thingId, String key, String startTime, String endTime) {
        // Blank filter values are left out of the query rather than sent empty. The page number
        // comes from the pageIndex field, so callers set it first. For example, page 2 with
        // keyword "abc" and no dates sends thingId, keyword "abc", pageIndex "2" and pageSize
        // "20".
        HashMap<String, String> tempMap = new HashMap<>();
        tempMap.put("thingId", thingId);
        if (!CommonUtils.isBlank(key)) {
            tempMap.put("keyword", key);
        }
        if (!CommonUtils.isBlank(startTime)) {
            tempMap.put("currentDayStart", startTime);
        }
        if (!CommonUtils.isBlank(endTime)) {
            tempMap.put("currentDayEnd", endTime);
        }
        tempMap.put("pageIndex", pageIndex + "");
        tempMap.put("pageSize", "20");

        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blog", TagThingList, new JSONObject(tempMap), ShishidynamicActivity.this);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shishi_dynamic_layout);
        mBinding = DataBindingUtil.setContentView(this, R.layout.shishi_dynamic_layout);
        mBinding.setShishiDynamic(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        // A blank id shows a toast and finishes the activity.
        thingId = getIntent().getStringExtra("strThingId");
        if (CommonUtils.isBlank(thingId)) {
            ToastUtils.show(this, "数据异常");
            finish();
        }
    }
    //点赞
    void logZan(long id, boolean hasExistLike) {
        Map<String, Object> requestParam = new HashMap<>();
        // Sends the opposite of the item's current like state; the local count and flag change
        // only in the success reply.
        requestParam.put("hasLike", !hasExistLike);
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogLike/" + id, TagLogZan, new JSONObject(requestParam), this);
    }

    //浏览人列表
    void logLookList(long id) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blogView/" + id, TagLogLookList, null, this);
    }

    //评论
    private void logComments(long id, String content) {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("content", content);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogComment/" + id, TagLogComments, new JSONObject(requestParam), this);
    }
    //评分
    private void logScore(long id, String content, int scanScore, int imgScore, int formScore) {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("remark", content);
        requestParam.put("textScore", scanScore);
        requestParam.put("imgScore", imgScore);
        requestParam.put("formScore", formScore);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogScore/" + id, TagLogScore, new JSONObject(requestParam), this);
    }
    @Override
    public void clickImg(int logPosition, int imgPosition, ArrayList<DayLogfileBean> logfile) {
        // Builds the URL list for the image viewer from the log's files, leaving it empty when
        // there are none; imgPosition selects the first image shown.
        ArrayList<String> tempList = new ArrayList<>();
        if (logfile != null && logfile.size() > 0) {
            for (DayLogfileBean bean : logfile) {
                tempList.add(bean.url);
            }
        }

        ImageShowActivity.showPic(this, tempList, imgPosition);
    }

    @Override
    public void clickZan_Score_Look_Comment(int position, String tag) {
        // Ignores taps before any page has loaded.
        if (listData == null || listData.size() <= 0) {
            return;
        }
        clickPostion = position;
        if ("zan".equals(tag)) {
            zanPostion = position;
            logZan(listData.get(clickPostion).id, listData.get(clickPostion).hasExistLike);
        } else {
            // Marks the item read locally and raises a zero view count to one, then refreshes that
            // row with payload 1 instead of a full rebind.
            if (!listData.get(position).isRead) {
                listData.get(position).isRead = true;
                if (listData.get(position).viewCount == 0) listData.get(position).viewCount = 1;
                mBinding.myXrecyclerView.notifyItemChanged(position, 1);
            }

            // Maps the tag to the details screen's start section: comment 0, look 1, score 2; any
            // other tag also gives 0.
            int flag = 0;
            if ("comment".equals(tag)) {
                flag = 0;
            } else if ("look".equals(tag)) {
                flag = 1;
            } else if ("score".equals(tag)) {
                flag = 2;
            }
            MyLogDetailsActivity.show(this, listData.get(clickPostion).id, false, flag);
        }
    }


    @Override
    public void clickItem(int position, long id) {
        // Same local read marking as above before opening the details screen for the given id.
        if (!listData.get(position).isRead) {
            listData.get(position).isRead = true;
            if (listData.get(position).viewCount == 0) listData.get(position).viewCount = 1;
            mBinding.myXrecyclerView.notifyItemChanged(position, 1);
        }

        MyLogDetailsActivity.show(this, id);
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page with the stored filter; a failed request steps pageIndex back
        // in onError.
        pageIndex++;
        mBinding.myXrecyclerView.setNoMore(false);
        loadData(thingId, keyWords, startTimes, endTimes);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh drops any filter and reloads page 1 of the full list.
        pageIndex = 1;
        keyWords = null;
        startTimes = endTimes = null;
        loadData(this.thingId, null, null, null);
    }

    /**
     * 请求失败的标识   如果 有多个xrecyclerview   最好加上该标识
     */
    @Override
    public void onError(String tag, String msg) {
        // For list requests, a failure on a later page steps pageIndex back so the next load-more
        // retries the same page; a failure on page 1 only stops the refresh spinner.
        ToastUtils.show(this, "" + msg);
        if (TagThingList.equals(tag)) {
            if (pageIndex > 1) {
                pageIndex--;
                mBinding.myXrecyclerView.loadMoreComplete();
            } else {
                mBinding.myXrecyclerView.refreshComplete();
            }
        }
    }

    /**
     * Tags match replies to requests by equals; the follow request uses the literal "followSHishi"
     * instead of a field.
     */
    private final String TagThingInfo = "TagThingInfo";
    private final String TagThingList = "TagThingList";
    private final String TagLogLookList = "LogLookList";
    private final String TagLogScore = "LogScore";
    private final String TagLogComments = "LogComments";
    private final String TagLogZan = "LogZan";
    @Override
    public void onSuccess(String tag, String result) {
        // Every reply is first parsed as a Basebean, and a failed result shows its message; the
        // branches below still run and check success themselves.
        Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
        if (basebean != null && !basebean.isResult()) {
            ToastUtils.show(this, "" + basebean.getMsg());
        }

        if (TagThingInfo.equals(tag)) {
            // A valid info reply updates the header and reloads the list from page 1 with no
            // filter; after a publish this refreshes both.
            ShishiDynamicHeadInfoBean bean = GsonProvider.fromJson(result, ShishiDynamicHeadInfoBean.class);
            if (bean != null && bean.data != null) {
                headInfo = bean.data;
                mBinding.myDynamicView.setData(bean.data);
                pageIndex = 1;
                loadData(thingId,null,null,null);
            }
        } else if (TagThingList.equals(tag)) {
            mBinding.myXrecyclerView.setVisibility(View.VISIBLE);
            // Page 1 clears the old items and ends the pull-refresh animation; later pages end the
            // load-more animation.
            if (pageIndex == 1) {
                if (listData != null && listData.size() > 0) {
                    listData.clear();
                }
                mBinding.myXrecyclerView.refreshComplete();
            } else {
                mBinding.myXrecyclerView.loadMoreComplete();
            }

            ShishiDynamicResult bean = GsonProvider.fromJson(result, ShishiDynamicResult.class);
            // A non-empty page becomes the list (page 1) or is appended, and the adapter gets the
            // same list reference. pageIndex then follows the server, and reaching totalPages
            // stops load-more, e.g. page 3 of 3. An empty page or an unparsable or failed reply
            // also stops load-more.
            if (bean != null && bean.isResult() && bean.data != null && bean.data.list != null) {
                if (bean.data.list.size() > 0) {
                    mBinding.myXrecyclerView.setNoMore(false);
                    if (pageIndex == 1) {
                        listData = bean.data.list;
                    } else {
                        listData.addAll(bean.data.list);
                    }
                    shishiAllAdapter.setDatas(listData);
                } else {
                    mBinding.myXrecyclerView.setNoMore(true);
                }
                pageIndex = bean.data.pageIndex;
                shishiAllAdapter.notifyDataSetChanged();
                if (bean.data.pageIndex == bean.data.totalPages) {
                    mBinding.myXrecyclerView.setNoMore(true);
                }
            } else {
                mBinding.myXrecyclerView.setNoMore(true);
            }

            // The list view is hidden when nothing has loaded, so an empty result shows no rows.
            if (listData == null || listData.size() <= 0) {
                mBinding.myXrecyclerView.setVisibility(View.GONE);
            }


        } else if (TagLogComments.equals(tag) || TagLogZan.equals(tag) || TagLogScore.equals(tag)) {
            // Count changes are applied only on success, so a failed request leaves the local item
            // untouched.
            if (basebean == null || !basebean.isResult()) {
                return;
            }
            // zanPostion for a like, clickPostion otherwise, is read when the reply arrives. The
            // change goes to whatever item is at that index at that moment.
            int tPostion = TagLogZan.equals(tag) ? zanPostion : clickPostion;
            if (TagLogComments.equals(tag)) {
                listData.get(clickPostion).commentCount = listData.get(clickPostion).commentCount + 1;
            } else if (TagLogZan.equals(tag)) {
                // Flips the like flag and adjusts the count, never below zero: liked with 5
                // becomes unliked with 4, and unliked with 5 becomes liked with 6 and shows a
                // toast.
                boolean curZan = listData.get(zanPostion).hasExistLike;
                int likeCount = listData.get(zanPostion).likeCount;
                listData.get(zanPostion).hasExistLike = !curZan;
                if (curZan) {
                    likeCount--;
                    if (likeCount < 0) likeCount = 0;
                } else {
                    likeCount++;
                    ToastUtils.show(this, "点赞成功");
                }

                listData.get(zanPostion).likeCount = likeCount;
            } else if (TagLogScore.equals(tag)) {
                // Marks the item as scored by this user and raises its score count by one.
                listData.get(clickPostion).hasExistScore = true;
                listData.get(clickPostion).scoreCount = listData.get(clickPostion).scoreCount + 1;
            }
            // Refreshes only the affected row, with payload 1.
            mBinding.myXrecyclerView.notifyItemChanged(tPostion, 1);
        } else if (TagLogLookList.equals(tag)) {
            LogLookResultBean bean = GsonProvider.fromJson(result, LogLookResultBean.class);
            // The viewer popup opens only when the reply lists at least one viewer; otherwise a
            // toast says there are none.
            if (bean != null && bean.isResult() && bean.data != null && bean.data.size() > 0) {
                PopupLook popupLook = new PopupLook(this);
                popupLook.setData(bean.data);
                popupLook.showPopupWindow();
            } else {
                ToastUtils.show(this, "暂无观看人");
            }
        } else if ("followSHishi".equals(tag)) {
            if (basebean != null && basebean.isResult())  {
                // The success toast appears only when going from not following to following; the
                // header is then redrawn with the flipped state.
                if(!headInfo.hasFollow){
                    ToastUtils.show(this, "关注成功");
                }
                headInfo.hasFollow = !headInfo.hasFollow;
                mBinding.myDynamicView.setData(headInfo);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogPublishEvent(LogPublishEvent event) {
        // Reloads the header, which in turn reloads page 1 of the list.
        if(event!=null&&event.releaseDynamic){
           thingInfo(thingId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteOkEvent event) {
        // A delete event closes this screen.
        if(event!=null){
            finish();
        }
    }


}
