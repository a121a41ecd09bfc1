/*
 * Shows the organization tree so the user can pick people to follow. startAct hands over the
 * already-followed users as a sticky FollowzUserEvent. The subscriber stores them in mBeans and
 * removes the sticky event. initData passes mBeans to the tree adapter and then fetches the tree.
 * The search icon passes the same mBeans on to SearchEmployeeActivity. Leaving by any back route
 * posts AddFollowEvent.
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

import com.dy.lib_base.BaseActivity;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.FollowDeptTreeAdapter;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.bean.FollowUserBean;
import com.dy.module_everything.databinding.ActivityAddFollowUserBinding;
import com.dy.module_everything.eventbus.AddFollowEvent;
import com.dy.module_everything.eventbus.FollowzUserEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddFollowUserActivity extends BaseActivity {
    private ActivityAddFollowUserBinding mBinding;
    private FollowDeptTreeAdapter mAdapter;
    /**
     * Users already followed, taken from the sticky event. This stays null if no event carried a
     * list.
     */
    private List<FollowUserBean.DataBean> mBeans;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mBinding.orgRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //为rv设置分割线
        mBinding.orgRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
        // setBean reads mBeans at this moment, so the sticky event must already have been
        // delivered. A later delivery only updates the field, not the adapter.
        mAdapter = new FollowDeptTreeAdapter(this);
        mAdapter.setBean(mBeans);
        mBinding.orgRcy.setAdapter(mAdapter);
        // The tree is requested only after the adapter is attached, so onSuccess can hand the data
        // straight to it.
        showOrgTreeList();
    }

    /**
     * 获取组织架构树并显示
     */
    private void showOrgTreeList() {
        JSONObject jsonObject = new JSONObject();
        // The request goes out with the tag "organizationTree", the method "GET" and an empty JSON
        // body.
        NetManage.getInstance().postTran("organizationTree", this, "com-dyrs-office-eblog-authorityservice/organization/tree", "GET", jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(AddFollowUserActivity.this, msg);
            }

            @Override
            public void onSuccess(String result) {
                EmployeeTreeBean employeeTreeBean = GsonProvider.fromJson(result, EmployeeTreeBean.class);
                // A response that cannot be parsed is ignored. A failed result shows the server
                // message. A successful but empty tree hides the list and shows noDataView.
                if (employeeTreeBean != null) {
                    if (employeeTreeBean.isResult()) {
                        if (employeeTreeBean.getData() != null && employeeTreeBean.getData().size() > 0) {
                            mBinding.orgRcy.setVisibility(View.VISIBLE);
                            mBinding.noDataView.setVisibility(View.GONE);
                            mAdapter.setDatas(employeeTreeBean.getData());
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mBinding.orgRcy.setVisibility(View.GONE);
                            mBinding.noDataView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showToast(AddFollowUserActivity.this, employeeTreeBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.getBackImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The share icon in the toolbar acts as the search entry and passes along the same
        // followed-user list.
        mBinding.mytoolbar.getShareImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchEmployeeActivity.startAct(AddFollowUserActivity.this, mBeans);
            }
        });
    }

    /**
     * The event is posted sticky before the activity starts, so the new screen's subscriber can
     * still receive it after it registers.
     */
    public static void startAct(Context context, List<FollowUserBean.DataBean> beans) {
        EventBus.getDefault().postSticky(new FollowzUserEvent(beans));
        Intent intent = new Intent(context, AddFollowUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The toolbar back icon also routes here, so AddFollowEvent is posted whichever way the
        // user leaves.
        EventBus.getDefault().post(new AddFollowEvent());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_user);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_follow_user);
        mBinding.setAddFollowUser(this);
        StatusBarUtils.setStatusBar(this, false, false);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowzUserEvent event) {
        if (event != null) {
            if (event.getBeans() != null) {
                mBeans = event.getBeans();
            }
        }
        // Removing the sticky event stops a later instance from receiving this stale list.
        EventBus.getDefault().removeStickyEvent(event);
    }

}
