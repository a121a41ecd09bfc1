/*
 * Shows a paged list of report messages fetched from the server and opens a detail screen for the
 * tapped one. onCreate builds mBinding, which initData and initListener both dereference, so it
 * must exist before either of them runs. initData wires the XRecyclerView to a VictoryListAdapter
 * and requests page 1. Pull-to-refresh and load-more change the shared pageNo and call
 * messageDetailData again. Each reply either starts or extends the adapter's data and ends the
 * list's loading state, and tapping a row starts NewsVictoryActivity with a code taken from that
 * row's extras JSON.
 */
package com.dy.newsvictory;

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
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_global.Url;
import com.dy.lib_net.NetManage;
import com.dy.newsvictory.adapter.VictoryListAdapter;
import com.dy.newsvictory.bean.JpushListBean;
import com.dy.newsvictory.databinding.ActivityVictorylistBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsVictoryListAcitivty extends BaseActivity implements RecyclerViewItemListener {

    ActivityVictorylistBinding mBinding;

    VictoryListAdapter mAdapter;

    /**
     * One-based page index sent with each request: refresh resets it to 1, load-more raises it,
     * and a failed request lowers it again, but never below 1.
     */
    private int pageNo = 1;
    /**
     * Page length asked of the server. A page with fewer items switches load-more off, so 20 items
     * keeps it on while 13 marks the end of the list.
     */
    private int pageSize = 20;

    @Override
    public void initView() {

    }

    /**
     * Posts pageNo and pageSize as a JSON body under the LISTVICTORYREPORT tag, then uses pageNo
     * to decide whether the reply starts the list or continues it.
     */
    private void messageDetailData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(map);
        NetManage.getInstance().post(this, Url.MESSAGELIST, "LISTVICTORYREPORT", jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String error) {
                // Undoes the advance made by onLoadMore: if the request for page 3 fails, pageNo
                // goes back to 2, so the next load-more asks for page 3 again.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                mBinding.messageRcy.refreshComplete();
                ToastUtils.showError(NewsVictoryListAcitivty.this, error);
            }

            @Override
            public void onSuccess(String result) {
                JpushListBean bean = GsonProvider.fromJson(result, JpushListBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if (bean.getData() != null) {
                            if (null != bean.getData().getList()) {
                                // Page 1 comes from initData or a refresh, so its items become the
                                // whole list and also decide between showing the list and the
                                // empty view.
                                if (pageNo == 1) {
                                    if (bean.getData().getList().size() < pageSize) {
                                        mBinding.messageRcy.setLoadingMoreEnabled(false);
                                    }
                                    if (bean.getData().getList().size() > 0) {
                                        mBinding.messageRcy.setVisibility(View.VISIBLE);
                                        mBinding.noData.setVisibility(View.GONE);
                                    } else {
                                        mBinding.messageRcy.setVisibility(View.GONE);
                                        mBinding.noData.setVisibility(View.VISIBLE);
                                    }
                                    mAdapter.setDatas(bean.getData().getList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Later pages leave visibility alone and go through
                                    // setAllDatas instead of setDatas.
                                    if (bean.getData().getList().size() < pageSize) {
                                        mBinding.messageRcy.setLoadingMoreEnabled(false);
                                    }
                                    mAdapter.setAllDatas(bean.getData().getList());
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A null list on any page shows the empty state, even when earlier
                                // pages are already on screen.
                                mBinding.messageRcy.setVisibility(View.GONE);
                                mBinding.noData.setVisibility(View.VISIBLE);
                            }

                        }

                    } else {
                        // The server reported failure: its message is shown and the current list
                        // is kept.
                        ToastUtils.showMessage(NewsVictoryListAcitivty.this, bean.getMsg());
                    }
                }
                // Reached on every success path, including a null bean or null data, so the
                // loading indicator is always stopped.
                mBinding.messageRcy.refreshComplete();
            }
        });
    }


    @Override
    public void initData() {
        mBinding.setVicList(this);

        mBinding.messageRcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VictoryListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.messageRcy.setLayoutManager(layoutManager);
        mAdapter.setItemListener(this);
        mBinding.messageRcy.setAdapter(mAdapter);
        // Enabled before the first request; onSuccess turns it off once a short page arrives.
        mBinding.messageRcy.setLoadingMoreEnabled(true);
        messageDetailData();
    }

    @Override
    public void initListener() {
        mBinding.messageRcy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Starts over from page 1 and allows load-more again, since an earlier short page
                // may have turned it off.
                pageNo = 1;
                mBinding.messageRcy.setLoadingMoreEnabled(true);
                messageDetailData();
            }

            @Override
            public void onLoadMore() {
                // The counter advances before the request is sent; a failed request steps it back.
                pageNo += 1;
                messageDetailData();
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_victorylist);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_victorylist);

        StatusBarUtils.setStatusBar(this, true, false);

    }

    /**
     * Only the view with id leftIv is handled; it closes the screen.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.leftIv) {
            finish();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, and the cast expects every element to be a
        // ListBean.
        JpushListBean.DataBean.ListBean listBean = (JpushListBean.DataBean.ListBean) mAdapter.getDatas().get(position);
        Intent intent = new Intent();
        intent.setClass(context, NewsVictoryActivity.class);
        // getString throws JSONException when the chosen key is absent, and so does malformed
        // extras; in either case the catch only logs the error.
        try {
            JSONObject jsonObject = new JSONObject(listBean.getExtras());
            // Prefer the main report code when the extras carry one
            if (jsonObject.has("mainVictoryReportCode")) {
                intent.putExtra("code", jsonObject.getString("mainVictoryReportCode"));
            } else {
                intent.putExtra("code", jsonObject.getString("victoryReportCode"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so NewsVictoryActivity can start with no code extra.
        startActivity(intent);
    }
}
