/*
 * Feedback screen: the user types up to 100 characters, and submitting posts that text plus device
 * info, together with the user code, as JSON. initListener installs an emoji filter and a
 * TextWatcher that updates the counter and trims input past 100 characters. addFeedback rejects
 * empty text, sends the request, and closes the screen only when the parsed reply reports success.
 * Requests carry TAG, so onDestroy can cancel them through OkGo.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.views.ConfirmReceiotDialog;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.DeviceUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.listener.EmojiInputFilter;
import com.dy.com.dyapp.mainapp.bean.my.DataStringBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 文件描述：吐槽
 */

public class TuCaoActivity extends BaseActivity {
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.feedEdt)
    EditText feedEdt;
    @BindView(R.id.feedNumTv)
    TextView feedNumTv;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    private String TAG = TuCaoActivity.class.getSimpleName();
    private ConfirmReceiotDialog infoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_cao);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    @Override
    public void initData() {
        titleTv.setText("吐槽一下");
        view.setVisibility(View.VISIBLE);
        leftIv.setVisibility(View.VISIBLE);
        // A single-button notice: setCancelVisible(false) hides its cancel choice, and its only
        // action dismisses it.
        infoDialog = new ConfirmReceiotDialog(this, "您没有输入任何内容", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        infoDialog.setCancelVisible(false);
    }

    @Override
    public void initListener() {
        // setFilters replaces the whole filter array, so any filters declared in the layout, such
        // as a maxLength, no longer apply. The 100-character limit is kept by the TextWatcher
        // instead.
        feedEdt.setFilters(new InputFilter[]{new EmojiInputFilter(this)});
        feedEdt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the live text, so temp.length() in afterTextChanged gives the length after
                // the edit.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                feedNumTv.setText(String.valueOf(number) + "/" + 100);
                if (feedEdt.getText().length() == 100) {
                    ToastUtils.showToast(TuCaoActivity.this, "输入字数已达到100字");
                }
                selectionStart = feedEdt.getSelectionStart();
                selectionEnd = feedEdt.getSelectionEnd();
                // Worked case: the field holds 100 characters with the cursor at 40. Typing one
                // more gives 101 with the cursor at 41, so delete(40, 41) removes the new
                // character, setText re-runs this watcher at 100 (showing the limit toast), and
                // the cursor goes back to 41.
                if (temp.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    feedEdt.setText(s);
                    feedEdt.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(TAG);
    }

    @OnClick({R.id.leftIv, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.submitBtn:
                addFeedback();
                break;
        }
    }

    private void addFeedback() {
        // AppUtils.isEmpty decides what counts as blank input; on that path only a toast is shown
        // and nothing is sent.
        final String info = feedEdt.getText().toString();
        if (AppUtils.isEmpty(info)) {
            ToastUtils.showToast(this, "您没有输入任何内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userCode", Datas.USER_CODE);
        // Device info is appended directly after the user's text with no separator, so the server
        // receives one combined string.
        map.put("feedbackContent", info + DeviceUtils.getDeviceInfo());
        map.put("source", "android");
        JSONObject jsonObject = new JSONObject(map);
        HttpHelper.getInstance().postJson(this, "https://api.saas.examplecorp.example/com-examplecorp-mtsp-mopbackendservice/mopbackendservice/feedback/add/api", TAG, jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.showToast(TuCaoActivity.this, error);
            }

            @Override
            public void onSuccess(String result) {
                // Parsed as DataStringBean but read through BaseBean's result flag and message. A
                // null parse shows nothing and keeps the screen open.
                BaseBean data = GsonUtils.fromJson2(result, DataStringBean.class);
                if (data != null) {
                    if (data.isResult()) {
                        ToastUtils.showToast(TuCaoActivity.this, "提交成功");
                        // The screen closes only on a successful result; on failure the typed text
                        // stays in place for another try.
                        finish();
                    } else {
                        ToastUtils.showToast(TuCaoActivity.this, data.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {}
}
