/*
 * Lists the user's important items and leads to creating one or opening its detail. initData binds
 * the adapter and fetches the list with a GET on thingPoint. A non-empty reply shows the list and
 * the bottom confirm bar; an empty one hides both and shows a no-data view whose button opens
 * NewMyShiXiangActivity. Tapping a row opens ImportShiDetailActivity with that row's id. A
 * NewImportantOkEvent, which the detail screen posts after a delete, triggers a fresh fetch.
 */
package com.dy.module_everything.activity;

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
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.ImportListAdapter;
import com.dy.module_everything.bean.ImportListBean;
import com.dy.module_everything.databinding.ActivityImportantListBinding;
import com.dy.module_everything.eventbus.NewImportantOkEvent;
import com.dy.module_everything.view.NodataView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ImportantShiListActivity extends BaseActivity implements RecyclerViewItemListener {
    ActivityImportantListBinding mBinding;
    private String TAG = "ImportantShiListActivity";
    private ImportListAdapter mAdapter;
    private NodataView nodataView;

    @Override
    public void initData() {
        mBinding.imporatantRcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ImportListAdapter(this);
        mBinding.imporatantRcy.setAdapter(mAdapter);
        mAdapter.setItemListener(this);
        // The first fetch runs as soon as the adapter is attached, so the reply always has a
        // target.
        importantListData();
    }

    @Override
    public void initView() {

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
        setContentView(R.layout.activity_important_list);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_important_list);
        mBinding.setShiList(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    //获取重要事项列表
    private void importantListData() {
        JSONObject jsonObject = new JSONObject();

        // Body is empty; "GET" on the collection path returns the whole list. Errors only show a
        // toast and leave the current view unchanged.
        NetManage.getInstance().postTran(TAG, ImportantShiListActivity.this, "com-dyrs-office-eblog-everythingservice/thingPoint", "GET", jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtils.show(ImportantShiListActivity.this, msg);
            }

            @Override
            public void onSuccess(String result) {
                ImportListBean bean = GsonProvider.fromJson(result, ImportListBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        // Visibility is set in both branches, so a reload that returns nothing
                        // after earlier data swaps the list out for the empty view.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            mBinding.sureLin.setVisibility(View.VISIBLE);
                            mBinding.imporatantRcy.setVisibility(View.VISIBLE);
                            mBinding.noDataView.setVisibility(View.GONE);
                            mAdapter.setDatas(bean.getData());
                            // setDatas alone does not redraw; the notify call refreshes the rows.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.sureLin.setVisibility(View.GONE);
                            mBinding.imporatantRcy.setVisibility(View.GONE);
                            mBinding.noDataView.setVisibility(View.VISIBLE);
                            // The empty view's content and button are set up each time the list
                            // comes back empty.
                            initNodataView();
                        }
                    } else {
                        ToastUtils.show(ImportantShiListActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }

    private void initNodataView() {
        mBinding.noDataView.setData(-1, "暂无创建重要事项",
                true, "新建重要事项");

        // The empty view's button is the only way to create an item while there is no list, since
        // sureLin is hidden in that state.
        mBinding.noDataView.setBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ImportantShiListActivity.this, NewMyShiXiangActivity.class));
            }
        });
    }

    /**
     * Both the text and its container count as the create action, so a tap anywhere on the bar
     * opens the new-item screen.
     */
    public void onHasListView(View view) {
        if (view.getId() == R.id.sureTv || view.getId() == R.id.sureLin) {
            startActivity(new Intent(this, NewMyShiXiangActivity.class));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows are taken from the adapter's current list by the clicked position; a null entry is
        // ignored rather than opening a detail without an id.
        ImportListBean.DataBean dataBean = (ImportListBean.DataBean) mAdapter.getDatas().get(position);
        if (dataBean != null) {
            Intent intent = new Intent(ImportantShiListActivity.this, ImportShiDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            startActivity(intent);
        }
    }

    /**
     * Every NewImportantOkEvent refetches the full list, so the screen picks up the delete made on
     * the detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewImportantOkEvent event){
        if(event!=null){
            //重新请求
            importantListData();
        }
    }
}
