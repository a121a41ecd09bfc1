/*
 * Edits either a residence or a native-place address. The "title" intent extra picks the label and
 * the validation rules, a region picker fills province, city and area codes, and a text field
 * holds up to num characters of detail. updateUserInfoNet builds a JSON body from the non-empty
 * fields, posts it, and turns the reply or the error into an UpdateInfoEvent on EventBus.
 * onEventMainThread consumes that event on the main thread and, on success, returns the codes and
 * the detail joined by commas as the activity result. The bound view fields are usable only after
 * onCreate's ButterKnife.bind call.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.download.ApiEndpoints;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.event.my.UpdateInfoEvent;
import com.dy.com.dyapp.pickview.PickTimeUtil;
import com.dy.com.dyapp.util.AppUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 居住地/籍贯地址编辑
 */
public class LatterActivity extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.moreIv)
    ImageView moreIv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.addressTitelTv)
    TextView addressTitelTv;
    @BindView(R.id.latter_selectionTv)
    TextView latterSelectionTv;
    @BindView(R.id.addressEdt)
    EditText addressEdt;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.infoNumTv)
    TextView infoNumTv;
    /**
     * Created in initData, which loads its picker data on a background thread; each click on the
     * region row shows it and registers the callback that fills the three code fields.
     */
    private PickTimeUtil pickTimeUtil;
    private String title;
    /**
     * province, city and area hold region codes, not display names, set by the picker callback;
     * they stay null until a region is picked.
     */
    private String province;
    private String city;
    private String area;
    //限制输入的字符数
    private int num = 25;

    @Override
    public void initView() {

    }

    /**
     * Sends a user-info edit as a JSON POST containing only the arguments that AppUtils.isEmpty
     * reports as non-empty, so blank fields are left out rather than sent empty. The outcome is
     * not returned: it arrives as an UpdateInfoEvent, carrying the response's result flag and
     * message on success, or false and the error text on failure.
     */
    private void updateUserInfoNet(final BaseActivity activity, final String method, String phoneNumber, String iconCode, String sex, String addressCurrentProvince, String addressCurrentCity,
                                   String addressCurrentArea, String addressCurrentDetail, String addressBirthProvince,
                                   String addressBirthCity, String addressBirthArea, String addressBirthDetail,
                                   String description, String securityCode, String imageCode) {
        Map<String, String> params = new HashMap<String, String>();
        if (!AppUtils.isEmpty(phoneNumber)) {
            params.put("phoneNumber", phoneNumber);
        }
        if (!AppUtils.isEmpty(iconCode)) {
            params.put("iconCode", iconCode);
        }
        if (!AppUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!AppUtils.isEmpty(addressCurrentProvince)) {
            params.put("addressCurrentProvince", addressCurrentProvince);
        }
        if (!AppUtils.isEmpty(addressCurrentCity)) {
            params.put("addressCurrentCity", addressCurrentCity);
        }
        if (!AppUtils.isEmpty(addressCurrentArea)) {
            params.put("addressCurrentArea", addressCurrentArea);
        }
        if (!AppUtils.isEmpty(addressCurrentDetail)) {
            params.put("addressCurrentDetail", addressCurrentDetail);
        }
        if (!AppUtils.isEmpty(addressBirthProvince)) {
            params.put("addressBirthProvince", addressBirthProvince);
        }
        if (!AppUtils.isEmpty(addressBirthCity)) {
            params.put("addressBirthCity", addressBirthCity);
        }
        if (!AppUtils.isEmpty(addressBirthArea)) {
            params.put("addressBirthArea", addressBirthArea);
            // Birth detail is added only when birth area is non-empty, and then it is added even
            // if the detail itself is empty.
            params.put("addressBirthDetail", addressBirthDetail);
        }
        if (!AppUtils.isEmpty(description)) {
            params.put("description", description);
        }
        if (!AppUtils.isEmpty(securityCode)) {
            params.put("securityCode", securityCode);
        }
        if (!AppUtils.isEmpty(imageCode)) {
            params.put("imageCode", imageCode);
        }
        // For example, phoneNumber "123" with every other argument empty gives the body
        // {"phoneNumber":"123"}.
        JSONObject jsonParams = new JSONObject(params);
        HttpHelper httpHelper = HttpHelper.getInstance();
        ApiEndpoints.getInstance();
        httpHelper.postJson(activity, "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/user/edit/api", method, jsonParams, new HttpHelper.ResultCallback() {
            @Override
            public void onSuccess(final String result) {
                // If parsing gives null, no event is posted, so onEventMainThread receives nothing
                // for this request.
                BaseBean baseBean = GsonUtils.fromJson2(result, BaseBean.class);
                if (baseBean != null) {
                    EventBus.getDefault().post(new UpdateInfoEvent(baseBean.isResult(), baseBean.getMsg()));
                }
            }

            @Override
            public void onError(String error) {
                EventBus.getDefault().post(new UpdateInfoEvent(false, error));
            }
        });
    }

    @Override
    public void initData() {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("保存");
        title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        // Any title other than exactly "籍贯", including a missing extra, is treated as the
        // residence case here and in the save validation.
        if ("籍贯".equals(title)) {
            addressTitelTv.setText("籍贯所在地");
        } else {
            addressTitelTv.setText("居住地");
        }
        //实例化下拉组件
        pickTimeUtil = new PickTimeUtil(this);
        // Loads the picker data on a new thread instead of the UI thread; nothing here waits for
        // it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 初始化数据
                pickTimeUtil.initPickerView();
            }
        }).start();
    }

    @Override
    public void initListener() {
        // 地址编辑框输入字数控制
        addressEdt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            // Updates the counter, so 7 characters gives "7/25", and shows a toast once the length
            // equals num exactly.
            public void afterTextChanged(Editable s) {

                int number = s.length();
                infoNumTv.setText(String.valueOf(number) + "/" + num);

                if (addressEdt.getText().length() == num) {
                    ToastUtils.showToast(LatterActivity.this, "输入字数已达到" + num + "字");
                }

                selectionStart = addressEdt.getSelectionStart();
                selectionEnd = addressEdt.getSelectionEnd();
                // temp is the text captured in onTextChanged. When it exceeds num, the range from
                // one character before the cursor to the selection end is removed, and the text is
                // set again with the cursor at the old selection end.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    addressEdt.setText(s);
                    addressEdt.setSelection(tempSelection);//设置光标在最后
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Shows the delete icon when the field is empty just before a change, that is,
                // when the first character is about to be typed.
                if ("".equals(addressEdt.getText().toString())) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                /** 得到多部都操作都后内容 */
                temp = s;
                // The non-empty branch does nothing; the icon is hidden only when the field
                // becomes empty.
                if (addressEdt.getText().toString().length() > 0) {

                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, which looks up the bound views in this layout.
        setContentView(R.layout.activity_latter);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    /**
     * Because the subscription is sticky, an UpdateInfoEvent posted before this subscriber
     * registers is still delivered when it registers; ThreadMode.MAIN lets the handler touch the
     * views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateInfoEvent response) {

        if (response.isSuc()) {
            ToastUtils.showToast(LatterActivity.this, response.getCode());
            Intent intent = new Intent();
            // The result key is "latter" when the title text is "居住地" and "native" otherwise.
            if (titleTv.getText().toString().equals("居住地")) {
                // With codes "11", "1101", "110101" and detail "X", the extra is
                // "11,1101,110101,X"; a code that was never picked appears as "null".
                intent.putExtra("latter", province + "," + city + "," + area + "," + addressEdt.getText().toString());
            } else {
                intent.putExtra("native", province + "," + city + "," + area + "," + addressEdt.getText().toString());
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(LatterActivity.this, response.getCode());
        }
    }

    @OnClick({R.id.rightTv, R.id.iv_delete, R.id.leftIv, R.id.latter_selectionLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Residence requires both region and detail; native place allows both to be empty and
            // rejects only a detail given without a region.
            case R.id.rightTv:
                //首先判断标题是居住地还是籍贯
                if ("籍贯".equals(title)) {
                    //填写了详细地址但未选择省市区时提示
                    if (AppUtils.isEmpty(latterSelectionTv.getText().toString()) && !AppUtils.isEmpty(addressEdt.getText().toString())) {
                        ToastUtils.showToast(this, "请选择省市区");
                        return;
                    }
                } else {
                    //居住地的省市区和详细地址均为必填
                    if (AppUtils.isEmpty(latterSelectionTv.getText().toString())) {
                        ToastUtils.showToast(this, "请选择省市区");
                        return;
                    }
                    //判断详细地址是否填写
                    else if (AppUtils.isEmpty(addressEdt.getText().toString())) {
                        ToastUtils.showToast(this, "请填写详细地址");
                        return;
                    }
                }
                titleTv.getText().toString().equals("居住地");

                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher, which hides this icon and resets the
                // counter to "0/25".
                addressEdt.setText("");
                break;
            case R.id.latter_selectionLl:
                // 调用选择器
                pickTimeUtil.showPickerView();
                // Registered on each click. The picked names are shown joined by spaces, so "A",
                // "B", "C" gives "A B C", while the codes are stored for the result extra.
                pickTimeUtil.onSetTextListener(new PickTimeUtil.SetTextlistener() {
                    @Override
                    public void setText(String fname, String sname, String cname, String fcode, String scode, String tcode) {
                        latterSelectionTv.setText(fname + " " + sname + " " + cname);
                        province = fcode;
                        city = scode;
                        area = tcode;
                    }
                });
                break;
            case R.id.leftIv:
                finish();
                break;
        }
    }
}
