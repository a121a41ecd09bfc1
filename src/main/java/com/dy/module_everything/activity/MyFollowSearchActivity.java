/*
 * Searches the logs of followed people by keyword and shows the hits in a list whose rows can be
 * opened, liked or drilled into. A search starts from the keyboard's search action, goes through
 * loadData to MyLogService, and every reply comes back to onSuccess or onError, routed by the
 * target string sent with the request. The tap handlers record row indexes in clickPostion and
 * zanPostion, and onSuccess reads those indexes later to update the matching row of listData.
 * Like, comment and score counts change only after a successful reply.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.GsonProvider;
import app.common.util.KeyboardUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.MyFollowAdapter;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.bean.MyFollowItemBean;
import com.dy.module_everything.bean.MyFollowSearchResultBean;
import com.dy.module_everything.databinding.MyFollowSearchLayoutBinding;
import com.dy.module_everything.impl.MyFollowItemChildClickImplNew;
import com.dy.module_everything.popupwindow.PopupLook;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 关注页面的搜索
 **/

public class MyFollowSearchActivity extends BaseActivity implements MyFollowItemChildClickImplNew, OnLogResultCallBack {
    /**
     * Assigned in onCreate; every view access in the other methods goes through it.
     */
    private MyFollowSearchLayoutBinding mBinding;
    /**
     * Row index of the latest like, score, look or comment tap; comment and score replies update
     * this row.
     */
    private int clickPostion = 0;
    /**
     * Row index of the latest like tap only, so a like reply updates the row that was liked.
     */
    private int zanPostion = 0;
    /**
     * Null until the first non-empty "follow" reply; each later result replaces it as a whole, and
     * showNoData empties it.
     */
    private ArrayList<MyFollowItemBean> listData;
    private MyFollowAdapter followAdapter;
    /**
     * Opens the search screen with an empty intent; nothing is passed in.
     */
    public static void startActivity(final Context ctx) {
        Intent intent = new Intent(ctx, MyFollowSearchActivity.class);
        ctx.startActivity(intent);
    }
    @Override
    public void avatarClick(String code,String name,int postion) {
        MyLogHomePageActivity.show(this, code, name);
    }

    @Override
    public void clickImg(int postion, int imgPosion, ArrayList<DayLogfileBean> tImgList) {
        ArrayList<String> tUrls = new ArrayList<>();
        if (tImgList != null && tImgList.size() > 0) {
            for (DayLogfileBean tBean : tImgList) {
                tUrls.add(tBean.url);
            }
        }
        ImageShowActivity.showPic(this, tUrls, imgPosion);
    }


    @Override
    public void clickItem(int postion,long blogId) {
        if (!listData.get(postion).isRead) {
            listData.get(postion).isRead = true;
            mBinding.myXrecyclerView.notifyItemChanged(postion, 1);
        }
        MyLogDetailsActivity.show(this, blogId);
    }

    @Override
    public void clickZan_Score_Look_Comment(int postion,String type) {
        if (listData == null || listData.size() <= 0)
            return;
        clickPostion = postion;
        if ("zan".equals(type)) {
            zanPostion = postion;
            logZan(listData.get(clickPostion).id, listData.get(clickPostion).hasExistLike);
            return;
        }
        if (!listData.get(clickPostion).isRead) {
            listData.get(clickPostion).isRead = true;
            mBinding.myXrecyclerView.notifyItemChanged(postion, 1);
        }
        int tag = 0;
        if ("comment".equals(type)) {
            tag = 0;
        } else if ("score".equals(type)) {
            tag = 2;
        } else if ("look".equals(type)) {
            tag = 1;
        }

        MyLogDetailsActivity.show(this, listData.get(clickPostion).id, false, tag);

    }


