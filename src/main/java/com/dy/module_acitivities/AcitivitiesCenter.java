/*
 * Shows a paged list of activities fetched from the server and opens a detail screen when an item
 * is tapped. The pull-to-refresh and load-more callbacks set pageNo and call showListData, which
 * posts the page number and size and then fills the ActivitiesAdapter. pageNo is shared state: it
 * is raised before a load-more request and lowered again if that request fails, so a retry asks
 * for the same page. Load-more is turned off once a page comes back shorter than pageSize and is
 * turned on again only by a refresh.
 */
package com.dy.module_acitivities;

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
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_global.Url;
import com.dy.lib_net.NetManage;
import com.dy.module_acitivities.bean.ActivitiesBeanItem;
import com.dy.module_acitivities.bean.ActivitiesBeanList;
import com.dy.module_acitivities.databinding.ActivityMainLayoutBinding;

import java.util.HashMap;

import org.json.JSONObject;

public class AcitivitiesCenter extends BaseActivity implements XRecyclerView.LoadingListener,RecyclerViewItemListener
{
    /**
     * Binding for activity_main_layout; every view touched here goes through it.
     */
    private ActivityMainLayoutBinding mBinding;
    /**
     * Page last requested by a refresh or load-more; a refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Page length sent to the server and used to detect the final page.
     */
    private int pageSize = 10;
    /**
     * Created in initView; showListData assumes it already exists when a response arrives.
     */
    private ActivitiesAdapter activitiesAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_layout);
        // Registers this activity as the layout's binding variable.
        mBinding.setAcitivitiesCenter(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
    }

    @Override
    public void initView()
    {
        // Sets up the list, registers this class for refresh, load-more and item taps, and turns
        // load-more on for the first page.
        mBinding.activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.activitiesRecyclerView.setLoadingListener(this);
        activitiesAdapter = new ActivitiesAdapter(this);
        mBinding.activitiesRecyclerView.setAdapter(activitiesAdapter);
        activitiesAdapter.setItemListener(this);
        mBinding.activitiesRecyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void initData()
    {
        // The first load always asks for page 1, so the page-1 branch of the response replaces
        // whatever the adapter holds.
        showListData(1);
    }

    @Override
    public void initListener()
    {
        mBinding.backTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The back control closes this screen.
                finish();
            }
        });
    }


    /**
     * pageName is the page number sent in this request; the callbacks compare it with pageNo,
     * which may have moved on by the time the response arrives.
     */
    private void showListData(final int pageName)
    {

        HashMap<String, Object> MAP = new HashMap<>();
        MAP.put("pageNo", pageName);
        MAP.put("pageSize", pageSize);
        JSONObject JSON = new JSONObject(MAP);
        NetManage.getInstance().post(this, Url.ACTIVITIES_LIST, "AcitivitiesCenter", JSON, new NetManage.OnRequestCallBack()
        {
            @Override
            public void onError(String error)
            {
                // Rolls back a failed load-more only if no newer request has changed pageNo.
                // Example: load-more raises pageNo to 3 and the request fails, so pageNo returns
                // to 2 and the next load-more asks for 3 again; page 1 is never rolled back.
                if (pageName > 1 && pageName == pageNo)
                {
                    pageNo--;
                }
                // Ends the refresh or load-more indicator even on failure.
                mBinding.activitiesRecyclerView.refreshComplete();
                ToastUtils.show(AcitivitiesCenter.this, error);
            }

            @Override
            public void onSuccess(String dataJson)
            {
                ActivitiesBeanList activitiesBeanList = GsonProvider.fromJson(dataJson, ActivitiesBeanList.class);
                if (activitiesBeanList != null)
                {
                    if (activitiesBeanList.isResult())
                    {
                        if (activitiesBeanList.getData() != null)
                        {
                            if (activitiesBeanList.getData().list != null)
                            {
                                if (pageName == 1)
                                {

                                    // A short page means nothing follows: with pageSize 10, a
                                    // first page of 7 items turns load-more off.
                                    if (activitiesBeanList.getData().list.size() < pageSize)
                                    {
                                        mBinding.activitiesRecyclerView.setLoadingMoreEnabled(false);
                                    }

                                    // An empty first page hides the list and shows the noData view
                                    // instead.
                                    if (activitiesBeanList.getData().list.size() > 0)
                                    {
                                        mBinding.activitiesRecyclerView.setVisibility(View.VISIBLE);
                                        mBinding.noData.setVisibility(View.GONE);
                                    } else
                                    {
                                        mBinding.activitiesRecyclerView.setVisibility(View.GONE);
                                        mBinding.noData.setVisibility(View.VISIBLE);
                                    }

                                    // Page 1 replaces the adapter's data through setDatas.
                                    activitiesAdapter.setDatas(activitiesBeanList.getData().list);
                                    activitiesAdapter.notifyDataSetChanged();

                                } else
                                {
                                    if (activitiesBeanList.getData().list.size() < pageSize)
                                    {
                                        mBinding.activitiesRecyclerView.setLoadingMoreEnabled(false);
                                    }

                                    // Later pages go to setAllDatas instead of setDatas and are
                                    // never used to switch to the noData view.
                                    activitiesAdapter.setAllDatas(activitiesBeanList.getData().list);
                                    activitiesAdapter.notifyDataSetChanged();
                                }

                            } else if (pageName == 1)
                            {
                                // A null list hides the list only on page 1.
                                mBinding.activitiesRecyclerView.setVisibility(View.GONE);
                                mBinding.noData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else
                    {
                        // A response with a false result is treated like a network error: it rolls
                        // back the same way and shows the server's message.
                        if (pageName > 1 && pageName == pageNo)
                        {
                            pageNo--;
                        }
                        ToastUtils.show(AcitivitiesCenter.this, activitiesBeanList.getMsg());
                    }
                }

                // Runs on every success path, including an unparsable body, so the loading
                // indicator always stops.
                mBinding.activitiesRecyclerView.refreshComplete();
            }
        });
    }


    @Override
    public void onItemClick(View view, int position)
    {
        // position comes from the adapter's click listener and indexes the adapter's current data.
        ActivitiesBeanItem activitiesBeanItem = activitiesAdapter.getDatas().get(position);

        // Only items with a non-blank code can be opened; the code is what the detail screen
        // requests.
        if (activitiesBeanItem != null && !CommonUtils.isBlank(activitiesBeanItem.code))
        {

            ActivitiesDetails.startActivity(this, activitiesBeanItem.code, activitiesBeanItem.name);

        }
    }

    @Override
    public void onRefresh()
    {
        // Restarts at page 1 and turns load-more back on, since a short page may have switched it
        // off.
        pageNo = 1;
        mBinding.activitiesRecyclerView.setLoadingMoreEnabled(true);
        showListData(pageNo);
    }

    @Override
    public void onLoadMore()
    {
        // Moves to the next page before the request; the failure paths in showListData undo this.
        pageNo++;
        showListData(pageNo);
    }
}
