/*
 * Lists the selected organisations in a vertical RecyclerView, with the count in the title. The
 * list does not come through the intent: a sticky HasDeptEvent supplies mCompanyBeans and is
 * removed once consumed. startAct passes only an int type, which the adapter receives. initData
 * therefore needs the event delivered before it runs. Otherwise the title is the plain text and
 * the adapter gets a null list.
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

import app.util.CommonUtils;
import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.HasDeptAdapter;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.databinding.ActivityHasDeptBinding;
import com.dy.module_everything.eventbus.HasDeptEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HasDepeActivity extends BaseActivity {

    ActivityHasDeptBinding mBinding;
    /**
     * Set only by the sticky HasDeptEvent subscriber; initData reads it once to build the title
     * and the adapter.
     */
    private List<EmployeeTreeBean.CompanyBeans> mCompanyBeans;
    private int type;

    /**
     * 已选组织页面
     */
    public static void startAct(Context context, int type) {
        Intent t = new Intent(context, HasDepeActivity.class);
        t.putExtra("type", type);
        context.startActivity(t);
    }


    @Override
    public void initData() {
        // Defaults to 0 when the extra is missing, and is passed unchanged to the adapter.
        type = getIntent().getIntExtra("type", 0);
        if (mCompanyBeans != null && mCompanyBeans.size() > 0) {
            // The keyword escapes the parentheses: for 3 entries the title is 已选组织(3) and the
            // keyword is \(3\), so the bracketed count gets the #E4B974 colour.
            SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), "已选组织(" + mCompanyBeans.size() + ")", "\\(" + mCompanyBeans.size() + "\\)");
            mBinding.mytoolbar.getTitleTv().setText(spannableString);
        } else {
            mBinding.mytoolbar.getTitleTv().setText("已选组织");
        }
        mBinding.orgRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.orgRcy.addItemDecoration(new DivItemDecoration(0, 20, 0, 0, false));
        HasDeptAdapter hasDeptAdapter = new HasDeptAdapter(this);
        hasDeptAdapter.setType(type);
        // The same list object given to the adapter; it may be null if no event arrived.
        hasDeptAdapter.setDatas(mCompanyBeans);
        mBinding.orgRcy.setAdapter(hasDeptAdapter);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.getBackImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_dept);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_has_dept);
        mBinding.setHasDept(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasDeptEvent employeeEvent) {
        if (employeeEvent != null) {
            mCompanyBeans = employeeEvent.getBeans();
        }
        // Removing the sticky event after taking its list stops the same stored selection from
        // being redelivered to a later subscriber.
        EventBus.getDefault().removeStickyEvent(employeeEvent);
    }
}
