/*
 * Serves as the module's menu screen: each menu text view opens another screen through one shared
 * click handler. A separate button copies the user code, device id and token typed into three
 * fields into the global Datas fields. The daily log entry first asks the server for today's log.
 * Depending on the answer, it opens that log for editing or starts a new one.
 */
package com.dy.module_everything.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.util.GsonProvider;
import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_global.Datas;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;

public class EverythingMainActivity extends BaseActivity implements View.OnClickListener {
    TextView dynamicForm, titleView;
    ImageView backImg;


    /**
     * Static launcher that adds no extras to the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EverythingMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Dispatches on the clicked view's id. Ids not listed here do nothing, including the token
     * button, which has its own listener.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.shishi_rizhi) {
            // Fetches today's log before deciding which screen to open.
            getLog();
        } else if (viewId == R.id.shishi_rizhi_focus_on) {
            //我关注的
            MyFollowActivity.startActivity(this);
        } else if (viewId == R.id.shishi_rizhi_me) {
            //我的日志
            MyLogActivity.show(this);
        } else if (viewId == R.id.shishi_me_code) {
            //我的事项
            ShishiAllActivity.startActivity(this);
        } else if (viewId == R.id.shishi_important) {
            //重要事项
            ImportantThingAllActivity.startActivity(this);
        } else if (viewId == R.id.dynamic_form) {
            //动态表单
            DynamicFormActivity.startActivity(this);
        } else if (viewId == R.id.myConcernTv) {
            //我的关注的人
            FollowUserActivity.startActivity(this);
        } else if (viewId == R.id.new_shishi_num) {
            //新建事项
            NewImporantEverythingActivity.startActivity(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.everything_main_layout);
        StatusBarUtils.setStatusBar(this, false, false);
        TextView newShiShi = findViewById(R.id.new_shishi_num);
        TextView shishi_rizhi = findViewById(R.id.shishi_rizhi);
        TextView shishi_rizhi_focus_on = findViewById(R.id.shishi_rizhi_focus_on);
        TextView shishi_rizhi_me = findViewById(R.id.shishi_rizhi_me);
        TextView shishi_me_code = findViewById(R.id.shishi_me_code);
        TextView shishi_important = findViewById(R.id.shishi_important);
        dynamicForm = findViewById(R.id.dynamic_form);
        TextView myConcernTv = findViewById(R.id.myConcernTv);
        TextView shishi_inittoken = findViewById(R.id.shishi_inittoken);
        // Declared final so the anonymous listener below can read these fields when it is clicked.
        final EditText edit_usercode = findViewById(R.id.edit_usercode);
        final EditText edit_signal = findViewById(R.id.edit_signal);
        final EditText edit_token = findViewById(R.id.edit_token);


        shishi_rizhi.setOnClickListener(this);
        shishi_rizhi_focus_on.setOnClickListener(this);
        shishi_rizhi_me.setOnClickListener(this);
        shishi_me_code.setOnClickListener(this);
        shishi_important.setOnClickListener(this);
        dynamicForm.setOnClickListener(this);
        newShiShi.setOnClickListener(this);
        myConcernTv.setOnClickListener(this);
        // Each tap overwrites Datas.USER_CODE, DeviceId and TOKEN with the fields' current text,
        // with no checks, so an empty field stores an empty string. Other screens read these
        // globals; for example, the detail screen compares manager user codes with USER_CODE.
        shishi_inittoken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Datas.USER_CODE = edit_usercode.getText().toString();
                Datas.DeviceId = edit_signal.getText().toString();
                Datas.TOKEN = edit_token.getText().toString();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {

    }

    private String getFilePath(int id) {
        String filePath = null;
        switch (id) {
            case 0:
                filePath = "http://www.hrssgz.gov.cn/bgxz/sydwrybgxz/201101/P020110110748901718161.doc";
                break;
            case 1:
                filePath = "/storage/emulated/0/test/test.docx";
                break;
            case 2:
                filePath = "/storage/emulated/0/test/test.txt";
                break;
            case 3:
                filePath = "/storage/emulated/0/test/test.xlsx";
                break;
            case 4:
                filePath = "/storage/emulated/0/test/test.pptx";
                break;
            case 5:
                filePath = "/storage/emulated/0/test/test.pdf";
                break;
        }
        return filePath;
    }
    /**
     * Requests the current day's log with the "currentDayLog" flag and a null parameter argument.
     * A parsed true result with data and an id above zero opens the existing log for editing. With
     * data but an id of zero or below, a new log starts from defaultFormId. Any other outcome,
     * such as a false result, null data or an unparseable body, starts a new log with no form id.
     * A request error only shows a toast.
     */
    private void getLog() {
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/myLog/currentDay", "currentDayLog", null, new OnLogResultCallBack() {

            @Override
            public void onSuccess(String flag, String result) {
                PublishLogBean bean = GsonProvider.fromJson(result, PublishLogBean.class);
                if (bean != null && bean.isResult() && bean.data != null) {
                    if(bean.data.id > 0){
                        // The full JSON response string is handed over, not the parsed bean.
                        MylogEditActivity.startActivity(EverythingMainActivity.this, result);
                    }else{
                        //带着formId 新建
                        ReleaseLog.startActivity(EverythingMainActivity.this, bean.data.defaultFormId);
                    }
                } else {
                    ReleaseLog.startActivity(EverythingMainActivity.this, null);
                }
            }

            @Override
            public void onError(String flag, String error) {
                Toast.makeText(EverythingMainActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
