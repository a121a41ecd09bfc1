/*
 * Applies the same three permissions, comment, score and like, to a whole group of employees at
 * once. The employee list and the current settings arrive as sticky events. allData builds the
 * three toggles, all on by default, and overwrites them from the stored settings when present.
 * Confirm turns the toggles into one permission record per employee, updates the shared settings
 * bean, posts both back in a PermissionEvent and closes.
 */
package com.dy.module_everything.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.FlowLayoutManager;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.bean.TitleBean;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.FlowSelectAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.PermissionBean;
import com.dy.module_everything.databinding.ActivityAllSettingBinding;
import com.dy.module_everything.eventbus.EmployeeEvent;
import com.dy.module_everything.eventbus.PermissionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一键设置
 */
public class AllSettingActivity extends BaseActivity {

   ActivityAllSettingBinding mBinding;
    private List<PermissionBean> beanList;
    /**
     * Current group-wide settings. They prefill the toggles and are updated on confirm.
     */
    private PermissionBean bean;
    /**
     * Employees the settings are applied to. Confirm does nothing while this is null.
     */
    private List<EmployeeBean.DataBean> dataBeanList;
    private List<TitleBean> list;
    private FlowSelectAdapter flowAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        allData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmployeeEvent dataBeans) {
        if (dataBeans != null) {
            List<EmployeeBean.DataBean> dataBeanList1 = dataBeans.beans;
            if (dataBeanList1 != null) {
                dataBeanList = dataBeanList1;
            }

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionEvent permissionBeans) {
        // Also sticky. The settings bean is taken only when the event carries a non-null list, and
        // the bean itself may be null.
        if (permissionBeans != null && permissionBeans.getPermissionBeanList() != null) {
            beanList = permissionBeans.getPermissionBeanList();
            bean = permissionBeans.getBean();
        }
    }

    private void allData() {
        //三个权限选项：评论、打分、点赞
        list = new ArrayList<>();
        // Order matters: index 0 is comment, 1 is score and 2 is like. huiXianData and submitBtn
        // read the options by these indexes.
        TitleBean dateBean1 = new TitleBean("可评论", "1", true);
        list.add(dateBean1);
        TitleBean dateBean2 = new TitleBean("可打分", "2", true);
        list.add(dateBean2);
        TitleBean dateBean3 = new TitleBean("可点赞", "3", true);
        list.add(dateBean3);

        mBinding.allRec.setLayoutManager(new FlowLayoutManager());
        flowAdapter = new FlowSelectAdapter(this);
        flowAdapter.setDatas(list);
        flowAdapter.setItemListener(new RecyclerViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                TitleBean titleBean = (TitleBean) flowAdapter.getDatas().get(position);
                // Each tap flips one option independently, so any mix of the three, including
                // none, can be submitted.
                if (!titleBean.isSelected()) {
                    titleBean.setSelected(true);
                } else {
                    titleBean.setSelected(false);
                }
                flowAdapter.notifyDataSetChanged();
            }
        });
        mBinding.allRec.setAdapter(flowAdapter);
        mBinding.allRec.setNestedScrollingEnabled(false);

        // The prefill takes effect only if the settings event arrived before this runs. Otherwise
        // all three toggles stay on.
        huiXianData();
    }

    private void huiXianData() {
        if (bean != null) {
            list.get(0).setSelected(bean.isHasComment());
            list.get(1).setSelected(bean.isHasScore());
            list.get(2).setSelected(bean.isHasLike());
            flowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 确定传递数据
     */
    private void submitBtn() {
        if (list != null && dataBeanList != null) {
            List<PermissionBean> permissionBeanList = new ArrayList<>();
            // Every employee gets the same three flags from the toggles, plus their own user code.
            // An empty employee list still posts, with an empty record list.
            for (int i = 0; i < dataBeanList.size(); i++) {
                PermissionBean recordBean = new PermissionBean();
                recordBean.setUserCode(dataBeanList.get(i).getUserCode());
                if (list.get(0).isSelected()) {
                    recordBean.setHasComment(true);
                } else {
                    recordBean.setHasComment(false);
                }
                if (list.get(1).isSelected()) {
                    recordBean.setHasScore(true);
                } else {
                    recordBean.setHasScore(false);
                }
                if (list.get(2).isSelected()) {
                    recordBean.setHasLike(true);
                } else {
                    recordBean.setHasLike(false);
                }
                permissionBeanList.add(recordBean);
            }

            // A new settings bean is created when none was passed in, so the posted event always
            // carries one that matches the toggles.
            if (bean == null) {
                bean = new PermissionBean();
            }
            bean.setHasComment(list.get(0).isSelected());
            bean.setHasScore(list.get(1).isSelected());
            bean.setHasLike(list.get(2).isSelected());
            // Posted non-sticky, so only subscribers already registered receive it.
            EventBus.getDefault().post(new PermissionEvent("1", permissionBeanList, bean));
            finish();
        }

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

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_setting);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_all_setting);
        mBinding.setAllSetting(this);

        StatusBarUtils.setStatusBar(this, false, false);
    }

    public void onAllView(View view) {
        int id = view.getId();
        // Tapping either the bar or its text view confirms.
        if (id == R.id.sureLin || id == R.id.sureTv) {
            submitBtn();
        }
    }
}
