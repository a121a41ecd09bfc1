/*
 * Lets the user choose which applications appear as quick entries, and saves that choice to the
 * server. initData sets up the list and calls initUserPermission, which stores the returned
 * permission tree locally through savaPermissionDb. It then shows the groups under
 * "DBoxApplication" that have children of their own. The current choice, listBeans, arrives as a
 * copy through a sticky AppDataEvent and is toggled item by item in setOnClick. The confirm text
 * calls saveMenusData, which posts the chosen codes with their order and, once the server accepts
 * them, posts a FreshAppEvent and closes.
 */
package com.dy.com.dyapp.mainapp.activity.application;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.adapter.application.AddQuickAppAdapter;
import com.dy.com.dyapp.mainapp.bean.use.MenusBean;
import com.dy.com.dyapp.mainapp.bean.use.MenusBeans;
import com.dy.com.dyapp.mainapp.event.AppDataEvent;
import com.dy.com.dyapp.mainapp.event.FreshAppEvent;
import com.dy.lib_base.Basebean;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddQuickActivity extends BaseActivity implements AddQuickAppAdapter.OnClickListener {
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.addRcy)
    RecyclerView addRcy;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.tiaoTv)
    TextView tiaoTv;
    private AddQuickAppAdapter adapter;
    private List<MenusBean.DataBean.QuickBean> quickBeanList;
    /**
     * The chosen quick entries in display order; an entry's index becomes its saved sequence. It
     * starts empty so that toggling and saving work even when no AppDataEvent arrives, and
     * onEventMainThread replaces it as a whole.
     */
    List<PermissionUserDao> listBeans=new ArrayList<>();
    @Override
    public void initView() {

    }

    /**
     * Requests the user's permission tree for the "applicationType_dyhz" application type and, on
     * success, rebuilds the adapter's groups from the local database rather than from the parsed
     * response.
     */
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
                        ToastUtils.showToast(AddQuickActivity.this, error_msg);

                    }

                    @Override
                    public void onSuccess(String result) {
                        AppUtils.logStub("permission", result);
                        Basebean basedata = GsonUtils.fromJson2(result, Basebean.class);
                        // When the server reports failure, nothing is stored and the list is left
                        // unchanged; only the server's message is shown.
                        if (basedata.isResult()) {
                            DBUtils.getInstance().clearBtnPrem();
                            PermissionBean bean = GsonUtils.fromJson2(result, PermissionBean.class);
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                savaPermissionDb(bean.getData(), 0);
                            }
                            List<PermissionUserDao> data=new ArrayList<>();
                            // Two levels are read back from the database: the direct children of
                            // "DBoxApplication", and then each child's own children. A child is
                            // kept only when it has children. For example, if A has two children
                            // and B has none, only A is shown.
                            List<PermissionUserDao> permissionUserDaos =DBUtils.getInstance().getPermissionByParentCode("DBoxApplication");
                            if (permissionUserDaos!=null&&permissionUserDaos.size()>0){
                            for (int i = 0; i < permissionUserDaos.size(); i++) {
                              List<PermissionUserDao> permissionUserDao=  DBUtils.getInstance().getPermissionByParentCode(permissionUserDaos.get(i).getCode());
                                if (permissionUserDao!=null&&permissionUserDao.size()>0){
                                    data.add(permissionUserDaos.get(i));
                                }
                            }
                            }
                            // The current choice is handed to the adapter after the groups, so
                            // items that were already picked can be shown as selected in the fresh
                            // list.
                            adapter.setDatas(data);
                            if (listBeans!=null){
                                adapter.setQuickBeanList(listBeans);
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showToast(AddQuickActivity.this, basedata.getMsg());
                        }
                    }
                });
    }

    /**
     * Walks the tree depth first and stores each node before its children, which are then handled
     * by the recursive call. A null or empty list stores nothing.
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

    @Override
    public void initListener() {



    }

    @Override
    public void initData() {
        titleTv.setText("添加快捷入口");
        leftIv.setVisibility(View.VISIBLE);
        tiaoTv.setText("确定");
        tiaoTv.setVisibility(View.VISIBLE);
        leftIv.setImageDrawable(getResources().getDrawable(R.mipmap.black_b));
        tiaoTv.setTextColor(getResources().getColor(R.color.color444444));
        addRcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddQuickAppAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addRcy.setLayoutManager(linearLayoutManager);
        adapter.setOnClickListener(this);
        addRcy.setAdapter(adapter);
        initUserPermission();
    }
    /**
     * Searches linearly and returns the index of the first entry with the same code, or -1.
     * Matching is by code, not by reference, so an entry that came from the event list and an
     * adapter item with the same code count as the same pick.
     */
    int isSelData(PermissionUserDao menusBean){
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).getCode().equals(menusBean.getCode())){
                return i;
            }
        }
        return -1;
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.leftIv, R.id.tiaoTv})
    void onClick(View view) {
        // Back closes without saving, so the local copy of the choice is dropped and the workbench
        // keeps its old list.
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.tiaoTv:
                saveMenusData();
                break;
        }
    }

    /**
     * Builds one record per chosen code, with sequence equal to its list position: [X, Y] becomes
     * {X, 0}, {Y, 1}. If the Gson string can't be turned into a JSONArray, the exception is only
     * printed and the request still goes out without a "menus" key.
     */
    private void saveMenusData() {
        List<MenusBeans> menusBeans = new ArrayList<>();
        if (listBeans!=null){
            for (int i = 0; i < listBeans.size(); i++) {
                MenusBeans beans=new MenusBeans();
                beans.setMenuCode(listBeans.get(i).getCode());
                beans.setSequence(i);
                menusBeans.add(beans);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        map.put("type", "quick");
        try {
            map.put("menus", new JSONArray(GsonUtils.getGson().toJson(menusBeans)));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper httpHelper = HttpHelper.getInstance();
        ApiEndpoints.getInstance();
        httpHelper.postTransUrlTagged("saveMenusData",
                this, "com-dyrs-mtsp-mopbackendservice/mopbackendservice/userMenu/saveUserMenus", "POST", jsonObject, new HttpHelper.ResultCallback() {

                    @Override
                    public void onError(String error_msg) {
                        ToastUtils.showToast(AddQuickActivity.this, error_msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Basebean basedata = GsonUtils.fromJson2(result, Basebean.class);
                        if (basedata.isResult()) {
                            // The saved list is broadcast so other screens can refresh. finish
                            // runs only on success, so after a failure the screen stays open with
                            // the picks intact.
                            EventBus.getDefault().post(new FreshAppEvent("", listBeans));


                            finish();
                        } else {
                            ToastUtils.showToast(AddQuickActivity.this, basedata.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quick_app);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true, false);
    }

    /**
     * Because the subscription is sticky, the last AppDataEvent posted with postSticky is
     * delivered when this activity registers, even if it was posted earlier. An event whose list
     * is null leaves the current choice as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(AppDataEvent event) {
        if (event != null) {
            if (event.getListBean()!=null){
                // a copy: picking here must not change the workbench's list (nor the sticky event's)
                // unless the choice is saved
                listBeans=new ArrayList<>(event.getListBean());
            }
        }
    }


    /**
     * 接口回调 ，添加按钮数据选择回调逻辑
     * */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void setOnClick(PermissionUserDao menusBean) {
        // Toggles one item: if its code is already chosen it is removed, otherwise it is appended
        // to the end, so a new pick gets the highest sequence. The adapter is then given the list
        // again and fully redrawn. A null item is ignored.
        if (menusBean!=null){
            if (listBeans != null) {
                int index = isSelData(menusBean);
                if (-1 != index) {
                    listBeans.remove(index);
                } else {
                    listBeans.add(menusBean);
                }

                adapter.setQuickBeanList(listBeans);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
