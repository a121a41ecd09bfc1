/*
 * Lists the users the current user follows, fetched once in initData and shown in a RecyclerView.
 * Tapping an avatar opens that user's log home page. When the list comes back empty, the screen
 * hands over to the add-follow screen and closes itself, and the add action does the same.
 */
package com.dy.module_everything.activity;

import android.content.Context;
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
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.FollowUserAdapter;
import com.dy.module_everything.bean.FollowUserBean;
import com.dy.module_everything.databinding.ActivityFollowUserBinding;
import com.dy.module_everything.impl.FollowUserAvatarClick;

import java.util.List;

import org.json.JSONObject;

public class FollowUserActivity extends BaseActivity implements FollowUserAvatarClick {
    ActivityFollowUserBinding mBinding;
    private LinearLayoutManager mManager;
    private FollowUserAdapter mAdapter;
    /**
     * Assigned only when the response holds a non-empty list, so it stays null until then.
     */
    private List<FollowUserBean.DataBean> datas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_user);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_follow_user);
        mBinding.setFollowUser(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    @Override
    public void initData() {
        mManager = new LinearLayoutManager(this);
        mBinding.rv.setLayoutManager(mManager);
        initUsers();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.getBackImg().setOnClickListener(view -> finish());
    }

    private void initUsers() {
        JSONObject obj=new JSONObject();
        // GET with an empty body; only a true result with at least one user builds the adapter.
        NetManage.getInstance().postTran("followUser", this, "com-dyrs-office-eblog-everythingservice/myLog/followUser", "GET", obj, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtils.showMessage(FollowUserActivity.this, msg);
            }

            @Override
            public void onSuccess(String s) {
                FollowUserBean bean = GsonProvider.fromJson(s, FollowUserBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if(bean.getData()!=null&&bean.getData().size()>0){
                            datas = bean.getData();
                            // This activity is passed as both arguments. It implements
                            // FollowUserAvatarClick, which lets the adapter call avatarClick.
                            mAdapter = new FollowUserAdapter(FollowUserActivity.this, FollowUserActivity.this);
                            mAdapter.setDatas(datas);
                            mBinding.rv.setAdapter(mAdapter);
                        }else{
                            // For an empty or null list, the no-data view is shown, then the add
                            // screen opens with datas (still null on a first load), and this
                            // screen finishes.
                            mBinding.mainLl.setVisibility(View.GONE);
                            mBinding.noDataView.setVisibility(View.VISIBLE);
                            AddFollowUserActivity.startAct(FollowUserActivity.this, datas);
                            finish();
                        }

                    } else {
                        // A false result only shows the server message; the list stays empty.
                        ToastUtils.showMessage(FollowUserActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 添加
     */
    public void addFollowUser(View view) {
        // Hands the current list, or null if none has loaded, to the add screen and finishes this
        // one.
        AddFollowUserActivity.startAct(this, datas);
        finish();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FollowUserActivity.class);
        context.startActivity(intent);
    }

    /**
     * Implements FollowUserAvatarClick by opening the tapped user's log home page with their code
     * and name.
     */
    @Override
    public void avatarClick(String userCode, String userName) {
        MyLogHomePageActivity.show(this, userCode, userName);
    }
}
