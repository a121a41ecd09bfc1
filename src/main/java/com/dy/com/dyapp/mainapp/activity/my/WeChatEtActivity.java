/*
 * Edits the user's WeChat id, limited to 30 characters, and saves it to the server. initData
 * pre-fills the field from the "weChat" extra, and initListener's TextWatcher keeps the "n/30"
 * counter current and trims input past the limit. Tapping rightTv posts the value. On a successful
 * reply the new value is written into the stored login user and Datas.dataBean, then returned to
 * the caller as a RESULT_OK extra before the screen finishes.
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

import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseActivity;
import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.mainapp.bean.my.DataStringBean;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.PreferenceUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.google.txing.activity.WeChatCaptureActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WeChatEtActivity extends BaseActivity {

  /**
   * Maximum input length, also shown as the counter's denominator, for example "12/30".
   */
  private int num = 30;

  /**
   * Tag attached to the save request in updateUserInfo and used in onDestroy to cancel requests
   * still pending under it.
   */
  private String TAG = WeChatCaptureActivity.class.getSimpleName();

  @BindView(R.id.leftIv) ImageView leftIv;
  @BindView(R.id.titleTv) TextView titleTv;
  @BindView(R.id.moreIv) ImageView moreIv;
  @BindView(R.id.rightTv) TextView rightTv;
  @BindView(R.id.weChatEt) EditText weChatEt;
  @BindView(R.id.iv_delete) ImageView ivDelete;
  @BindView(R.id.infoNumTv) TextView infoNumTv;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wx);
    ButterKnife.bind(this);
    StatusBarUtils.setStatusBar(this, true, false);
  }

  @Override public void initView() {

  }

  @Override public void initData() {
    titleTv.setText("微信");
    rightTv.setVisibility(View.VISIBLE);
    rightTv.setText("保存");
    if(!AppUtils.isEmpty(getIntent().getStringExtra("weChat"))){
      weChatEt.setText(getIntent().getStringExtra("weChat"));
      // Places the cursor after the pre-filled text.
      weChatEt.setSelection(weChatEt.getText().toString().length());
    }

  }

  @Override public void initListener() {
    weChatEt.addTextChangedListener(new TextWatcher() {
      // Text as last reported by onTextChanged; afterTextChanged checks its length to decide
      // whether to trim.
      private CharSequence temp;
      private int selectionStart ;
      private int selectionEnd;
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if("".equals(weChatEt.getText().toString())){
          ivDelete.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        temp = s;
        if(weChatEt.getText().toString().length()<=0){
          ivDelete.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        /** 得到输入框中的字数*/
        int editNum = s.length();
        infoNumTv.setText(String.valueOf(editNum) + "/" + num);

        /**  如果用户输入的字数达到规定的字数 则提示*/
        if (weChatEt.getText().length() == num ) {
          ToastUtils.show(WeChatEtActivity.this, "输入字数已达到" + num + "字");
        }
        selectionStart = weChatEt.getSelectionStart();
        selectionEnd = weChatEt.getSelectionEnd();
        // Removes one character before the cursor. Typing a 31st character at the end gives
        // selectionStart 31, so cursor is 30 and delete(30, 31) restores 30 characters, with the
        // cursor set back to 30. setText runs this watcher again on the shortened text.
        if (temp.length() > num) {
          int cursor = selectionStart - 1;
          s.delete(cursor, selectionEnd);
          weChatEt.setText(s);
          weChatEt.setSelection(cursor);
        }
      }


    });

  }
  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels any save request still tagged with TAG once the screen is destroyed.
    OkGo.getInstance().cancelTag(TAG);
  }
  @OnClick({R.id.leftIv, R.id.rightTv,R.id.iv_delete}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.leftIv:
        finish();
        break;
      case R.id.rightTv:
        // Sends the field text as it is, including an empty string.
        updateUserInfo(weChatEt.getText().toString());
        break;
      case R.id.iv_delete:
        weChatEt.setText("");
        break;
    }
  }
  /**
   * 更新用户数据
   */
  public void updateUserInfo(final String weChat) {
    Map<String, Object> map = new HashMap<>();
    map.put("weChat", weChat);
    // The request body is a one-key JSON object {"weChat": value}.
    JSONObject jo = new JSONObject(map);
    HttpHelper.getInstance().postJson(this,
        "https://api.saas.example/com-example-mtsp-mopbackendservice/mopbackendservice/user/updateUserInfo/api",
        TAG, jo, new HttpHelper.ResultCallback() {
          @Override public void onError(String message) {
            ToastUtils.show(WeChatEtActivity.this, message);
          }


          @Override public void onSuccess(String response) {
            BaseBean dataStringBean =
                (DataStringBean) GsonUtils.fromJson2(response, DataStringBean.class);
            // If the reply fails to parse, nothing is shown and the screen stays open.
            if (dataStringBean != null) {
              if (dataStringBean.isResult()) {
                ToastUtils.show(WeChatEtActivity.this, "保存成功");
                // Updates both the stored login user and the in-memory Datas.dataBean so the two
                // copies match, reading the value again from weChatEt rather than from the weChat
                // parameter.
                LoginBean loginBean = (LoginBean) PreferenceUtils.getLoginUser(WeChatEtActivity.this);
                loginBean.getData().setWeChat(weChatEt.getText().toString());
                PreferenceUtils.saveLoginUser(WeChatEtActivity.this, loginBean);
                Datas.dataBean.getData().setWeChat(weChatEt.getText().toString());
                // This intent only carries the saved value back through setResult and is never
                // started.
                Intent intent = new Intent(WeChatEtActivity.this,
                    PersonalInformationActivity.class);
                intent.putExtra("weChat", weChatEt.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
              } else {
                ToastUtils.show(WeChatEtActivity.this,dataStringBean.getMsg());
              }
            }
          }
        });
  }
}
