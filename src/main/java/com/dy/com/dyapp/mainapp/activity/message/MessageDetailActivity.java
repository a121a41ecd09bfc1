/*
 * Shows one follow-apply message and lets the user accept or refuse it. initData reads title and
 * id from the launching intent, shows the title, and fetches the record with a GET on the
 * blogFollowApply path. The record's status decides whether the button row btnLin is visible.
 * Refuse or agree sends a PUT with status 3 or 2 for the same id, and a successful PUT fetches the
 * record again, so the buttons hide once the status is no longer pending.
 */
package com.dy.com.dyapp.mainapp.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.util.AppUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.bean.MsgDetailBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//消息详情
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.refuseTv)
    TextView refuseTv;
    @BindView(R.id.agreeTv)
    TextView agreeTv;
    @BindView(R.id.titleNameTv)
    TextView titleNameTv;
    @BindView(R.id.btnLin)
    LinearLayout btnLin;

    /**
     * Passed as the tag argument of every postTransferByTag call made by this screen.
     */
    private String TAG = "MessageDetailActivity";
    /**
     * Record id from the intent, used in both the GET and the PUT URL. The agree/refuse PUT relies
     * on initData having set it.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Binding must follow setContentView so the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    @Override
    public void initData() {
        titleTv.setText("消息详情");
        leftIv.setVisibility(View.VISIBLE);
        leftIv.setImageResource(R.mipmap.black_back);

        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");

        if (!AppUtils.isEmpty(title))
            titleNameTv.setText(title);

        // With an empty id no request is made, and btnLin keeps whatever visibility the layout
        // gives it.
        if (!AppUtils.isEmpty(id))
            getDetail(id);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.leftIv, R.id.refuseTv, R.id.agreeTv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.refuseTv:
                //拒绝
                refuseOrAgreeData(3);
                break;
            case R.id.agreeTv:
                //同意
                refuseOrAgreeData(2);

                break;
        }

    }

    /**
     * Fetches the record and sets button visibility from its status. A network error only shows a
     * toast.
     */
    private void getDetail(String id) {
        HttpHelper.getInstance().postTransferByTag(TAG, this, "com-dyrs-office-eblog-everythingservice/blogFollowApply/" + id, "GET", null, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showText(MessageDetailActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                MsgDetailBean bean = GsonUtils.fromJson2(s, MsgDetailBean.class);
                if (bean != null) {
                    // A null parse result or null data leaves the screen unchanged. A false result
                    // shows the server message and also leaves btnLin as it was.
                    if (bean.isResult()) {
                        //1 审核中  2审核通过  3审核拒绝
                        if (bean.getData() != null) {
                            // Only a pending record (status 1) shows the buttons. For example,
                            // after a refusal the re-fetch returns 3 and the row becomes GONE.
                            if (bean.getData().getStatus() == 1) {
                                //显示同意跟拒绝按钮
                                btnLin.setVisibility(View.VISIBLE);
                            } else {
                                btnLin.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ToastUtils.showMessage(MessageDetailActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }

    //同意或拒绝
    private void refuseOrAgreeData(int status) {
        // The body is built from this map, so refusing sends {"status":3} and agreeing sends
        // {"status":2}.
        Map map = new HashMap<>();
        map.put("status", status);
        JSONObject object = new JSONObject(map);

        HttpHelper.getInstance().postTransferByTag(TAG, this, "com-dyrs-office-eblog-everythingservice/blogFollowApply/status/" + id, "PUT", object, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showText(MessageDetailActivity.this, errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                BaseBean baseBean = GsonUtils.fromJson2(s, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.isResult()) {
                        // The record is re-fetched instead of updated locally, so button
                        // visibility follows the status the server now holds.
                        getDetail(id);
                    } else {
                        ToastUtils.showText(MessageDetailActivity.this, baseBean.getMsg());
                    }
                }
            }
        });
    }
}
