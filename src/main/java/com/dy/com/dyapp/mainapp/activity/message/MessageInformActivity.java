/*
 * Lists the messages of one category as a paged, pull-to-refresh list and marks them read one at a
 * time or all at once. initData resets the screen from the intent's type and name, builds a new
 * adapter and loads page 1. The refresh handler reloads page 1, and the load-more handler requests
 * the next page through the same messageDetailData call, which replaces the adapter data for page
 * 1 and appends it for later pages. An item click marks the item read locally, opens its link and
 * sends a read PUT for its code, while tiaoTv asks for confirmation and then sends a batch read
 * PUT for the type. Both PUTs post MessageFereshEvent and rerun initData on success, and a
 * RefreshEvent delivered on the main thread refreshes the list.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.listener.ItemClickListener;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.views.ConfirmReceiotDialog;
import com.dy.com.dyapp.util.PluginUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.adapter.message.MessageInformAdapter;
import com.dy.com.dyapp.mainapp.bean.message.MessageBean;
import com.dy.com.dyapp.mainapp.bean.message.NoticeListBean;
import com.dy.com.dyapp.mainapp.event.MessageFereshEvent;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.newsvictory.eventbus.RefreshEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//消息提醒
public class MessageInformActivity extends BaseActivity implements ItemClickListener {

    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tiaoTv)
    TextView tiaoTv;
    @BindView(R.id.titleLl)
    LinearLayout titleLl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.messageRcy)
    XRecyclerView messageRcy;
    @BindView(R.id.noData)
    LinearLayout noData;

    private String TAG = "MessageInformActivity";
    /**
     * Category code from the intent. It is sent as titleCode by both the list request and the
     * batch read.
     */
    private String type;
    private MessageInformAdapter adapter;
    /**
     * Last page requested. Load-more increments it before sending, so the error path has to roll
     * it back.
     */
    private int pageNo = 1;
    /**
     * A page shorter than this marks the end of the data and turns load-more off.
     */
    private int pageSize = 20;
    private String name;
    /**
     * Kept in a field because the dialog's own confirm listener has to dismiss it.
     */
    private ConfirmReceiotDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_inform);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);

    }

    @Override
    public void initData() {
        titleTv.setText("消息提醒");
        leftIv.setVisibility(View.VISIBLE);
        tiaoTv.setText("全部已读");

        leftIv.setImageDrawable(getResources().getDrawable(R.mipmap.black_b));
        tiaoTv.setTextColor(getResources().getColor(R.color.text_color));
        messageRcy.setLayoutManager(new LinearLayoutManager(this));

        // A new adapter is created on every initData run, so a rerun from a read callback drops
        // any appended pages and starts again from page 1.
        adapter = new MessageInformAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        messageRcy.setLayoutManager(layoutManager);
        adapter.setItemListener(this);
        messageRcy.setAdapter(adapter);
        // Re-enabled on each reset, because an earlier short page may have switched it off.
        messageRcy.setLoadingMoreEnabled(true);
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        if (!AppUtils.isEmpty(name))
            titleTv.setText(name);

        pageNo = 1;
        messageDetailData(pageNo);
    }

    @OnClick({R.id.leftIv, R.id.tiaoTv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.tiaoTv:
                // Only the dialog's confirm click is wired here. It dismisses the dialog and then
                // sends the batch read for the current type.
                dialog = new ConfirmReceiotDialog(this, "确定全部标为已读吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        updataBatchData(type);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * After the default back handling, posts a RefreshEvent with an empty payload.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new RefreshEvent(""));
    }

    @Override
    public void initListener() {
        messageRcy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                messageRcy.setLoadingMoreEnabled(true);
                messageDetailData(pageNo);
            }

            @Override
            public void onLoadMore() {
                // pageNo moves forward before the request. For example, going from 1 to 2 calls
                // messageDetailData(2), whose results are appended.
                pageNo++;
                messageDetailData(pageNo);
            }
        });
    }

    @Override
    public void initView() {

    }


    /**
     * from is the page being requested. It is captured so the callback knows which page answered,
     * even if pageNo changes in the meantime.
     */
    private void messageDetailData(final int from) {
        Map map = new HashMap<>();
        map.put("pageNo", from);
        map.put("pageSize", pageSize);
        map.put("titleCode", type);
        map.put("userCode", Datas.USER_CODE);
        map.put("system", "msgReceiverSystem_5");

        JSONObject object = new JSONObject(map);
        HttpHelper.getInstance().postTransferByTag(TAG, this, "dyrs-message-platform/appMessage/groupingMessageList", "GET", object, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                messageRcy.refreshComplete();
                // Rolls back only when the failed page is still the current one and is past page
                // 1. For example, if load-more for page 3 fails while pageNo is 3, pageNo returns
                // to 2 and the next load-more asks for 3 again.
                if (from > 1 && from == pageNo)
                    pageNo--;
                ToastUtils.showText(MessageInformActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                NoticeListBean bean = GsonUtils.fromJson2(s, NoticeListBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if (bean.getData() != null) {
                            if (bean.getData().getList() != null) {
                                // Page 1 replaces the list and switches the empty view. Zero items
                                // hides the list and tiaoTv and shows noData, while 12 items shows
                                // the list and disables load-more because 12 < 20.
                                if (from == 1) {
                                    if (bean.getData().getList().size() < pageSize)
                                        messageRcy.setLoadingMoreEnabled(false);


                                    if (bean.getData().getList().size() > 0) {
                                        //有数据
                                        messageRcy.setVisibility(View.VISIBLE);
                                        tiaoTv.setVisibility(View.VISIBLE);
                                        noData.setVisibility(View.GONE);
                                    } else {
                                        //无数据
                                        messageRcy.setVisibility(View.GONE);
                                        tiaoTv.setVisibility(View.GONE);
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                    //第一页加载数据
                                    adapter.setDatas(bean.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (bean.getData().getList().size() < pageSize)
                                        messageRcy.setLoadingMoreEnabled(false);

                                    //不是第一页在原基础上添加数据
                                    adapter.setAllDatas(bean.getData().getList());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                messageRcy.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        ToastUtils.showMessage(MessageInformActivity.this, bean.getMsg());
                    }
                }
                // Runs on every success path, including a false result or an unparsable body, so
                // the refresh state always ends. The error path ends it separately.
                messageRcy.refreshComplete();
            }
        });
    }

    /**
     * Marks one message read on the server by its code.
     */
    private void updataData(String code) {
        Map map = new HashMap<>();
        map.put("code", code);
        map.put("system", "msgReceiverSystem_5");
        JSONObject object = new JSONObject(map);

        HttpHelper.getInstance().postTransferWithMethod(this, "PUT", "dyrs-message-platform/appMessage/read", TAG, object, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showMessage(MessageInformActivity.this, errorMsg);

            }

            @Override
            public void onSuccess(String s) {
                //发送消息刷新事件
                EventBus.getDefault().post(new MessageFereshEvent(""));
                // MessageFereshEvent is posted above before the body is parsed, so it goes out
                // even when the server reports failure.
                BaseBean baseBean = GsonUtils.fromJson2(s, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.isResult()) {
                        // Reloads from page 1 only when a category type is known.
                        if (!AppUtils.isEmpty(type))
                            initData();
                    } else {
                        ToastUtils.showMessage(MessageInformActivity.this, baseBean.getMsg());
                    }
                }
            }
        }, true);
    }

    /**
     * Marks every message of the given category read for the current user. On success it reloads
     * the screen from page 1.
     */
    private void updataBatchData(String typeId) {
        Map map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        map.put("system", "msgReceiverSystem_5");
        map.put("titleCode", typeId);
        JSONObject object = new JSONObject(map);

        HttpHelper.getInstance().postTransferWithMethod(this, "PUT", "dyrs-message-platform/appMessage/batchRead", TAG, object, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showMessage(MessageInformActivity.this, errorMsg);

            }

            @Override
            public void onSuccess(String s) {
                //发送消息刷新事件
                EventBus.getDefault().post(new MessageFereshEvent(""));
                BaseBean baseBean = GsonUtils.fromJson2(s, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.isResult()) {
                        initData();
                    } else {
                        ToastUtils.showMessage(MessageInformActivity.this, baseBean.getMsg());
                    }
                }
            }
        }, true);
    }


    /**
     * Refreshes the list on each RefreshEvent. Delivery on the main thread lets it touch the views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        if (event != null) {
            messageRcy.refresh();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position indexes the adapter's data directly, and every item is cast to MessageBean.
        MessageBean data = (MessageBean) adapter.getDatas().get(position);

        if (data != null) {


            // The item is marked read locally first, so it redraws as read before the server
            // answers.
            data.setRead(true);
            adapter.notifyDataSetChanged();
            // Builds the destination from the item's link type and extend parameter. A null intent
            // means nothing opens and the item is only marked read.
            Intent intent = PluginUtils.getInstance().createLinkIntent(context, data.getLinkType(), data.getExtendParam(), false);
            if (intent != null) {
                startActivity(intent);
            }


        }

        // The read PUT is sent whether or not a link was opened, and its success reloads the list
        // through initData.
        updataData(data.getCode());
    }
}
