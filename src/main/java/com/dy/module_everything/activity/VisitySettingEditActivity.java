/*
 * Edits the set of employees allowed to view one chosen employee. A sticky VisitySettingEvent
 * supplies the candidate list, the employee's code and position, and the current selection; the
 * handler sets each candidate's checked flag from these. Row taps and the toolbar's select-all
 * toggle those flags, and a search narrows the displayed rows. Confirming posts the checked codes
 * with the original code and position as a VisityEditSettingEvent and closes the screen.
 */
package com.dy.module_everything.activity;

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
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.LeadersEditAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.VisityBean;
import com.dy.module_everything.databinding.ActivityVisitySettingEditBinding;
import com.dy.module_everything.eventbus.VisityEditSettingEvent;
import com.dy.module_everything.eventbus.VisitySettingEvent;
import com.dy.module_everything.view.SearchEdit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitySettingEditActivity extends BaseActivity implements RecyclerViewItemListener {
    ActivityVisitySettingEditBinding mBinding;
    private LeadersEditAdapter adapter;
    private List<EmployeeBean.DataBean> dataBeanList;
    /**
     * Index of the edited employee in the caller's full list, sent back unchanged so the caller
     * can update that entry.
     */
    private int selectedPositon;

    private String TAG = "VisitySettingActivity";

    @Override
    public void initView() {

    }

    //通过名字模糊查询上级名字
    private List<EmployeeBean.DataBean> getListByStr(String str, List<EmployeeBean.DataBean> companyBeanList) {
        List<EmployeeBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < companyBeanList.size(); i++) {
            EmployeeBean.DataBean bean = companyBeanList.get(i);
            // Same case-sensitive substring rule as the calling screen; an empty string keeps
            // every entry.
            if (bean.getFullName().contains(str)) {
                list.add(bean);
            }
        }
        return list;
    }

    private void searGetData(String str) {
        // Filters the full list, so each search term is matched independently of the previous
        // result.
        List<EmployeeBean.DataBean> dataBeanList = getListByStr(str, this.dataBeanList != null ? this.dataBeanList : adapter.getDatas());
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mBinding.leaderRcy.setVisibility(View.VISIBLE);
            adapter.setDatas(dataBeanList);
            adapter.notifyDataSetChanged();
        } else {
            // Unlike the calling screen there is no empty view, so a search with no match just
            // hides the list.
            mBinding.leaderRcy.setVisibility(View.GONE);
        }
    }


    /**
     * Reads the full list, so checked entries hidden by a search are still returned.
     */
    public List<VisityBean.ViewUserList> getGoods() {
        List<VisityBean.ViewUserList> list = new ArrayList<>();
        List<EmployeeBean.DataBean> goodsList = dataBeanList != null ? dataBeanList : adapter.getDatas();
        for (int i = 0; i < goodsList.size(); i++) { //循环goodsList中获取的对象
            // isSeleted is the row checkbox flag set by the event handler, row taps and
            // select-all.
            if (goodsList.get(i).isSeleted()) {
                VisityBean.ViewUserList viewUserList = new VisityBean.ViewUserList();
                viewUserList.setUserCode(goodsList.get(i).getUserCode());
                list.add(viewUserList);
            }
        }
        return list;
    }

    @Override
    public void initData() {
        mBinding.mytoolbar.getRightTv().setTextSize(14);
        mBinding.leaderRcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeadersEditAdapter(this);
        mBinding.leaderRcy.setAdapter(adapter);
        adapter.setItemListener(this);
        // A missing or empty list leaves the adapter with no rows.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            adapter.setDatas(dataBeanList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                // Posts no VisityEditSettingEvent, so the caller keeps its previous viewer list
                // for this employee.
                finish();
            }

            @Override
            public void rightTvClick() {
                // Acts on the adapter's current list, so during a search only the visible matches
                // change and hidden entries keep their flags.
                List<EmployeeBean.DataBean> datas = adapter.getDatas();
                // The label itself holds the state, flipping between the two strings; a label
                // matching neither does nothing.
                if ("取消全选".equals(mBinding.mytoolbar.getRightTv().getText().toString())) {
                    mBinding.mytoolbar.getRightTv().setText("全选");
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSeleted(false);
                    }
                    adapter.notifyDataSetChanged();
                } else if ("全选".equals(mBinding.mytoolbar.getRightTv().getText().toString())) {
                    mBinding.mytoolbar.getRightTv().setText("取消全选");
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSeleted(true);
                    }
                    adapter.notifyDataSetChanged();
                }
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visity_setting_edit);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_visity_setting_edit);
        mBinding.setVisitySettingEdit(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
    }

    /**
     * Set from the event and kept unchanged when the event carries a blank code.
     */
    private String userCode;


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VisitySettingEvent event) {
        if (event != null) {
            dataBeanList = event.getDataBeanList();
            selectedPositon = event.getPosition();
            // With an existing selection, a candidate is checked only if its code appears in it;
            // otherwise all are checked. E.g. candidates [A, B], selected [B]: A unchecked, B
            // checked; with no prior selection both are checked.
            for (EmployeeBean.DataBean bean : dataBeanList) {
                if (event.isHaseSelected()) {
                    bean.setSeleted(false);
                    for (VisityBean.ViewUserList visityBean : event.getSelected()) {
                        if (bean.getUserCode().equals(visityBean.getUserCode())) {
                            bean.setSeleted(true);
                        }
                    }
                } else {
                    bean.setSeleted(true);
                }
            }
            if (!CommonUtils.isBlank(event.getUserCode())) {
                userCode = event.getUserCode();
            }
            EventBus.getDefault().removeStickyEvent(event);
        }

    }


    @Override
    public void onItemClick(View view, int position) {

        // Filtered rows are the same bean objects as in dataBeanList, so a toggle made during a
        // search is still seen by getGoods.
        EmployeeBean.DataBean dataBean = adapter.getDatas().get(position);
        if (dataBean != null) {
            if (dataBean.isSeleted()) {
                dataBean.setSeleted(false);
            } else {
                dataBean.setSeleted(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the sureLin and sureTv views trigger the result; it carries the received code and
     * position plus the checked codes from the full list.
     */
    public void onVisityEditView(View view) {
        int id = view.getId();
        if (id == R.id.sureLin || id == R.id.sureTv) {
            EventBus.getDefault().post(new VisityEditSettingEvent(userCode, selectedPositon, getGoods()));
            finish();
        }
    }
}
