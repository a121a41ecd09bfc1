/*
 * Searches employees by keyword over the network and lists the results, and shows the stored
 * search history when the box is empty. Each text change sends a request. mLastQuery records the
 * latest query, so replies for older text are dropped, and clearing the box resets it to null so
 * late replies are discarded too. startAct posts the followed users as a sticky event before
 * launching. The subscriber stores them in mBeans and removes the sticky event, and initData
 * passes them to the result adapter. History is read and cleared in DBUtils under this class's
 * simple name.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_common_view.FlowLayoutManager;
import com.dy.lib_db.DBUtils;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.SearchFollowUserAdapter;
import com.dy.module_everything.adapter.ThingHisAdapter;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.FollowUserBean;
import com.dy.module_everything.databinding.ActivitySearchEmployeeBinding;
import com.dy.module_everything.eventbus.HasFollowzUserEvent;
import com.dy.module_everything.view.SearchEdit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 搜索员工页面
 */
public class SearchEmployeeActivity extends BaseActivity {
    /**
     * Used as the history key in DBUtils, so renaming the class changes which stored history is
     * read and cleared.
     */
    private String TAG = SearchEmployeeActivity.class.getSimpleName();
    ActivitySearchEmployeeBinding mBinding;
    private ThingHisAdapter mHisAdapter;
    private SearchFollowUserAdapter mAdapter;
    /**
     * Taken from the sticky HasFollowzUserEvent. It reaches the adapter only if that event arrived
     * before initData.
     */
    private List<FollowUserBean.DataBean> mBeans;
    /**
     * Text of the most recent search request; replies for any other text are ignored.
     */
    private String mLastQuery;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_employee);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_employee);
        mBinding.setSearchEmployee(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //搜索历史
        mBinding.hisRcy.setLayoutManager(new FlowLayoutManager());
        mHisAdapter = new ThingHisAdapter(this);
        mHisAdapter.setItemListener(new RecyclerViewItemListener() {
            @Override
            public void onItemClick(View view, int position) {//历史记录点击事件
                // Copies the tapped history entry's text into the search box.
                mBinding.searchView.editText.setText(mHisAdapter.getDatas().get(position).toString());
            }
        });
        mBinding.hisRcy.setAdapter(mHisAdapter);

        //员工列表
        mBinding.searRcy.setLayoutManager(new LinearLayoutManager(this));
        mBinding.searRcy.addItemDecoration(new DivItemDecoration(0, 0, 0, 20, true));
        mAdapter = new SearchFollowUserAdapter(this);
        // May be null if the followed-users event did not arrive before initData.
        mAdapter.setBean(mBeans);
        mBinding.searRcy.setAdapter(mAdapter);


        getHistory();
    }

    @Override
    public void initListener() {
        mBinding.searchView.setTextChange(new SearchEdit.TextChangeImpl() {
            @Override
            public void onTextChanged(String text) {
                search(text);
            }

            @Override
            public void onTextClearn() {
                getHistory();
            }

        });

        mBinding.mytoolbar.getBackImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * 搜索数据
     *
     * @param text 内容
     */
    private void search(String text) {
        // Blank text sends no request, and the current results stay on screen.
        if (CommonUtils.isBlank(text)) {
            return;
        }
        // Recorded before the request is sent, so the reply check below compares against the
        // newest text.
        mLastQuery = text;
        Map map = new HashMap<>();
        map.put("keyword", text);
        NetManage.getInstance().postTran("organizationEmployee", this, "com-example-office-eblog-authorityservice/employee", "GET", false, new JSONObject(map), new NetManage.OnRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // text is the value captured for this request. For example, after typing "Wa" and
                // then "Wan", a reply for "Wa" that arrives later is dropped.
                if (!text.equals(mLastQuery)) {
                    return;
                }
                EmployeeBean employeeBean = GsonProvider.fromJson(result, EmployeeBean.class);
                if (employeeBean != null) {
                    // A reply with result false shows the server message and leaves the list
                    // unchanged.
                    if (employeeBean.isResult()) {
                        if (employeeBean.getData() != null && employeeBean.getData().size() > 0) {
                            mBinding.noDataView.setVisibility(View.GONE);
                            mBinding.hisLl.setVisibility(View.GONE);
                            mBinding.searRcy.setVisibility(View.VISIBLE);
                            mAdapter.setDatas(employeeBean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.hisLl.setVisibility(View.GONE);
                            mBinding.searRcy.setVisibility(View.GONE);
                            mBinding.noDataView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showToast(SearchEmployeeActivity.this, employeeBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Errors are not checked against mLastQuery, so an error from an older query is
                // still shown.
                ToastUtils.showToast(SearchEmployeeActivity.this, error);
            }
        });
    }


    /**
     * 获取历史记录信息
     */
    private void getHistory() {
        // null never equals a query text, so any reply still in flight is ignored once history is
        // shown.
        mLastQuery = null;
        List history = DBUtils.getInstance().getHistoryStrs(TAG);
        if (history != null && history.size() > 0) {
            mBinding.hisLl.setVisibility(View.VISIBLE);
            mHisAdapter.setDatas(history);
            mHisAdapter.notifyDataSetChanged();
        } else {
            mBinding.hisLl.setVisibility(View.GONE);
        }

        // Clears the previous results so they do not reappear when the list is shown again.
        mAdapter.getDatas().clear();
        mAdapter.notifyDataSetChanged();

        mBinding.searRcy.setVisibility(View.GONE);

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasFollowzUserEvent event) {

        if (event != null) {
            if (event.getBeans() != null) {
                mBeans = event.getBeans();
            }
        }
        // Removing the sticky event keeps a later launch from receiving this stale list.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The event is posted before starting the activity so that it is already waiting when the
     * activity registers.
     */
    public static void startAct(Context context, List<FollowUserBean.DataBean> beans) {
        EventBus.getDefault().postSticky(new HasFollowzUserEvent(beans));
        Intent intent = new Intent(context, SearchEmployeeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 清除历史记录
     *
     * @param view view
     */
    public void deleteHis(View view) {
        // After clearing, getHistory finds no entries and hides the history panel.
        DBUtils.getInstance().clearHistoryStrs(TAG);
        getHistory();
    }
}
