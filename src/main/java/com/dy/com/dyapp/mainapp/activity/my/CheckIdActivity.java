/*
 * Shows the current user's job list and decides where back navigation leads. initData wires a
 * linear RecyclerView to a CheckAdapter and then calls showData, which posts an empty JSON body
 * and, on a successful reply, hands the parsed list to that adapter. The back arrow, the system
 * back key and a SwitchJobFrechEvent all end the screen the same way. When the launching intent
 * carries the "isLog" extra equal to "isLog", MainActivity is started as the root of a fresh task
 * before finishing; otherwise the screen just finishes.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.com.dyapp.mainapp.adapter.my.CheckAdapter;
import com.dy.com.dyapp.mainapp.bean.my.JobUserBean;
import com.dy.com.dyapp.mainapp.event.SwitchJobFrechEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CheckIdActivity extends BaseActivity {

    private String TAG = "CheckIdActivity";
    @BindView(R.id.checkRcy)
    RecyclerView checkRcy;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.view)
    View view;

    /**
     * Created in initData. showData's callback writes into it, so it must exist before showData
     * runs.
     */
    private CheckAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_id);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }
    /**
     * Fetches the job list and parses the reply into JobUserBean. A null parse is ignored, a false
     * result shows the server message, and a true result with non-null data replaces the adapter's
     * items. A true result with null data leaves the list as it was.
     */
    private void showData() {
        JSONObject jsonObject=new JSONObject();
        HttpHelper.getInstance().postJson(this, "https://api.service.example/com-example-mtsp-mopbackendservice/mopbackendservice/everything/getJobUserList/api", TAG, jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String response) {
                ToastUtils.showShort(CheckIdActivity.this, response);
            }

            @Override
            public void onSuccess(String response) {
                JobUserBean fundStatusBean = GsonUtils.fromJson2(response, JobUserBean.class);
                if (fundStatusBean != null) {
                    if(fundStatusBean.isResult()) {
                        if (fundStatusBean.getData() != null) {
                            // The whole list is replaced, so a full data-set refresh is used
                            // rather than per-item notifications.
                            mAdapter.setDatas(fundStatusBean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showShort(CheckIdActivity.this, fundStatusBean.getMsg());
                    }
                }
            }
        });
    }
    @OnClick(R.id.leftIv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                // When the extra matches, NEW_TASK with CLEAR_TASK removes every activity in the
                // current task, so MainActivity becomes the only screen once this one finishes.
                // The plain finish returns to whatever screen launched this one.
                if ("isLog".equals(getIntent().getStringExtra("isLog"))) {
                    Intent mainIntent = new Intent(CheckIdActivity.this, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    finish();
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * 订阅的方法，用来接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchJobFrechEvent event) {
        // The event is delivered on the main thread, so the navigation below can touch the UI
        // directly. A null event is ignored.
        if (event != null) {
            if ("isLog".equals(this.getIntent().getStringExtra("isLog"))) {
                Intent mainIntent = new Intent(CheckIdActivity.this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
                finish();
            } else {
                finish();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Uses the same branching as the back arrow, so the system back key also restarts
        // MainActivity when the extra is set.
        if ("isLog".equals(this.getIntent().getStringExtra("isLog"))) {
            Intent mainIntent = new Intent(CheckIdActivity.this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void initView() {

    }
    @Override
    public void initData() {
        // Sets the back arrow image and hides the view bound to R.id.view before the list is
        // wired.
        leftIv.setImageResource(R.mipmap.black_black);
        view.setVisibility(View.GONE);
        checkRcy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before showData so the first response has somewhere to land.
        mAdapter = new CheckAdapter(this);
        checkRcy.setAdapter(mAdapter);
        showData();
    }

    @Override
    public void initListener() {

    }

}
