/*
 * Lets the user pick employees (type 0) or departments (type 1) from an organization tree fetched
 * from a server, then hands the picks to a callback. startAct posts any preselected lists as
 * sticky EventBus events and stores the confirm callback in the EmployeeUitls singleton before
 * starting the activity. The sticky handlers copy those lists into mBeans or mCompanyBeans and
 * drop the events. Tree rows and search rows report toggles through ISelectData, which updates the
 * selection lists by code and the count in the toolbar title. Tapping the title sends the
 * selection to a review screen, whose fresh events replace the lists here, and sureBtn hands the
 * final list to the stored callback.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.CompanyDeptDao;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.SearchDeptAdapter;
import com.dy.module_everything.adapter.SearchEmplyeeAdapter;
import com.dy.module_everything.adapter.ThingOrganizationAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.databinding.ActivityEmployeeBinding;
import com.dy.module_everything.eventbus.CompanyBeansEvent;
import com.dy.module_everything.eventbus.EmployeeBeansEvent;
import com.dy.module_everything.eventbus.HasDeptEvent;
import com.dy.module_everything.eventbus.HasDeptFreshEvent;
import com.dy.module_everything.eventbus.HasEmployeeEvent;
import com.dy.module_everything.eventbus.HasEmployeeFreshEvent;
import com.dy.module_everything.utils.EmployeeUitls;
import com.dy.module_everything.view.SearchEdit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * description: 员工管理 添加员工
 */
public class EmployeeActivity extends BaseActivity {

    /**
     * Besides choosing the mode, it decides what sureBtn delivers: 0 delivers employees, and any
     * other value delivers departments.
     */
    private int type = 0; //0 添加员工  1 添加部门
    private String title;
    /**
     * Created in onCreate; every other method reaches the views through it, so none of them may
     * run before onCreate.
     */
    private ActivityEmployeeBinding mBinding;
    /**
     * Tree adapter: holds the loaded organization tree, which the department search reads back,
     * and the current selection lists, which are handed to it again whenever mBeans or
     * mCompanyBeans is replaced.
     */
    private ThingOrganizationAdapter mAdapter;

    /**
     * Employee search adapter, built in initView; the employee search path and onResume use it
     * without a null check, so initView must have run first.
     */
    private SearchEmplyeeAdapter sAdapter;
    /**
     * Null until a department is toggled or a CompanyBeansEvent or HasDeptFreshEvent supplies a
     * list; entries added here are unique by code.
     */
    private List<EmployeeTreeBean.CompanyBeans> mCompanyBeans; //保存选中的部门

    /**
     * Same lifecycle as mCompanyBeans, but for employees; the list received from an event is
     * assigned directly.
     */
    private List<EmployeeBean.DataBean> mBeans; //保存选中的员工

    /**
     * Last server result of the employee search, kept so onResume can rebuild the search list
     * after the review screen changes the selection.
     */
    private List<EmployeeBean.DataBean> searchLoadData;//原始查询列表

    /**
     * Read from the intent; the overload of startAct without this argument never sets the extra,
     * so it stays 0. It is only forwarded to the tree adapter.
     */
    private int isCompany = 0; //0 选人员 1 选单位

    @Override
    public void initData() {
        // Missing extras fall back to type 0 and isCompany 0.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        isCompany = getIntent().getIntExtra("isCompany", 0);
        mBinding.mytoolbar.setTitleStr(title);
        mBinding.orgRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.orgRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
        mAdapter = new ThingOrganizationAdapter(this, new ISelectData() {
            @Override
            public void selectEmployee(List<EmployeeBean.DataBean> beans, boolean isSelect) {
                getEmployeesByBeanAndSel(beans, isSelect);
            }

            @Override
            public void selectDept(EmployeeTreeBean.CompanyBeans companyBeans, boolean isSelect) {
                getCompanyBeanByBeanAndSel(companyBeans, isSelect);
            }
        });
        mAdapter.setType(type);
        mBinding.searRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.searRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
        mAdapter.setIsCompany(isCompany);
        // The count reflects whatever the sticky handlers have assigned so far, and the plain
        // title is shown when there is none. Example: title "Staff" with 3 selected gives the text
        // "Staff(3)" and the keyword "\(3\)", with the parentheses backslash-escaped.
        if (type == 0) {
            if (mBeans != null && mBeans.size() > 0) {
                SpannableString spanString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + mBeans.size() + ")", "\\(" + mBeans.size() + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spanString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText(title);
            }
            mAdapter.setBeans(mBeans);
        } else if (type == 1) {
            if (mCompanyBeans != null && mCompanyBeans.size() > 0) {
                SpannableString spanString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + mCompanyBeans.size() + ")", "\\(" + mCompanyBeans.size() + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spanString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText(title);
            }
            mAdapter.setCompanyBeans(mCompanyBeans);
        }
        mBinding.orgRcy.setAdapter(mAdapter);
        // The tree list stays empty until this request answers.
        showOrgTreeList();
    }

