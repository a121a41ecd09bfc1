/*
 * Shows the user's grouped latest messages in a pull-to-refresh list. initData sets up the header,
 * the recycler view and a new IMListAdapter, then calls initMsgNet to request the data. On
 * success, the response fills messageList, and initListData maps it to NoticeMsgDao rows through
 * getMsgDaoByIMNotice, then fills the adapter or shows the empty view. A pull-to-refresh repeats
 * only the request, while DotEvent, SwitchJobFrechEvent and MessageFereshEvent rerun all of
 * initData. Both request callbacks call refreshComplete.
 */
package com.dy.com.dyapp.mainapp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.base.BaseFragment;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.event.DotEvent;
import com.dy.com.dyapp.util.AppUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.adapter.message.IMListAdapter;
import com.dy.com.dyapp.mainapp.bean.message.NewMessageListBean;
import com.dy.com.dyapp.mainapp.dao.NoticeMsgDao;
import com.dy.com.dyapp.mainapp.event.MessageFereshEvent;
import com.dy.com.dyapp.mainapp.event.SwitchJobFrechEvent;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment {
    private int pageNo = 1;
    private String TAG = "MessageFragment";
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.noData)
    LinearLayout noData;
    IMListAdapter adapter;
    /**
     * Replaced by the response's data list on each successful request; it can become null, which
     * getMsgDaoByIMNotice handles.
     */
    List<NewMessageListBean.DataBean> messageList = new ArrayList<>();

    /**
     * Builds a new list on every call, one row per entry; a null or empty messageList gives an
     * empty list.
     */
    private List<NoticeMsgDao> getMsgDaoByIMNotice() {
        List<NoticeMsgDao> messageDaoList = new ArrayList<>();
        if (messageList != null && messageList.size() > 0) {
            for (NewMessageListBean.DataBean bean : messageList) {
                NoticeMsgDao dao = new NoticeMsgDao();
                dao.setUnReadsum(bean.getUnreadCount());
                dao.setName(bean.getTitleName());
                // An entry without a message keeps a null description and a time of 0.
                if (bean.getMessage() != null) {

                    dao.setDesc(bean.getMessage().getTitle());
                    // The ISO creation date is turned into a date-time value and then into
                    // milliseconds for the row.
                    dao.setTime(AppUtils.timeToMillis(AppUtils.isoToDateTime(bean.getMessage().getDateCreated())));
                }
                dao.setMsgType(bean.getTitleCode());
                dao.setUrl(bean.getIcon());
                messageDaoList.add(dao);
            }
        }
        return messageDaoList;
    }

    /**
     * With at least one row, the list is shown and the adapter is refilled. With none, only the
     * empty view is shown, and the adapter keeps its old rows out of sight.
     */
    private void initListData() {
        List<NoticeMsgDao> list = getMsgDaoByIMNotice();
        if (list.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            adapter.setDatas(list);
            adapter.notifyDataSetChanged();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts the user code and a fixed system value as a JSON object, with the method given as GET
     * and the call tagged with the name groupingQueryLatestNews.
     */
    private void initMsgNet() {

        Map<String, String> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        map.put("system", "msgReceiverSystem_5");
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper.getInstance().postTransferByTag("groupingQueryLatestNews", getActivity(), "dyrs-message-platform/appMessage/groupingQueryLatestNews", "GET", jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                // Stops the refresh indicator before the toast, so a failed pull does not leave it
                // spinning.
                mRecyclerView.refreshComplete();
                ToastUtils.showToast(getActivity(), errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                // Parsed twice: first as BaseBean to read the result flag, then as
                // NewMessageListBean for the data.
                BaseBean baseBean = GsonUtils.fromJson2(response, BaseBean.class);
                if (baseBean != null && baseBean.isResult()) {
                    NewMessageListBean listBean = GsonUtils.fromJson2(response, NewMessageListBean.class);
                    if (listBean != null) {
                        messageList = listBean.getData();
                        initListData();
                    }
                } else if (baseBean != null) {
                    ToastUtils.showToast(getActivity(), baseBean.getMsg());
                }
                // Runs on every success path, including failed results, so the indicator always
                // stops.
                mRecyclerView.refreshComplete();
            }
        });
    }

    @Override
    public void initListener() {


    }

    @Override
    public void initData() {

        StatusBarUtils.setStatusBarMode(getActivity(), true, false);
        leftTv.setText("消息");
        rightIv.setVisibility(View.GONE);
        searchIv.setVisibility(View.GONE);
        //视图加载
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The whole list comes from one request, so there is nothing more to load.
        mRecyclerView.setLoadingMoreEnabled(false);

        // Each initData run, including those triggered by events, creates a new adapter and
        // fetches the data again.
        adapter = new IMListAdapter(getActivity());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initMsgNet();
            }

            @Override
            public void onLoadMore() {
            }
        });
        mRecyclerView.setAdapter(adapter);

        initMsgNet();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_message, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    /**
     * These three handlers each rerun the full initData on the main thread, not just the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DotEvent event) {
        if (event != null) {
            initData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchJobFrechEvent event) {
        if (event != null) {
            initData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageFereshEvent event) {
        if (event != null) {
            initData();
        }

    }


}
