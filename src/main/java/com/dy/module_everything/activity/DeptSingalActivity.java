/*
 * Shows an organization tree so the user can pick a single department, loading the tree from a
 * server endpoint into SignalOrganizationAdapter. The caller passes its current department
 * selection as a sticky CompanyBeansEvent, and only the first bean is kept as the marked
 * department. Each loaded tree is flattened into CompanyDeptDao rows and stored through DBUtils.
 * Typing in the search box filters the whole tree by label into a separate list. Tapping the title
 * republishes the marked department as a sticky HasDeptEvent for HasDepeActivity, and any
 * SignalDeptEvent closes this screen.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.CompanyDeptDao;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.SearchDeptAdapter;
import com.dy.module_everything.adapter.SignalOrganizationAdapter;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.databinding.ActivitySingalDeptBinding;
import com.dy.module_everything.eventbus.CompanyBeansEvent;
import com.dy.module_everything.eventbus.HasDeptEvent;
import com.dy.module_everything.eventbus.SignalDeptEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DeptSingalActivity extends BaseActivity {
    private ActivitySingalDeptBinding mBinding;
    private String title;
    /**
     * Set from the first bean of the sticky CompanyBeansEvent; stays null when that event is
     * empty. It is handed to the adapter and republished on a title tap.
     */
    private EmployeeTreeBean.CompanyBeans mCompanyBeans;
    /**
     * Created in initData; both the network callback and searchDataByStr use it, so they rely on
     * initData having run first.
     */
    private SignalOrganizationAdapter mAdapter;

    @Override
    public void initView() {
    }

    /**
     * Copies only code, icon URL, label, org type and parent code; children are not copied here,
     * because getList walks them and links rows only through parentCode.
     */
    private CompanyDeptDao getData(EmployeeTreeBean.CompanyBeans bean) {
        CompanyDeptDao dao = new CompanyDeptDao();
        dao.setCode(bean.getCode());
        dao.setIconUrl(bean.getIconUrl());
        dao.setLabel(bean.getLabel());
        dao.setOrgType(bean.getOrgType());
        dao.setParentCode(bean.getParentCode());
        return dao;

    }

    //数据保本地
    private List<CompanyDeptDao> getList(List<EmployeeTreeBean.CompanyBeans> datas) {
        // Depth-first, parent-before-children flattening: a root A with children B and C, where B
        // has child D, yields A, B, D, C. An empty input returns an empty list.
        List<CompanyDeptDao> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            list.add(getData(datas.get(i)));
            if (datas.get(i).getChildren() != null && datas.get(i).getChildren().size() > 0) {
                List<CompanyDeptDao> branck = getList(datas.get(i).getChildren());
                list.addAll(branck);
            }
        }
        return list;
    }

    //递归按名称筛选
    private List<EmployeeTreeBean.CompanyBeans> getListByStr(String str, List<EmployeeTreeBean.CompanyBeans> list) {
        // Each node whose label contains str is kept, and its children are searched whether or not
        // it matched. So searching "Sales" over "Sales" with a child "Sales East" returns both.
        // The match is case-sensitive.
        List<EmployeeTreeBean.CompanyBeans> results = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EmployeeTreeBean.CompanyBeans item = list.get(i);
            if (item.getLabel().contains(str)) {
                results.add(item);
            }
            if (item.getChildren() != null && item.getChildren().size() > 0) {
                List<EmployeeTreeBean.CompanyBeans> tmps = getListByStr(str, item.getChildren());
                results.addAll(tmps);
            }
        }
        return results;
    }

    //根据字符串搜索
    private void searchDataByStr(String str) {
        // Only the tree currently held by the adapter is searched, from its top-level nodes down.
        List<EmployeeTreeBean.CompanyBeans> companyBeans = mAdapter.getDatas();
        List<EmployeeTreeBean.CompanyBeans> mData = getListByStr(str, companyBeans);
        // With no match the search list is shown empty, so no earlier results stay visible.
        if (mData != null) {
            // While a query is active, the main tree is hidden and only the search list is shown.
            mBinding.mainLl.setVisibility(View.GONE);
            mBinding.searchLl.setVisibility(View.VISIBLE);
            // A new SearchDeptAdapter is built on every text change, so each result list replaces
            // the previous one.
            BaseRecyclerViewAdapter adapter = new SearchDeptAdapter(this);
            adapter.setDatas(mData);
            mBinding.searRcy.setAdapter(adapter);
        }
    }

    private void setRealmData(List<EmployeeTreeBean.CompanyBeans> datas) {
        // The whole tree, every level included, is written through copyToRealmOrUpdate, so rows
        // with an existing key are updated rather than added twice.
        List<CompanyDeptDao> mData = getList(datas);
        DBUtils.getInstance().copyToRealmOrUpdate(mData);
    }

    private void showOrgTreeList() {
        // Issues a GET for the organization tree with an empty JSON body, tagged
        // "organizationTree".
        NetManage.getInstance().postTran("organizationTree", this,
                "com-dyrs-office-eblog-authorityservice/organization/tree", "GET",
                new JSONObject(), new NetManage.OnRequestCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        // Three outcomes follow: non-empty data is shown and saved, empty or null
                        // data shows the no-data view, and a false result toasts the server
                        // message. A response that parses to null changes nothing on screen.
                        EmployeeTreeBean employeeTreeBean = GsonProvider.fromJson((data), EmployeeTreeBean.class);
                        if (employeeTreeBean != null) {
                            if (employeeTreeBean.isResult()) {
                                if (employeeTreeBean.getData() != null && employeeTreeBean.getData().size() > 0) {
                                    mBinding.orgRcy.setVisibility(View.VISIBLE);
                                    mBinding.noDataView.setVisibility(View.GONE);
                                    mAdapter.setDatas(employeeTreeBean.getData());
                                    mAdapter.notifyDataSetChanged();
                                    //保存备份
                                    setRealmData(employeeTreeBean.getData());
                                } else {
                                    mBinding.orgRcy.setVisibility(View.GONE);
                                    mBinding.noDataView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                ToastUtils.showToast(DeptSingalActivity.this, employeeTreeBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Network failures only show the error text; the current list is left as
                        // it is.
                        ToastUtils.showToast(DeptSingalActivity.this, error);
                    }
                });

    }

    /**
     * 启动页面
     *
     * @param context
     */
    public static void startAct(Context context, String title, List<EmployeeTreeBean.CompanyBeans> companyBeans) {
        // The event is posted sticky before the activity starts, so it is kept until the new
        // screen's subscriber receives it. Only the first element of companyBeans will be used.
        EventBus.getDefault().postSticky(new CompanyBeansEvent(companyBeans));
        Intent intent = new Intent(context, DeptSingalActivity.class);
        intent.putExtra("title", title);

        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Needs mBinding, which onCreate assigns.
        title = getIntent().getStringExtra("title");
        mBinding.mytoolbar.setTitleStr(title);
        mBinding.orgRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.orgRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
        mBinding.searRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.searRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
        mAdapter = new SignalOrganizationAdapter(this);
        // The adapter receives whatever department the sticky event delivered by now, or null if
        // none was delivered.
        mAdapter.setBean(mCompanyBeans);
        mBinding.orgRcy.setAdapter(mAdapter);
        //显示组织树
        showOrgTreeList();
    }

    @Override
    public void initListener() {
        // A tap on the title opens the chosen-departments screen.
        mBinding.mytoolbar.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen-departments screen reads its list from a kept HasDeptEvent: the department marked here.
                if (mCompanyBeans != null) {
                    EventBus.getDefault().postSticky(new HasDeptEvent(Collections.singletonList(mCompanyBeans)));
                }
                startActivity(new Intent(DeptSingalActivity.this, HasDepeActivity.class));
            }
        });
        //搜索
        mBinding.searchView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text (per CommonUtils.isBlank) restores the tree and hides the search
                // list. Any other text reruns the search on every change.
                if (CommonUtils.isBlank(s.toString())) {
                    mBinding.mainLl.setVisibility(View.VISIBLE);
                    mBinding.searchLl.setVisibility(View.GONE);
                } else {
                    searchDataByStr(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Back closes the screen; the right-text and share actions do nothing here.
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

    //数据绑定
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singal_dept);
        // DataBindingUtil inflates the layout again and sets it as content, so mBinding refers to
        // the views actually on screen.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_singal_dept);
        // Exposes this activity to the layout's deptSignal binding variable.
        mBinding.setDeptSignal(this);
        StatusBarUtils.setStatusBar(this, false, false);

    }

    /**
     * 接收粘性事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(CompanyBeansEvent event) {
        // Only the first bean is taken; a null or empty list leaves mCompanyBeans unchanged.
        if (event != null && event.getBeans() != null && event.getBeans().size() > 0) {
            mCompanyBeans = event.getBeans().get(0);
        }
        // Removing the sticky event stops a later CompanyBeansEvent subscriber from receiving this
        // same list again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignalDeptEvent event) {
        // Any SignalDeptEvent closes this screen, whatever it carries.
        finish();
    }
}
