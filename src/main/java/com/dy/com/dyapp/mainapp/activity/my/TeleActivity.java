/*
 * Edit screen for a single fixed-line phone text of up to 20 characters. initData fills the field
 * from the "info" intent extra and puts the cursor at its end. initListener's TextWatcher keeps
 * the counter, the delete icon and the length limit in step with the text. The result arrives as
 * an UpdateInfoEvent: on success the current text is returned under the "profile" extra with
 * RESULT_OK and the screen closes; otherwise only the message is shown.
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
import com.dy.com.dyapp.event.my.UpdateInfoEvent;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：固定电话设置页面
 */
public class TeleActivity extends BaseActivity {
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.moreIv)
    ImageView moreIv;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.infoNumTv)
    TextView infoNumTv;
    /**
     * Character limit shared by the counter label, the limit toast and the trimming in
     * afterTextChanged.
     */
    private int num = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    @Override
    public void initData() {
        titleTv.setText("固定电话");
        rightTv.setText("保存");
        view10.setVisibility(View.VISIBLE);
        // An empty or missing extra leaves the field blank.
        if (!AppUtils.isEmpty(getIntent().getStringExtra("info"))) {
            edName.setText(getIntent().getStringExtra("info"));
            edName.setSelection(edName.getText().toString().length());
        }
    }

    @Override
    public void initListener() {
        edName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Checked before the change: the field is empty and about to receive text, so the
                // delete icon is shown.
                if ("".equals(edName.getText().toString())) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                // Checked after the change: the field has just become empty, for example after
                // iv_delete clears it, so the icon is hidden.
                if (edName.getText().toString().length() <= 0) {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                infoNumTv.setText(String.valueOf(number) + "/" + num);
                // Fires every time the length equals 20, including on the re-run after trimming
                // below.
                if (edName.getText().length() == num) {
                    ToastUtils.showToast(TeleActivity.this, "输入字数已达到" + num + "字");
                }
                selectionStart = edName.getSelectionStart();
                selectionEnd = edName.getSelectionEnd();
                // Worked case: the field holds 20 characters with the cursor at 5. Typing one more
                // gives 21 with the cursor at 6, so delete(5, 6) drops the new character, setText
                // re-runs this watcher at 20, and the cursor returns to 6.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edName.setText(s);
                    edName.setSelection(tempSelection);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(UpdateInfoEvent event) {
        // The subscription is sticky, so an UpdateInfoEvent posted before this screen subscribed
        // is also delivered; getCode() supplies the toast text in both branches.
        if (event.isSuc()) {
            ToastUtils.showToast(this, event.getCode());
            Intent intent = new Intent();
            intent.putExtra("profile", edName.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(this, event.getCode());
        }
    }

    @OnClick({R.id.leftIv, R.id.iv_delete, R.id.rightTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the field runs the TextWatcher, which resets the counter to 0 and hides
                // the delete icon.
                edName.setText("");
                break;
        }
    }

    @Override
    public void initView() {}
}
