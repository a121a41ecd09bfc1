/*
 * Edits the user's self-introduction under a 70-character limit and saves it to the server.
 * initData prefills the field from the "introduction" extra. initListener keeps an "n/70" counter
 * and trims overflow as the user types. The save label sends the text through updateUserInfo. On
 * success the new text is written into the stored login user and the in-memory Datas.dataBean,
 * then returned to the caller with RESULT_OK. onDestroy cancels any request still tagged with TAG.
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

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.PreferenceUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.bean.my.DataStringBean;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IntroductionActivity extends BaseActivity {

    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.moreIv)
    ImageView moreIv;
    @BindView(R.id.tiaoTv)
    TextView tiaoTv;
    @BindView(R.id.ed_introduction)
    EditText ed_introduction;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.infoNumTv)
    TextView infoNumTv;
    @BindView(R.id.view10)
    View view10;
    /**
     * Tag shared by the save request and the cancelTag call in onDestroy, so leaving the screen
     * drops an unfinished save.
     */
    private String TAG = IntroductionActivity.class.getSimpleName();
    /**
     * Maximum introduction length, used for the counter text, the limit toast and the overflow
     * check.
     */
    private int num = 70;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_style);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tiaoTv.setVisibility(View.VISIBLE);
        titleTv.setText("个人简介");
        tiaoTv.setText("保存");
        tiaoTv.setTextColor(getResources().getColor(R.color.text_color));
        view10.setVisibility(View.VISIBLE);
        if (!AppUtils.isEmpty(this.getIntent().getStringExtra("introduction"))) {
            ed_introduction.setText(this.getIntent().getStringExtra("introduction"));
            // Places the cursor after the prefilled text so typing continues at the end.
            ed_introduction.setSelection(ed_introduction.getText().toString().length());
        }
    }

    @Override
    public void initListener() {
        ed_introduction.addTextChangedListener(new TextWatcher() {
            // temp holds the text from the latest onTextChanged so afterTextChanged can check its
            // length.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // An empty field before a change means the user is adding the first character, so
                // the clear icon appears.
                if ("".equals(ed_introduction.getText().toString())) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
                // A change that empties the field hides the clear icon again.
                if (ed_introduction.getText().toString().length() <= 0) {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                infoNumTv.setText(number + "/" + num);
                // Compares against a literal 70, which equals num. The toast fires each time the
                // length lands exactly on the limit.
                if (ed_introduction.getText().length() == 70) {
                    ToastUtils.showShort(IntroductionActivity.this, "输入字数已达到" + num + "字");
                }
                selectionStart = ed_introduction.getSelectionStart();
                selectionEnd = ed_introduction.getSelectionEnd();
                // 超出字数上限时删除光标前的字符
                if (temp.length() > num) {
                    // Example: with 70 characters and the cursor at the end, typing one more gives
                    // length 71 and cursor 71, so delete(70, 71) removes the new character.
                    // setText then replaces the field contents, which runs this watcher again and
                    // resets the counter to 70/70 along with the limit toast.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    ed_introduction.setText(s);
                    ed_introduction.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(TAG);
    }

    @OnClick({R.id.leftIv, R.id.tiaoTv, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.tiaoTv:
                // Sends the field's current text as it stands, including an empty string.
                updateUserInfo(ed_introduction.getText().toString());
                break;
            case R.id.iv_delete:
                // Clearing the text runs the watcher, which hides the clear icon and resets the
                // counter to 0/70.
                ed_introduction.setText("");
                break;
        }
    }

    /**
     * Posts {"introduction": text}. A null parse is ignored and a false result shows the server
     * message. Only a true result updates the local copies and closes the screen.
     */
    public void updateUserInfo(final String introduction) {
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("introduction", introduction);
        JSONObject jsonObject = new JSONObject(userMap);
        HttpHelper.getInstance().postJson(this, "https://api.service.example/com-example-mtsp-mopbackendservice/mopbackendservice/user/updateUserInfo/api", TAG, jsonObject, new HttpHelper.ResultCallback() {
            @Override
            public void onError(String response) {
                ToastUtils.showShort(IntroductionActivity.this, response);
            }

            @Override
            public void onSuccess(String response) {
                DataStringBean fundStatusBean = GsonUtils.fromJson2(response, DataStringBean.class);
                if (fundStatusBean != null) {
                    if (fundStatusBean.isResult()) {
                        ToastUtils.showShort(IntroductionActivity.this, "保存成功");
                        // Both the persisted login user and the in-memory Datas.dataBean get the
                        // new description, so later reads from either source agree.
                        LoginBean loginBean = (LoginBean) PreferenceUtils.getLoginUser(IntroductionActivity.this);
                        loginBean.getData().setDescription(ed_introduction.getText().toString());
                        PreferenceUtils.saveLoginUser(IntroductionActivity.this, loginBean);
                        Datas.dataBean.getData().setDescription(ed_introduction.getText().toString());
                        // This intent is never started. It only carries the "introduction" extra
                        // back to the caller through setResult.
                        Intent intent = new Intent(IntroductionActivity.this, IntroductionActivity.class);
                        intent.putExtra("introduction", ed_introduction.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showShort(IntroductionActivity.this, fundStatusBean.getMsg());
                    }
                }
            }
        });
    }
}