    @Override
    public void initListener() {
        mBinding.shishiSearch.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.shishiSearch.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false, so
                // the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(MyFollowSearchActivity.this, mBinding.shishiSearch.editText);
                    loadData(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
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
    }

    @Override
    public void initView() {
        followAdapter = new MyFollowAdapter(this,this);
        mBinding.myXrecyclerView.setLoadingMoreEnabled(false);
        mBinding.myXrecyclerView.setPullRefreshEnabled(false);
        mBinding.myXrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.myXrecyclerView.setAdapter(followAdapter);
    }

    @Override
    public void initData() {

    }


    /**
     * Sends a fixed filterType of "1" with the keyword as typed, including an empty one; the
     * "follow" target routes the reply to the result branch of onSuccess.
     */
    void loadData(String keywork) {
        HashMap<String,Object> parames = new HashMap<>();
        parames.put("filterType","1");
        parames.put("keyword",keywork);
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/myLog", "follow", new JSONObject(parames), this);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_follow_search_layout);
        mBinding = DataBindingUtil.setContentView(this, R.layout.my_follow_search_layout);
        mBinding.setMyFollowSearch(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);

    }

    /**
     * Target strings sent with the row requests and matched again in onSuccess to pick the branch.
     */
    private final String TagLogLookList = "LogLookList";
    private final String TagLogScore = "LogScore";
    private final String TagLogComments = "LogComments";
    private final String TagLogZan = "LogZan";

    /**
     * Hides the list and shows the empty view with a "try another keyword" message.
     */
    void showNoData() {
        if (listData != null && listData.size() > 0) {
            listData.clear();
        }
        mBinding.myXrecyclerView.setVisibility(View.GONE);
        mBinding.noDataView.setVisibility(View.VISIBLE);
        mBinding.noDataView.setData(-1, "没有搜到，换一个关键字试试", false, "");
    }

    @Override
    public void onSuccess(String target, String returnValue) {
        Basebean tBean = GsonProvider.fromJson(returnValue, Basebean.class);
        if (tBean != null && !tBean.isResult()) {
            ToastUtils.show(this, tBean.getMsg() + "");
        }
        if ("follow".equals(target)) {
            MyFollowSearchResultBean tresultBean = GsonProvider.fromJson(returnValue, MyFollowSearchResultBean.class);
            // A failed, unparsable or empty result shows the no-data view; otherwise listData
            // becomes the new result and the whole list is redrawn.
            if (tresultBean == null || !tresultBean.isResult() || tresultBean.data == null || tresultBean.data.size() <= 0) {
                showNoData();
            } else {
                mBinding.myXrecyclerView.setVisibility(View.VISIBLE);
                mBinding.noDataView.setVisibility(View.GONE);
                listData = tresultBean.data;
                followAdapter.setDatas(listData);
                followAdapter.notifyDataSetChanged();
            }
        } else if (TagLogLookList.equals(target)) {
            LogLookResultBean tbean = GsonProvider.fromJson(returnValue, LogLookResultBean.class);
            // Shows the viewer list in a popup only when there is at least one viewer; otherwise a
            // toast reports that nobody has viewed the log.
            if (tbean != null && tbean.isResult() && tbean.data != null && tbean.data.size() > 0) {
                PopupLook tPop = new PopupLook(this);
                tPop.setData(tbean.data);
                tPop.showPopupWindow();
            } else {
                ToastUtils.show(this, "暂无观看人");
            }
        } else if (TagLogComments.equals(target) || TagLogZan.equals(target) || TagLogScore.equals(target)) {
            // Counts are changed only after the server confirms; a like reply changes the row
            // recorded as zanPostion, other replies the row clickPostion holds when they arrive.
            int tPostion = TagLogZan.equals(target) ? zanPostion : clickPostion;
            if (tBean != null && tBean.isResult()) {
                ToastUtils.show(this, tBean.getMsg());
                if (TagLogComments.equals(target)) {
                    listData.get(clickPostion).commentCount = listData.get(clickPostion).commentCount + 1;
                } else if (TagLogZan.equals(target)) {
                    boolean hasExistLike = listData.get(zanPostion).hasExistLike;
                    int likeCount = listData.get(zanPostion).likeCount;
                    listData.get(zanPostion).hasExistLike = !hasExistLike;

                    // Toggles the like and moves the count by one without going below zero. For
                    // example, liked with 5 becomes unliked with 4, liked with 0 stays at 0, and
                    // unliked with 5 becomes liked with 6.
                    listData.get(zanPostion).likeCount = hasExistLike ? (likeCount - 1 >= 0 ? likeCount - 1 : 0) : likeCount + 1;
                } else if (TagLogScore.equals(target)) {
                    listData.get(clickPostion).hasExistScore = true;
                    listData.get(clickPostion).scoreCount++;
                }
                // Only the affected row is rebound.
                mBinding.myXrecyclerView.notifyItemChanged(tPostion, 1);
            }
        }
    }

    @Override
    public void onError(String target, String returnValue) {
        ToastUtils.show(this, "" + returnValue);
    }


    /**
     * Posts the comment text to the blog's comment path; the reply updates the count on the
     * clickPostion row.
     */
    private void logComments(long blogId, String content) {//反馈
        Map<String, Object> m = new HashMap<>();
        m.put("content", content);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogComment/" + blogId, TagLogComments, new JSONObject(m), this);
    }

    /**
     * Sends a remark and three separate scores in one body; a successful reply marks the
     * clickPostion row as scored and raises its score count.
     */
    private void logScore(long blogId, String content, int textScore, int imgScore, int formScore) {
        Map<String, Object> m = new HashMap<>();
        m.put("remark", content);
        m.put("textScore", textScore);
        m.put("imgScore", imgScore);
        m.put("formScore", formScore);

        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogScore/" + blogId, TagLogScore, new JSONObject(m), this);
    }


    /**
     * A GET with no body; the viewers come back under TagLogLookList.
     */
    void logLookList(long blogId) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blogView/" + blogId, TagLogLookList, null, this);
    }

    /**
     * hasLike is sent as the inverse of the current state. Callers pass hasExistLike, so an
     * already liked log sends false (unlike) and an unliked one sends true.
     */
    void logZan(long blogId, boolean canCancel) {
        Map<String, Object> m = new HashMap<>();
        m.put("hasLike", !canCancel);
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogLike/" + blogId, TagLogZan, new JSONObject(m), this);
    }

}
