/*
 * Lets the user pick one category from the list returned by the everything service's thingCategory
 * endpoint. initData builds the list and runs the unfiltered load. After that, the search box
 * switches between the keyword search while text is typed and the unfiltered load when it is
 * cleared. Both loads empty the adapter first and refill it from the response on success. Tapping
 * an item posts a SelectTypeEvent with that item on the default EventBus and closes the screen,
 * which is how the choice reaches the caller.
 */
package com.dy.module_everything.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.SelectTypeAdapter;
import com.dy.module_everything.bean.SelectTypeBean;
import com.dy.module_everything.databinding.ActivitySelectTypeBinding;
import com.dy.module_everything.eventbus.SelectTypeEvent;
import com.dy.module_everything.view.SearchEdit;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 选择分类
 */
public class SelectTypeActivity extends BaseActivity implements RecyclerViewItemListener {
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Passed as the first argument of postTran in both loads.
     */
    private String TAG = "SelectTypeActivity";
    private SelectTypeAdapter mAdapter;
    /**
     * Assigned in onCreate from DataBindingUtil; every view this class touches is reached through
     * it.
     */
    ActivitySelectTypeBinding mBinding;

    /**
     * Keyword search. It sends the body {"keyword": searText} through postTran with an extra false
     * argument that the unfiltered load does not pass. A successful result with items hides the
     * no-data view and shows the new items, and an empty result shows the no-data view instead. A
     * failed result or a network error shows the message as a toast. A response that parses to
     * null changes nothing, so the list stays empty.
     */
    private void searSelectTypeData(String searText) {
        // Emptying the list before the request means old items are not shown while waiting, and
        // they stay gone if the request fails.
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", searText);
        // For the text "abc" the map becomes the JSON body {"keyword":"abc"}.
        JSONObject json = new JSONObject(params);
        NetManage.getInstance().postTran(TAG, this, "com-dyrs-office-eblog-everythingservice/thingCategory", "GET", false, json, new NetManage.OnRequestCallBack() {
            @Override
            public void onSuccess(String s) {
                // Parsing can return null for an unreadable response, and that case is ignored
                // below.
                SelectTypeBean bean = GsonProvider.fromJson(s, SelectTypeBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            mBinding.noDataView.setVisibility(View.GONE);
                            mBinding.typeRcy.setVisibility(View.VISIBLE);
                            mAdapter.setDatas(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.noDataView.setVisibility(View.VISIBLE);
                            mBinding.typeRcy.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showMessage(SelectTypeActivity.this, bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String s) {
                ToastUtils.showMessage(SelectTypeActivity.this, s);
            }
        });
    }


    /**
     * Unfiltered load with an empty JSON body. A result with items shows the list. Unlike the
     * keyword search, an empty result does not show the no-data view and leaves the adapter cleared.
     */
    private void selectTypeData() {
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();
        JSONObject json = new JSONObject();
        NetManage.getInstance().postTran(TAG, this, "com-dyrs-office-eblog-everythingservice/thingCategory", "GET", json, new NetManage.OnRequestCallBack() {
            @Override
            public void onSuccess(String s) {
                SelectTypeBean bean = GsonProvider.fromJson(s, SelectTypeBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            mBinding.noDataView.setVisibility(View.GONE);
                            mBinding.typeRcy.setVisibility(View.VISIBLE);
                            mAdapter.setDatas(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showMessage(SelectTypeActivity.this, bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String s) {
                ToastUtils.showMessage(SelectTypeActivity.this, s);
            }
        });
    }

    /**
     * The adapter must exist and be attached before selectTypeData runs, because that load clears
     * and fills mAdapter.
     */
    @Override
    public void initData() {
        mBinding.typeRcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectTypeAdapter(this);
        mBinding.typeRcy.setAdapter(mAdapter);
        mAdapter.setItemListener(this);
        selectTypeData();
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
        // Every text change starts a new keyword request. Clearing the box goes back to the full
        // unfiltered list.
        mBinding.searchView.setTextChange(new SearchEdit.TextChangeImpl() {
            @Override
            public void onTextChanged(String text) {
                searSelectTypeData(text);
            }

            @Override
            public void onTextClearn() {
                selectTypeData();
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Binds the layout and hands this activity to it as selectType, then sets the status bar
     * style.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_type);
        mBinding.setSelectType(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    /**
     * position indexes the adapter's current list, whose items are cast to
     * SelectTypeBean.DataBean. A null item is ignored and the screen stays open.
     */
    @Override
    public void onItemClick(View view, int position) {
        SelectTypeBean.DataBean dataBean = (SelectTypeBean.DataBean) mAdapter.getDatas().get(position);
        if (dataBean != null) {
            EventBus.getDefault().post(new SelectTypeEvent(dataBean));
            finish();
        }
    }

    public void onSelectView(View view) {
        switch (view.getId()) {
        }
    }
}
