/*
 * Builds a workbench screen from the signed-in user's permission tree and quick-menu entries, and
 * handles QR scans started from the header icon. Loading runs as a chain: initUserPermission
 * fetches the permission tree and writes it into the local database. initAppData then resolves the
 * user's quick-menu codes against that database, and initProSum fetches badge counts for the
 * resolved entries. The adapter field is the shared state that each step and both event handlers
 * write into, each write followed by notifyDataSetChanged. Tapping an item either requests a
 * single sign-on URL for three known codes or opens a generic application page.
 */
package com.dy.com.dyapp.mainapp.fragment.application;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.GsonProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseFragment;
import com.dy.com.dyapp.bean.PermissionBean;
import com.dy.com.dyapp.download.ApiEndpoints;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.listener.ItemClickListener;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.flutter.FlutterMainActivity;
import com.dy.com.dyapp.mainapp.activity.application.MyApplyActivity;
import com.dy.com.dyapp.mainapp.activity.application.TitaWebActivity;
import com.dy.com.dyapp.mainapp.adapter.application.AppAdapter;
import com.dy.com.dyapp.mainapp.bean.use.MenusBean;
import com.dy.com.dyapp.mainapp.bean.use.SaoYiSaoBean;
import com.dy.com.dyapp.mainapp.bean.use.TitaBean;
import com.dy.com.dyapp.mainapp.event.FreshAppEvent;
import com.dy.com.dyapp.mainapp.event.SwitchJobFrechEvent;
import com.dy.lib_common_view.xrecyclerview.XRecyclerView;
import com.dy.lib_base.Basebean;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.PermissionUserDao;
import com.google.txing.activity.WeChatCaptureActivity;
import com.google.txing.callback.ScanResultCallback;

