/*
 * Fetches the organization tree with a GET request, stores every node of it through
 * DBUtils.copyToRealmOrUpdate, and shows the top-level nodes in a RecyclerView, or a no-data view
 * when the tree is empty. initData creates the adapter before it starts the request, because the
 * success callback writes into orgAdapter. getList flattens the nested CompanyBeans into
 * CompanyDeptDao rows for storage. getListByStr walks the same tree to collect nodes by label
 * text.
 */
package com.dy.com.dyapp.mainapp.fragment.bookfragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseFragment;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.mainapp.adapter.addressbook.OrgAdapter;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.CompanyDeptDao;
import com.dy.module_everything.bean.EmployeeTreeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrganizationFragment extends BaseFragment {
    private String TAG = "OrganizationFragment";

    @BindView(R.id.orgRcy)
    RecyclerView orgRcy;
    @BindView(R.id.noData)
    LinearLayout noData;
    private OrgAdapter orgAdapter;


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_organization, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Copies only the code, icon URL, label, org type and parent code. Children are not copied, so
     * in the stored rows the tree shape survives only through each row's parentCode.
     */
    private CompanyDeptDao getData(EmployeeTreeBean.CompanyBeans data) {
        CompanyDeptDao companyDeptDao = new CompanyDeptDao();
        companyDeptDao.setCode(data.getCode());
        companyDeptDao.setIconUrl(data.getIconUrl());
        companyDeptDao.setLabel(data.getLabel());
        companyDeptDao.setOrgType(data.getOrgType());
        companyDeptDao.setParentCode(data.getParentCode());
        return companyDeptDao;
    }

    /**
     * Builds a depth-first, pre-order list in which each node comes before its descendants. For A
     * with children B and C, where B has child D, the result is A, B, D, C. It recurses only when
     * children is non-null and non-empty.
     */
    private List<CompanyDeptDao> getList(List<EmployeeTreeBean.CompanyBeans> companyBeans) {
        List<CompanyDeptDao> companyDeptDaoList = new ArrayList<>();
        for (int z = 0; z < companyBeans.size(); z++) {
            companyDeptDaoList.add(getData(companyBeans.get(z)));
            if (companyBeans.get(z).getChildren() != null && companyBeans.get(z).getChildren().size() > 0) {
                companyDeptDaoList.addAll(getList(companyBeans.get(z).getChildren()));
            }
        }
        return companyDeptDaoList;
    }

    /**
     * Keeps every node whose label contains str, in the same pre-order as getList. Children are
     * searched whether or not their parent matched. For a node "Sales" with a child "Sales East",
     * a search for "Sales" returns both.
     */
    private List<EmployeeTreeBean.CompanyBeans> getListByStr(String str, List<EmployeeTreeBean.CompanyBeans> companyBeans) {
        List<EmployeeTreeBean.CompanyBeans> mList = new ArrayList<>();
        for (int z = 0; z < companyBeans.size(); z++) {
            EmployeeTreeBean.CompanyBeans data = companyBeans.get(z);
            if (data.getLabel().contains(str)) {
                mList.add(data);
            }
            if (data.getChildren() != null && data.getChildren().size() > 0) {
                mList.addAll(getListByStr(str, data.getChildren()));
            }
        }
        return mList;
    }

    private void setRealmData(List<EmployeeTreeBean.CompanyBeans> companyBeans) {
        final List<CompanyDeptDao> temp = getList(companyBeans);
        // The whole flattened tree, every level included, is written in a single
        // copyToRealmOrUpdate call.
        DBUtils.getInstance().copyToRealmOrUpdate(temp);
    }

    //获取组织树列表
    private void showOrgTreeList() {
        HttpHelper.getInstance().postTransferByTag("organizationTree", getActivity(), "com-example-office-eblog-authorityservice/organization/tree", "GET", new JSONObject(), new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                EmployeeTreeBean employeeTreeBean = GsonProvider.fromJson(response, EmployeeTreeBean.class);
                if (employeeTreeBean != null) {
                    if (employeeTreeBean.isResult()) {
                        // Only a non-null, non-empty list is stored and shown. A null or empty
                        // list switches to the no-data view and writes nothing.
                        if (employeeTreeBean.getData() != null && employeeTreeBean.getData().size() > 0) {
                            setRealmData(employeeTreeBean.getData());
                            orgRcy.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // The adapter receives the top-level nodes as they arrive, not the
                            // flattened rows that were stored.
                            orgAdapter.setDatas(employeeTreeBean.getData());
                            orgAdapter.notifyDataSetChanged();
                        } else {
                            orgRcy.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A false result shows the server's message. A response that parses to
                        // null changes neither the views nor the stored data.
                        ToastUtils.showToast(getActivity(), employeeTreeBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showToast(getActivity(), err);
            }
        });
    }

    @Override
    public void initData() {
        if (isPrepared && isUIVisible) {
            orgRcy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            DivItemDecoration decoration = new DivItemDecoration(0, 20, 0, 0, false);
            orgRcy.addItemDecoration(decoration);
            orgAdapter = new OrgAdapter(getActivity());
            orgRcy.setAdapter(orgAdapter);
            showOrgTreeList();
            // Resetting the flags makes this block a one-time setup, so later calls do not add the
            // decoration again or replace the adapter.
            isPrepared = false;
            isUIVisible = false;
        }
    }


}
