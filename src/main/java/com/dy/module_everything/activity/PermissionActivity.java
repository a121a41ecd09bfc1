/*
 * Lists the employees received through a sticky EmployeeEvent and keeps beanList, a list of
 * PermissionBean keyed by userCode. Tapping another employee posts beanList sticky and opens
 * OneSettingActivity. That screen's PermissionEvent result is merged back into beanList by
 * userCode. The toolbar's right text posts the employees and permissions sticky and opens
 * AllSettingActivity. A PermissionEvent with code "1" replaces beanList wholesale. The search box
 * filters the list by name. On back, employees without an entry get a blank one, and the whole
 * list is posted as a plain event.
 */
package com.dy.module_everything.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_global.Datas;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.PermissionAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.PermissionBean;
import com.dy.module_everything.databinding.ActivityPermissionSettingBinding;
import com.dy.module_everything.eventbus.EmployeeEvent;
import com.dy.module_everything.eventbus.PermissionEvent;
import com.dy.module_everything.eventbus.PermissionHuiXianEvent;
import com.dy.module_everything.eventbus.PermissionShangEvent;
import com.dy.module_everything.view.SearchEdit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 权限设置页面
 */
public class PermissionActivity extends BaseActivity implements RecyclerViewItemListener {

    private String TAG = "PermissionActivity";
    ActivityPermissionSettingBinding mBinding;
    private PermissionAdapter adapter;
    private List<EmployeeBean.DataBean> dataBeanList;
    List<PermissionBean> beanList;
    PermissionBean permissionBean;
    /**
     * Reset before each merge; it becomes true once the incoming userCode matches a stored entry.
     */
    private boolean flag=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_permission_setting);
        mBinding.setPerSetting(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mBinding.mytoolbar.getRightTv().setTextSize(14);
        mBinding.leaderRcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PermissionAdapter(this);
        mBinding.leaderRcy.setAdapter(adapter);
        // Fills the list only if the sticky EmployeeEvent was already delivered; otherwise the
        // adapter starts empty.
        if (dataBeanList != null) {
            adapter.setDatas(dataBeanList);
            adapter.notifyDataSetChanged();
        }
        adapter.setItemListener(this);

        // Sets the same adapter markers that the PermissionEvent handler sets, here with code "0".
        if (beanList != null) {
            adapter.setBeanList(beanList);
            adapter.notifyDataSetChanged();
            adapter.setBack("back");
            adapter.setCode("0");
        }
    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                onBackPressed();
            }

            @Override
            public void shareClick() {

            }

            @Override
            public void rightTvClick() {
                // Both events are sticky, so the next screen receives them when it registers, even
                // though they are posted before it starts.
                EventBus.getDefault().postSticky(new EmployeeEvent(dataBeanList));
                EventBus.getDefault().postSticky(new PermissionEvent("1", beanList, permissionBean));
                startActivity(new Intent(PermissionActivity.this, AllSettingActivity.class));
            }
        });

        mBinding.searchView.setTextChange(new SearchEdit.TextChangeImpl() {
            @Override
            public void onTextChanged(String text) {//文字改变
                searGetData(text);
            }

            @Override
            public void onTextClearn() {

                // Empties whatever the adapter currently shows, then restores the full employee
                // list if one was received.
                adapter.getDatas().clear();
                if(dataBeanList!=null){
                    adapter.setDatas(dataBeanList);
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * 搜索数据
     */

    private void searGetData(String text) {
        // Filters the full employee list when it is available, so each change is matched against
        // every employee and deleting characters widens the result again.
        List<EmployeeBean.DataBean> dataBeanList = getListByStr(text, this.dataBeanList != null ? this.dataBeanList : adapter.getDatas());
        // An empty match hides the list and shows the no-data view.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mBinding.leaderRcy.setVisibility(View.VISIBLE);
            mBinding.noDataView.setVisibility(View.GONE);
            adapter.setDatas(dataBeanList);
            adapter.notifyDataSetChanged();
        } else {
            mBinding.leaderRcy.setVisibility(View.GONE);
            mBinding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matching is a case-sensitive substring test on getFullName, and an empty str matches
     * everyone. For example, "Li" matches "Li Ming" but not "li ming".
     */
    private List<EmployeeBean.DataBean> getListByStr(String str, List<EmployeeBean.DataBean> list) {
        List<EmployeeBean.DataBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EmployeeBean.DataBean company = list.get(i);
            if (company.getFullName().contains(str)) {
                result.add(company);
            }
        }
        return result;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmployeeEvent event) {
        if (event != null) {
            // Each delivery rebuilds beanList from scratch: one bean per employee, carrying only
            // the userCode and setAll(true). Any earlier per-employee settings are discarded. A
            // null or empty employee list leaves beanList unchanged.
            dataBeanList = event.beans;
            if (dataBeanList != null && dataBeanList.size() > 0) {
                if (beanList == null) {
                    beanList = new ArrayList<>();
                }
                beanList.clear();
                for (EmployeeBean.DataBean bean : dataBeanList) {
                    PermissionBean permission = new PermissionBean();
                    permission.setUserCode(bean.getUserCode());
                    permission.setAll(true);
                    beanList.add(permission);
                }
            }
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        EmployeeBean.DataBean bean = (EmployeeBean.DataBean) adapter.getDatas().get(position);
        if (bean != null) {
            // The current user's own entry cannot be edited; a toast is shown instead.
            if (bean.getUserCode().equals(Datas.USER_CODE)) {
                ToastUtils.showShort(this, "不可给自己设置");
            } else {
                // Posted sticky before the activity starts, so OneSettingActivity can receive it
                // and preselect the chips.
                EventBus.getDefault().postSticky(new PermissionHuiXianEvent(beanList));
                Intent intent = new Intent(context, OneSettingActivity.class);
                intent.putExtra("userIconUrl", bean.getUserIconUrl());
                intent.putExtra("fullName", bean.getFullName());
                intent.putExtra("userCode", bean.getUserCode());
                context.startActivity(intent);

            }
        }
    }

    /**
     * Not sticky: it receives only events posted while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionEvent event) {
        if (event != null) {
            adapter.setBack("back");
            adapter.setCode(event.getCode());
            // Code "1" with a list replaces beanList and stores the accompanying bean. Any other
            // code with a list merges only the first element, which is what OneSettingActivity
            // sends.
            if("1".equals(event.getCode())&&(event.getPermissionBeanList()!=null)){
                permissionBean=event.getBean();
                adapter.setPermissionBean(permissionBean);
                beanList=event.getPermissionBeanList();
            }else if(event.getPermissionBeanList()!=null){
                List<PermissionBean> permissionBeanList=event.getPermissionBeanList();
                flag=false;
                // With no stored entries, the incoming entry starts the list.
                if (beanList == null || beanList.size() <= 0) {
                    beanList=new ArrayList<>();
                    beanList.add(permissionBeanList.get(0));
                }else{
                    for (int i=0;i<beanList.size();i++){
                        // Matches when the stored userCode equals the incoming one. When nothing
                        // matches, the incoming entry is appended.
                        if(beanList.get(i).getUserCode().equals(permissionBeanList.get(0).getUserCode())){
                            flag=true;
                            // Copies only the like, score and comment flags; other fields of the
                            // stored entry, such as its setAll state, are kept.
                            beanList.get(i).setHasLike(permissionBeanList.get(0).isHasLike());
                            beanList.get(i).setHasScore(permissionBeanList.get(0).isHasScore());
                            beanList.get(i).setHasComment(permissionBeanList.get(0).isHasComment());
                            break;
                        }
                    }
                    if(!flag){
                        beanList.add(permissionBeanList.get(0));
                    }
                }
                // Only the merge branch passes beanList to the adapter; the code "1" branch passes
                // only the permission bean.
                adapter.setBeanList(beanList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sticky; when the event carries a list, it replaces beanList wholesale.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionShangEvent event) {
        if (event != null) {
            if (event.getPermissionBeanList()!=null){
                beanList=event.getPermissionBeanList();

            }
        }
    }

    @Override
    public void onBackPressed() {
        if (beanList != null) {
            if (dataBeanList!=null){
                // The fill-in runs only when the counts differ. For example, with 5 employees and
                // 3 entries, the 2 employees without a matching userCode get a new bean with only
                // the userCode set.
                if (dataBeanList.size()!=beanList.size()){
                    List<PermissionBean> dataList=new ArrayList<>();
                    for (EmployeeBean.DataBean bean:dataBeanList){
                        boolean sameFlag=false;
                        for (PermissionBean permissionBean:beanList){
                            if(bean.getUserCode().equals(permissionBean.getUserCode())){
                                sameFlag=true;
                                break;
                            }
                        }
                        if(!sameFlag) {
                            PermissionBean permission = new PermissionBean();
                            permission.setUserCode(bean.getUserCode());
                            dataList.add(permission);
                        }
                    }

                    beanList.addAll(dataList);
                }
            }
            // The List itself is the event object and is posted non-sticky, so only a subscriber
            // already registered for that type receives it.
            EventBus.getDefault().post(beanList);
        }
        super.onBackPressed();
    }
}