import dy.com.lib_map.untils.LocationUtiLs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationFragment extends BaseFragment implements ItemClickListener {

    /**
     * Used as the request tag in confirmData and scanQRCodeData, while the other requests pass
     * literal tags.
     */
    private String TAG = ApplicationFragment.class.getSimpleName();

    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.xRcy)
    XRecyclerView xRcy;

    /**
     * Created in initData; every network callback and event handler below dereferences it, so they
     * rely on initData having run first.
     */
    private AppAdapter adapter;

    /**
     * Request code sent with the camera and storage permission request from the scan button.
     */
    public static final int CODE_CAMERA_PERMISSION = 10021;

    @Override
    public View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_application, null, false);
        // Views must be bound here, before initData touches leftTv, rightIv, searchIv and xRcy.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        leftTv.setText("工作台");
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.mipmap.use_sao_sao);

        // The search icon is hidden, so in practice only rightIv reaches onViewClicked.
        searchIv.setVisibility(View.GONE);
        searchIv.setImageResource(R.mipmap.im_help);


        xRcy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Only pull-to-refresh is active; each refresh reruns the whole permission, quick-menu and
        // badge chain from the start.
        xRcy.setLoadingMoreEnabled(false);
        xRcy.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                initUserPermission();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The screen width in pixels is handed to the adapter through setWith before the adapter
        // is attached.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        adapter = new AppAdapter(getActivity());
        adapter.setWith(width);
        xRcy.setAdapter(adapter);

        // Initial load; the quick menu and badge requests follow only if this one succeeds.
        initUserPermission();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void refreshData() {

    }

    @OnClick({R.id.searchIv, R.id.rightIv})
    public void onViewClicked(View view) {
        // Only rightIv is acted on; a searchIv click passes through without doing anything.
        if (view.getId() == R.id.rightIv) {
            // checkSelfPermission returns true when at least one permission is missing, so this
            // branch asks for all three. Below Android M, permissions are granted at install time,
            // so those devices go straight to the scanner.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && checkSelfPermission(getActivity())) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_CAMERA_PERMISSION);
            } else {
                WeChatCaptureActivity.init(getActivity(), new ScanResultCallback() {
                    @Override
                    public void onResult(String result) {
                        // The scanned text is parsed as JSON, and its type field selects the
                        // action: "login", "h5", "product", or the unsupported-code toast.
                        SaoYiSaoBean saoYiSaoBean = GsonUtils.fromJson2(result, SaoYiSaoBean.class);
                        if (saoYiSaoBean != null) {
                            if ("login".equals(saoYiSaoBean.getType())) {
                                // A login code needs a clientId, which is confirmed together with
                                // the current user code and the stored "LoginUser" value (empty
                                // string if none is stored).
                                if (!AppUtils.isEmpty(saoYiSaoBean.getClientId())) {
                                    String userLogin = (String) PreferenceUtils.getValue(getActivity(), "LoginUser", "");
                                    confirmData(saoYiSaoBean.getClientId(), Datas.USER_CODE, userLogin);
                                }
                                // 登录
                            } else if ("h5".equals(saoYiSaoBean.getType())) {
                                if (saoYiSaoBean.getData() != null) {
                                    SaoYiSaoBean.DataBean dataBean = saoYiSaoBean.getData();
                                    // Both a coupon code and a phone number are required; if
                                    // either is empty, the scan is silently ignored.
                                    if (!AppUtils.isEmpty(dataBean.getCouponCode()) && !AppUtils.isEmpty(dataBean.getPhoneNumber())) {
                                        scanQRCodeData(dataBean.getCouponCode(), dataBean.getPhoneNumber());
                                    }
                                }
                                // h5 页面
                            } else if ("product".equals(saoYiSaoBean.getType()) && !AppUtils.isEmpty(saoYiSaoBean.getValue())) {
                                // The product value is wrapped as JSON for the Flutter route; a
                                // value of "P1" becomes {"value":"P1"}.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("value", saoYiSaoBean.getValue());
                                String data = GsonProvider.getGson().toJson(map);

                                FlutterMainActivity.startActivity(getActivity(), "GoodsHomeDetail",data);
                                // 商品
                            } else {
                                ToastUtils.show(getActivity(), "暂时不支持该类二维码扫描");
                            }
                        } else {
                            ToastUtils.show(getActivity(), "扫描结果为空");
                        }
                    }
                }, -1, "二维码扫描");

            }
        }
    }

    /**
     * Returns true when any of camera, read storage or write storage is not granted, so true means
     * a request is needed.
     */
    private boolean checkSelfPermission(Context mContext) {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    // 权限
    private void initUserPermission() {
        // The body identifies the user and the fixed application type whose permission tree is
        // requested.
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        map.put("applicationType", "applicationType_dyhz");
        JSONObject jsonObject = new JSONObject(map);

        ApiEndpoints.getInstance();
        HttpHelper.getInstance().postTransferByTag("ApplicationFragment", getActivity(), "com-dyrs-mtsp-authorityservice/permission/permissionTreeByUserCodeV2", "POST", jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                AppUtils.logStub("permission", response);
                Basebean basebean = GsonUtils.fromJson2(response, Basebean.class);
                if (basebean != null) {
                    if (basebean.isResult()) {
                        // Clears the stored permission data before the fresh tree is written, so
                        // the database reflects only this response.
                        DBUtils.getInstance().clearBtnPrem();

                        PermissionBean permissionBean = GsonUtils.fromJson2(response, PermissionBean.class);
                        // A null or empty tree writes nothing, and the work section below is then
                        // built from whatever the database already holds.
                        if (permissionBean.getData() != null && permissionBean.getData().size() > 0) {
                            savaPermissionDb(permissionBean.getData(), 0);
                        }

                        // The work section lists stored entries whose parent code is
                        // "DBoxApplication". It is read back from the database, so it must come
                        // after savaPermissionDb.
                        adapter.setWorkData(DBUtils.getInstance().getPermissionByParentCode("DBoxApplication"));
                        adapter.notifyDataSetChanged();

                        // The quick menu is requested only after a successful permission load,
                        // because it looks its codes up in the database just written.
                        initAppData();
                    } else {
                        ToastUtils.show(getActivity(), basebean.getMsg());
                    }
                }

                // Ends the refresh indicator on every success path, including when the response
                // could not be parsed.
                xRcy.refreshComplete();
            }

            @Override
            public void onError(String msg) {
                xRcy.refreshComplete();
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    /**
     * Walks the tree depth-first, with level counting the depth. For a root with code "0" whose
     * child A has child B, A and B are stored while the root is not.
     */
    private void savaPermissionDb(List<PermissionUserDao> lists, int level) {
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                PermissionUserDao listsBean = lists.get(i);

                // A node whose code is "0" is not stored, but its children are still visited
                // below.
                if (!"0".equals(listsBean.getCode())) {
                    // 保存数据库
                    DBUtils.getInstance().copyToRealmOrUpdate(listsBean);
                }

                List<PermissionUserDao> lists1 = listsBean.getChildren();
                if (lists1 != null && lists1.size() > 0) {
                    savaPermissionDb(lists1, level + 1);
                }
            }
        }
    }

    // 快捷功能
    private void initAppData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        JSONObject jsonObject = new JSONObject(map);

        ApiEndpoints.getInstance();
        HttpHelper.getInstance().postTransUrlTagged("initApp", getActivity(), "com-dyrs-mtsp-mopbackendservice/mopbackendservice/userMenu/getMenusByUserCode", "POST", jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                MenusBean menusBean = GsonUtils.fromJson2(response, MenusBean.class);
                if (menusBean != null) {
                    if (menusBean.isResult()) {

                        if (menusBean.getData() != null) {
                            MenusBean.DataBean dataBean = menusBean.getData();
                            // With no quick entries, the adapter keeps its previous quick list and
                            // no badge request is made.
                            if (dataBean.getQuick() != null && dataBean.getQuick().size() > 0) {
                                List<PermissionUserDao> list = new ArrayList<>();

                                for (int i = 0; i < dataBean.getQuick().size(); i++) {
                                    // Codes with no stored permission are dropped, so the quick
                                    // list contains only entries present in the permission
                                    // database.
                                    if (!AppUtils.isEmpty(dataBean.getQuick().get(i).getCode())) {
                                        PermissionUserDao dao = DBUtils.getInstance().getPermissionByCode(dataBean.getQuick().get(i).getCode());
                                        if (dao != null) {
                                            list.add(dao);
                                        }
                                    }
                                }

                                adapter.setQuickData(list);

                                // getAndroidCode returns a list of codes, which initProSum sends
                                // as one comma-joined string.
                                if (DBUtils.getInstance().getAndroidCode() != null) {
                                    initProSum(list, DBUtils.getInstance().getAndroidCode());
                                }

                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastUtils.show(getActivity(), menusBean.getMsg());
                    }

                }

                // Like the permission request, this stops the refresh indicator whether or not the
                // menu parsed.
                xRcy.refreshComplete();
            }

            @Override
            public void onError(String msg) {
                xRcy.refreshComplete();
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    // 角标
    private void initProSum(List<PermissionUserDao> quick, List<String> dataBean) {
        // The codes sent here come from the database, not from the quick list; counts come back
        // keyed by those codes.
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        map.put("codes", AppUtils.joinWithComma(dataBean));
        JSONObject jsonObject = new JSONObject(map);

        ApiEndpoints.getInstance();
        HttpHelper.getInstance().postTransferByTag("ApplicationFragment", getActivity(), "com-dyrs-mtsp-authorityservice/toDoConfig/getByCodes/api", "POST", jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Basebean basebean = GsonUtils.fromJson2(response, Basebean.class);
                if (basebean != null && basebean.isResult()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The data object maps android codes to counts. For {"approve": 3}, every
                        // quick item whose androidCode is "approve" gets num 3.
                        if (jsonObject.has("data")) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            Iterator<String> keys = dataObj.keys();

                            while (keys.hasNext()) {
                                String key = keys.next();


                                if (quick != null && quick.size() > 0) {
                                    for (int i = 0; i < quick.size(); i++) {
                                        // Every quick item with a matching androidCode is updated,
                                        // not just the first one.
                                        if (quick.get(i).getAndroidCode().equals(key)) {
                                            int num = (int) dataObj.get(key);
                                            quick.get(i).setNum(num);
                                        }
                                    }
                                }
                            }

                            // Re-sets the same list object on the adapter, now carrying the
                            // counts.
                            adapter.setQuickData(quick);
                            adapter.notifyDataSetChanged();
                        }


                    } catch (JSONException e) {
                        // A malformed body leaves the badge counts unchanged.
                        e.printStackTrace();
                    }
                }
            }

            // Badge failures are ignored, so the quick list simply shows no counts.
            @Override
            public void onError(String msg) {
            }
        });
    }

    private void confirmData(String clientId, String userCode, String accountId) {
        // The query values are escaped with Uri.encode, so characters such as "&" or spaces in the
        // scanned clientId cannot break the query string.
        HttpHelper.getInstance().postTransferByTag(TAG, getActivity(), "com-dyrs-office-eblog-authorityservice/user-connect/confirm" +
                "?clientId=" + Uri.encode(clientId) + "&userCode=" + Uri.encode(userCode) + "&accountCode=" + Uri.encode(accountId), "GET", new JSONObject(), new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Basebean basebean = GsonUtils.fromJson2(response, Basebean.class);
                if (basebean != null) {
                    if (basebean.isResult()) {
                        // The server's message is toasted whether the confirm succeeded or not.
                        ToastUtils.show(getActivity(), basebean.getMsg());
                    } else {
                        ToastUtils.show(getActivity(), basebean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    private void scanQRCodeData(String couponCode, String phoneNumber) {
        // Sent as a GET request with both scanned values escaped into the query string; the body
        // is an empty JSON object.
        HttpHelper.getInstance().postTransferByTag(TAG, getActivity(), "com-dyrs-discount/discount/activityDiscountUser/scanQRCode" +
                "?couponCode=" + Uri.encode(couponCode) + "&phoneNumber=" + Uri.encode(phoneNumber), "GET", new JSONObject(), new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Basebean basebean = GsonUtils.fromJson2(response, Basebean.class);
                if (basebean != null) {
                    if (basebean.isResult()) {
                        // As with confirmData, both outcomes show the server's message.
                        ToastUtils.show(getActivity(), basebean.getMsg());
                    } else {
                        ToastUtils.show(getActivity(), basebean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes into adapter.getDatas(), and the entry found there is cast to a
        // permission record.
        PermissionUserDao appList = (PermissionUserDao) adapter.getDatas().get(position);

        if (appList != null) {
            toData(appList);
        }
    }

    private void toData(PermissionUserDao appList) {
        // Three android codes open single sign-on pages with types 1, 2 and 4. Any other code
        // opens MyApplyActivity, which receives the code and its page name.
        if ("tita_okr".equals(appList.getAndroidCode())) {
            titaData(appList, 1);
        } else if ("moxueyuan".equals(appList.getAndroidCode())) {
            titaData(appList, 2);
        } else if ("use_ehrm".equals(appList.getAndroidCode())) {
            titaData(appList, 4);
        } else {
            Intent intent = new Intent(getActivity(), MyApplyActivity.class);
            intent.putExtra("androidCode", appList.getAndroidCode());
            intent.putExtra("pageName", appList.getPageName());
            startActivity(intent);
        }
    }

    private void titaData(PermissionUserDao appList, int type) {
        // The type selects the relative sign-on path; an unlisted type leaves the path empty.
        String url = "";
        if (type == 1) {
            ApiEndpoints.getInstance();
            url = "sso/tita";
        } else if (type == 2) {
            ApiEndpoints.getInstance();
            url = "sso/moxueyuan";
        } else if (type == 4) {
            ApiEndpoints.getInstance();
            url = "sso/ehrm";
        }

        // The request is posted with a null body; the response is expected to carry the target
        // URL.
        HttpHelper.getInstance().postTransUrlTagged("tita", getActivity(), url, "POST", null, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                TitaBean titaBean = GsonUtils.fromJson2(response, TitaBean.class);
                if (titaBean == null) {
                    return;
                }
                if (titaBean.isResult()) {
                    // If no URL comes back, the tap does nothing and no message is shown.
                    if (titaBean.getData() != null && !AppUtils.isEmpty(titaBean.getData().getUrl())) {
                        Intent intent = new Intent(getActivity(), TitaWebActivity.class);
                        intent.putExtra("title", appList.getPageName());
                        intent.putExtra("url", titaBean.getData().getUrl());
                        intent.putExtra("type", type);
                        // The type is forwarded so TitaWebActivity receives which of the three
                        // sign-on targets it is showing.
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show(getActivity(), titaBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals 0 only when every
        // result is granted. For example, [0, -1, 0] sums to -1 and shows the toast.
        if (requestCode == 200) {
            // From Android Q on, three results are summed; below Q, only the first two are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (grantResults[0] + grantResults[1] + grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    LocationUtiLs.location(getActivity());
                } else {
                    ToastUtils.show(getActivity(), "未开启定位权限，请去设置中开启权限！");
                }
            } else {
                if (grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    LocationUtiLs.location(getActivity());
                } else {
                    ToastUtils.show(getActivity(), "未开启定位权限，请去设置中开启权限！");
                }
            }
        }
    }

    /**
     * A job switch reruns initData in full: it resets the header, creates a new adapter and
     * reloads the whole chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchJobFrechEvent event) {
        if (event != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshAppEvent event) {
        if (event != null) {
            // The event supplies a replacement quick list; a null list leaves the current one in
            // place.
            if (event.getDaoList() != null) {
                adapter.setQuickData(event.getDaoList());
                adapter.notifyDataSetChanged();
            }
        }
    }


}