    /**
     * 添加已选组织
     *
     * @param beans
     */
    private void addCompanyBean(EmployeeTreeBean.CompanyBeans beans) {
        // however stays true only when no stored entry has the same code, so a department is kept
        // at most once; callers must ensure mCompanyBeans is not null.
        boolean however = true;
        if (mCompanyBeans.size() > 0) {
            for (int i = 0; i < mCompanyBeans.size(); i++) {
                if (beans.getCode().equals(mCompanyBeans.get(i).getCode())) {
                    however = false;
                    break;
                }
            }
        }
        if (however) {
            mCompanyBeans.add(beans);
        }
    }


    /**
     * Removes only the first entry with a matching code; an unknown code leaves the list
     * unchanged.
     */
    private void deleteCompanyBean(EmployeeTreeBean.CompanyBeans beans) {
        if (mCompanyBeans.size() > 0) {
            for (int i = 0; i < mCompanyBeans.size(); i++) {
                if (beans.getCode().equals(mCompanyBeans.get(i).getCode())) {
                    mCompanyBeans.remove(i);
                    break;
                }
            }
        }
    }


    //已选组织
    private void getCompanyBeanByBeanAndSel(EmployeeTreeBean.CompanyBeans beans, boolean isSelect) {
        // Created lazily so the first toggle works even when no preselection arrived.
        if (mCompanyBeans == null) {
            mCompanyBeans = new ArrayList<>();
        }
        if (isSelect) {
            addCompanyBean(beans);
        } else {
            deleteCompanyBean(beans);
        }
        // Recomputed after every toggle; removing the last entry turns the title back into plain
        // text.
        if (mCompanyBeans != null && mCompanyBeans.size() > 0) {
            SpannableString spanString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + mCompanyBeans.size() + ")", "\\(" + mCompanyBeans.size() + "\\)");
            mBinding.mytoolbar.getTitleTv().setText(spanString);
        } else {
            mBinding.mytoolbar.getTitleTv().setText(title);
        }

    }

    /**
     * 添加员工
     *
     * @param beans
     */
    private void addEmployeeBean(EmployeeBean.DataBean beans) {
        // Same code-based dedupe as addCompanyBean, applied to the employee list.
        boolean however = true;
        if (mBeans.size() > 0) {
            for (int i = 0; i < mBeans.size(); i++) {
                if (beans.getCode().equals(mBeans.get(i).getCode())) {
                    however = false;
                    break;
                }
            }
        }
        if (however) {
            mBeans.add(beans);
        }
    }

    private void deleteEmployeeBean(EmployeeBean.DataBean bean) {
        if (mBeans.size() > 0) {
            for (int i = 0; i < mBeans.size(); i++) {
                if (bean.getCode().equals(mBeans.get(i).getCode())) {
                    mBeans.remove(i);
                    break;
                }
            }
        }
    }

    //已选员工
    private void getEmployeesByBeanAndSel(List<EmployeeBean.DataBean> beans, boolean isSelect) {
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        }
        // Every employee in beans is added or removed with the same isSelect; a null or empty list
        // only refreshes the title.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                if (isSelect) {
                    addEmployeeBean(beans.get(i));
                } else {
                    deleteEmployeeBean(beans.get(i));
                }
            }
        }
        if (mBeans != null && mBeans.size() > 0) {
            SpannableString spanString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + mBeans.size() + ")", "\\(" + mBeans.size() + "\\)");
            mBinding.mytoolbar.getTitleTv().setText(spanString);
        } else {
            mBinding.mytoolbar.getTitleTv().setText(title);
        }
    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.getTitleTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected-items screen opens only when something is selected; the list is
                // kept (sticky) for the screen, which starts after it.
                if (type == 0) {
                    if (mBeans != null && mBeans.size() > 0) {
                        EventBus.getDefault().postSticky(new HasEmployeeEvent(mBeans));
                        startActivity(new Intent(EmployeeActivity.this, HasEmployeeActivity.class));
                    }
                } else if (type == 1) {
                    if (mCompanyBeans != null && mCompanyBeans.size() > 0) {
                        EventBus.getDefault().postSticky(new HasDeptEvent(mCompanyBeans));
                        startActivity(new Intent(EmployeeActivity.this, HasDepeActivity.class));
                    }
                }

            }
        });

        //搜索
        mBinding.searchView.setTextChange(new SearchEdit.TextChangeImpl() {
            @Override
            public void onTextChanged(String str) {
                // Runs on every text change, so employee mode sends one request per change.
                searchDataByStr(str);
            }

            @Override
            public void onTextClearn() {
                // Clearing the box refetches the whole tree from the server rather than reusing
                // the loaded copy.
                showOrgTreeList();
            }
        });

        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                // Leaving by back never calls the stored callback; only sureBtn delivers the
                // selection.
                onBackPressed();
            }

            @Override
            public void rightTvClick() {

            }

            @Override
            public void shareClick() {

            }
        });
    }

    /**
     * 搜索
     *
     * @param str
     */
    private void searchDataByStr(String str) {
        // Input that CommonUtils.isBlank accepts restores the tree instead of searching.
        if (CommonUtils.isBlank(str)) {
            showOrgTreeList();
        } else {
            if (type == 0) {
                //用戶
                Map<String, Object> map = new HashMap<>();
                // Employees are searched on the server by keyword, while departments are filtered
                // locally below.
                map.put("keyword", str);
                NetManage.getInstance().postTran("organizationEmployee", this, "com-dyrs-office-eblog-authorityservice/employee", "GET", false, new JSONObject(map), new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.show(EmployeeActivity.this, error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        EmployeeBean bean = GsonProvider.fromJson(result, EmployeeBean.class);
                        if (bean != null) {
                            if (bean.isResult()) {
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    // On hits the tree and the empty view are hidden, and sAdapter
                                    // is reattached with the current selection and the new
                                    // results. The hidden tree adapter is also notified.
                                    mBinding.orgRcy.setVisibility(View.GONE);
                                    mBinding.noDataView.setVisibility(View.GONE);
                                    mBinding.searRcy.setVisibility(View.VISIBLE);
                                    sAdapter.setBeans(mBeans);//已选
                                    searchLoadData = bean.getData();
                                    sAdapter.setDatas(searchLoadData);
                                    mBinding.searRcy.setAdapter(sAdapter);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // No hits shows only the empty view.
                                    mBinding.orgRcy.setVisibility(View.GONE);
                                    mBinding.searRcy.setVisibility(View.GONE);
                                    mBinding.noDataView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A false result shows the server message; a response that parses
                                // to null is dropped with no feedback.
                                ToastUtils.show(EmployeeActivity.this, bean.getMsg());
                            }
                        }
                    }
                });
            } else if (type == 1) {
                //部门
                List<EmployeeTreeBean.CompanyBeans> companys = getListByStr(str, mAdapter.getDatas());
                // Filters the tree already loaded into the adapter, with no request. When nothing
                // matches, the visible lists are left as they were and the empty view is not
                // shown.
                if (companys != null && companys.size() > 0) {
                    mBinding.orgRcy.setVisibility(View.GONE);
                    mBinding.searRcy.setVisibility(View.VISIBLE);

                    // This local mAdapter shadows the field for the rest of the block, so setType
                    // and setDatas go to a new SearchDeptAdapter built on each search. Its
                    // department toggles feed the same selection path as the tree.
                    SearchDeptAdapter mAdapter = new SearchDeptAdapter(EmployeeActivity.this);
                    mAdapter.setType(1);
                    mAdapter.setISelectData(new ISelectData() {
                        @Override
                        public void selectEmployee(List<EmployeeBean.DataBean> beans, boolean isSelect) {

                        }

                        @Override
                        public void selectDept(EmployeeTreeBean.CompanyBeans companyBeans, boolean isSelect) {
                            getCompanyBeanByBeanAndSel(companyBeans, isSelect);
                        }
                    });
                    mAdapter.setDatas(companys);
                    mBinding.searRcy.setAdapter(mAdapter);
                }
            }
        }
    }


    //根据字符对比递归
    private List<EmployeeTreeBean.CompanyBeans> getListByStr(String strName, List<EmployeeTreeBean.CompanyBeans> datas) {
        // Depth-first: a node is tested before its children, so a matching parent is listed ahead
        // of matching descendants and both appear. Matching is a case-sensitive substring test.
        // Example: "Sales" with child "Sales East" and search "Sales" gives [Sales, Sales East];
        // search "East" gives [Sales East]. The local mBeans shadows the field.
        List<EmployeeTreeBean.CompanyBeans> mBeans = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            EmployeeTreeBean.CompanyBeans companyBeans = datas.get(i);
            if (companyBeans.getLabel().contains(strName)) {
                mBeans.add(companyBeans);
            }
            if (companyBeans.getChildren() != null && companyBeans.getChildren().size() > 0) {
                mBeans.addAll(getListByStr(strName, companyBeans.getChildren()));
            }
        }
        return mBeans;
    }

    /**
     * 用户
     */
    @Override
    public void initView() {
        // Search rows report employee toggles into the same selection path as the tree; department
        // toggles from this adapter are ignored.
        sAdapter = new SearchEmplyeeAdapter(this, new ISelectData() {
            @Override
            public void selectEmployee(List<EmployeeBean.DataBean> beans, boolean isSelect) {
                getEmployeesByBeanAndSel(beans, isSelect);
            }

            @Override
            public void selectDept(EmployeeTreeBean.CompanyBeans companyBeans, boolean isSelect) {

            }
        });
    }


    private void showOrgTreeList() {

        // Each call refetches the whole tree. A non-empty result overwrites the local cache before
        // the tree is shown; an empty result shows the empty view.
        NetManage.getInstance().postTran("organizationTree", this, "com-dyrs-office-eblog-authorityservice/organization/tree", "GET", new JSONObject(), new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String error) {
                ToastUtils.show(EmployeeActivity.this, error);
            }

            @Override
            public void onSuccess(String result) {
                EmployeeTreeBean bean = GsonProvider.fromJson(result, EmployeeTreeBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            setRealmData(bean.getData()); //保存单位数据到本地
                            mBinding.orgRcy.setVisibility(View.VISIBLE);
                            mBinding.noDataView.setVisibility(View.GONE);
                            mBinding.searRcy.setVisibility(View.GONE);
                            mAdapter.setDatas(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.orgRcy.setVisibility(View.GONE);
                            mBinding.searRcy.setVisibility(View.GONE);
                            mBinding.noDataView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.show(EmployeeActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 将组织机构存储到Realm
     *
     * @param mCompanyBeans
     */

    private void setRealmData(List<EmployeeTreeBean.CompanyBeans> mCompanyBeans) {
        // The tree is flattened first so that every node, at any depth, is written as its own
        // record.
        List<CompanyDeptDao> depts = getList(mCompanyBeans);
        DBUtils.getInstance().copyToRealmOrUpdate(depts);
    }

    /**
     * Pre-order walk: each node is added before its descendants. Example: A with children B and C,
     * where B has child D, gives [A, B, D, C].
     */
    private List<CompanyDeptDao> getList(List<EmployeeTreeBean.CompanyBeans> mCompanyBeans) {
        List<CompanyDeptDao> mDaos = new ArrayList<>();
        for (int i = 0; i < mCompanyBeans.size(); i++) {
            CompanyDeptDao dao = getData(mCompanyBeans.get(i));
            mDaos.add(dao);
            if (mCompanyBeans.get(i).getChildren() != null && mCompanyBeans.get(i).getChildren().size() > 0) {
                mDaos.addAll(getList(mCompanyBeans.get(i).getChildren()));
            }
        }
        return mDaos;
    }

    /**
     * Children are not copied; the hierarchy survives only through parentCode.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_employee);
        // Exposes the activity to the layout; sureBtn takes a View, matching the signature of a
        // layout click handler.
        mBinding.setEmployee(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmployeeBeansEvent beansEvent) {
        // Sticky, so the preselection posted by startAct before launch is still delivered.
        // Removing the event afterwards keeps a later opening from inheriting the same list.
        if (beansEvent != null) {
            mBeans = beansEvent.getBeans();//已选员工
        }
        EventBus.getDefault().removeStickyEvent(beansEvent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On return from the review screen, the visible tree is redrawn so its rows reflect
        // changes made there.
        if (mBinding.orgRcy.getVisibility() == View.VISIBLE) {
            mAdapter.notifyDataSetChanged();
        }
        if (mBinding.searRcy.getVisibility() == View.VISIBLE) {//存在搜索页面
            // The search list is rebuilt only when both a selection and a stored result exist;
            // otherwise it stays as drawn.
            if (mBeans != null && mBeans.size() > 0) {//存在已选
                if (searchLoadData != null && searchLoadData.size() > 0) {
                    mBinding.searRcy.setAdapter(sAdapter);
                    sAdapter.setBeans(mBeans);
                    sAdapter.setDatas(searchLoadData);
                    sAdapter.notifyDataSetChanged();
                }
            }
        }

        // Recomputed here because the review screen may have changed the counts, and
        // HasEmployeeFreshEvent may have replaced the title.
        if (type == 0) {
            if (mBeans != null && mBeans.size() > 0) {
                SpannableString spanString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + mBeans.size() + ")", "\\(" + mBeans.size() + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spanString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText(title);
            }
        } else if (type == 1) {
            if (mCompanyBeans != null && mCompanyBeans.size() > 0) {
                SpannableString spanString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), title + "(" + mCompanyBeans.size() + ")", "\\(" + mCompanyBeans.size() + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spanString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText(title);
            }
        }
    }

    /**
     * The delivered list is null if nothing was ever selected or preselected. The activity
     * finishes even when no callback is stored.
     */
    public void sureBtn(View view) {
        if (EmployeeUitls.getInstance().getSureBtn() != null) {
            if (type == 0) {
                EmployeeUitls.getInstance().getSureBtn().selEmployee(mBeans);
            } else {
                EmployeeUitls.getInstance().getSureBtn().selOrganizationBean(mCompanyBeans);
            }
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasEmployeeFreshEvent freshEvent) {
        if (freshEvent != null) {
            // The title is replaced along with the list, so the later count text uses this fixed
            // string instead of the launch title.
            title = "已选人员";
            mBeans = freshEvent.getBeans();
            mAdapter.setBeans(mBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasDeptFreshEvent freshEvent) {
        if (freshEvent != null) {
            // Unlike the employee handler, the title is kept; the count text is refreshed in
            // onResume.
            mCompanyBeans = freshEvent.getBeans();
            mAdapter.setCompanyBeans(mCompanyBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

    //type 0 添加员工  ； 1 添加部门
    public static void startAct(Context context, String title, int type, List<EmployeeBean.DataBean> mBeans, List<EmployeeTreeBean.CompanyBeans> mCompanyBeans, EmployeeUitls.ISureBtn mSureBtn) {
        // Sticky events are posted only for non-empty lists, so an empty preselection sends
        // nothing. isCompany is not put in the intent, so the activity reads 0. A null callback
        // leaves EmployeeUitls untouched by this call.
        if (mBeans != null && mBeans.size() > 0) {
            EventBus.getDefault().postSticky(new EmployeeBeansEvent(mBeans));
        }
        if (mCompanyBeans != null && mCompanyBeans.size() > 0) {
            EventBus.getDefault().postSticky(new CompanyBeansEvent(mCompanyBeans));
        }
        if (mSureBtn != null) {
            EmployeeUitls.getInstance().setSureBtn(mSureBtn);
        }
        Intent intent = new Intent(context, EmployeeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but also carries isCompany in the intent for the tree adapter.
     */
    public static void startAct(Context context, String title, int type, int isCompany, List<EmployeeBean.DataBean> mBeans, List<EmployeeTreeBean.CompanyBeans> mCompanyBeans, EmployeeUitls.ISureBtn mSureBtn) {
        if (mBeans != null && mBeans.size() > 0) {
            EventBus.getDefault().postSticky(new EmployeeBeansEvent(mBeans));
        }
        if (mCompanyBeans != null && mCompanyBeans.size() > 0) {
            EventBus.getDefault().postSticky(new CompanyBeansEvent(mCompanyBeans));
        }
        if (mSureBtn != null) {
            EmployeeUitls.getInstance().setSureBtn(mSureBtn);
        }
        Intent intent = new Intent(context, EmployeeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("isCompany", isCompany);
        context.startActivity(intent);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompanyBeansEvent beansEvent) {
        if (beansEvent != null) {
            mCompanyBeans = beansEvent.getBeans();//已选部门
        }
        EventBus.getDefault().removeStickyEvent(beansEvent);
    }

    /**
     * Callback from the list adapters: employees arrive as a list and are toggled together, and
     * departments arrive one at a time.
     */
    public interface ISelectData {
        void selectEmployee(List<EmployeeBean.DataBean> beans, boolean isSelect);

        void selectDept(EmployeeTreeBean.CompanyBeans companyBeans, boolean isSelect);
    }
}
