/*
 * Shows one item's details, loaded by the "id" intent extra, and offers edit and delete from a
 * toolbar popup. initData reads the id and calls showDetailData, whose GET response fills the
 * header, the detail rows and the cached data field. Tapping the toolbar share icon runs getData,
 * which builds the popup. Edit and the settings screens get data through a sticky ShiDetailEvent
 * posted just before their activity starts, so they see real content only after a detail load has
 * succeeded. A NewImportantOkEvent reloads the detail for the same id, and a successful delete
 * posts DeleteOkEvent and closes the screen.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.GsonProvider;
import app.util.StatusBarUtils;
import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_global.Datas;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.EverythingDetailBean;
import com.dy.module_everything.databinding.ActivityEverythingDetailBinding;
import com.dy.module_everything.dialog.CustomAlertDialog;
import com.dy.module_everything.dialog.DialogDismissListener;
import com.dy.module_everything.eventbus.DeleteOkEvent;
import com.dy.module_everything.eventbus.NewImportantOkEvent;
import com.dy.module_everything.eventbus.ShiDetailEvent;
import com.dy.module_everything.popupwindow.PopupWindowRight;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class EverythingDetailActivity extends BaseActivity {

    ActivityEverythingDetailBinding mBinding;
    /**
     * Used as the request tag for both network calls in this activity.
     */
    private String TAG="EverythingDetailActivity";
    /**
     * Last successfully loaded detail. It is null until the first GET succeeds and stays unchanged
     * when a later response has no data. Every sticky ShiDetailEvent wraps this value.
     */
    private EverythingDetailBean.DataBean data;
    /**
     * Item id from the intent, reused by the reload on NewImportantOkEvent and by delete.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everything_detail);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_everything_detail);
        mBinding.setEverythingDetail(this);
        StatusBarUtils.setStatusBar(this, false, false);

    }

    @Override
    public void initData() {
        mBinding.mytoolbar.getRightTv().setTextSize(80);
        // A blank or missing id skips the request, so the views keep whatever the layout gives
        // them.
        id = getIntent().getStringExtra("id");
        if(!CommonUtils.isBlank(id)){
            showDetailData(id);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Only back and share do anything; the right text click is empty.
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
                // A new popup is built on every tap of the share icon.
                getData();
            }
        });
    }

    /**
     * Builds the toolbar popup with two entries, edit and delete, and routes a tap by its label.
     * The label is read back from the popup's adapter at the tapped position, so each branch
     * matches by exact string equality against the labels added here.
     */
    private void getData() {
        List<String> lt=new ArrayList<>();
        lt.add("编辑");
        lt.add("删除");
        PopupWindowRight rightshow = new PopupWindowRight(this);
        rightshow.setDatas(lt);
        rightshow.setClick(new PopupWindowRight.ItemClick() {
            @Override
            public void click(int pos) {
                String title=(String) rightshow.getAdapter().getDatas().get(pos);
                if("编辑".equals(title)){
                    // Posted sticky so NewImporantEverythingActivity can still receive the current
                    // detail after it starts. If no load has succeeded yet, the event carries
                    // null.
                    EventBus.getDefault().postSticky(new ShiDetailEvent(data));
                    Intent intent=new Intent(EverythingDetailActivity.this, NewImporantEverythingActivity.class);
                    intent.putExtra("flag","update");
                    startActivity(intent);
                }else if("删除".equals(title)){
                    // deleShiData runs from the listener's onDismiss callback; onCancel is empty.
                    CustomAlertDialog.show(EverythingDetailActivity.this, "", "确认删除该事项吗?", "取消", "确认", new DialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            deleShiData(id);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }else if("工作表模设置".equals(title)){
                    workData();

                }else if("成员管理".equals(title)){
                    memberData();

                }else if("权限设置".equals(title)){
                    permissionData();

                }else if("可见设置".equals(title)){
                    viewData();
                }else if("归档".equals(title)){

                }else if("重启".equals(title)){

                }
            }
        });
        rightshow.showPopupWindow(this,mBinding.mytoolbar,mBinding.titleTv);
    }
    /**
     * Sends a DELETE to the item path with an empty JSON body. On success it toasts the server
     * message, posts a non-sticky DeleteOkEvent so screens subscribed at that moment can react,
     * and finishes this activity. A false result only shows a toast. hideDialog runs on the error
     * path and on every success path, including when the response does not parse.
     */
    private void deleShiData(String id){
        JSONObject obj=new JSONObject();
        NetManage.getInstance().postTran(TAG, this, "com-dyrs-office-eblog-everythingservice/thing/"+id, "DELETE", obj, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.showToast(EverythingDetailActivity.this, msg);
            }

            @Override
            public void onSuccess(String s) {
                Basebean bean = GsonProvider.fromJson(s, Basebean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        ToastUtils.showToast(EverythingDetailActivity.this,bean.getMsg() );
                        EventBus.getDefault().post(new DeleteOkEvent());
                        finish();
                    } else {
                        ToastUtils.showToast(EverythingDetailActivity.this,bean.getMsg() );
                    }
                }
                ((BaseActivity) context).hideDialog();
            }
        });
    }
    /**
     * viewData, permissionData, memberData and workData follow one pattern: post the current
     * detail as a sticky ShiDetailEvent, then open the target screen with flag "update".
     */
    private void viewData() {
        EventBus.getDefault().postSticky(new ShiDetailEvent(data));
        Intent intent=new Intent(EverythingDetailActivity.this, VisitySettingActivity.class);
        intent.putExtra("flag","update");
        startActivity(intent);
    }

    private void permissionData() {
        EventBus.getDefault().postSticky(new ShiDetailEvent(data));
        Intent intent=new Intent(EverythingDetailActivity.this, PermissionActivity.class);
        intent.putExtra("flag","update");
        startActivity(intent);
    }

    private void memberData() {
        EventBus.getDefault().postSticky(new ShiDetailEvent(data));
        Intent intent=new Intent(EverythingDetailActivity.this, EmployeeActivity.class);
        intent.putExtra("flag","update");
        startActivity(intent);
    }

    private void workData() {
        EventBus.getDefault().postSticky(new ShiDetailEvent(data));
        Intent intent=new Intent(EverythingDetailActivity.this, SelectWorkMenuActivity.class);
        intent.putExtra("flag","update");
        startActivity(intent);
    }

    /**
     * Reloads the same id and rewrites every field and the manager check; the event's contents are
     * not read. MAIN thread mode lets the reload's view updates start on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewImportantOkEvent event) {
        if (event != null) {
            showDetailData(id);
        }
    }

    /**
     * The intent carries no "id" extra, so a screen opened this way finds no id in initData and
     * sends no request.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EverythingDetailActivity.class);
        context.startActivity(intent);
    }
    /**
     * GETs the item by id. On a true result with non-null data, it caches the data and writes it
     * into the views. Each text view is set even when its source is blank, so a reload clears
     * values left from the previous response. A false result shows the server message as a toast,
     * while an unparseable response or null data leaves the screen unchanged.
     */
    private void showDetailData(String id) {
        JSONObject obj=new JSONObject();
        NetManage.getInstance().postTran(TAG, this, "com-dyrs-office-eblog-everythingservice/thing/"+id, "GET", obj, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(EverythingDetailActivity.this, msg);
            }

            @Override
            public void onSuccess(String s) {
                EverythingDetailBean bean = GsonProvider.fromJson(s, EverythingDetailBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        if(bean.getData()!=null) {
                            data = bean.getData();
                            if(!CommonUtils.isBlank(data.getImg())){
                                // Loads the avatar with a circle crop and shows the default avatar
                                // while loading and on failure.
                                Glide.with(context)
                                        .load(data.getImg())
                                        .transform(new GlideCircleTransform(context))
                                        .error(R.mipmap.default_avatar)
                                        .placeholder(R.mipmap.default_avatar)
                                        .into(mBinding.headIv);
                            }else{
                                mBinding.headIv.setImageResource(R.mipmap.default_avatar);
                            }
                            if (!CommonUtils.isBlank(data.getThingCategoryName())) {
                                // For example, the category "Sales" shows "【Sales】" here, while
                                // the lower type row gets the bare name.
                                mBinding.belongTypeTv.setText("【" + data.getThingCategoryName() + "】");
                            }else{
                                mBinding.belongTypeTv.setText("");
                            }
                            // The title fills both the header and the detail row; the org name
                            // likewise fills two views.
                            if (!CommonUtils.isBlank(data.getTitle())) {
                                mBinding.titleTv.setText(data.getTitle());
                            }else{
                                mBinding.titleTv.setText("");
                            }
                            if (!CommonUtils.isBlank(data.getOrgName())) {
                                mBinding.departTv.setText(data.getOrgName());
                            }else{
                                mBinding.departTv.setText("");
                            }
                            if (!CommonUtils.isBlank(data.getTitle())) {
                                mBinding.shiTitleTv.setText(data.getTitle());
                            }else{
                                mBinding.shiTitleTv.setText("");
                            }
                            if (!CommonUtils.isBlank(data.getBuildUserName())) {
                                mBinding.shiCreatTv.setText(data.getBuildUserName());
                            }else{
                                mBinding.shiCreatTv.setText("");
                            }
                            if (!CommonUtils.isBlank(data.getCompanyName())) {
                                mBinding.shiCompanyTv.setText(data.getCompanyName());
                            }else{
                                mBinding.shiCompanyTv.setText("");
                            }
                            if (!CommonUtils.isBlank(data.getOrgName())) {
                                mBinding.shiDepartmentTv.setText(data.getOrgName());
                            }else{
                                mBinding.shiDepartmentTv.setText("");
                            }
                            if (!CommonUtils.isBlank(data.getThingCategoryName())) {
                                mBinding.shiTypeTv.setText(data.getThingCategoryName());
                            }else {
                                mBinding.shiTypeTv.setText("");
                            }
                            // Member and manager rows show only a count, so three members give
                            // "3个". An empty or null list shows nothing.
                            if (data.getMemberList()!=null&&data.getMemberList().size()>0) {
                                mBinding.shiPersonnelTv.setText(data.getMemberList().size()+"个");
                            }else {
                                mBinding.shiPersonnelTv.setText("");
                            }
                            if (data.getManagerList()!=null&&data.getManagerList().size()>0) {
                                mBinding.shiResponsibleTv.setText(data.getManagerList().size()+"个");
                                // the toolbar menu is only shown to managers of this item
                                for (int i = 0; i < data.getManagerList().size(); i++) {
                                    // equals matches the whole code. The loop
                                    // stops at the first match; if none matches, the last pass
                                    // leaves the icon GONE. An empty or null manager list leaves
                                    // the icon as it was.
                                    if(data.getManagerList().get(i).getUserCode().equals(Datas.USER_CODE)){
                                        mBinding.mytoolbar.getShareImg().setVisibility(View.VISIBLE);
                                        break;
                                    }else{
                                        mBinding.mytoolbar.getShareImg().setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                mBinding.shiResponsibleTv.setText("");
                            }
                        }
                    } else {
                        ToastUtils.showToast(EverythingDetailActivity.this,bean.getMsg() );
                    }
                }
            }
        });
    }
}
