/*
 * Shows the work forms attached either to one thing or to one day's log, and returns the one the
 * user taps. startActivity passes the thing id under the extra key isShishi, along with a date. A
 * non-blank thing id selects the thing endpoint, and otherwise the day endpoint is used. initData
 * fetches through MyLogService and turns either response shape into WorkChartItemBean items kept
 * in data. The search box filters data by name locally, without a request. A tap posts
 * WorkChartSelectedEvent and closes, the toolbar share button opens AddWorkChart, and onRestart
 * reloads on return.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.SelectedChartAdapter;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.bean.ShishiDynamicHeadInfoBean;
import com.dy.module_everything.bean.ThingFormListBean;
import com.dy.module_everything.bean.ThingWorkChartItemBean;
import com.dy.module_everything.bean.WorkChartItemBean;
import com.dy.module_everything.databinding.SelectedWorkChartBinding;
import com.dy.module_everything.eventbus.WorkChartSelectedEvent;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.SearchEdit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择工作表单页面
 */
public class SelectedWorkChart extends BaseActivity implements SearchEdit.TextChangeImpl {

    private int size = 0;
    /**
     * Set to true in initData once a non-blank thing id arrives; nothing here sets it back to
     * false.
     */
    private boolean isShishi;
    /**
     * thingId is read from the extra named isShishi, not from an extra named after it.
     */
    private String thingId, yyyymmdd;
    SelectedWorkChartBinding mBinding;
    SelectedChartAdapter adapter;
    /**
     * data is the full list from the last load, or null if that load had no forms. searchData is
     * one list that is reused and refilled for every filter.
     */
    private ArrayList<WorkChartItemBean> data;
    private ArrayList<WorkChartItemBean> searchData;

    public static void startActivity(Context ctx, String isShishi, String yyyymmdd) {
        Intent intent = new Intent(ctx, SelectedWorkChart.class);
        intent.putExtra("isShishi", isShishi);
        intent.putExtra("yyyymmdd", yyyymmdd);
        ctx.startActivity(intent);
    }

    @Override
    public void initData() {
        thingId = getIntent().getStringExtra("isShishi");
        yyyymmdd = getIntent().getStringExtra("yyyymmdd");
        if (!CommonUtils.isBlank(thingId)) {
            isShishi = true;
        }
        // With thingId "42", the path is the thing endpoint followed by /42. With no thing id, it
        // is the myLog/currentDay endpoint with currentDay=yyyymmdd as a query parameter.
        MyLogService.get(this, isShishi ? "com-dyrs-office-eblog-everythingservice/thing/" + thingId : "com-dyrs-office-eblog-everythingservice/myLog/currentDay?currentDay=" + yyyymmdd, "chart", null, new OnLogResultCallBack() {
            @Override
            public void onError(String tag, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showMessage(SelectedWorkChart.this, errorMsg);
                }
                // Any load error closes the page, after a toast only if a message came back.
                finish();
            }

            @Override
            public void onSuccess(String tag, String json) {
                // data is reset first, so a response without forms ends in the no-data view
                // instead of keeping the previous list's state.
                data = null;
                if (isShishi) {
                    ShishiDynamicHeadInfoBean bean = GsonProvider.fromJson(json, ShishiDynamicHeadInfoBean.class);
                    if (bean != null) {
                        ShishiDynamicHeadInfoBean.HeadInfo headInfo = bean.data;
                        if (headInfo != null) {
                            List<ThingWorkChartItemBean> thingWorkChartItemBeans = headInfo.formList;
                            if (thingWorkChartItemBeans != null && thingWorkChartItemBeans.size() > 0) {
                                data = new ArrayList<>();
                                // Both response shapes map the same way, formName to name and
                                // formId to id, so the adapter and the search only deal with
                                // WorkChartItemBean.
                                for (ThingWorkChartItemBean thingWorkChartItemBean : bean.data.formList) {
                                    WorkChartItemBean itemBean = new WorkChartItemBean();
                                    itemBean.name = thingWorkChartItemBean.formName;
                                    itemBean.id = thingWorkChartItemBean.formId;
                                    data.add(itemBean);
                                }
                                adapter.setDatas(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    PublishLogBean bean = GsonProvider.fromJson(json, PublishLogBean.class);
                    if (bean != null) {
                        PublishLogBean.PublishBean publishBean = bean.data;
                        if (publishBean != null) {
                            ArrayList<ThingFormListBean> thingFormListBeans = publishBean.thingFormList;
                            if (thingFormListBeans != null && thingFormListBeans.size() > 0) {
                                data = new ArrayList<>();
                                for (ThingFormListBean thingFormListBean : bean.data.thingFormList) {
                                    WorkChartItemBean itemBean = new WorkChartItemBean();
                                    itemBean.name = thingFormListBean.formName;
                                    itemBean.id = thingFormListBean.formId;
                                    data.add(itemBean);
                                }
                                adapter.setDatas(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Runs on every successful response, including one that parses to null, and shows
                // the no-data view whenever no items were built.
                nodataView(data == null || data.size() == 0);
            }
        });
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
                AddWorkChart.startActivity(SelectedWorkChart.this);
            }

            @Override
            public void rightTvClick() {

            }
        });
        // The adapter hands over the tapped item itself. A null item leaves the page open.
        adapter.setListenerItemClickListener(new SelectedChartAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, WorkChartItemBean d) {
                if (d != null) {
                    EventBus.getDefault().post(new WorkChartSelectedEvent(d));
                    finish();
                }
            }
        });
        // The activity itself implements TextChangeImpl, so onTextChanged and onTextClearn below
        // receive the search box's callbacks.
        mBinding.searchView.setTextChange(this);
    }

    @Override
    public void initView() {
        // initData's callback and initListener both use the adapter created here. Paging and
        // pull-to-refresh are off because the whole list comes in one response.
        mBinding.workListView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.workListView.setLoadingMoreEnabled(false);
        mBinding.workListView.setPullRefreshEnabled(false);
        adapter = new SelectedChartAdapter(this);
        mBinding.workListView.setAdapter(adapter);
    }

    /**
     * true hides the list, shows the no-data view and sets its message, and false just swaps the
     * two views back.
     */
    public void nodataView(boolean show) {
        mBinding.workListView.setVisibility(show ? View.GONE : View.VISIBLE);
        mBinding.noDataView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mBinding.noDataView.setData(-1, "没有添加工作表单，请联系管理员", false, null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_work_chart);
        mBinding = DataBindingUtil.setContentView(this, R.layout.selected_work_chart);
        mBinding.setSelectedWorkChart(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();//从添加工作表单返回时重新加载
    }

    /**
     * A case-sensitive substring match on name, and items with an empty name never match. For
     * example, with the names Daily report and Weekly report, typing "Daily" keeps only the first.
     * The adapter is given the same searchData object each time, which is cleared and refilled.
     */
    @Override
    public void onTextChanged(String s) {
        synchronized (this) {
            if (searchData == null) {
                searchData = new ArrayList<>();
            } else {
                searchData.clear();
            }
            if (data != null && data.size() > 0) {
                for (WorkChartItemBean bean : data) {
                    if (!TextUtils.isEmpty(bean.name) && bean.name.contains(s)) {
                        searchData.add(bean);
                    }
                }
            }
            adapter.setDatas(searchData);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores the full list. If data is null or empty, the adapter keeps whatever the last filter
     * left in it.
     */
    @Override
    public void onTextClearn() {
        if (data != null && data.size() > 0) {
            adapter.setDatas(data);
            adapter.notifyDataSetChanged();
        }
    }
}
