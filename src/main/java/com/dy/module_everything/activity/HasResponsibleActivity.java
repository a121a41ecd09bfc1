/*
 * Shows the selected responsible persons, lets taps delete them, and returns the result. Three
 * sticky subscribers feed its state. HasResponseEvent and ResponseEmployeeBeansEvent each replace
 * dataBeans only with a non-empty list, and both events are then removed. ResponsEmployeeEvent
 * clears each person's selected flag and keeps that list in dataBeanList, without removing the
 * event. initData binds dataBeans to the adapter and puts the count in the title. Back and confirm
 * act differently depending on whether the "flag" extra equals "flag".
 */
package com.dy.module_everything.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.HasResponseAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.databinding.ActivityHasLeaderBinding;
import com.dy.module_everything.eventbus.AddLeaderEvent;
import com.dy.module_everything.eventbus.HasResponseEvent;
import com.dy.module_everything.eventbus.HasResponseFinshEvent;
import com.dy.module_everything.eventbus.HasResponseFreshEvent;
import com.dy.module_everything.eventbus.ResponsAllEmployeeEvent;
import com.dy.module_everything.eventbus.ResponsEmployeeEvent;
import com.dy.module_everything.eventbus.ResponseEmployeeBeansEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HasResponsibleActivity extends BaseActivity implements RecyclerViewItemListener {

    ActivityHasLeaderBinding mBinding;
    private HasResponseAdapter adapter;
    /**
     * Stays null when no sticky event with entries arrived; initData then shows the plain title.
     */
    private List<EmployeeBean.DataBean> dataBeans;
    /**
     * 保存 ResponsEmployeeEvent 传来的人员列表
     */
    private List<EmployeeBean.DataBean> dataBeanList;

    @Override
    public void initData() {
        if (dataBeans != null && dataBeans.size() > 0) {
            SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), "已选责任人(" + dataBeans.size() + ")", "\\(" + dataBeans.size() + "\\)");
            mBinding.mytoolbar.getTitleTv().setText(spannableString);
        } else {
            mBinding.mytoolbar.getTitleTv().setText("已选责任人");
        }

        mBinding.responseRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.responseRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
        // The adapter is created here, and onBackPressed, onHasLeaderView and onItemClick all read
        // it, so they rely on initData having run first.
        adapter = new HasResponseAdapter(this);
        mBinding.responseRcy.setAdapter(adapter);
        adapter.setDatas(dataBeans);
        adapter.notifyDataSetChanged();
        adapter.setItemListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void shareClick() {

            }

            @Override
            public void rightTvClick() {

            }

            @Override
            public void backClick() {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // In flag mode the adapter's list is posted as an AddLeaderEvent with an empty first
        // argument; both branches end by calling finish.
        super.onBackPressed();
        if ("flag".equals(getIntent().getStringExtra("flag"))) {
            EventBus.getDefault().post(new AddLeaderEvent("", adapter.getDatas()));
            finish();
        } else {
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_leader);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_has_leader);
        mBinding.setHasLeader(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasResponseEvent employeeEvent) {
        if (employeeEvent != null && employeeEvent.getBeans() != null && employeeEvent.getBeans().size() > 0) {
            dataBeans = employeeEvent.getBeans();
        }
        EventBus.getDefault().removeStickyEvent(employeeEvent);
    }

    public void onHasLeaderView(View view) {
        if (view.getId() == R.id.sureTv) {
            if ("flag".equals(getIntent().getStringExtra("flag"))) {
                // In flag mode two sticky events, the edited selection and the full list kept in
                // dataBeanList, are posted before AddResponsibleLeaderActivity starts, so it can
                // read both once it subscribes.
                EventBus.getDefault().postSticky(new HasResponseFreshEvent(adapter.getDatas()));
                EventBus.getDefault().postSticky(new ResponsAllEmployeeEvent(dataBeanList));
                startActivity(new Intent(this, AddResponsibleLeaderActivity.class));
                finish();
            } else {
                // Otherwise a non-sticky HasResponseFinshEvent carries the edited list to
                // subscribers registered at this moment.
                EventBus.getDefault().post(new HasResponseFinshEvent(adapter.getDatas()));
                finish();
            }
        }
    }

    @Override
    public void onItemClick(View view, int i) {//删除
        // The index must be in range for remove. After deleting, the title is recounted: 2 entries
        // minus one shows 已选责任人(1), and zero entries restores the plain title.
        adapter.getDatas().remove(i);
        adapter.notifyDataSetChanged();
        if (adapter.getDatas() != null) {
            int size = adapter.getDatas().size();
            if (size > 0) {
                SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), "已选责任人(" + size + ")", "\\(" + size + "\\)");
                mBinding.mytoolbar.getTitleTv().setText(spannableString);
            } else {
                mBinding.mytoolbar.getTitleTv().setText("已选责任人");
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResponseEmployeeBeansEvent employeeEvent) {
        // A null or empty list is ignored, so an earlier non-empty selection is kept; the event is
        // removed either way.
        if (employeeEvent != null && employeeEvent.getBeans() != null && employeeEvent.getBeans().size() > 0) {
            dataBeans = employeeEvent.getBeans();
        }
        EventBus.getDefault().removeStickyEvent(employeeEvent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//sticky 表示取出来，之前发出的，eventbus都存起来了
    public void onEventMainThread(ResponsEmployeeEvent employeeEvent) {
        if (employeeEvent != null && employeeEvent.beans != null) {
            // Each person's selected flag is reset on the event's own list objects before storing
            // them. The event is not removed, so it stays available to later subscribers.
            for (int i = 0; i < employeeEvent.beans.size(); i++) {//遍历，已选selected置为false
                employeeEvent.beans.get(i).setSeleted(false);
            }
            dataBeanList = employeeEvent.beans;
        }
    }
}
