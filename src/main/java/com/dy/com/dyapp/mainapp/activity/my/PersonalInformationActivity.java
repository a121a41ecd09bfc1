/*
 * Shows and edits the signed-in user's profile. The user record arrives as a sticky EventBus event
 * into bean, and initData copies its fields into the text views, turning the sex code into a name
 * through PhotoRepository's dictionary. Sex is changed in a bottom popup whose choice is posted at
 * once through updateUserInfo. The avatar is picked with PhotoPicker and uploaded with
 * ApiClient.uploadImages, and an ImageEvent with a non-empty image code then triggers updateTou to
 * save it. WeChat and introduction are edited in child screens whose results return through
 * onActivityResult, and leaving the screen posts UpdateUserInfoBean.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.PhotoRepository;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.listener.ItemClickListener;
import com.dy.lib_db.event.ImageEvent;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.com.dyapp.util.PreferenceUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.untils.photo.PhotoPicker;
import com.dy.com.dyapp.mainapp.bean.my.DataStringBean;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.mainapp.bean.my.UpdateTouBean;
import com.dy.com.dyapp.mainapp.bean.my.UpdateUserInfoBean;
import com.dy.com.dyapp.views.Dictionaries;
import com.dy.com.dyapp.views.WorkBottomRecPopupWindow;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_net.NetManage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 我的资料
 *
 */
