/*
 * Shows the user's things as a paged list with pull-to-refresh, filtered by a category picked from
 * a popup. loadShishiCategory builds the fixed category list, resets to page 1 with no filter and
 * calls loadData, which asks MyLogService for one page of 20; the reply comes back through
 * onSuccess or onError under TagThingList. pageIndex, categoryId and listData are shared by the
 * refresh, load-more, resume and popup paths. Each of those paths sets pageIndex before calling
 * loadData, because onSuccess and onError read it to choose between replacing the list, appending
 * to it or rolling back. Creating a thing is posted as an EventBus event, while searching and
 * opening a thing go to other screens.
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
import com.dy.lib_base.FlutterCreateContractEvent;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.ShishiAllAdapter;
import com.dy.module_everything.bean.ShishiItemBean;
import com.dy.module_everything.bean.ShishiResultBean;
import com.dy.module_everything.bean.ThingCategoryBean;
import com.dy.module_everything.databinding.ShishiAllLayoutBinding;
import com.dy.module_everything.eventbus.DeleteOkEvent;
import com.dy.module_everything.eventbus.NewImportantOkEvent;
import com.dy.module_everything.popupwindow.PopupShishi;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class ShishiAllActivity extends BaseActivity
        implements XRecyclerView.LoadingListener, OnLogResultCallBack {
    private ShishiAllLayoutBinding mBinding;
    private ShishiAllAdapter shishiAllAdapter;
    /**
     * One-based number of the page last requested; the response handlers treat it as the page that
     * just answered.
     */
    private int pageIndex = 1;
    /**
     * -1 means all things and is left out of the request; ids 1 to 5 are sent as filterType.
     */
    private long categoryId = -1;
    /**
     * Filled only by loadShishiCategory; the popup shows it and the title tap rebuilds it when it
     * is null or empty.
     */
    private ArrayList<ThingCategoryBean> thingPointList;
    /**
     * Items gathered across pages: page 1 replaces it with the server's list, and later pages
     * append to it.
     */
    private ArrayList<ShishiItemBean> listData;
    private ShishiPopuCLickImpl shishiPopuCLick;
    /**
     * False until the first onResume has run, so only later resumes trigger a refresh.
     */
    private boolean isOnResume = false;
    private final String TagThingList = "TagThingList"; //查询我所有事项的结果
    private final String TagThingCategory = "LogThingCategory"; //查询事项的种类

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShishiAllActivity.class);
        context.startActivity(intent);
    }

    /**
     * Posts the same newThing event as the toolbar's share button and the empty view's button, and
     * leaves opening a creation screen to subscribers of FlutterCreateContractEvent.
     */
    public void addShishiBtn(View view) {
        EventBus.getDefault().post(new FlutterCreateContractEvent("newThing",""));
    }

    @Override
    public void initData() {
        loadShishiCategory();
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
                EventBus.getDefault().post(new FlutterCreateContractEvent("newThing",""));
            }

            @Override
            public void rightTvClick() {

            }
        });

        mBinding.myshishiSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShishiSearchActivity.startActivity(ShishiAllActivity.this);
            }
        });

        mBinding.thingTitleGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created once and reused, so every popup opened from the title sends its
                // selection to the same handler.
                if (shishiPopuCLick == null) {
                    shishiPopuCLick = new ShishiPopuCLickImpl();
                }

                // If the list is missing, the tap rebuilds it instead of showing the popup; this
                // also resets the filter to all and reloads page 1.
                if (thingPointList != null && thingPointList.size() > 0) {
                    // The arrow points up while the popup is open, and the dismiss listener turns
                    // it back down.
                    mBinding.popupIcon.setImageResource(R.mipmap.dynamic_form_up);
                    PopupShishi popupShishi = new PopupShishi(ShishiAllActivity.this,shishiPopuCLick);
                    popupShishi.setData(thingPointList);
                    popupShishi.setAlignBackground(true);
                    popupShishi.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mBinding.popupIcon.setImageResource(R.mipmap.dynamic_form_down);
                        }
                    });
                    popupShishi.showPopupWindow(mBinding.thingTitle);
                }else{
                    loadShishiCategory();
                }
            }
        });
    }

    @Override
    public void initView() {
        ShishiCLick shishiCLick = new ShishiCLick();
        shishiAllAdapter = new ShishiAllAdapter(ShishiAllActivity.this, shishiCLick);
        mBinding.myXrecyclerView.setLoadingMoreEnabled(true);
        mBinding.myXrecyclerView.setPullRefreshEnabled(true);
        mBinding.myXrecyclerView.setLoadingListener(this);
        mBinding.myXrecyclerView.setLayoutManager(new LinearLayoutManager(ShishiAllActivity.this));
        mBinding.myXrecyclerView.setAdapter(shishiAllAdapter);
    }

    /**
     * Builds the query from the arguments, not the fields. For example, category 3 on page 2 gives
     * filterType=3, pageIndex=2 and pageSize=20, while categoryId -1 sends only pageIndex and
     * pageSize.
     */
    void loadData(int pageIndex,long filterType){
        HashMap<String,String> params = new HashMap<>();
        if(filterType > 0){
            params.put("filterType",""+filterType);
        }
        params.put("pageIndex",""+pageIndex);
        params.put("pageSize","20");
        String thingListApi = UrlUtils.buildUrl("com-dyrs-office-eblog-everythingservice/thing",params);
        MyLogService.get(this,thingListApi,TagThingList,null,this);
    }

    void loadShishiCategory() {
        //全部  我关注  我发布   我参与   我负责  我创建
        thingPointList = new ArrayList<>();
        ThingCategoryBean thingCategoryBean1 = new ThingCategoryBean();
        thingCategoryBean1.id = -1;
        thingCategoryBean1.name = "全部";
        thingPointList.add(thingCategoryBean1);

        thingCategoryBean1 = new ThingCategoryBean();
        thingCategoryBean1.id = 1;
        thingCategoryBean1.name = "我关注的";
        thingPointList.add(thingCategoryBean1);

        thingCategoryBean1 = new ThingCategoryBean();
        thingCategoryBean1.id = 2;
        thingCategoryBean1.name = "我发布的";
        thingPointList.add(thingCategoryBean1);

        thingCategoryBean1 = new ThingCategoryBean();
        thingCategoryBean1.id = 3;
        thingCategoryBean1.name = "我参与的";
        thingPointList.add(thingCategoryBean1);

        thingCategoryBean1 = new ThingCategoryBean();
        thingCategoryBean1.id = 4;
        thingCategoryBean1.name = "我负责的";
        thingPointList.add(thingCategoryBean1);


        thingCategoryBean1 = new ThingCategoryBean();
        thingCategoryBean1.id = 5;
        thingCategoryBean1.name = "我创建的";
        thingPointList.add(thingCategoryBean1);

        // A fresh category list always restarts at page 1 under the all filter, so the title and
        // the request stay in step with the first entry.
        pageIndex = 1;
        mBinding.thingTitle.setText(thingPointList.get(0).name);
        categoryId = -1;
        loadData(pageIndex,categoryId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shishi_all_layout);
        mBinding = DataBindingUtil.setContentView(this, R.layout.shishi_all_layout);
        mBinding.setShishiAll(this);
        StatusBarUtils.setStatusBar(this, false, false);
        isOnResume = false;

    }

    /**
     * On a list failure, page 1 only ends the refresh spinner. A later page also undoes the
     * increment from onLoadMore: a failed page 3 sets pageIndex back to 2, so the next load-more
     * asks for 3 again.
     */
    @Override
    public void onError(String tag, String error) {
        ToastUtils.showToast(this, "" + error);
        if (TagThingList.equals(tag)) {
            if (pageIndex == 1) {
                mBinding.myXrecyclerView.refreshComplete();
            } else {
                mBinding.myXrecyclerView.loadMoreComplete();
                pageIndex--;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so that onSuccess sees the new page number and appends.
        pageIndex++;
        loadData(pageIndex,categoryId);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData(pageIndex,categoryId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation is skipped, leaving the first load to
        // loadShishiCategory. Later resumes, such as returning from search or a detail screen,
        // reload page 1 with the current filter.
        if (isOnResume) {
            this.onRefresh();
        }
        isOnResume = true;
    }

    @Override
    public void onSuccess(String tag, String result) {
        // Any reply the server marks as failed is toasted first, whatever its tag; the list
        // handling below still runs.
        Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
        if (basebean != null && !basebean.isResult()) {
            ToastUtils.showToast(ShishiAllActivity.this, "" + basebean.getMsg());
        }

        if (TagThingList.equals(tag)) {
            // Page 1 clears the old items before the new page arrives, so an empty first page
            // falls through to showNoData with nothing left and shows the empty view.
            if (pageIndex == 1) {
                if (listData != null) {
                    listData.clear();
                }
                mBinding.myXrecyclerView.refreshComplete();
            } else {
                mBinding.myXrecyclerView.loadMoreComplete();
            }

            ShishiResultBean thingListBean = GsonProvider.fromJson(result, ShishiResultBean.class);
            // A null body, a failed result or a missing list is handled like an empty page.
            if (thingListBean != null && thingListBean.isResult() && thingListBean.data != null && thingListBean.data.list != null) {
                if (thingListBean.data.list.size() > 0) {
                    mBinding.myXrecyclerView.setVisibility(View.VISIBLE);
                    mBinding.noDataView.setVisibility(View.GONE);
                    mBinding.bottomLin.setVisibility(View.VISIBLE);
                    mBinding.myXrecyclerView.setNoMore(false);
                    if (pageIndex == 1) {
                        listData = thingListBean.data.list;
                    } else {
                        listData.addAll(thingListBean.data.list);
                    }
                    // The adapter is given the accumulated listData itself, not just the newest
                    // page.
                    shishiAllAdapter.setDatas(listData);
                }else {
                    showNoData();
                }
                // Runs for the empty case too, so a list cleared on page 1 is redrawn as empty.
                shishiAllAdapter.notifyDataSetChanged();
            }else{
                showNoData();
            }
        }
    }


    /**
     * Existing items mean the last page was passed, so only "no more" is shown. For example, an
     * empty page 3 after 40 items keeps those rows. With no items, the list and bottom bar are
     * hidden and the empty view offers a button that posts the newThing event.
     */
    void showNoData(){
        if (listData != null && listData.size() > 0) {
            mBinding.myXrecyclerView.setNoMore(true);
        } else {
            mBinding.myXrecyclerView.setVisibility(View.GONE);
            mBinding.noDataView.setVisibility(View.VISIBLE);
            mBinding.bottomLin.setVisibility(View.GONE);
            mBinding.noDataView.setData(-1,"暂无事项",true,"新建事项");
            mBinding.noDataView.setBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FlutterCreateContractEvent("newThing",""));
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewImportantOkEvent newImportantOkEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteOkEvent deleteOkEvent) {

    }

    /**
     * Routes row taps: the button opens ReleaseLog for the thing's id, and the row opens its
     * detail screen; both pass the id as a string.
     */
    private class ShishiCLick implements ShishiAllAdapter.ShishiImpl {
        @Override
        public void btnClick(ShishiItemBean shishiItemBean, int position) {
            ReleaseLog.startActivityForShishi(ShishiAllActivity.this, ""+shishiItemBean.id);
        }

        @Override
        public void itemClick(ShishiItemBean shishiItemBean, int position) {
            ShishidynamicActivity.startActivity(ShishiAllActivity.this,""+shishiItemBean.id);
        }
    }


    private class ShishiPopuCLickImpl implements PopupShishi.ItemClickImpl{

        @Override
        public void click(ThingCategoryBean bean) {
            // Choosing a category restarts paging at 1 with the chosen id as the filter, and the
            // title shows the chosen name.
            categoryId = bean.id;
            mBinding.thingTitle.setText(bean.name);
            pageIndex = 1;
            mBinding.myXrecyclerView.setPullRefreshEnabled(true);
            loadData(pageIndex,categoryId);
        }
    }

}
