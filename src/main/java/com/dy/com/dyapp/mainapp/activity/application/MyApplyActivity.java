/*
 * Shows the user's workbench list of permission entries and fills it from the server. initData
 * sets up the title bar and the RecyclerView adapter, then calls initUserPermission. On success,
 * that call clears the stored button-level permissions, writes the returned tree into the local
 * database through savaPermissionDb, and loads the adapter from the database. Only then does it
 * call initProSum, which reads the stored Android codes back and fetches to-do counts for them.
 * onCreate inflates the layout and binds the views.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.bean.PermissionBean;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.download.ApiEndpoints;
import com.dy.com.dyapp.mainapp.adapter.application.MyApplyAdapter;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.lib_base.Basebean;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplyActivity extends BaseActivity {
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.myApplyRcy)
    RecyclerView myApplyRcy;
    private MyApplyAdapter adapter;
    @BindView(R.id.tiaoTv)
    TextView tiaoTv;
    @BindView(R.id.nameTv)
    TextView nameTv;

    @Override
    public void initView() {

    }

    /**
     * Only leftIv is registered here, so tapping it closes the screen and any other id falls
     * through.
     */
    @OnClick({R.id.leftIv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        titleTv.setText("我的工作台");
        leftIv.setVisibility(View.VISIBLE);
        tiaoTv.setVisibility(View.GONE);

        // The "pageName" extra is optional; when AppUtils.isEmpty reports it empty, nameTv keeps
        // whatever the layout gave it.
        String pageName = getIntent().getStringExtra("pageName");
        if (!AppUtils.isEmpty(pageName)) {
            nameTv.setText(pageName);
        }
        leftIv.setImageDrawable(getResources().getDrawable(R.mipmap.black_b));
        tiaoTv.setTextColor(getResources().getColor(R.color.color444444));
        myApplyRcy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before any request starts, so both callbacks can fill it.
        adapter = new MyApplyAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myApplyRcy.setLayoutManager(linearLayoutManager);
        myApplyRcy.setAdapter(adapter);

        // 请求服务获取权限和权限待办统计数
        initUserPermission();


    }

    /**
     * Sends no request when the database holds no Android codes, so an empty permission tree
     * leaves the list without counts.
     */
    private void initProSum() {
        List<String> androidCode = DBUtils.getInstance().getAndroidCode();
        if ( androidCode==null ||androidCode.size()==0){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        // Codes go to the server as one comma-joined string, e.g. ["a","b"] becomes "a,b".
        map.put("codes", AppUtils.joinWithComma(androidCode));
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper httpHelper = HttpHelper.getInstance();
        ApiEndpoints.getInstance();
        httpHelper.postTransferByTag("initProSum", (Activity) context, "com-dyrs-mtsp-authorityservice/toDoConfig/getByCodes/api", "POST", jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Only a response flagged successful is reparsed as raw JSON. The whole "data"
                // object goes to the adapter, and a missing "data" leaves the earlier counts in
                // place.
                Basebean basebean = GsonUtils.fromJson2(result, Basebean.class);
                if (basebean.isResult()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            adapter.setSumJson(data);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        // A malformed body is only printed, and the list stays as it was.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    //获取全部权限
    private void initUserPermission() {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        map.put("applicationType", "applicationType_dyhz");
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper httpHelper = HttpHelper.getInstance();
        ApiEndpoints.getInstance();
        // The request is tagged "initUserPermission" and sends the user code and a fixed
        // application type.
        httpHelper.postTransferByTag("initUserPermission", this, "com-dyrs-mtsp-authorityservice/permission/permissionTreeByUserCodeV2", "POST", jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                AppUtils.logStub("permission", result);
                Basebean basebean = GsonUtils.fromJson2(result, Basebean.class);
                if (basebean.isResult()) {
                    //清空按钮级权限
                    DBUtils.getInstance().clearBtnPrem();
                    PermissionBean permissionBean = GsonUtils.fromJson2(result, PermissionBean.class);
                    // An empty or missing data list skips saving, but the adapter is still
                    // reloaded from the database below.
                    if (permissionBean.getData() != null && permissionBean.getData().size() > 0) {
                        savaPermissionDb(permissionBean.getData(), 0);
                    }

                    // The list comes from the database, not the response: it holds the children of
                    // the parent code passed in the intent's "androidCode" extra.
                    adapter.setDatas(DBUtils.getInstance().getPermissionByParentCode(getIntent().getStringExtra("androidCode")));
                    adapter.notifyDataSetChanged();
                    // Chained after the save because initProSum reads its codes from the rows just
                    // written.
                    initProSum();
                } else {
                    // On a failed result, the server's message is toasted and neither the database
                    // nor the list is touched.
                    ToastUtils.showToast(MyApplyActivity.this, basebean.getMsg());
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(MyApplyActivity.this, errMsg);
            }

        });
    }

    /**
     * Walks the tree depth first, saving each node through copyToRealmOrUpdate. A node whose code
     * is "0" is not stored, but its children still are; a root "0" with children A and B stores A
     * and B.
     */
    private void savaPermissionDb(List<PermissionUserDao> list, int level) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            PermissionUserDao permissionUserDao = list.get(i);
            if (!"0".equals(permissionUserDao.getCode())) {
                DBUtils.getInstance().copyToRealmOrUpdate(permissionUserDao);
            }

            // Recursion goes one level per tree depth, and level grows by one on each call.
            if (permissionUserDao.getChildren() != null && permissionUserDao.getChildren().size() > 0) {
                savaPermissionDb(permissionUserDao.getChildren(), level + 1);
            }

        }
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply);
        // Binding has to follow setContentView so the ids looked up exist in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }
}
