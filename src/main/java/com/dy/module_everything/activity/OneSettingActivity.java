/*
 * Shows one employee's avatar and name from the intent extras, plus three toggle chips (comment,
 * score, like) laid out in a flow layout. The permission list from a sticky PermissionHuiXianEvent
 * is used by huiXianData to overwrite the chip states for this userCode. Tapping a chip flips its
 * selected flag on the shared TitleBean. On confirm, the chip states are packed into a single
 * PermissionBean and posted as a PermissionEvent with an empty code, and the screen closes.
 */
package com.dy.module_everything.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.CommonUtils;
import app.util.StatusBarUtils;

import com.bumptech.glide.Glide;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.FlowLayoutManager;
import com.dy.lib_common_view.bean.TitleBean;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.FlowSelectAdapter;
import com.dy.module_everything.bean.PermissionBean;
import com.dy.module_everything.databinding.ActivityOneSettingBinding;
import com.dy.module_everything.eventbus.PermissionEvent;
import com.dy.module_everything.eventbus.PermissionHuiXianEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个员工权限设置
 */
public class OneSettingActivity extends BaseActivity {

    private FlowSelectAdapter flowAdapter;
    ActivityOneSettingBinding mBinding;
    private String userCode;
    /**
     * Chip order is fixed: index 0 is comment, 1 is score and 2 is like, and both huiXianData and
     * submitBtn read the chips by these indexes.
     */
    private List<TitleBean> list;
    /**
     * Stays null until a PermissionHuiXianEvent is delivered; huiXianData then does nothing.
     */
    private List<PermissionBean> beanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_setting);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_one_setting);
        mBinding.setOneSetting(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // getStringExtra returns null for a missing extra, so each value is checked with isBlank
        // before use.
        String userIconUrl = getIntent().getStringExtra("userIconUrl");
        String fullName = getIntent().getStringExtra("fullName");
        userCode = getIntent().getStringExtra("userCode");


        // Glide shows the default avatar while loading and if loading fails, and crops the image
        // to a circle.
        if (!CommonUtils.isBlank(userIconUrl)) {
            Glide.with(context)
                    .load(userIconUrl)
                    .transform(new GlideCircleTransform(context))
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .into(mBinding.titleIv);
        } else {
            mBinding.titleIv.setImageResource(R.mipmap.default_avatar);
        }

        if (!CommonUtils.isBlank(fullName)) {
            mBinding.titleTv.setText(fullName);
        } else {
            // Clears the label when no name was passed.
            mBinding.titleTv.setText("");
        }

        oneData();

    }

    @Override
    public void initListener() {

    }

    /**
     * Builds the chips, wires up the toggle behaviour, then applies any stored permissions through
     * huiXianData.
     */
    private void oneData() {
        list = new ArrayList<>();
        // All three chips start selected, so an employee with no stored entry is shown with every
        // permission on.
        TitleBean one = new TitleBean("可评论", "1", true);
        list.add(one);
        TitleBean two = new TitleBean("可打分", "2", true);
        list.add(two);
        TitleBean three = new TitleBean("可点赞", "3", true);
        list.add(three);

        mBinding.oneRec.setLayoutManager(new FlowLayoutManager());
        flowAdapter = new FlowSelectAdapter(this);
        flowAdapter.setDatas(list);
        flowAdapter.setItemListener(new RecyclerViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The flag is changed on the same TitleBean objects held in list, which is what
                // submitBtn reads later.
                TitleBean titleBean = (TitleBean) flowAdapter.getDatas().get(position);
                if (!titleBean.isSelected()) {
                    titleBean.setSelected(true);
                } else {
                    titleBean.setSelected(false);
                }
                flowAdapter.notifyDataSetChanged();
            }
        });
        mBinding.oneRec.setAdapter(flowAdapter);
        mBinding.oneRec.setNestedScrollingEnabled(false);

        huiXianData();

    }


    /**
     * 回显数据
     */
    private void huiXianData() {
        // Runs only when permissions were received and there are exactly three chips, so indexes 0
        // to 2 are valid. The loop does not break, so if several entries share this userCode, the
        // last one wins.
        if (beanList != null && list != null && list.size() == 3) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getUserCode().equals(userCode)) {
                    if (beanList.get(i).isHasComment()) {
                        list.get(0).setSelected(true);
                    } else {
                        list.get(0).setSelected(false);
                    }
                    if (beanList.get(i).isHasScore()) {
                        list.get(1).setSelected(true);
                    } else {
                        list.get(1).setSelected(false);
                    }
                    if (beanList.get(i).isHasLike()) {
                        list.get(2).setSelected(true);
                    } else {
                        list.get(2).setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Sticky, so it also receives an event posted before this activity registered, such as the one
     * PermissionActivity posts just before starting this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionHuiXianEvent event) {
        if (event != null) {
            beanList = event.getPermissionBeanList();
        }
    }

    public void onOneView(View view) {
        int id = view.getId();
        // Both the confirm container and its text submit.
        if (id == R.id.sureLin || id == R.id.sureTv) {
            submitBtn();
        } else if (id == R.id.backIv) {
            finish();
        }
    }

    private void submitBtn() {
        // Wrapped in a one-element list, because PermissionActivity's handler reads only the first
        // element of the incoming list.
        List<PermissionBean> beans = new ArrayList<>();
        PermissionBean bean = new PermissionBean();
        bean.setUserCode(userCode);
        // Only selected chips set a flag; an unselected chip leaves that flag at the bean's
        // default.
        if (list != null) {
            if (list.get(0).isSelected()) {
                bean.setHasComment(true);
            }
            if (list.get(1).isSelected()) {
                bean.setHasScore(true);
            }
            if (list.get(2).isSelected()) {
                bean.setHasLike(true);
            }
            beans.add(bean);
            // An empty code sends PermissionActivity's handler into its merge-by-userCode branch.
            // The event is not sticky, so only a subscriber that is already registered receives
            // it.
            EventBus.getDefault().post(new PermissionEvent("", beans, null));
            finish();
        }
    }

}