public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.user_image)
    ImageView user_image;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_name)
    TextView tv_name;


    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_weChat)
    TextView tv_weChat;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    /**
     * Sex options from the "sex" dictionary; the popup shows this list and its item listener
     * indexes into it by position, so both must use the same list.
     */
    private List<Dictionaries> listSex;

    private WorkBottomRecPopupWindow popSex;
    private String TAG = PersonalInformationActivity.class.getSimpleName();
    /**
     * User record from the sticky event; while it is null, initData leaves every profile view with
     * its layout content.
     */
    private LoginBean.DataBean bean;
    /**
     * Code of the sex last picked in the popup, sent as the sex parameter.
     */
    private String sexCode = "";

    /**
     * Image code and URL from the last ImageEvent; updateTou sends imgCode and, after a successful
     * save, stores imgUrl as the new avatar.
     */
    private String imgCode = "";
    private String imgUrl = "";

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        titleTv.setText("个人资料");
        leftIv.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        // Loaded before popSex is built, so the item listener below reads a filled list.
        listSex = PhotoRepository.getInstance().getDictionaries("sex");

        // Depends on the sticky LoginBean.DataBean having been delivered before initData runs.
        if (bean != null) {
            if (!AppUtils.isEmpty(bean.getIconUrl())) {
                Glide.with(this).load(bean.getIconUrl()).transform(new GlideCircleTransform(this, 0, -1))
                        .error(R.mipmap.defaultavatar).placeholder(R.mipmap.defaultavatar).into(user_image);
            } else
                user_image.setImageResource(R.mipmap.defaultavatar);
            // Each field falls back to an empty string when the bean's value is empty, so no view
            // keeps text from the layout.
            if (!AppUtils.isEmpty(bean.getFullName())) {
                tv_name.setText(bean.getFullName());
            } else {
                tv_name.setText("");
            }

            if (!AppUtils.isEmpty(bean.getMobile())) {
                // The mobile number is shown through AppUtils.maskPhone rather than as stored.
                tv_phone.setText(AppUtils.maskPhone(bean.getMobile()));
            } else {
                tv_phone.setText("");
            }

            if (!AppUtils.isEmpty(bean.getOrgName())) {
                tv_pro.setText(bean.getOrgName());
            } else {
                tv_pro.setText("");
            }


            if (!AppUtils.isEmpty(bean.getMail())) {
                tv_email.setText(bean.getMail());
            } else {
                tv_email.setText("");
            }

            if (!AppUtils.isEmpty(bean.getWeChat())) {
                tv_weChat.setText(bean.getWeChat());
            } else {
                tv_weChat.setText("");
            }


            // The dictionary is queried three times: the code must be non-empty, must map to an
            // entry, and that entry must have a name; any miss clears the view.
            if (!AppUtils.isEmpty(bean.getSex()) && PhotoRepository.getInstance().getDictionary(bean.getSex()) != null && !AppUtils.isEmpty(PhotoRepository.getInstance().getDictionary(bean.getSex()).getName())) {
                tv_sex.setText(PhotoRepository.getInstance().getDictionary(bean.getSex()).getName());
            } else {
                tv_sex.setText("");
            }

            if (!AppUtils.isEmpty(bean.getDescription())) {
                tv_introduction.setText(bean.getDescription());
            } else {
                tv_introduction.setText("");
            }


            if (!AppUtils.isEmpty(bean.getPositionStatusNew())) {
                tv_job.setText(bean.getPositionStatusNew());
            } else {
                tv_job.setText("");
            }


        }
        // Each item click closes the popup, shows the picked name, keeps its code and saves it at
        // once behind a loading dialog, which updateUserInfo hides in both of its callbacks.
        popSex = new WorkBottomRecPopupWindow(this);
        popSex.getAdapter().setItemListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                popSex.dismiss();
                tv_sex.setText(listSex.get(i).getName());
                sexCode = listSex.get(i).getCode();
                ((BaseActivity) context).showDialog();
                updateUserInfo(sexCode);
            }
        });

    }

    /**
     * Saves the avatar by posting only iconCode; with an empty imgCode the body is an empty JSON
     * object.
     */
    private void updateTou() {
        Map<String, Object> params = new HashMap<>();
        if (!AppUtils.isEmpty(imgCode)) {
            params.put("iconCode", imgCode);
        }

        JSONObject jsonObject = new JSONObject(params);
        NetManage.getInstance().post(this, "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/user/updateUserInfo/api", TAG, jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String message) {
                ToastUtils.showLong(PersonalInformationActivity.this, message);
            }

            @Override
            public void onSuccess(String text) {
                // A response that parses to null shows no message at all.
                UpdateTouBean msgCodeBean = GsonUtils.fromJson2(text, UpdateTouBean.class);
                if (msgCodeBean != null && msgCodeBean.isResult()) {

                    // The new URL is written to the login user kept by PreferenceUtils and to the
                    // in-memory Datas.dataBean, which is also stored as Gson JSON under
                    // Datas.LOGGN_KEY; UpdateUserInfoBean then tells subscribers to refresh.
                    if (!AppUtils.isEmpty(imgUrl)) {
                        LoginBean loginBean = (LoginBean) PreferenceUtils.getLoginUser(PersonalInformationActivity.this);
                        loginBean.getData().setIconUrl(imgUrl);
                        PreferenceUtils.saveLoginUser(PersonalInformationActivity.this, loginBean);

                        Datas.dataBean.getData().setIconUrl(imgUrl);
                        PreferenceUtils.putValue(PersonalInformationActivity.this, Datas.LOGGN_KEY, GsonUtils.getGson().toJson(
                                Datas.dataBean));

                        EventBus.getDefault().post(new UpdateUserInfoBean());
                    }

                    ToastUtils.showShort(PersonalInformationActivity.this, "保存成功");
                } else if (msgCodeBean != null) {
                    ToastUtils.showLong(PersonalInformationActivity.this, msgCodeBean.getMsg());
                }
            }
        });

    }


    @Override
    public void initListener() {

    }


    /**
     * Sticky, so a user record posted before this activity subscribed is still delivered; a null
     * event keeps the previous bean.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginBean.DataBean userBean) {
        if (userBean != null) {
            this.bean = userBean;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request code 1 is the WeChat editor and 2 the introduction
        // editor, both started in onViewClicked; each result only updates its text view, not the
        // server or bean.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        if (!AppUtils.isEmpty(data.getStringExtra("weChat"))) {
                            tv_weChat.setText(data.getStringExtra("weChat"));

                        } else {
                            tv_weChat.setText("");

                        }

                    }
                    break;
                case 2:
                    if (data != null) {
                        if (!AppUtils.isEmpty(data.getStringExtra("introduction"))) {
                            tv_introduction.setText(data.getStringExtra("introduction"));

                        } else {
                            tv_introduction.setText("");

                        }

                    }
                    break;
            }
        }
    }

    /**
     * Back posts UpdateUserInfoBean before finishing, the same as the title-bar back arrow.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new UpdateUserInfoBean());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        // Binding must follow setContentView, because ButterKnife finds the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests carrying TAG, the tag that every post from this screen passes to
        // NetManage.
        OkGo.getInstance().cancelTag(TAG);
    }

    @OnClick({R.id.leftIv, R.id.rl_sex, R.id.rl_wx, R.id.user_image_rl, R.id.rl_style})
    public void onViewClicked(View view) {
        // One Intent serves both editor cases; the current text is passed along so the editor
        // starts from it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.leftIv:
                EventBus.getDefault().post(new UpdateUserInfoBean());
                this.finish();
                break;
            case R.id.rl_sex:
                popSex.setDatas(listSex);
                popSex.showPopupWindow(this, titleTv);
                break;
            case R.id.rl_wx:
                intent.setClass(context, WeChatEtActivity.class);
                intent.putExtra("weChat", tv_weChat.getText().toString());
                startActivityForResult(intent, 1);
                break;

            case R.id.rl_style:
                intent.setClass(context, IntroductionActivity.class);
                intent.putExtra("introduction", tv_introduction.getText().toString());
                startActivityForResult(intent, 2);
                break;
            case R.id.user_image_rl:
                // On success the picked path is shown at once as a circular avatar, then uploaded
                // after AppUtils.splitCommaList splits the result into a list.
                PhotoPicker.getInstance().showPicker(this, 0, 1, null, new PhotoPicker.PhotoPickerCallback() {
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        ToastUtils.showShort(PersonalInformationActivity.this, errorMsg);
                    }

                    @Override
                    public void onHanlderSuccess(int reqeustCode, String result) {
                        Glide.with(PersonalInformationActivity.this).load(result).transform(new GlideCircleTransform(PersonalInformationActivity.this)).error(R.mipmap.defaultavatar).placeholder(R.mipmap.defaultavatar).into(user_image);
                        ((BaseActivity) context).showDialog();
                        ApiClient.getInstance().uploadImages(PersonalInformationActivity.this, TAG, AppUtils.splitCommaList(result));
                    }
                }, titleTv);

                break;
        }

    }

    /**
     * Posts the sex code to the same update endpoint as updateTou; an empty sex sends an empty
     * JSON object. Both callbacks hide the loading dialog opened by the popup click.
     */
    public void updateUserInfo(final String sex) {

        Map<String, Object> params = new HashMap<>();
        if (!AppUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }

        JSONObject jsonObject = new JSONObject(params);
        NetManage.getInstance().post(this, "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/user/updateUserInfo/api", TAG, jsonObject, false, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String message) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.showShort(PersonalInformationActivity.this, message);

            }

            @Override
            public void onSuccess(String text) {
                DataStringBean msgCodeBean = GsonUtils.fromJson2(text, DataStringBean.class);
                if (msgCodeBean != null) {
                    if (msgCodeBean.isResult()) {
                        ToastUtils.showShort(PersonalInformationActivity.this, "保存成功");
                    } else {
                        ToastUtils.showShort(PersonalInformationActivity.this, msgCodeBean.getMsg());
                    }
                }
                ((BaseActivity) context).hideDialog();
            }
        });
    }


    /**
     * Only an event with a non-empty image code updates imgCode and imgUrl and calls updateTou.
     * imgUrl is taken as is, so if it is empty updateTou still saves the code but skips the local
     * avatar update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {//根据event的参数来判断是否已改变参数
        if (event != null) {
            if (!AppUtils.isEmpty(event.getImageCode())) {

                this.imgCode = event.getImageCode();
                this.imgUrl = event.getImageUrl();
                updateTou();
            }
        }
    }

    /**
     * The string "outLayout" closes this screen; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if (msg.equals("outLayout")) {
            finish();
        }
    }
}
