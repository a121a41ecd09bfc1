/*
 * Shows a paged list of log entries for one selected category and lets the user like them, comment
 * on them, score them, open their details or view their images. Startup first loads the category
 * list. Its success picks the first category, sets the title and requests page 1 of entries, and a
 * popup lets the user switch category, which restarts at page 1. Every network call goes through
 * MyLogService with a string tag, and each reply comes back to onSuccess or onError, which branch
 * on that tag. pageIndex, thingPointId, listData and the two row positions are state that those
 * callbacks read after the request returns, so they must still hold the request's values when the
 * reply arrives.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DensityUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_base.FlutterCreateContractEvent;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.EveryThingAllAdapter;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.bean.MyFollowItemBean;
import com.dy.module_everything.bean.ThingPointBean;
import com.dy.module_everything.bean.ThingPointListResult;
import com.dy.module_everything.databinding.ImportantThingAllLayoutBinding;
import com.dy.module_everything.eventbus.NewImportantOkEvent;
import com.dy.module_everything.impl.ThingClickImpl;
import com.dy.module_everything.popupwindow.PopupLook;
import com.dy.module_everything.popupwindow.PopupThingPoint;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.MyDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as its own refresh and load-more listener, as the row click handler passed to the adapter,
 * and as the result callback for every request it sends.
 */
public class ImportantThingAllActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        ThingClickImpl, OnLogResultCallBack {


    private ImportantThingAllLayoutBinding mBinding;

    private EveryThingAllAdapter thingAdapter;
    /**
     * Rows shown by the adapter. On page 1 it is replaced with the server's list and on later
     * pages appended to, so it stays null until the first non-empty page arrives.
     */
    private ArrayList<MyFollowItemBean> listData;

    /**
     * Row index of the last tap of any type. The comment and score branches of onSuccess read it.
     */
    private int clickPostion = 0;
    /**
     * Row index of the last like tap, kept apart so that a later comment, look or score tap, which
     * only moves clickPostion, does not change which row the like result updates.
     */
    private int zanPostion = 0;

    private ArrayList<ThingPointBean.ThingPoint> thingPointList;
    /**
     * Current category id, -1 until the category list loads; it is sent both as the URL path
     * segment and as the filterType value of the list request.
     */
    private long thingPointId = -1;
    /**
     * 1-based page of the latest list request; onLoadMore raises it before requesting and onError
     * lowers it again if that page fails.
     */
    private int pageIndex = 1;

    private final String TagThingList = "TagThingList";
    private final String TagThingCategory = "LogThingCategory";

    private final String TagLogLookList = "LogLookList";
    private final String TagLogScore = "LogScore";
    private final String TagLogComments = "LogComments";
    private final String TagLogZan = "LogZan";

