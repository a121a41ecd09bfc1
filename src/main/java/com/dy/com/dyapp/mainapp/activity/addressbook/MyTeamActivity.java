/*
 * Loads the members for the org code held in Datas.dataBean and shows them in a RecyclerView with
 * section headers and a side index bar. onCreate binds the views. initData then sets the title and
 * layout manager and calls showData. On success, showData hands one shared list to a
 * TitleItemDecoration, a MyTeamAdapter and the IndexBar. Taps on the back icon and the search
 * field go through onViewClicked.
 */
package com.dy.com.dyapp.mainapp.activity.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.adapter.addressbook.MyTeamAdapter;
import com.dy.com.dyapp.mainapp.bean.addressbook.TeamBean;
import com.dy.lib_common_view.indexBar.bean.TitleItemDecoration;
import com.dy.lib_common_view.indexBar.widget.IndexBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyTeamActivity extends BaseActivity {

    private static final String TAG = "zxt";
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.searchEdt)
    EditText searchEdt;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.leftIv)
    ImageView leftIv;

    /**
     * mDecoration is kept so that a later successful load can remove the previous header
     * decoration before adding a new one; otherwise the headers would be drawn twice.
     */
    private TitleItemDecoration mDecoration;
    private LinearLayoutManager mManager;
    private MyTeamAdapter mAdapter;
    /**
     * The same list instance goes to the decoration, the adapter and the index bar, so all three
     * agree on item positions.
     */
    private List<TeamBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this,true,false);
    }

    /**
     * This method reads the bound view fields, so ButterKnife.bind in onCreate must have run
     * before it is called.
     */
    @Override
    public void initData() {

        titleTv.setVisibility(View.VISIBLE);
        leftIv.setVisibility(View.VISIBLE);
        titleTv.setText("我的团队");
        //布局
        mManager = new LinearLayoutManager(this);
        // The same manager instance is later passed to the index bar along with the data.
        rv.setLayoutManager(mManager);


        showData();

    }



    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    //显示数据
    private void showData() {
        // The org code is sent as a one-key JSON body, for example {"orgCodes": code}.
        // Datas.dataBean and its data must be non-null here, or this throws before any request is
        // made.
        Map map  = new HashMap();
        map.put("orgCodes", Datas.dataBean.getData().getOrgCode());
        JSONObject jsonObject = new JSONObject(map);

        HttpHelper.getInstance().postJson(this, "https://api.saas.example/com-acme-mtsp-mopbackendservice/mopbackendservice/organization/findUserListByOrgCodes/api", TAG, jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.showMessage(MyTeamActivity.this,error);
            }

            @Override
            public void onSuccess(String result) {

                // A null parse result, or a true result flag with null data, ends the callback
                // silently with no toast. A non-null empty list still goes through and sets up the
                // headers, adapter and index with nothing in them.
                TeamBean teamBean = GsonUtils.fromJson2(result, TeamBean.class);
                if (teamBean == null) {
                    return;
                }
                if (teamBean.isResult()) {
                    data = teamBean.getData();
                    if (data == null) return;
                    if (mDecoration != null) {
                        rv.removeItemDecoration(mDecoration);
                    }

                    // Assigning inside the call keeps mDecoration pointing at the decoration that
                    // is currently attached.
                    rv.addItemDecoration(mDecoration = new TitleItemDecoration(MyTeamActivity.this, data));

                    //Adapter
                    mAdapter = new MyTeamAdapter(MyTeamActivity.this);
                    // A fresh adapter is created on each successful load, so any earlier adapter
                    // is replaced rather than refilled.
                    rv.setAdapter(mAdapter);


                    mAdapter.setDatas(data);
                        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                                .setNeedRealIndex(false)//设置是否需要真实的索引
                                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                                .setmSourceDatas(data);
                } else {
                    // When the response's result flag is false, its message is shown as a toast
                    // and the list is left as it was.
                    ToastUtils.showMessage(MyTeamActivity.this,teamBean.getMsg());
                }
            }
        });
    }

    /**
     * The back icon closes this screen. Tapping the search field opens SearchTeamActivity rather
     * than filtering this list.
     */
    @OnClick({R.id.leftIv, R.id.searchEdt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.searchEdt:
                startActivity(new Intent(this,SearchTeamActivity.class));
                break;
        }
    }
}
