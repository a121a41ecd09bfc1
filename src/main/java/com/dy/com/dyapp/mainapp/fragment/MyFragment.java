/*
 * Builds the personal profile screen: initData starts three requests, one for the logged-in user's
 * details, one for the list that decides whether the identity-switch entry shows and, only when a
 * stored preference flag exists, one for the order-taking state. Each request goes through
 * HttpHelper with TAG and fills the bound views in its callback. setUseInfo also keeps the parsed
 * profile in the data field, in preferences and in Datas.dataBean, and the header click and the
 * order-toggle request read it from there. Clicks open other screens or flip the order-taking
 * state, and two EventBus subscribers rerun the loads when the user's info or identity changes.
 */
package com.dy.com.dyapp.mainapp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.base.BaseFragment;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.mainapp.activity.my.CheckIdActivity;
import com.dy.com.dyapp.mainapp.activity.my.PersonalInformationActivity;
import com.dy.com.dyapp.mainapp.activity.my.SettingActivity;
import com.dy.com.dyapp.mainapp.activity.my.TuCaoActivity;
import com.dy.com.dyapp.mainapp.activity.my.UpdatePhoneActivity;
import com.dy.com.dyapp.mainapp.bean.my.JobUserBean;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.mainapp.bean.my.UpdateUserInfoBean;
import com.dy.com.dyapp.mainapp.bean.my.UserIsStopBean;
import com.dy.com.dyapp.mainapp.event.SwitchJobFrechEvent;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.com.dyapp.util.PreferenceUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.views.ScanDialog;
import com.dy.lib_db.DBUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyFragment extends BaseFragment {

    /**
     * Passed as the tag to each of the four HttpHelper requests in this class.
     */
    private String TAG = MyFragment.class.getSimpleName();
    /**
     * Mobile number from the last successful setUseInfo response; it stays null until then and is
     * handed to UpdatePhoneActivity as the "phone" extra.
     */
    private String phone;
    /**
     * Profile from the last successful setUseInfo response; it is posted as a sticky event when
     * the header is tapped, and that post is skipped while it is still null.
     */
    private LoginBean.DataBean data;

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.companyTv)
    TextView companyTv;
    @BindView(R.id.meailTv)
    TextView meailTv;
    @BindView(R.id.kefuTv)
    TextView kefuTv;
    @BindView(R.id.touIv)
    ImageView touIv;
    @BindView(R.id.dotTv)
    ImageView dotTv;
    @BindView(R.id.codeIv)
    ImageView codeIv;
    @BindView(R.id.check_id_tv)
    TextView check_id_tv;
    @BindView(R.id.statusLl)
    LinearLayout statusLl;
    @BindView(R.id.statusIv)
    ImageView statusIv;//切换接单状态
    /**
     * Its text is both display and state: getOrderStatus writes "接单中" or "停止接单", and
     * getUpdateUserStop reads it back to decide which isStop value to send.
     */
    @BindView(R.id.statusTv)
    TextView statusTv;
    /**
     * Label and background follow the order-taking state; it is hidden when the status response
     * cannot be parsed.
     */
    @BindView(R.id.pmjbTv)
    TextView pmjbTv;

    @Override
    public View initView(final LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_my, null, false);
        // The @BindView fields and the @OnClick handler are wired only by this call, so they are
        // null before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarStyle(getActivity(), true, false);

        //接单状态开关
        if (DBUtils.getInstance().isHasPre("order_receiving_status")) {
            statusLl.setVisibility(View.VISIBLE);
            // The status is fetched only when the flag exists; otherwise the whole switch row is
            // hidden and no request is made.
            getOrderStatus();
        } else {
            statusLl.setVisibility(View.GONE);
        }

        // The three requests do not wait on one another, so their callbacks can arrive in any
        // order.
        setUseInfo();

        showData();

    }

    /**
     * 显示数据
     */
    private void showData() {
        // The body is an empty JSON object, so no user code is sent with this request.
        HttpHelper.getInstance().postJson(getActivity(), "https://api.saas.example/com-acme-mtsp-mopbackendservice/mopbackendservice/everything/getJobUserList/api", TAG, new JSONObject(), new HttpHelper.ResultCallback() {
            @Override
            public void onError(String msg) {
                check_id_tv.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                JobUserBean beans = GsonUtils.fromJson2(response, JobUserBean.class);
                // A null parse result leaves the entry's visibility as it was, whereas onError
                // hides it.
                if (beans != null) {
                    if (beans.isResult()) {
                        // The entry shows only when the list has more than one item: two items
                        // show it, while one item, zero items or a null list hide it.
                        if (beans.getData() != null && beans.getData().size() > 1) {
                            check_id_tv.setVisibility(View.VISIBLE);
                        } else {
                            check_id_tv.setVisibility(View.GONE);
                        }
                    } else {
                        check_id_tv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 修改工单接单状态
     */
    private void getUpdateUserStop() {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", Datas.USER_CODE);
        // userName comes from the static Datas.dataBean, which setUseInfo fills when its request
        // succeeds.
        params.put("userName", Datas.dataBean.getData().getFullName());
        // Requests the opposite of the displayed state: "接单中" sends isStop true, any other text
        // sends false, and an empty label sends no isStop key at all.
        if (!AppUtils.isEmpty(statusTv.getText().toString())) {
            if ("接单中".equals(statusTv.getText().toString())) {
                params.put("isStop", true);
            } else {
                params.put("isStop", false);
            }
        }
        JSONObject json = new JSONObject(params);
        HttpHelper.getInstance().postTransferByTag(TAG, getActivity(), "acme-autoassiger/stopUserTime/updateUserStop", "POST", json, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(String response) {
                BaseBean base = GsonUtils.fromJson2(response, BaseBean.class);
                // A response that cannot be parsed gives the user no feedback.
                if (base == null) {
                    return;
                }
                if (base.isResult()) {
                    // On success the state is fetched again instead of being flipped locally, so
                    // the label shows what the server now holds.
                    getOrderStatus();
                    ToastUtils.showToast(getActivity(), base.getMsg());
                } else {
                    ToastUtils.showToast(getActivity(), base.getMsg());
                }

            }
        });
    }

    /**
     * 获取工单接单状态
     */
    private void getOrderStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", Datas.USER_CODE);
        JSONObject json = new JSONObject(params);
        HttpHelper.getInstance().postTransferByTag(TAG, getActivity(), "acme-autoassiger/stopUserTime/getUserIsStop", "POST", json, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String msg) {
                // Only the toggle icon is hidden on error; pmjbTv keeps whatever it showed before.
                statusIv.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                UserIsStopBean base = GsonUtils.fromJson2(response, UserIsStopBean.class);
                if (base != null) {
                    statusIv.setVisibility(View.VISIBLE);
                    pmjbTv.setVisibility(View.VISIBLE);
                    // isData() true means stopped: the shut icon, the "停止接单" label and the grey
                    // background; false gives the open icon, "接单中" and the normal background.
                    if (base.isData()) {
                        statusIv.setImageResource(R.mipmap.status_shut);
                        statusTv.setText("停止接单");
                        pmjbTv.setText("不接单");
                        pmjbTv.setBackgroundResource(R.drawable.bg_check_id_grey);
                    } else {
                        statusIv.setImageResource(R.mipmap.status_open);
                        statusTv.setText("接单中");
                        pmjbTv.setText("接单");
                        pmjbTv.setBackgroundResource(R.drawable.bg_check_id);
                    }
                } else {
                    pmjbTv.setVisibility(View.GONE);
                    statusIv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * One handler for all seven bound click targets, dispatched on the view ID.
     */
    @OnClick({R.id.headL1, R.id.codeIv, R.id.statusIv, R.id.phoneLl, R.id.settingLl, R.id.tuCaoLl, R.id.check_id_tv})
    public void onViewClicked(View view) {
        // Shared by the branches that only need a target class; the phoneLl branch builds its own
        // intent so that it can carry the phone extra.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headL1:
                // Sticky posting keeps the profile inside EventBus, so a subscriber that registers
                // after this call still receives it.
                if (data != null) {
                    // 发送信息
                    EventBus.getDefault().postSticky(data);
                }
                intent.setClass(getActivity(), PersonalInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.codeIv:
                new ScanDialog(getActivity()).show();
                break;
            case R.id.phoneLl:
                Intent intent1 = new Intent(getActivity(), UpdatePhoneActivity.class);
                intent1.putExtra("phone", phone);
                startActivity(intent1);
                break;
            case R.id.settingLl:
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tuCaoLl:
                intent.setClass(getActivity(), TuCaoActivity.class);
                startActivity(intent);
                break;
            case R.id.check_id_tv:
                intent.setClass(getActivity(), CheckIdActivity.class);
                startActivity(intent);
                break;
            case R.id.statusIv:
                // The toggle goes through the server, and the views change only after the
                // follow-up getOrderStatus call returns.
                getUpdateUserStop();
                break;
        }
    }

    /**
     * 获取登录人信息
     */
    private void setUseInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", Datas.USER_CODE);
        JSONObject json = new JSONObject(params);

        HttpHelper.getInstance().postJson(getActivity(), "https://api.saas.example/com-acme-mtsp-mopbackendservice/mopbackendservice/user/getUserInfo/api", TAG, json, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(String response) {
                LoginBean bean = GsonUtils.fromJson2(response, LoginBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if (bean.getData() != null) {
                            // The profile is cached in three places: the data field for the header
                            // click, preferences, and the static Datas.dataBean that
                            // getUpdateUserStop reads.
                            data = bean.getData();
                            // 保存登录人信息
                            PreferenceUtils.saveLoginUser(getActivity(), bean);
                            Datas.dataBean = bean;
                            if (!AppUtils.isEmpty(data.getIconUrl())) {
                                // The avatar is loaded through a circle transform, and
                                // defaultavatar shows while it loads and when the load fails.
                                Glide.with(getActivity()).load(data.getIconUrl()).transform(new GlideCircleTransform(getActivity(), 0, Color.WHITE)).placeholder(R.mipmap.defaultavatar).error(R.mipmap.defaultavatar).into(touIv);
                            } else {
                                touIv.setImageResource(R.mipmap.defaultavatar);
                            }
                            // Blank values clear each field, so a reload does not leave stale text
                            // from an earlier response.
                            if (!AppUtils.isEmpty(data.getFullName())) {
                                nameTv.setText(data.getFullName());
                            } else {
                                nameTv.setText("");
                            }
                            phone = data.getMobile();
                            if (!AppUtils.isEmpty(phone)) {
                                phoneTv.setText(data.getMobile());
                            } else {
                                phoneTv.setText("");
                            }
                            if (AppUtils.isEmpty(data.getSuperiorCompanyName()) && AppUtils.isEmpty(data.getOrgName())) {
                                companyTv.setText("");
                            } else {
                                // Joins the company and org names with no separator: "A" and "B"
                                // give "AB", and when one is missing only the other is shown.
                                companyTv.setText((AppUtils.isEmpty(data.getSuperiorCompanyName()) ? "" : data.getSuperiorCompanyName()) + (AppUtils.isEmpty(data.getOrgName()) ? "" : data.getOrgName()));
                            }
                            // Joins getPmjb and getPositionStatusNew with a slash when both are
                            // set ("X" and "Y" give "X/Y"), falls back to whichever one is
                            // present, and otherwise leaves the field blank.
                            if (!AppUtils.isEmpty(data.getPmjb()) && !AppUtils.isEmpty(data.getPositionStatusNew())) {
                                kefuTv.setText(data.getPmjb() + "/" + data.getPositionStatusNew());
                            } else if (!AppUtils.isEmpty(data.getPmjb())) {
                                kefuTv.setText(data.getPmjb());
                            } else if (!AppUtils.isEmpty(data.getPositionStatusNew())) {
                                kefuTv.setText(data.getPositionStatusNew());
                            } else {
                                kefuTv.setText("");
                            }
                            if (!AppUtils.isEmpty(data.getMail())) {
                                meailTv.setText(data.getMail());
                            } else {
                                meailTv.setText("");
                            }
                        }
                    } else {
                        // A false result shows the server's message; a null parse result is
                        // ignored without feedback.
                        ToastUtils.showToast(getActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    // 更换个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserInfoBean bean) {
        // Any non-null UpdateUserInfoBean triggers a full profile reload; the event's contents are
        // not read.
        if (bean != null) {
            setUseInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a changed QR_code_registration flag shows or hides the scan
        // icon without rebuilding the view.
        if (DBUtils.getInstance().isHasPre("QR_code_registration")) {
            codeIv.setVisibility(View.VISIBLE);
        } else {
            codeIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshData() {
        // Same QR flag check as onResume, run when the host asks for a refresh.
        if (DBUtils.getInstance().isHasPre("QR_code_registration")) {
            codeIv.setVisibility(View.VISIBLE);
        } else {
            codeIv.setVisibility(View.GONE);
        }
    }

    // 更换身份
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchJobFrechEvent event) {
        if (event != null) {
            // An identity switch reruns all of initData, which repeats the status-bar setup and
            // every one of its requests.
            initData();
        }
    }
}
