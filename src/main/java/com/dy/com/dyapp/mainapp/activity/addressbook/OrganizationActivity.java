/*
 * Fetches an organization tree with a GET request through HttpHelper and shows it in a
 * RecyclerView, switching to a no-data layout when the list is empty. initData sets up the layout
 * manager, a spacing decoration and a single OrgAdapter, then calls showOrgTreeList, whose
 * callback refills that adapter. onViewClicked either closes the screen or opens
 * SearchAddressBookAndOrgActivity.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.download.HttpHelper;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.mainapp.adapter.addressbook.OrgAdapter;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.module_everything.bean.EmployeeTreeBean;

import org.json.JSONObject;

public class OrganizationActivity extends BaseActivity {
    private String TAG = "";

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.searchEdt)
    EditText searchEdt;
    @BindView(R.id.orgRcy)
    RecyclerView orgRcy;
    @BindView(R.id.noData)
    LinearLayout noData;
    /**
     * orgAdapter is created once in initData and reused for every load, and showOrgTreeList's
     * callback assumes it is already set.
     */
    private OrgAdapter orgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    private void showOrgTreeList() {
        // The call is tagged "organizationTree", names GET as the method and passes an empty JSON
        // object as the body.
        HttpHelper.getInstance().postTransferByTag("organizationTree", this, "com-acme-office-eblog-authorityservice/organization/tree", "GET", new JSONObject(), new HttpHelper.ResultCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.showMessage(OrganizationActivity.this, error);
            }

            @Override
            public void onSuccess(String result) {
                // A null parse result ends the callback with no toast and leaves the current views
                // as they are.
                EmployeeTreeBean employeeTreeBean = GsonProvider.fromJson(result, EmployeeTreeBean.class);
                if (employeeTreeBean == null) {
                    return;
                }

                if (employeeTreeBean.isResult()) {
                    // Only a non-null, non-empty list shows the RecyclerView. Null data or an
                    // empty list hides it and shows noData, so a response whose data is [] shows
                    // the empty layout.
                    if (employeeTreeBean.getData() != null && employeeTreeBean.getData().size() > 0) {
                        orgRcy.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        orgAdapter.setDatas(employeeTreeBean.getData());
                        // notifyDataSetChanged redraws all rows after the adapter's list is
                        // replaced.
                        orgAdapter.notifyDataSetChanged();
                    } else {
                        orgRcy.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A false result flag shows the response message as a toast and leaves the
                    // visibility of both views unchanged.
                    ToastUtils.showMessage(OrganizationActivity.this, employeeTreeBean.getMsg());
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setVisibility(View.VISIBLE);
        leftIv.setVisibility(View.VISIBLE);
        titleTv.setText("我的组织");
        orgRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DivItemDecoration divItemDecoration = new DivItemDecoration(0, 20, 0, 0, false);
        orgRcy.addItemDecoration(divItemDecoration);
        // The adapter must be attached before showOrgTreeList runs, because the response callback
        // writes into it.
        orgAdapter = new OrgAdapter(this);
        orgRcy.setAdapter(orgAdapter);
        showOrgTreeList();
    }

    @Override
    public void initListener() {

    }

    /**
     * The back icon finishes the activity. The search field acts as a button that opens
     * SearchAddressBookAndOrgActivity.
     */
    @OnClick({R.id.leftIv, R.id.searchEdt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.searchEdt:
                startActivity(new Intent(this, SearchAddressBookAndOrgActivity.class));
                break;
        }
    }
}
