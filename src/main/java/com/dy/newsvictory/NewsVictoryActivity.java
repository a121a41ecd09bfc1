/*
 * Shows one victory report, identified by the "code" intent extra, and lets the user like it.
 * initData sends two requests. The detail request is rendered by initViewByData, which keeps the
 * report owner's user code in receiverUser. The state request sets the like icon and whether it
 * can be tapped. Tapping the icon disables it and sends a like; success reruns both requests to
 * refresh the count and icon, and an error makes the icon tappable again.
 */
package com.dy.newsvictory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_db.DBUtils;
import com.dy.lib_global.Datas;
import com.dy.lib_global.Url;
import com.dy.lib_net.NetManage;
import com.dy.newsvictory.bean.DianZanBean;
import com.dy.newsvictory.bean.HasZanBean;
import com.dy.newsvictory.bean.NewsVictoryBean;
import com.dy.newsvictory.databinding.ActivityNewsVictoryBinding;
import com.dy.newsvictory.eventbus.RefreshEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsVictoryActivity extends BaseActivity {
    ActivityNewsVictoryBinding mBinding;
    /**
     * code is read from the intent in initData and keys every request; receiverUser stays null
     * until the detail response arrives, so a like sent before then carries a null receiver.
     */
    private String code,receiverUser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_victory);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_victory);
        StatusBarUtils.setStatusBarStyle(this, false, false);
    }

    /**
     * 点赞，成功后刷新详情和点赞状态
     */
    private void dianzan() {
        // The body nests the like record as an object: Gson serializes zanBean to a string, which
        // is reparsed so it goes in as JSON rather than a quoted string; if reparsing fails the
        // victoryReport key is left out.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", "audience");
        hashMap.put("victoryReportCode", code);
        DianZanBean zanBean = new DianZanBean();
        zanBean.setUserCode(Datas.USER_CODE);
        zanBean.setUserName(Datas.NAME);
        zanBean.setUserDeptCode(Datas.ORGCODE);
        zanBean.setUserDeptName(Datas.ORGNAME);
        zanBean.setAdvicesTitleType("3");
        zanBean.setUserHeadUrl(Datas.URLICON);
        zanBean.setReceiverUser(receiverUser);
        try {
            hashMap.put("victoryReport", new JSONObject(GsonProvider.getGson().toJson(zanBean)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject j = new JSONObject(hashMap);
        NetManage.getInstance().postNoDialog(this, Url.DIANZAN, "DIANZAN", j, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String error) {
                // clickView disabled the icon before calling here, so a failed like re-enables it
                // for another try.
                ToastUtils.showToast(context, error);
                mBinding.dianZanIv.setClickable(true);
            }

            @Override
            public void onSuccess(String s) {
                // Clickability is not restored here; once the state request answers, it resets the
                // icon, and a liked report stays disabled.
                vctoryReportInfo();
				vctoryReportZanStateByUser();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Exposes this activity to the layout as its newVictory variable (BR.newVictory).
        mBinding.setNewVictory(this);
        code = getIntent().getStringExtra("code");
        vctoryReportInfo();
        vctoryReportZanStateByUser();
    }

    /**
     * 根据数据适配页面
     */
    private void initViewByData(NewsVictoryBean.DataBean dataBean) {
        receiverUser = dataBean.getUser_code();
        // advices_title_type "2" shows the collect badge plus the money row with sub_title_note;
        // "1" and every other value show the sign badge and leave the money row as the layout has
        // it.
        if ("1".equals(dataBean.getAdvices_title_type())) {
            mBinding.victorySignIv.setImageResource(R.mipmap.newsvictory_sign);
        } else if ("2".equals(dataBean.getAdvices_title_type())) {
            mBinding.victorySignIv.setImageResource(R.mipmap.newsvictory_collect);
            mBinding.moneyLl.setVisibility(View.VISIBLE);
            mBinding.moneyTv.setText(dataBean.getSub_title_note());
        } else {
            mBinding.victorySignIv.setImageResource(R.mipmap.newsvictory_sign);
        }
        if (!CommonUtils.isBlank(dataBean.getSub_title()))
            mBinding.victoryTitleTv.setText(dataBean.getSub_title());
        if (!CommonUtils.isBlank(dataBean.getShow_service_team())) {
            try {
                // show_service_team is a JSON array string of objects with userName and userType;
                // entry i fills row i for i from 0 to 3, and later entries are not shown.
                JSONArray jsonArray = new JSONArray(dataBean.getShow_service_team());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String userName = jsonObject.getString("userName");
                    String userType = jsonObject.getString("userType");
                    String userTypeCN = "";
                    // Two userType codes have fixed labels, and any other non-blank code is looked
                    // up in the local dictionary; an entry with no label is skipped, leaving its
                    // row unchanged while later entries keep their own index.
                    if ("user_dskhjl".equals(userType)) {
                        userTypeCN = "电商精英";
                    } else if ("user_stzy".equals(userType)) {
                        userTypeCN = "市拓精英";
                    } else if (!CommonUtils.isBlank(userType) && DBUtils.getInstance().getDictionValueByCode(userType) != null) {
                        userTypeCN = DBUtils.getInstance().getDictionValueByCode(userType).getName();
                    }
                    if (CommonUtils.isBlank(userTypeCN)) continue;
                    if (i == 0) {
                        mBinding.firstTv.setText("恭喜" + userTypeCN + " : " + userName);
                    } else if (i == 1) {
                        mBinding.secondTv.setText("恭喜" + userTypeCN + " : " + userName);
                    } else if (i == 2) {
                        mBinding.thirdTv.setText("恭喜" + userTypeCN + " : " + userName);
                    } else if (i == 3) {
                        mBinding.fourTv.setText("恭喜" + userTypeCN + " ： " + userName);
                    }
                }
                // The customer row is chosen by array length, not by how many rows got text: with
                // 2 entries the team fills firstTv and secondTv and the customer goes to thirdTv;
                // with 4 or more it goes to fiveTv.
                if (!CommonUtils.isBlank(dataBean.getCustomer_name())) {
                    if (jsonArray.length() >= 4) {
                        mBinding.fiveTv.setText("签约客户：" + dataBean.getCustomer_name());
                    } else if (jsonArray.length() == 3) {
                        mBinding.fourTv.setText("签约客户：" + dataBean.getCustomer_name());
                    } else if (jsonArray.length() == 2) {
                        mBinding.thirdTv.setText("签约客户：" + dataBean.getCustomer_name());
                    } else if (jsonArray.length() == 1) {
                        mBinding.secondTv.setText("签约客户：" + dataBean.getCustomer_name());
                    } else if (jsonArray.length() == 0) {
                        mBinding.firstTv.setText("签约客户：" + dataBean.getCustomer_name());
                    }
                }
            } catch (JSONException e) {
                // A malformed entry, such as one without userName, stops the loop and also skips
                // the customer row.
                e.printStackTrace();
            }
        } else {
            // With no team data, the customer always takes the first row.
            mBinding.firstTv.setText("签约客户：" + dataBean.getCustomer_name());
        }
        // The report's owner sees the number of likes received instead of the like icon.
        if (Datas.USER_CODE.equals(dataBean.getUser_code())) {
            mBinding.hasZanTv.setVisibility(View.VISIBLE);
            mBinding.dianZanIv.setVisibility(View.GONE);
            mBinding.hasZanTv.setText("已收到" + dataBean.getZanNum() + "个赞");
        } else {
            mBinding.dianZanIv.setVisibility(View.VISIBLE);
            mBinding.hasZanTv.setVisibility(View.GONE);
        }
        if (!CommonUtils.isBlank(dataBean.getContent()))
            mBinding.tipTv.setText(dataBean.getContent());
    }

    /**
     * 胜利详情
     */
    private void vctoryReportInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("code", code);
        JSONObject j = new JSONObject(hashMap);
        NetManage.getInstance().post(this, Url.VCTORYREPORTINFO, "VCTORYREPORTINFO", j, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String error) {
                ToastUtils.showToast(NewsVictoryActivity.this, error);
            }

            @Override
            public void onSuccess(String s) {
                NewsVictoryBean newsVictoryBean = GsonProvider.fromJson(s, NewsVictoryBean.class);
                // A null parse result is ignored; a false result shows the server message and
                // leaves the page as it was.
                if (newsVictoryBean != null) {
                    if (newsVictoryBean.isResult()) {
                        initViewByData(newsVictoryBean.getData());
                    } else {
                        ToastUtils.showToast(NewsVictoryActivity.this, newsVictoryBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 查看点赞状态
     */
    private void vctoryReportZanStateByUser() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("victoryReportCode", code);
        hashMap.put("userCode", Datas.USER_CODE);
        JSONObject j = new JSONObject(hashMap);
        NetManage.getInstance().postNoDialog(this, Url.VCTORYZANSTATE, "VCTORYZANSTATE", j, new NetManage.OnRequestCallBack() {
            // Failures are ignored, so the icon keeps its current image and clickability.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(String s) {
                HasZanBean hasZanBean = GsonProvider.getGson().fromJson(s, HasZanBean.class);
                if (hasZanBean != null) {
                    if (hasZanBean.isResult() && hasZanBean.getData() != null) {
                        // A liked report locks the icon, so a user can like it only once from this
                        // screen; otherwise the icon is enabled.
                        if (hasZanBean.getData().isZanState()) {
                            mBinding.dianZanIv.setImageResource(R.mipmap.newsvictory_zan);
                            mBinding.dianZanIv.setClickable(false);
                        } else {
                            mBinding.dianZanIv.setImageResource(R.mipmap.newsvictory_unzan);
                            mBinding.dianZanIv.setClickable(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    public void clickView(View view) {
        if (view.getId() == R.id.leftIv) {
            // Leaving posts a RefreshEvent with an empty string on the default EventBus before
            // finishing.
            EventBus.getDefault().post(new RefreshEvent(""));
            finish();
        } else if (view.getId() == R.id.dianZanIv) {
            // Disabling the icon before the request stops repeated taps from sending more likes
            // until a response re-enables or locks it.
            mBinding.dianZanIv.setClickable(false);
            dianzan();
        }
    }
}
