/*
 * Lists paged log entries from followed people in a pull-to-refresh list and routes taps on
 * avatars, images, items and the per-row like, comment, view and score buttons. Pages of 20 are
 * requested through MyLogService under the tag "follow". onSuccess replaces the list for page 1,
 * appends for later pages, and then takes the page number the server reports. Likes are sent from
 * here, and their reply flips the like state and count of the remembered row in place. Comment,
 * view and score taps open the log details screen with a type code. An AddFollowEvent reloads from
 * the first page.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import app.util.UrlUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.MyFollowAdapter;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.bean.MyFollowItemBean;
import com.dy.module_everything.bean.MyFollowResultBean;
import com.dy.module_everything.databinding.MyFollowLayoutBinding;
import com.dy.module_everything.eventbus.AddFollowEvent;
import com.dy.module_everything.impl.MyFollowItemChildClickImplNew;
import com.dy.module_everything.popupwindow.PopupLook;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 *  我的关注人员动态
 */

public class MyFollowActivity extends BaseActivity implements XRecyclerView.LoadingListener, MyFollowItemChildClickImplNew, OnLogResultCallBack {

    /**
     * The adapter receives this activity as both its context and its item-click handler.
     */
    private MyFollowAdapter followAdapter;
    private MyFollowLayoutBinding mBinding;
    /**
     * Null until the first non-empty page. Page 1 replaces it with the server's list, and later
     * pages append to it.
     */
    private ArrayList<MyFollowItemBean> listData;
    /**
     * Page to request next; 1 means a fresh load.
     */
    private int pageIndex = 1;

    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, MyFollowActivity.class);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_follow_layout);
        // The binding gives access to the list, toolbar, search box and empty view used
        // throughout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.my_follow_layout);
        mBinding.setMyfollow(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    @Override
    public void initView() {
        followAdapter = new MyFollowAdapter(this, this);
        // Pull-to-refresh calls back into onRefresh, and load-more calls back into onLoadMore.
        mBinding.myXrecyclerView.setLoadingMoreEnabled(true);
        mBinding.myXrecyclerView.setPullRefreshEnabled(true);
        mBinding.myXrecyclerView.setLoadingListener(this);
        mBinding.myXrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.myXrecyclerView.setAdapter(followAdapter);
    }

    @Override
    public void initData() {
        loadData(pageIndex);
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
                // The toolbar's share action is used to open the follow-user screen.
                FollowUserActivity.startActivity(MyFollowActivity.this);
            }

            @Override
            public void rightTvClick() {

            }
        });

        mBinding.myfollowSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFollowSearchActivity.startActivity(MyFollowActivity.this);
            }
        });

    }

    void loadData(int pageIndex) {
        HashMap<String, String> mapParams = new HashMap<>();
        // Sends a fixed filter and a page size of 20, and the page number goes into the query
        // string built by UrlUtils.
        mapParams.put("filterType", "1");
        mapParams.put("pageIndex", "" + (pageIndex));
        mapParams.put("pageSize", "" + (20));
        MyLogService.get(this, UrlUtils.buildUrl("com-dyrs-office-eblog-everythingservice/myLog", mapParams), "follow", null, this);
    }


    @Override
    public void avatarClick(String userCode, String userName, int where) {
        MyLogHomePageActivity.show(this,userCode,userName);
    }

    @Override
    public void clickImg(int position, int where, ArrayList<DayLogfileBean> imgDatas) {
        //查看图片点击item
        ArrayList<String> imgUrlList = new ArrayList<>();
        // Each file's url is collected in order. A null or empty list still opens the viewer, with
        // no urls, starting at index where.
        if (imgDatas != null && imgDatas.size() > 0) {
            for (DayLogfileBean fileBean : imgDatas) {
                imgUrlList.add(fileBean.url);
            }
        }
        ImageShowActivity.showPic(this, imgUrlList, where);
    }

    @Override
    public void clickItem(int position, long longBlogId) {
        //点击日志item
        //setRead
        if (!listData.get(position).isRead) {
            // Marking the row read locally and refreshing only that row updates the item without
            // reloading the list before the details screen opens.
            listData.get(position).isRead = true;
            mBinding.myXrecyclerView.notifyItemChanged(position,1);
        }
        MyLogDetailsActivity.show(this, longBlogId);
    }

    @Override
    public void clickZan_Score_Look_Comment(int position, String tag) {
        //点赞、评论、评分、查看 各子view点击
        if (listData == null || listData.size()<=0)return;
        // The row is remembered so the success callback updates that row. A like keeps its own
        // row in zanPostion, so a later click before the reply arrives does not move it.
        clickPostion = position;
        // Likes are sent from here with the row's current state, and the reply handler in
        // onSuccess changes the row.
        if ("zan".equals(tag)) {
            zanPostion = position;
            logZan(listData.get(clickPostion).id, listData.get(clickPostion).hasExistLike);
        } else {
            int type = 0;
            // Other taps mark the row read and then open details with a type: comment 0, look 1,
            // score 2. Any other tag keeps 0.
            if (!listData.get(clickPostion).isRead) {
                listData.get(clickPostion).isRead = true;
                mBinding.myXrecyclerView.notifyItemChanged(position, 1);
            }
            if ("comment".equals(tag)) {
                type = 0;
            } else if ("look".equals(tag)) {
                type = 1;
            } else if ("score".equals(tag)) {
                type = 2;
            }
            MyLogDetailsActivity.show(this, listData.get(clickPostion).id, false, type);
        }
    }

    void showNoData() {
        // With rows already shown, an empty or failed page just ends load-more. With no rows, the
        // list is swapped for the empty view, whose button opens the add-follow screen.
        if (listData != null && listData.size() > 0) {
            mBinding.myXrecyclerView.setNoMore(true);
        } else {
            mBinding.myXrecyclerView.setVisibility(View.GONE);
            mBinding.noDataView.setVisibility(View.VISIBLE);
            mBinding.noDataView.setData(-1, "暂无关注人员", true, "添加关注人");
            mBinding.noDataView.setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddFollowUserActivity.startAct(MyFollowActivity.this,null);
                }
            });
        }
    }

    /**
     * Runs on the main thread, so the reload can touch views directly; it restarts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFollowEvent(AddFollowEvent addFollowEvent) {
        if (addFollowEvent != null) {
            //重新获取
            pageIndex = 1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear the old rows and stop the refresh spinner.
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, and onError undoes it if the page fails. For example, if
        // page 3 fails the index drops back to 2, and the next load-more asks for 3 again.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void onSuccess(String tag, String result) {

        // Parsed up front for every tag, but only the like, comment and score branch uses it.
        Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
        if ("follow".equals(tag)) {
            // pageIndex still holds the page just requested, so it decides whether the refresh or
            // the load-more is completed.
            if (pageIndex == 1) {
                if (listData != null) {
                    listData.clear();
                }
                mBinding.myXrecyclerView.refreshComplete();
            } else {
                mBinding.myXrecyclerView.loadMoreComplete();
            }
            MyFollowResultBean bean = GsonProvider.fromJson(result, MyFollowResultBean.class);
            if (bean != null && bean.isResult() && bean.data != null && bean.data.list != null) {
                if (bean.data.list.size() > 0) {
                    mBinding.myXrecyclerView.setVisibility(View.VISIBLE);
                    mBinding.noDataView.setVisibility(View.GONE);
                    // A non-empty page reopens load-more in case an earlier empty page ended it.
                    mBinding.myXrecyclerView.setNoMore(false);
                    if (pageIndex == 1) {
                        listData = bean.data.list;
                    } else {
                        listData.addAll(bean.data.list);
                    }
                    followAdapter.setDatas(listData);
                } else {
                    showNoData();
                }
                // The server's page number replaces the local one, so the next load-more continues
                // from what the server reports.
                pageIndex = bean.data.pageIndex;
                followAdapter.notifyDataSetChanged();
            } else {
                showNoData();
            }
        } else if (TagLogComments.equals(tag) || TagLogZan.equals(tag) || TagLogScore.equals(tag)) {
            //评分、 评论、 点赞
            int tPostion = TagLogZan.equals(tag) ? zanPostion : clickPostion;
            // tPostion picks zanPostion for likes and clickPostion for the others, so the right
            // row is redrawn even if another row was tapped in the meantime.
            if (basebean != null && basebean.isResult()) {
                if (TagLogComments.equals(tag)) {

                    listData.get(clickPostion).commentCount++;

                } else if (TagLogZan.equals(tag)) {
                    // Flips the like locally. Liked with count 5 becomes unliked with 4; unliked
                    // with 5 becomes liked with 6 and shows a toast. A count already at 0 stays 0
                    // after an unlike.
                    boolean hasExistLike = listData.get(zanPostion).hasExistLike;
                    int likeCount = listData.get(zanPostion).likeCount;
                    listData.get(zanPostion).hasExistLike = !hasExistLike;
                    if (hasExistLike) {
                        likeCount--;
                        if (likeCount < 0) likeCount = 0;
                    } else {
                        likeCount++;
                        ToastUtils.show(this, "点赞成功");
                    }
                    listData.get(zanPostion).likeCount = likeCount;


                }else if (TagLogScore.equals(tag)){
                    // A score marks the row as scored and adds one to its score count.
                    listData.get(clickPostion).hasExistScore = true;
                    listData.get(clickPostion).scoreCount ++;
                }
                mBinding.myXrecyclerView.notifyItemChanged(tPostion, 1);
            }
        }else if (TagLogLookList.equals(tag)) {
            //查看人名单
            LogLookResultBean bean = GsonProvider.fromJson(result, LogLookResultBean.class);
            // Only a non-empty viewer list opens the popup; anything else shows the no-viewers
            // toast.
            if (bean != null && bean.isResult() && bean.data != null && bean.data.size() > 0) {
                PopupLook popup = new PopupLook(this);
                popup.setData(bean.data);
                popup.showPopupWindow();
            } else {
                ToastUtils.show(this, "暂无观看人");
            }
        }
    }

    @Override
    public void onError(String tag, String errorMsg) {
        ToastUtils.show(this, "" + errorMsg);
        // Only the page load needs cleanup. Page 1 stops the refresh spinner, and later pages roll
        // pageIndex back and stop load-more.
        if ("follow".equals(tag)) {
            if (pageIndex == 1) {
                mBinding.myXrecyclerView.refreshComplete();
            } else {
                pageIndex--;
                mBinding.myXrecyclerView.loadMoreComplete();
            }
        }
    }

    /**
     * Rows of the last like, comment, look or score tap and of the last like, read by onSuccess to
     * update the matching row.
     */
    private int clickPostion = 0;
    private int zanPostion = 0;
    /**
     * Tags passed to MyLogService and matched in onSuccess.
     */
    private final String TagLogOneDayEdit = "LogOneDayEdit";
    private final String TagLogLookList = "LogLookList";
    private final String TagLogScore = "LogScore";
    private final String TagLogComments = "LogComments";
    private final String TagLogZan = "LogZan";


    void logLookList( long blogId) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId, TagLogLookList, null, this);
    }

    void logOneDayEdit( String blogId){
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blog/" + blogId, TagLogOneDayEdit, null, this);
    }

    void logZan(long blogId , boolean hasLike) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("hasLike", !hasLike);
        // Sends the inverse of the row's current like state, so each call toggles it.
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogLike/" + blogId, TagLogZan, new JSONObject(paramsMap), this);
    }

    private void logComments(long blogId, String content) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("content", content);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogComment/" + blogId, TagLogComments, new JSONObject(paramsMap), this);
    }

    private void logScore(long blogId, String content, int fonts, int image, int form) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("remark", content);
        paramsMap.put("textScore", fonts);
        paramsMap.put("imgScore", image);
        paramsMap.put("formScore", form);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogScore/" + blogId, TagLogScore, new JSONObject(paramsMap), this);
    }
}
