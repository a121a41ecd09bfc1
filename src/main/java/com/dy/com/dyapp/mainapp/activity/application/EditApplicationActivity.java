/*
 * Lets the user mark applications for the workbench in a four-column grid. The applications are
 * the children of the parent code passed in the "androidCode" intent extra. initData calls
 * initUserPermission, which stores the user's permission tree locally through savaPermissionDb and
 * then fills the adapter from the database. Each item's selected flag is flipped in onItemClick.
 * On confirm, getGoods collects the selected items and posts them in an AppDataEvent before the
 * screen closes; back closes without posting.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.bean.PermissionBean;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.download.ApiEndpoints;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.listener.ItemClickListener;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.adapter.application.EditApplicationAdapter;
import com.dy.com.dyapp.mainapp.event.AppDataEvent;
import com.dy.lib_base.Basebean;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <p>描述：编辑界面</p>
 */

public class EditApplicationActivity extends BaseActivity implements ItemClickListener {
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.editRcy)
    RecyclerView editRcy;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.tiaoTv)
    TextView tiaoTv;
    private EditApplicationAdapter adapter;

    private void initUserPermission() {
        Map<String, String> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        map.put("applicationType", "applicationType_dyhz");
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper httpHelper = HttpHelper.getInstance();
        ApiEndpoints.getInstance();
        httpHelper.postTransferByTag("initUserPermission",
                this, "com-dyrs-mtsp-authorityservice/permission/permissionTreeByUserCodeV2", "POST", jsonObject, new HttpHelper.ResultCallback() {

                    @Override
                    public void onError(String error_msg) {
                        ToastUtils.showToast(EditApplicationActivity.this, error_msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        AppUtils.logStub("permission", result);
                        Basebean basedata = GsonUtils.fromJson2(result, Basebean.class);
                        if (basedata.isResult()) {
                            DBUtils.getInstance().clearBtnPrem();
                            PermissionBean bean = GsonUtils.fromJson2(result, PermissionBean.class);
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                savaPermissionDb(bean.getData(), 0);
                            }
                            // The grid shows the stored children of the intent's "androidCode", so
                            // it reflects the tree that was just saved rather than the raw
                            // response.
                            adapter.setDatas(DBUtils.getInstance().getPermissionByParentCode(getIntent().getStringExtra("androidCode")));
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showToast(EditApplicationActivity.this, basedata.getMsg());
                        }
                    }
                });
    }

    /**
     * Walks the tree depth first and stores each node before its children, which are handled by
     * the recursive call. A null or empty list stores nothing.
     */
    private void savaPermissionDb(List<PermissionUserDao> dataBean, int i) {
        if (dataBean != null && dataBean.size() > 0) {
            for (int j = 0; j < dataBean.size(); j++) {
                PermissionUserDao bean = dataBean.get(j);
                //不储存为0的类型
                if (!"0".equals(bean.getCode())) {
                    DBUtils.getInstance().copyToRealmOrUpdate(bean);
                }
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    savaPermissionDb(bean.getChildren(), i + 1);
                }
            }
        }
    }

    /**
     * Returns the selected items in adapter order, not in the order they were clicked: if items 0
     * and 2 are selected, the result is [item0, item2]. With nothing selected the list is empty,
     * and that empty list is still posted on confirm.
     */
    public List<PermissionUserDao> getGoods() {
        List<PermissionUserDao> mselectList = new ArrayList<>();
        List<PermissionUserDao> list = adapter.getDatas();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                mselectList.add(list.get(i));
            }
        }
        return mselectList;
    }

    @Override
    public void initData() {
        titleTv.setText("管理我的工作台");
        leftIv.setVisibility(View.VISIBLE);
        tiaoTv.setText("确定");
        leftIv.setImageDrawable(getResources().getDrawable(R.mipmap.black_b));
        tiaoTv.setTextColor(getResources().getColor(R.color.color444444));
        // Four columns per row; nested scrolling is turned off so the grid scrolls with its parent
        // instead of on its own.
        editRcy.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new EditApplicationAdapter(this);
        editRcy.setNestedScrollingEnabled(false);
        adapter.setItemListener(this);
        editRcy.setAdapter(adapter);
        initUserPermission();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.leftIv, R.id.tiaoTv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.tiaoTv:
                // post, not postSticky, is used, so only subscribers registered at this moment
                // receive the event; sticky subscribers that register later don't get it.
                EventBus.getDefault().post(new AppDataEvent("", getGoods()));

                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_application);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true, false);
    }

    /**
     * Flips the flag on the adapter's own object in place, so getGoods sees the change without a
     * separate selection list. layoutPosition must be a valid index into the adapter's data.
     */
    @Override
    public void onItemClick(View view, int layoutPosition) {
        PermissionUserDao bean = adapter.getDatas().get(layoutPosition);
        if (bean != null) {
            if (bean.isSelected()) {
                bean.setSelected(false);
            } else {
                bean.setSelected(true);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
