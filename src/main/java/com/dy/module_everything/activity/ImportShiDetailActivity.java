/*
 * Shows one important item, fetched by the "id" intent extra, and offers edit and delete from the
 * toolbar's share button. initData sets up a wrapping flex-row list and issues a GET on
 * thingPoint/{id}. The reply fills the name, a type label and the related entries, and stores the
 * record in data. Edit posts that record as a sticky ImportDetailEvent and opens
 * NewMyShiXiangActivity in update mode. Delete sends a DELETE, posts NewImportantOkEvent and
 * closes. A FreshtOkEvent reloads the detail.
 */
package com.dy.module_everything.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.ImportDetailFlowAdapter;
import com.dy.module_everything.bean.ImpotDetailBean;
import com.dy.module_everything.databinding.ActivityImportantDetailBinding;
import com.dy.module_everything.dialog.CustomAlertDialog;
import com.dy.module_everything.dialog.DialogDismissListener;
import com.dy.module_everything.eventbus.FreshtOkEvent;
import com.dy.module_everything.eventbus.ImportDetailEvent;
import com.dy.module_everything.eventbus.NewImportantOkEvent;
import com.dy.module_everything.popupwindow.PopupWindowRight;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ImportShiDetailActivity extends BaseActivity {
    ActivityImportantDetailBinding mBinding;
    private String TAG = "ImportShiDetailActivity";
    /**
     * The record id from the intent, reused by the detail reload and by the delete request.
     */
    private String id;
    private ImportDetailFlowAdapter flowAdapter;
    /**
     * Last successfully loaded record, handed to the edit screen; it stays null until the first
     * detail response with data arrives.
     */
    private ImpotDetailBean.DataBean data;

    @Override
    public void initData() {
        // Related entries flow left to right and wrap onto new rows, starting at the left edge.
        FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式
        mLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置对齐方式
        mLayoutManager.setJustifyContent(JustifyContent.FLEX_START);


        mBinding.rcy.setLayoutManager(mLayoutManager);
        flowAdapter = new ImportDetailFlowAdapter(context);
        mBinding.rcy.setAdapter(flowAdapter);
        // Turned off so the list does not handle nested scrolling itself and leaves scrolling to
        // its container.
        mBinding.rcy.setNestedScrollingEnabled(false);
        mBinding.rcy.setHasFixedSize(true);
        id=getIntent().getStringExtra("id");
        // With a blank or missing id, no request is made and the screen stays empty.
        if(!CommonUtils.isBlank(id)){
            importDetailData(id);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                finish();
            }

            @Override
            public void rightTvClick() {

            }

            @Override
            public void shareClick() {
                // The share slot of the toolbar is used here to open the edit/delete menu.
                getData();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_detail);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_important_detail);
        mBinding.setImportantDetail(this);
        StatusBarUtils.setStatusBar(this,false,false);
    }

    /**
     * The clicked menu entry is read back from the popup adapter by position and matched on its
     * text, so the list labels and the comparisons must stay identical.
     */
    private void getData() {
            List<String> list = new ArrayList<>();
            list.add("编辑");
            list.add("删除");
        PopupWindowRight popupWindowRight = new PopupWindowRight(this);
        popupWindowRight.setDatas(list);
        popupWindowRight.setClick(new PopupWindowRight.ItemClick() {
            @Override
            public void click(int position) {
                String s = (String) popupWindowRight.getAdapter().getDatas().get(position);
                if ("编辑".equals(s)) {
                    //编辑(跳转到新建重要事项界面，回显数据)
                    EventBus.getDefault().postSticky(new ImportDetailEvent(data));
                    Intent intent = new Intent(ImportShiDetailActivity.this, NewMyShiXiangActivity.class);
                    intent.putExtra("flag", "update");
                    startActivity(intent);

                } else if ("删除".equals(s)) {
                    //删除
                    CustomAlertDialog.show(ImportShiDetailActivity.this, "", "确认删除该重要事项吗?", "取消", "确认", new DialogDismissListener() {
                        @Override
                        public void onCancel() {

                        }

                        // The dialog reports the confirm choice through onDismiss, so the delete
                        // runs there and cancel does nothing.
                        @Override
                        public void onDismiss() {
                            deleImportData(id);
                        }
                    });
                }
            }
        });
            MyToolbar mytoolbar = mBinding.mytoolbar;
            popupWindowRight.showPopupWindow(this, mytoolbar, mytoolbar);
    }

    private void deleImportData(String id) {
        JSONObject jsonObject = new JSONObject();

        // The same thingPoint/{id} path as the detail load; only the method string, DELETE here,
        // changes the action, and the JSON body is empty.
        NetManage.getInstance().postTran(TAG, ImportShiDetailActivity.this, "com-dyrs-office-eblog-everythingservice/thingPoint/"+id, "DELETE", jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.show(ImportShiDetailActivity.this, msg);
            }

            @Override
            public void onSuccess(String result) {
                // A null parse result skips the toast and event, but hideDialog still runs on both
                // error and success.
                Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
                if (basebean != null) {
                    if (basebean.isResult()) {
                        ToastUtils.show(ImportShiDetailActivity.this, basebean.getMsg());
                        // Tells listeners, such as the list screen, to reload before this screen
                        // closes.
                        EventBus.getDefault().post(new NewImportantOkEvent());
                        finish();
                    } else {
                        ToastUtils.show(ImportShiDetailActivity.this, basebean.getMsg());
                    }
                }
                ((BaseActivity) context).hideDialog();
            }
        });
    }

    private void importDetailData(String id) {
        JSONObject jsonObject = new JSONObject();

        // Body is empty; the id rides in the path, and "GET" selects the read.
        NetManage.getInstance().postTran(TAG, ImportShiDetailActivity.this, "com-dyrs-office-eblog-everythingservice/thingPoint/"+id, "GET", jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.show(ImportShiDetailActivity.this, msg);
            }

            @Override
            public void onSuccess(String result) {
                ImpotDetailBean bean = GsonProvider.fromJson(result, ImpotDetailBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        // Only a result with data updates the screen; a failed result shows the
                        // server message instead.
                        if(bean.getData()!=null){
                           data=bean.getData();
                            if(!CommonUtils.isBlank(data.getName())){
                                mBinding.importTv.setText(data.getName());
                            }else{
                                mBinding.importTv.setText("");
                            }

                            if(!CommonUtils.isBlank(data.getType())){
                                // Type "1" and every other non-blank value both write the same
                                // text to typeTv and nameTv; only the label differs.
                                if("1".equals(data.getType())){//事项
                                    mBinding.typeTv.setText("事项");
                                    mBinding.nameTv.setText("事项");

                                }else{//发布人
                                    mBinding.typeTv.setText("发布人");
                                    mBinding.nameTv.setText("发布人");
                                }
                                // Related entries are applied only when type is non-blank and the
                                // list is non-empty, so a reply with an empty list leaves the
                                // previous entries on screen.
                                if(data.getRelateList()!=null&&data.getRelateList().size()>0){
                                    flowAdapter.setDatas(data.getRelateList());
                                    flowAdapter.notifyDataSetChanged();
                                }
                            }else{
                                mBinding.typeTv.setText("");
                            }

                        }
                    } else {
                        ToastUtils.show(ImportShiDetailActivity.this, bean.getMsg());
                    }
                }
                ((BaseActivity) context).hideDialog();
            }
        });
    }
    /**
     * Reloads with the stored id on every FreshtOkEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FreshtOkEvent event) {
        if (event != null) {
            importDetailData(id);
        }
    }
}
