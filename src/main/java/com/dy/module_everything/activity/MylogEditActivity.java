/*
 * Shows a daily log handed over as JSON. onCreate parses the "databean" extra into the bean field;
 * initView builds a three-column image grid with an empty adapter; initData then fills the text,
 * @-mention chips, images and dynamic form from that bean. initView must therefore run before
 * initData. The toolbar share button passes the original JSON string on to ReleaseLog, and a
 * posted LogEditFinishEvent closes the page.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.DensityUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_common_view.MyToolbar;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.LogEditImageAdapter;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.bean.RemindsBean;
import com.dy.module_everything.databinding.MylogEditLayoutBinding;
import com.dy.module_everything.eventbus.LogEditFinishEvent;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.LogAtView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MylogEditActivity extends BaseActivity implements OnLogResultCallBack {

    private MylogEditLayoutBinding mBinding;
    private PublishLogBean bean;
    /**
     * Raw JSON from the intent, kept unparsed so shareClick can forward exactly what this page
     * received.
     */
    private String strOrg = null;
    private LogEditImageAdapter imageAdapter;
    /**
     * One params object shared by every mention chip; initData sets its 12-pixel bottom and left
     * margins before the chips are added.
     */
    FlexboxLayout.LayoutParams atParams = new FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );


    /**
     * 获取数据
     */
    private void getLog(){
        // Results come back through this activity's OnLogResultCallBack methods, tagged
        // "currentDayLog".
        MyLogService.get(this, "com-example-office-eblog-everythingservice/myLog/currentDay", "currentDayLog", null, this);
    }


    /**
     * 启动当前页面
     */
    public static void startActivity(Context context,String data) {
        // data should be the JSON of a PublishLogBean; onCreate reads it back under the same
        // "databean" key.
        Intent intent = new Intent(context, MylogEditActivity.class);
        intent.putExtra("databean",data);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // With no usable extra, nothing is filled and the placeholder text set in initView stays.
        if(bean != null && bean.data != null){
            mBinding.logEditContent.setText(bean.data.content);
           // Clearing first keeps a repeated call from adding the same chips twice.
           mBinding.atSomeBody.removeAllViews();
           ArrayList<RemindsBean> remindsBeans = bean.data.reminds;
           if(remindsBeans != null && remindsBeans.size() >0){
                atParams.bottomMargin = 12;
                atParams.leftMargin = 12;
               for (RemindsBean remindsBean:bean.data.reminds) {
                   LogAtView LogAtView = new LogAtView(this);
                   LogAtView.setDataNoClose("@"+remindsBean.userName);
                   // The chip shows "@" plus userName, while its tag carries userCode.
                   LogAtView.setTag(remindsBean.userCode);
                   mBinding.atSomeBody.addView(LogAtView,atParams);
               }
           }
            // Unlike reminds, imgs is read without a null check, so data.imgs must be present
            // whenever data is.
            int imgsize = bean.data.imgs.size();
            if(imgsize>0){
                // Heights match rows of 123dp in the three-column grid: 1 to 3 images use one row,
                // 4 or 5 use two (246dp), and 6 or more use three (369dp). For example, 4 images
                // give 246dp.
                if(imgsize>5){
                    mBinding.logEditRecycleview.setMinimumHeight(DensityUtils.dp2px(this,369.0F));
                } else  if(imgsize>3){
                    mBinding.logEditRecycleview.setMinimumHeight(DensityUtils.dp2px(this,246.0F));
                } else{
                    mBinding.logEditRecycleview.setMinimumHeight(DensityUtils.dp2px(this,123.0F));
                }
                imageAdapter.setNewData(bean.data.imgs);
                imageAdapter.notifyDataSetChanged();
            }

            // Both the field layout and its values are turned back into JSON strings, which is the
            // form the dynamic view takes.
            if(bean.data.formFieldData != null){
                mBinding.logDynamicView.setShow(true);
                mBinding.logDynamicView.setData(GsonProvider.get().toJson(bean.data.formFieldData),GsonProvider.get().toJson(bean.data.formValueData));
                mBinding.logDynamicView.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void shareClick() {
                // Forwards the unparsed original JSON rather than the possibly edited view
                // contents.
                ReleaseLog.startActivityForData(MylogEditActivity.this,strOrg);
            }
            @Override
            public void rightTvClick() {
            }
        });
    }

    @Override
    public void initView() {
        mBinding.logEditContent.setText("工作内容");
        mBinding.logEditRecycleview.setLayoutManager(new GridLayoutManager(this,3));
        // The adapter starts with no data; initData supplies the images later through setNewData.
        imageAdapter = new LogEditImageAdapter(this,null);
        mBinding.logEditRecycleview.setAdapter(imageAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mylog_edit_layout);
        mBinding = DataBindingUtil.setContentView(MylogEditActivity.this, R.layout.mylog_edit_layout);
        mBinding.setLogEditAct(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        // bean stays null when the extra is missing or empty, and initData then does nothing.
        strOrg = getIntent().getStringExtra("databean");
        if(!TextUtils.isEmpty(strOrg)){
            bean = GsonProvider.fromJson(strOrg,PublishLogBean.class);
        }

    }

    @Override
    protected void onDestroy() {
        bean = null;
        strOrg = null;
        super.onDestroy();
    }


    @Override
    public void onError(String tag, String error) {
        // Every failure is shown the same way, whatever the tag.
        ToastUtils.showToast(this, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogEditFinishEvent(LogEditFinishEvent event){
        if(event != null){
            finish();
        }
    }


    @Override
    public void onSuccess(String tag, String result) {
        if("currentDayLog".equals(tag)){
            PublishLogBean bean = GsonProvider.fromJson(result,PublishLogBean.class);
        }
    }
}
