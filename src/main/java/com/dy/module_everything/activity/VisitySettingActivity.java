/*
 * Lets the user set, for each employee, which other employees may view them, and returns the
 * result to the screen that opened it. The sticky EmployeeEvent supplies the employee list with
 * the current user removed, and the sticky VisityHuiXianListEvent may supply earlier settings;
 * initData then fills every employee's viewer list from those settings or from defaults. Tapping
 * an employee hands that employee's data to VisitySettingEditActivity through a sticky
 * VisitySettingEvent. The edited list comes back in a VisityEditSettingEvent. Pressing back posts
 * every non-empty viewer list as a VisityListEvent and closes the screen.
 */
package com.dy.module_everything.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_global.Datas;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.LeadersAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.VisityBean;
import com.dy.module_everything.databinding.ActivityVisitySettingBinding;
import com.dy.module_everything.eventbus.EmployeeEvent;
import com.dy.module_everything.eventbus.VisityEditSettingEvent;
import com.dy.module_everything.eventbus.VisityHuiXianListEvent;
import com.dy.module_everything.eventbus.VisityListEvent;
import com.dy.module_everything.eventbus.VisitySettingEvent;
import com.dy.module_everything.view.SearchEdit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitySettingActivity extends BaseActivity implements RecyclerViewItemListener {
    ActivityVisitySettingBinding mBinding;
    private LeadersAdapter adapter;
    /**
     * Full employee list without the current user. Each entry's select list holds the codes
     * allowed to view that employee, and positions exchanged with the edit screen index this list
     * rather than the adapter's possibly filtered one.
     */
    private List<EmployeeBean.DataBean> dataBeanList;
    private String userCode;
    private String TAG = "VisitySettingActivity";
    /**
     * Saved viewer lists from VisityHuiXianListEvent; when non-empty, initData restores selections
     * from them instead of building defaults.
     */
    List<VisityBean> viewLists;

    @Override
    public void initView() {

    }

    //通过名字模糊查询上级名字
    private List<EmployeeBean.DataBean> getListByStr(String str, List<EmployeeBean.DataBean> companyBeanList) {
        // Case-sensitive substring match on the full name that keeps the original order; for
        // example "ab" keeps "abc" and drops "ba", and an empty string matches every entry.
        List<EmployeeBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < companyBeanList.size(); i++) {
            EmployeeBean.DataBean bean = companyBeanList.get(i);
            if (bean.getFullName().contains(str)) {
                list.add(bean);
            }
        }
        return list;
    }

    private void searGetData(String str) {
        // Filters the full list, so each search term is matched independently of the previous
        // result; onTextClearn restores the full list.
        List<EmployeeBean.DataBean> dataBeanList = getListByStr(str, this.dataBeanList != null ? this.dataBeanList : adapter.getDatas());
        // When nothing matches, the list is hidden and the empty view shown, but the adapter keeps
        // its previous data.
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


    @Override
    public void initData() {

        mBinding.mytoolbar.getRightTv().setTextSize(14);
        mBinding.leaderRcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeadersAdapter(this);
        mBinding.leaderRcy.setAdapter(adapter);


        // Only runs if the sticky EmployeeEvent was delivered before initData; otherwise the
        // adapter stays empty.
        if (dataBeanList != null) {
            adapter.setEditBack("editBack");
            if (viewLists != null && viewLists.size() > 0) {
                for (VisityBean visityBean : viewLists) {
                    for (EmployeeBean.DataBean dataBean : dataBeanList) {
                        // Copies each saved entry's viewer list onto the employee with the same
                        // code; blank codes are skipped, and employees without a saved entry keep
                        // whatever select list they already had.
                        if (!CommonUtils.isBlank(visityBean.getUserCode()) && visityBean.getUserCode().equals(dataBean.getUserCode())) {
                            dataBean.setSelect(visityBean.getViewUserListNoSelf());
                            break;
                        }
                    }
                }
            } else {
                //初始化可查看人列表
                int dataSize = dataBeanList.size();
                // Default: every employee may be viewed by all the others, e.g. with A, B, C, A
                // gets [B, C], B gets [A, C] and C gets [A, B].
                for (int i = 0; i < dataSize; i++) {
                    List<VisityBean.ViewUserList> datas = new ArrayList<>();
                    for (int j = 0; j < dataSize; j++) {
                        if (i != j) {
                            VisityBean.ViewUserList viewUserList = new VisityBean.ViewUserList();
                            viewUserList.setUserCode(dataBeanList.get(j).getUserCode());
                            datas.add(viewUserList);
                        }
                    }
                    dataBeanList.get(i).setSelect(datas);
                }
            }

            adapter.setDatas(dataBeanList);
            adapter.notifyDataSetChanged();
            adapter.setItemListener(this);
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
            public void rightTvClick() {
            }

            @Override
            public void shareClick() {

            }
        });
        mBinding.searchView.setTextChange(new SearchEdit.TextChangeImpl() {
            @Override
            public void onTextChanged(String strs) {
                searGetData(strs);
            }

            @Override
            public void onTextClearn() {
                adapter.getDatas().clear();
                if (dataBeanList != null) {
                    adapter.setDatas(dataBeanList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        List<VisityBean> visityBeans = new ArrayList<>();
        // Employees whose viewer list is empty produce no VisityBean, so they are absent from the
        // posted result.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (EmployeeBean.DataBean dataBean : dataBeanList) {
                if (dataBean.getSelect().size() > 0) {
                    VisityBean visityBean = new VisityBean();
                    visityBean.setUserCode(dataBean.getUserCode());
                    List<VisityBean.ViewUserList> viewUserLists = dataBean.getSelect();
                    VisityBean.ViewUserList viewUserList = new VisityBean.ViewUserList();
                    // The current user was removed from dataBeanList on arrival, so their code is
                    // appended here, into the bean's own select list, before it is posted.
                    viewUserList.setUserCode(Datas.USER_CODE);
                    viewUserLists.add(viewUserList);
                    visityBean.setViewUserLists(viewUserLists);
                    visityBeans.add(visityBean);
                }
            }
        }
        EventBus.getDefault().post(new VisityListEvent(visityBeans));
        finish();
        super.onBackPressed();
    }

    //在activity使用event
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmployeeEvent event) {
        if (event != null) {
            if (event.beans != null) {
                // Copying into a new list lets the current user be removed without changing
                // event.beans.
                dataBeanList = new ArrayList<>();
                dataBeanList.addAll(event.beans);
                EmployeeBean.DataBean userBean = null;
                for (EmployeeBean.DataBean dataBean : dataBeanList) {
                    if (Datas.USER_CODE.equals(dataBean.getUserCode())) {
                        userBean = dataBean;
                        break;
                    }
                }
                if (userBean != null)
                    dataBeanList.remove(userBean);
            }
        }
        // Removing the sticky event stops EventBus from delivering the same list again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visity_setting);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_visity_setting);
        mBinding.setVisitySetting(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position refers to the adapter's list, which may be a search result.
        EmployeeBean.DataBean dataBean = adapter.getDatas().get(position);
        if (dataBean != null) {
            List<EmployeeBean.DataBean> beanList = new ArrayList<>();
            boolean selected = false;
            // Tells the edit screen whether to pre-check only the existing viewers or, when there
            // are none, every entry.
            if (dataBean.getSelect().size() > 0) {
                selected = true;
            }
            // the adapter may show a filtered list, so map the position back to the full list
            int index = dataBeanList.indexOf(dataBean);
            if (index < 0) {
                index = position;
            }
            // beanList is the full list minus the tapped employee; e.g. full [A, B, C] filtered to
            // [C]: position 0 maps to index 2, giving [A, B].
            beanList.addAll(dataBeanList);
            beanList.remove(index);
            // Posted sticky because the edit activity does not exist yet and receives the event
            // once it subscribes.
            EventBus.getDefault().postSticky(new VisitySettingEvent(dataBean.getUserCode(), index, beanList, dataBean.getSelect(), selected));
            startActivity(new Intent(this, VisitySettingEditActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VisityEditSettingEvent event) {
        if (event != null && event.getSelectBeanList() != null && !CommonUtils.isBlank(event.getUserCode())) {
            // The position is the full-list index sent from onItemClick, so it addresses
            // dataBeanList directly even while a search filter is active.
            dataBeanList.get(event.getPosition()).setSelect(event.getSelectBeanList());
            adapter.setBack("back");
            adapter.notifyDataSetChanged();
        }

    }

    //回显可查看人列表
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VisityHuiXianListEvent visityHuiXianListEvent) {
        if (visityHuiXianListEvent != null && visityHuiXianListEvent.getViewList() != null) {
            // Only stored here; initData reads it, so it affects the initial selections only if it
            // arrives first.
            viewLists = visityHuiXianListEvent.getViewList();
            EventBus.getDefault().removeStickyEvent(visityHuiXianListEvent);
        }
    }
}
