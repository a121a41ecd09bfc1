/*
 * Shows the work-form templates from the worktable service as a checklist and saves the checked
 * ones to today's log. initView creates the adapter that both the load callbacks and the item
 * listener use, so it must exist before they run. initData fetches the templates, and only after
 * they are stored does loadLogFormList fetch today's log and pre-check templates already attached
 * to it. Taps flip each template's selected flag. okBtn sends the ids of all checked templates in
 * one request, then closes once the server reports success.
 */
package com.dy.module_everything.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.AddWorkChartAdapter;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.bean.ThingFormListBean;
import com.dy.module_everything.bean.WorkChartItemBean;
import com.dy.module_everything.bean.WorkChartResultBean;
import com.dy.module_everything.databinding.AddWorkChartBinding;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddWorkChart extends BaseActivity {

    AddWorkChartBinding mBinding;
    AddWorkChartAdapter adapter;

    /**
     * Template rows from the server, null until the first load succeeds. The selected flags on
     * these beans are what okBtn submits.
     */
    private ArrayList<WorkChartItemBean> data;

    /**
     * Templates touched by taps, keyed by getHashKey and updated on every item click.
     */
    private HashMap<String, WorkChartItemBean> selected = new HashMap<>();

    @Override
    public void initData() {
        // The tag AddChart labels the request. Errors are ignored, so a failed load leaves the
        // list empty and data null.
        MyLogService.get(this, "com-dyrs-office-eblog-worktableservice/form", "AddChart", null, new OnLogResultCallBack() {
            @Override
            public void onSuccess(String tag, String result) {
                WorkChartResultBean beans = GsonProvider.fromJson(result, WorkChartResultBean.class);
                if (beans != null && beans.isResult()) {
                    ArrayList<WorkChartItemBean> data = beans.data;
                    if (data != null) {
                        AddWorkChart.this.data = data;
                        adapter.setDatas(AddWorkChart.this.data);
                        adapter.notifyDataSetChanged();
                        // Started only here, after data is set, because the matching loop in
                        // loadLogFormList walks data.
                        loadLogFormList();
                    }
                }
            }

            @Override
            public void onError(String tag, String error) {

            }
        });
    }

    private void loadLogFormList() {
        NetManage.getInstance().postTran(
                "currentDayLog", (Activity) context,
                "com-dyrs-office-eblog-everythingservice/myLog/currentDay",
                "GET", null, new NetManage.OnRequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        PublishLogBean beans = GsonProvider.fromJson(result, PublishLogBean.class);
                        if (beans != null && beans.isResult()) {
                            PublishLogBean.PublishBean publish = beans.data;
                            if (publish != null) {
                                ArrayList<ThingFormListBean> thingFormList = publish.thingFormList;
                                if (thingFormList != null) {
                                    for (ThingFormListBean thingListBean : thingFormList) {
                                        // Each log form checks the first template with the same
                                        // id, and a blank formId matches nothing. This pass only
                                        // ever sets flags to checked and never clears them.
                                        for (WorkChartItemBean joinId : data) {
                                            if (!CommonUtils.isBlank(thingListBean.formId) && thingListBean.formId.equals(joinId.id)) {
                                                joinId.selected = true;
                                                break;
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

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
            public void rightTvClick() {

            }

            @Override
            public void shareClick() {

            }
        });

        adapter.setItemListener(new RecyclerViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Updates the map first, then flips the flag. okBtn reads only the flags on data,
                // so the flip decides whether the template is submitted.
                WorkChartItemBean bean = data.get(position);
                if (selected.containsKey(bean.getHashKey())) {
                    if (bean.selected) {
                        selected.remove(bean.getHashKey());
                    } else {
                        selected.put(bean.getHashKey(), bean);
                    }
                } else {
                    selected.put(bean.getHashKey(), bean);
                }

                bean.selected = !bean.selected;

                // Refreshes only the tapped row instead of the whole list.
                mBinding.workListView.notifyItemChanged(position, 1);
            }
        });
    }

    @Override
    public void initView() {
        mBinding.workListView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.workListView.setLoadingMoreEnabled(false);
        mBinding.workListView.setPullRefreshEnabled(false);
        adapter = new AddWorkChartAdapter(this);
        mBinding.workListView.setAdapter(adapter);
    }

    public void okBtn(View view) {
        // Does nothing while no templates have loaded.
        if (data != null && data.size() > 0) {
            HashMap<String, ChartBean> hashMap = new HashMap<>();
            ArrayList<ChartBean> chartBeen = new ArrayList<>();
            // Builds one request entry per checked template, in list order.
            for (WorkChartItemBean bean : data) {
                if (bean.selected) {
                    ChartBean chartBean = new ChartBean();
                    chartBean.formId = bean.id;
                    chartBeen.add(chartBean);
                }
            }

            // With nothing checked, a toast asks the user to choose a template and no request is
            // sent.
            if (chartBeen.size() <= 0) {
                ToastUtils.showToast(this, "请选择工作模板");
                return;
            }

            final JSONObject object = new JSONObject();
            try {
                // Gson turns each entry into an object holding its formId, e.g.
                // {"formList":[{"formId":"a"}]}. The string is parsed back into a JSONArray so it
                // nests inside the request object. If parsing fails, the trace is printed and the
                // request is still sent without formList.
                object.put("formList", new JSONArray(GsonProvider.getGson().toJson(chartBeen)));
            } catch (JSONException e) {
                e.printStackTrace();
            }


            MyLogService.post(AddWorkChart.this, "com-dyrs-office-eblog-everythingservice/myLog/form", "AddChartConfirm", object, new OnLogResultCallBack() {
                @Override
                public void onSuccess(String tag, String result) {
                    Basebean beans = GsonProvider.fromJson(result, Basebean.class);
                    // The screen closes only when the result flag is true. A false result or a
                    // network error leaves it open with no message.
                    if (beans != null && beans.isResult()) {
                        ToastUtils.showToast(AddWorkChart.this, "工作模板添加成功");
                        finish();
                    }
                }

                @Override
                public void onError(String tag, String error) {

                }
            });
        }
    }

    /**
     * Launches this screen from any caller that holds a Context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddWorkChart.class));
    }

    /**
     * One element of the formList array. Its only field is the template id.
     */
    class ChartBean {
        String formId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_work_chart);
        mBinding = DataBindingUtil.setContentView(this, R.layout.add_work_chart);
        mBinding.setAddWorkChart(this);

        StatusBarUtils.setStatusBar(this, false, false);
    }
}