    /**
     * On success the TagLogComments branch adds one to commentCount on the row at clickPostion.
     */
    private void logComments(long id, String recontent) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", recontent);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogComment/" + id, TagLogComments, new JSONObject(map), this);
    }

    /**
     * Sends text, image and form scores with a remark; on success the row at clickPostion is
     * marked scored and its scoreCount goes up by one.
     */
    private void logScore(long id, String recontent, int z, int x, int l) {
        Map<String, Object> map = new HashMap<>();
        map.put("remark", recontent);
        map.put("textScore", z);
        map.put("imgScore", x);
        map.put("formScore", l);
        MyLogService.post(this, "com-dyrs-office-eblog-everythingservice/blogScore/" + id, TagLogScore, new JSONObject(map), this);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ImportantThingAllActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void avatarClick(String uid, String name) {
        MyLogHomePageActivity.show(this, uid, name);
    }

    @Override
    public void clickImg(int logId, int position, ArrayList<DayLogfileBean> imgList) {
        // A null or empty image list still opens the viewer, just with no urls.
        ArrayList<String> ll = new ArrayList<>();
        if (null != imgList && imgList.size() > 0) {
            for (DayLogfileBean imgitem : imgList) {
                ll.add(imgitem.url);
            }
        }
        ImageShowActivity.showPic(this, ll, position);
    }

    @Override
    public void clickItem(int position, long reportId) {
        // Marks the row read locally and refreshes only that row with payload 1, so the adapter
        // can do a partial bind instead of a full one.
        if (!listData.get(position).isRead) {
            listData.get(position).isRead = true;
            mBinding.myXrecyclerView.notifyItemChanged(position, 1);
        }
        MyLogDetailsActivity.show(this, reportId);
    }

    /**
     * Type "zan" sends a like toggle; "comment", "look" and "score" mark the row read and open
     * details with type 0, 1 or 2, and any other type falls back to 0. It does nothing while
     * listData is null or empty.
     */
    @Override
    public void clickZan_Score_Look_Comment(int position, String type) {
        if (null == listData || listData.size() <= 0) {
            return;
        }
        clickPostion = position;
        if ("zan".equals(type)) {
            zanPostion = position;
            logZan(listData.get(clickPostion).id, listData.get(clickPostion).hasExistLike);
        } else {
            if (!listData.get(position).isRead) {
                listData.get(position).isRead = true;
                mBinding.myXrecyclerView.notifyItemChanged(position, 1);
            }
            int dedetType = 0;
            if ("comment".equals(type)) {
                dedetType = 0;
            } else if ("look".equals(type)) {
                dedetType = 1;
            } else if ("score".equals(type)) {
                dedetType = 2;
            }
            MyLogDetailsActivity.show(this, listData.get(clickPostion).id, false, dedetType);
        }
    }

    @Override
    public void initData() {
        loadThingCategory();
    }

    @Override
    public void initListener() {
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
                // Posts a FlutterCreateContractEvent with "newImport" for whichever EventBus
                // subscriber handles it.
                EventBus.getDefault().post(
                        new FlutterCreateContractEvent("newImport", ""));
            }
        });

        mBinding.thingTitleGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until categories have loaded; the arrow shows up while the popup is
                // open and goes back down in its dismiss listener.
                if (null != thingPointList && thingPointList.size() > 0) {
                    mBinding.popupIcon.setImageResource(R.mipmap.dynamic_form_up);
                    PopupThingPoint point = new PopupThingPoint(ImportantThingAllActivity.this, new ThingItemClickImpl());
                    point.setData(thingPointList);
                    point.setAlignBackground(true);
                    point.setOnDismissListener(new BasePopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            mBinding.popupIcon.setImageResource(R.mipmap.dynamic_form_down);
                        }
                    });
                    point.showPopupWindow(mBinding.thingTitle);
                }
            }
        });
    }

    @Override
    public void initView() {
        thingAdapter = new EveryThingAllAdapter(this, this);
        mBinding.myXrecyclerView.setLoadingMoreEnabled(true);
        mBinding.myXrecyclerView.setPullRefreshEnabled(true);
        // Both pull-to-refresh and load-more report back to onRefresh and onLoadMore here.
        mBinding.myXrecyclerView.setLoadingListener(this);

        MyDecoration decoration = new MyDecoration();
        decoration.setColor(ContextCompat.getColor(this, R.color.colorf9f9f9))
                .setDividerHeight(DensityUtils.dp2px(this, 10.0F));
        mBinding.myXrecyclerView.addItemDecoration(decoration);
        mBinding.myXrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.myXrecyclerView.setAdapter(thingAdapter);
    }

    /**
     * Every value is sent as a string. For example, page 2 of category 7 requests
     * .../thingPoint/blog/7 with filterType "7", pageIndex "2" and pageSize "20".
     */
    void loadData(int pageIndex, long pid) {
        Map<String, Object> map = new HashMap<>();
        map.put("filterType", "" + pid);
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "20");
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/thingPoint/blog/" + pid,
                TagThingList, new JSONObject(map), this);
    }

    /**
     * Starts the whole load chain, because its success selects the first category and requests
     * page 1.
     */
    void loadThingCategory() {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/thingPoint", TagThingCategory, null, this);
    }

    void logLookList(long logid) {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/blogView/" + logid, TagLogLookList, null, this);
    }

    /**
     * l is the current like state and hasLike is sent as its opposite, so a liked row (true) asks
     * for false. The local flag flips only after the server confirms.
     */
    void logZan(long logid, boolean l) {
        Map<String, Object> map = new HashMap<>();
        map.put("hasLike", (!l));
        MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blogLike/" + logid, TagLogZan, new JSONObject(map), this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.important_thing_all_layout);
        // mBinding comes from DataBindingUtil.setContentView, so the views reached through it
        // belong to the layout now on screen. setEveryThingAll exposes this activity to the
        // layout's binding expressions.
        mBinding = DataBindingUtil.setContentView(this, R.layout.important_thing_all_layout);
        mBinding.setEveryThingAll(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    /**
     * Always toasts the error. For list requests it stops the matching spinner, and on a later
     * page it steps pageIndex back so the next load-more asks for the same page again: a failed
     * page 3 leaves pageIndex at 2.
     */
    @Override
    public void onError(String tag, String error) {
        ToastUtils.show(this, "" + error);
        if (TagThingList.equals(tag)) {
            if (pageIndex == 1) {
                mBinding.myXrecyclerView.refreshComplete();
            } else {
                pageIndex--;
                mBinding.myXrecyclerView.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increments so that pageIndex matches the requested page, which onSuccess needs to
        // choose between append and replace.
        loadData(++pageIndex, thingPointId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewImportantOkEvent(NewImportantOkEvent event) {
        if (event != null) {
            loadThingCategory();
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onSuccess replace listData instead of appending to it.
        pageIndex = 1;
        loadData(pageIndex, thingPointId);
    }

    @Override
    public void onSuccess(String tag, String resultsJson) {
        // Every reply is first parsed as Basebean so that a failed result toasts its message
        // whatever the tag. The branches below still run afterwards.
        Basebean basebean = GsonProvider.fromJson(resultsJson, Basebean.class);
        if (null != basebean && !basebean.isResult()) {
            ToastUtils.show(this, "" + basebean.getMsg());
        }

        if (TagThingCategory.equals(tag)) {
            ThingPointBean tbean = GsonProvider.fromJson(resultsJson, ThingPointBean.class);
            // A non-empty list makes the first category current and loads page 1; otherwise the
            // title falls back to the fixed text and the empty view is shown.
            if (null != tbean && null != tbean.data && tbean.data.size() > 0) {
                thingPointList = tbean.data;
                thingPointId = tbean.data.get(0).id;

                mBinding.thingTitle.setText(tbean.data.get(0).name);
                mBinding.popupIcon.setVisibility(View.VISIBLE);

                pageIndex = 1;
                mBinding.myXrecyclerView.setVisibility(View.VISIBLE);
                mBinding.noDataView.setVisibility(View.GONE);
                loadData(pageIndex, thingPointId);
            } else {
                mBinding.popupIcon.setVisibility(View.GONE);
                mBinding.thingTitle.setText("重要事项");
                showNoData();
            }
        } else if (TagThingList.equals(tag)) {
            // Stops the matching spinner before parsing. Page 1 also clears the old rows, so a bad
            // reply shows the empty view instead of stale rows.
            if (pageIndex == 1) {
                if (null != listData && listData.size() > 0) {
                    listData.clear();
                }
                mBinding.myXrecyclerView.refreshComplete();
            } else {
                mBinding.myXrecyclerView.loadMoreComplete();
            }
            ThingPointListResult tresult = GsonProvider.fromJson(resultsJson, ThingPointListResult.class);
            if (null == tresult || !tresult.isResult() || tresult.data == null ||
                    tresult.data.list == null) {
                showNoData();
            } else {
                // Page 1 adopts the server list object as listData, while later pages append to
                // it. setNoMore(false) turns load-more back on after an earlier empty page.
                if (tresult.data.list.size() > 0) {
                    mBinding.myXrecyclerView.setVisibility(View.VISIBLE);
                    mBinding.noDataView.setVisibility(View.GONE);
                    mBinding.myXrecyclerView.setNoMore(false);
                    if (pageIndex == 1) {
                        listData = tresult.data.list;
                    } else {
                        listData.addAll(tresult.data.list);
                    }
                    thingAdapter.setDatas(listData);
                } else {
                    // An empty later page keeps the current rows and only marks that there is no
                    // more data, through showNoData.
                    showNoData();
                }
                thingAdapter.notifyDataSetChanged();
            }
        } else if (TagLogComments.equals(tag) || TagLogZan.equals(tag) || TagLogScore.equals(tag)) {
            // Comment and score results update the row at clickPostion, a like the row at
            // zanPostion. Each must still point at the row that was tapped when the response
            // arrives.
            int tPostion = TagLogZan.equals(tag) ? zanPostion : clickPostion;
            if (null != basebean && basebean.isResult()) {
                ToastUtils.show(this, basebean.getMsg());
                if (TagLogComments.equals(tag)) {
                    listData.get(clickPostion).commentCount += 1;
                } else if (TagLogZan.equals(tag)) {
                    // Flips the flag and moves the count by one, never below zero: a liked row
                    // with a count of 0 becomes unliked with 0, and an unliked row with 4 becomes
                    // liked with 5.
                    boolean hasExistLike = listData.get(zanPostion).hasExistLike;
                    int zanCount = listData.get(zanPostion).likeCount;
                    listData.get(zanPostion).hasExistLike = (!hasExistLike);
                    if (hasExistLike) {
                        zanCount--;
                        zanCount = zanCount < 0 ? 0 : zanCount;
                    } else {
                        zanCount++;
                    }
                    listData.get(zanPostion).likeCount = zanCount;
                } else if (TagLogScore.equals(tag)) {
                    listData.get(clickPostion).hasExistScore = true;
                    listData.get(clickPostion).scoreCount += 1;
                }
                // Refreshes just the affected row, using the same payload 1 as the read-state
                // updates.
                mBinding.myXrecyclerView.notifyItemChanged(tPostion, 1);
            }
        } else if (TagLogLookList.equals(tag)) {
            LogLookResultBean lookBean = GsonProvider.fromJson(resultsJson, LogLookResultBean.class);
            // Opens the viewers popup only when the reply lists at least one viewer, and otherwise
            // toasts that there are none.
            if (null != lookBean && lookBean.isResult() && null != lookBean.data && lookBean.data.size() > 0) {
                PopupLook lookpop = new PopupLook(this);
                lookpop.setData(lookBean.data);
                lookpop.showPopupWindow();
            } else {
                ToastUtils.show(this, "暂无观看人");
            }
        }
    }


    /**
     * With rows already shown, this only stops further load-more. With no rows, it hides the list
     * and shows the empty view with its fixed message.
     */
    void showNoData() {
        if (null != listData && listData.size() > 0) {
            mBinding.myXrecyclerView.setNoMore(true);
        } else {
            mBinding.myXrecyclerView.setVisibility(View.GONE);
            mBinding.noDataView.setVisibility(View.VISIBLE);
            mBinding.noDataView.setData(-1, "暂无创建重要事项", false, "");
        }
    }

    @Override
    public void thingNameClick(String thingId) {
        ShishidynamicActivity.startActivity(this,thingId);
    }


    /**
     * Picking a category makes it current, updates the title and reloads from page 1 with
     * pull-to-refresh switched on.
     */
    private class ThingItemClickImpl implements PopupThingPoint.ItemClickImpl {

        @Override
        public void click(ThingPointBean.ThingPoint tb) {
            thingPointId = tb.id;
            mBinding.thingTitle.setText(tb.name);

            pageIndex = 1;
            mBinding.myXrecyclerView.setPullRefreshEnabled(true);
            loadData(pageIndex, thingPointId);
        }
    }
}
