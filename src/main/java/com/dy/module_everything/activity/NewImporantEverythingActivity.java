/*
 * Drives a form that creates a new item, or edits an existing one when the launching intent
 * carries flag "update", and saves it to the server as a JSON body. In edit mode initData copies
 * the detail held in dataBean, which only the sticky ShiDetailEvent handler sets, into the views
 * and into the lists that form the payload; in new mode it seeds department and company from the
 * global Datas values. Category, participants, department, forms, leaders, permissions and view
 * settings are chosen in separate activities: this screen hands them the current selection as
 * sticky EventBus events and takes their results back through the onEventMainThread handlers, each
 * of which also sets ischange. The toolbar's right button checks four required texts and then
 * calls newInfo (POST) or updateInfo (PUT with thingId), while the back button asks for
 * confirmation only when ischange is set.
 */
package com.dy.module_everything.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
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
import com.dy.lib_common_view.image.ConfirmReceiotDialog;
import com.dy.lib_common_view.image.PhotoUtils;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.event.ImageEvent;
import com.dy.lib_global.Datas;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.AddWorkMenuBean;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.bean.EverythingDetailBean;
import com.dy.module_everything.bean.FormBean;
import com.dy.module_everything.bean.ManagerBean;
import com.dy.module_everything.bean.MemberBean;
import com.dy.module_everything.bean.PermissionBean;
import com.dy.module_everything.bean.SelectTypeBean;
import com.dy.module_everything.bean.VisityBean;
import com.dy.module_everything.databinding.ActivityNewEverythingNameBinding;
import com.dy.module_everything.eventbus.AddLeaderEvent;
import com.dy.module_everything.eventbus.AddWorkMenuEvent;
import com.dy.module_everything.eventbus.AddWorkMenuFinishEvent;
import com.dy.module_everything.eventbus.EmployeeEvent;
import com.dy.module_everything.eventbus.NewImportantOkEvent;
import com.dy.module_everything.eventbus.PermissionShangEvent;
import com.dy.module_everything.eventbus.ResponsEmployeeEvent;
import com.dy.module_everything.eventbus.ResponseEmployeeBeansEvent;
import com.dy.module_everything.eventbus.SelectTypeEvent;
import com.dy.module_everything.eventbus.ShiDetailEvent;
import com.dy.module_everything.eventbus.SignalDeptEvent;
import com.dy.module_everything.eventbus.VisityHuiXianListEvent;
import com.dy.module_everything.eventbus.VisityListEvent;
import com.dy.module_everything.utils.EmployeeUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewImporantEverythingActivity extends BaseActivity {
    /**
     * Passed as the request tag to the avatar upload and to both save requests.
     */
    private String TAG = "NewEverythingNameActivity";
    ActivityNewEverythingNameBinding mBinding;
    /**
     * Set together with imgUrl by the ImageEvent handler; the save requests send only imgUrl,
     * never this code.
     */
    private String imgCode = "";
    /**
     * Avatar address sent as imgUrl, or an empty string when blank; in edit mode it starts as the
     * stored avatar and is replaced when an ImageEvent with a non-blank code arrives.
     */
    private String imgUrl = "";
    /**
     * Selected participants. It starts as an empty list rather than null, so the "pick
     * participants first" checks in onNewClick fail until a selection exists; initData and the
     * selEmployee callback replace the reference instead of filling it.
     */
    List<EmployeeBean.DataBean> beans = new ArrayList<>();
    /**
     * Dirty flag read only by clickLeft to decide whether leaving needs confirmation; every picker
     * result and the visibility toggle set it, and nothing clears it.
     */
    boolean ischange = false;
    private ConfirmReceiotDialog dialog;
    /**
     * Department selection handed to DeptSingalActivity; every writer stores exactly one entry,
     * the current department.
     */
    List<EmployeeTreeBean.CompanyBeans> companys;
    /**
     * Department and company of the item, written by initData and the SignalDeptEvent handler and
     * sent unchanged as orgCode, orgName, companyCode and companyName; any of them may still be
     * null when a request is built.
     */
    private String orgCode, orgName, companyCode, companyName;
    /**
     * Sent as hasMemberVisible. true is shown with the swich_close image and false with
     * swich_open, both in initData and in the visityIv toggle.
     */
    private boolean hasVisity = true;//可见
    /**
     * Server id of the edited item, used only to build the PUT path in updateInfo; stays 0 in new
     * mode.
     */
    private int thingId;//事项id
    /**
     * Category id sent as thingCategoryId; 0 until a category is loaded or picked.
     */
    private int typeId;//类型id
    /**
     * Payload form of the selected forms (ids only), rebuilt in parallel with dataBeanWorkList so
     * both hold the same forms in the same order.
     */
    List<FormBean> formList;
    /**
     * Per-participant like, score and comment flags; null until loaded in edit mode or returned by
     * the permission screen, and then the permissionList key is left out of the body.
     */
    private List<PermissionBean> permissionBeanList;
    /**
     * Leaders as full employee records, used for display and handed to the leader screens;
     * managerList is the user-code-only copy that is actually sent.
     */
    private List<EmployeeBean.DataBean> dataBeanManager;
    /**
     * Payload list of leader user codes, rebuilt whenever dataBeanManager changes.
     */
    private List<ManagerBean> managerList;
    /**
     * Forms as id and name pairs, handed to the form pickers through AddWorkMenuEvent.
     */
    private List<AddWorkMenuBean.DataBean> dataBeanWorkList;
    /**
     * View settings: for each user code, the list of user codes whose entries that user sees; sent
     * as viewList when not null.
     */
    List<VisityBean> viewList;
    /**
     * Existing item detail delivered by the sticky ShiDetailEvent; only initData in update mode
     * and the empty-department branch of onNewClick read it.
     */
    private EverythingDetailBean.DataBean dataBean;

    @Override
    public void initData() {
        // The mode comes from the launching intent; any flag other than "update", including a
        // missing one, means new-item mode.
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        if ("update".equals(flag)) {
            // If no ShiDetailEvent was delivered before this runs, dataBean is null and edit mode
            // leaves every field and view at its default.
            if (dataBean != null) {
                if (!CommonUtils.isBlank(dataBean.getImg())) {
                    imgUrl = dataBean.getImg();
                    // The stored avatar is shown cropped to a circle, with shi_defaul_tou as both
                    // placeholder and error image.
                    Glide.with(this).load(dataBean.getImg()).transform(new GlideCircleTransform(this))
                            .error(R.mipmap.shi_defaul_tou).placeholder(R.mipmap.shi_defaul_tou).into(mBinding.touIv);
                }
                thingId = dataBean.getId();
                if (!CommonUtils.isBlank(dataBean.getTitle())) {
                    mBinding.titleEt.setText(dataBean.getTitle());
                } else {
                    mBinding.titleEt.setText("");
                }
                // Each stored form yields three parallel entries: a title for display, an id and
                // name pair in dataBeanWorkList for the pickers, and an id-only FormBean in
                // formList for the payload.
                if (dataBean.getFormList() != null && dataBean.getFormList().size() > 0) {
                    dataBeanWorkList=new ArrayList<>();
                    formList = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    for (int i = 0; i < dataBean.getFormList().size(); i++) {
                        title.add(dataBean.getFormList().get(i).getFormName());
                        AddWorkMenuBean.DataBean bean=new AddWorkMenuBean.DataBean();
                        bean.setName(dataBean.getFormList().get(i).getFormName());
                        bean.setId(dataBean.getFormList().get(i).getFormId());
                        dataBeanWorkList.add(bean);
                        FormBean formBean = new FormBean();
                        formBean.setFormId(dataBean.getFormList().get(i).getFormId());
                        formList.add(formBean);
                    }
                    // The count is appended to the joined names and highlighted. For forms A and B
                    // the text is joinComma([A, B]) followed by "(2)", and the keyword "\(2\)" is
                    // escaped because it is used as a pattern in which bare parentheses would
                    // group instead of match.
                    SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), CommonUtils.joinComma(title) + "(" + dataBean.getFormList().size() + ")", "\\(" + dataBean.getFormList().size() + "\\)");
                    mBinding.workTv.setText(spannableString);
                } else {
                    mBinding.workTv.setText("");
                }

                // typeId is set only alongside a non-blank name; with a blank name typeTv stays
                // empty, so the category check in rightTvClick blocks saving until a category is
                // picked.
                if (!CommonUtils.isBlank(dataBean.getThingCategoryName())) {
                    mBinding.typeTv.setText(dataBean.getThingCategoryName());
                    typeId = dataBean.getThingCategoryId();
                } else {
                    mBinding.typeTv.setText("");
                }
                // Stored members become EmployeeBean records carrying name, code and position
                // status, the same shape the participant picker returns, so beans can be passed
                // straight to the pickers.
                if (dataBean.getMemberList() != null && dataBean.getMemberList().size() > 0) {
                    beans = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    for (int i = 0; i < dataBean.getMemberList().size(); i++) {
                        EmployeeBean.DataBean bean = new EmployeeBean.DataBean();
                        title.add(dataBean.getMemberList().get(i).getUserName());
                        bean.setFullName(dataBean.getMemberList().get(i).getUserName());
                        bean.setUserCode(dataBean.getMemberList().get(i).getUserCode());
                        bean.setPositionStatus(dataBean.getMemberList().get(i).getUserPositionStatus());
                        beans.add(bean);
                    }
                    SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), CommonUtils.joinComma(title) + "(" + dataBean.getMemberList().size() + ")", "\\(" + dataBean.getMemberList().size() + "\\)");
                    mBinding.whoTv.setText(spannableString);
                } else {
                    mBinding.whoTv.setText("");
                }
                // A stored department fills companys with a single entry so DeptSingalActivity
                // opens with it already selected; companyLin is made visible only in this branch
                // and in the new-mode branch below.
                if (!CommonUtils.isBlank(dataBean.getOrgName())) {
                    orgName = dataBean.getOrgName();
                    orgCode = dataBean.getOrgCode();
                    mBinding.companyLin.setVisibility(View.VISIBLE);
                    mBinding.departmentTv.setText(dataBean.getOrgName());
                    companys = new ArrayList<>();
                    EmployeeTreeBean.CompanyBeans companyBeans = new EmployeeTreeBean.CompanyBeans();
                    companyBeans.setCode(dataBean.getOrgCode());
                    companyBeans.setLabel(dataBean.getOrgName());
                    companys.add(companyBeans);
                    if (!CommonUtils.isBlank(dataBean.getCompanyName())) {
                        companyName=dataBean.getCompanyName();
                        companyCode=dataBean.getCompanyCode();
                        mBinding.companyTv.setText(dataBean.getCompanyName());
                    } else {
                        mBinding.companyTv.setText("");
                    }
                } else {
                    mBinding.departmentTv.setText("");
                }
                // Leaders are kept twice: full records in dataBeanManager for display and for the
                // leader screens, and code-only ManagerBeans in managerList for the request body.
                if (dataBean.getManagerList() != null && dataBean.getManagerList().size() > 0) {
                    dataBeanManager = new ArrayList<>();
                    managerList = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    for (int i = 0; i < dataBean.getManagerList().size(); i++) {
                        EmployeeBean.DataBean bean = new EmployeeBean.DataBean();
                        title.add(dataBean.getManagerList().get(i).getUserName());
                        bean.setUserCode(dataBean.getManagerList().get(i).getUserCode());
                        bean.setFullName(dataBean.getManagerList().get(i).getUserName());
                        // The manager's own position (it read the member at the same index).
                        bean.setPositionStatus(dataBean.getManagerList().get(i).getUserPositionStatus());
                        dataBeanManager.add(bean);
                        ManagerBean managerBean = new ManagerBean();
                        managerBean.setUserCode(dataBean.getManagerList().get(i).getUserCode());
                        managerList.add(managerBean);
                    }
                    SpannableString spannableString = CommonUtils.highlightKeyword(Color.parseColor("#E4B974"), CommonUtils.joinComma(title) + "(" + dataBean.getManagerList().size() + ")", "\\(" + dataBean.getManagerList().size() + "\\)");
                    mBinding.leaderTv.setText(spannableString);
                } else {
                    mBinding.leaderTv.setText("");
                }
                // Only the user code and the three flags are copied, which is the shape newInfo
                // and updateInfo serialize.
                if (dataBean.getPermissionList() != null && dataBean.getPermissionList().size() > 0) {
                    permissionBeanList = new ArrayList<>();
                    for (int i = 0; i < dataBean.getPermissionList().size(); i++) {
                        PermissionBean bean = new PermissionBean();
                        bean.setUserCode(dataBean.getPermissionList().get(i).getUserCode());
                        bean.setHasLike(dataBean.getPermissionList().get(i).isHasLike());
                        bean.setHasScore(dataBean.getPermissionList().get(i).isHasScore());
                        bean.setHasComment(dataBean.getPermissionList().get(i).isHasComment());
                        permissionBeanList.add(bean);
                    }
                }

                // The stored flag sets both hasVisity and the matching switch image, so the first
                // tap on visityIv flips from the loaded state.
                if (dataBean.isHasMemberVisible()) {
                    hasVisity = true;
                    mBinding.visityIv.setImageResource(R.mipmap.swich_close);
                } else {
                    hasVisity = false;
                    mBinding.visityIv.setImageResource(R.mipmap.swich_open);
                }
                // The nested detail lists are rebuilt as VisityBean entries holding only user
                // codes, the outer code being the viewer and the inner list being whose entries
                // that viewer sees.
                if (dataBean.getViewList()!=null&&dataBean.getViewList().size()>0){
                    viewList =new ArrayList<>();
                    List<EverythingDetailBean.DataBean.ViewListBean> viewListBeans=dataBean.getViewList();
                    for (int i=0;i<viewListBeans.size();i++){
                       VisityBean visityBean=new VisityBean();
                       visityBean.setUserCode(viewListBeans.get(i).getUserCode());
                       List<VisityBean.ViewUserList> viewUserLists=new ArrayList<>();
                       List<EverythingDetailBean.DataBean.ViewListBean.ViewUserListBean> viewUserListBeans=viewListBeans.get(i).getViewUserList();
                       for (int j=0;j<viewUserListBeans.size();j++){
                           VisityBean.ViewUserList viewUserList=new VisityBean.ViewUserList();
                           viewUserList.setUserCode(viewUserListBeans.get(j).getUserCode());
                           viewUserLists.add(viewUserList);
                       }
                       visityBean.setViewUserLists(viewUserLists);
                       viewList.add(visityBean);
                    }
                }
            }
        } else {
            // A new item starts in the signed-in user's department and company from the global
            // Datas values; a blank ORGNAME leaves orgCode null, so the department check blocks
            // saving until one is picked.
            if (!CommonUtils.isBlank(Datas.ORGNAME)) {
                orgName = Datas.ORGNAME;
                orgCode = Datas.ORGCODE;
                mBinding.companyLin.setVisibility(View.VISIBLE);
                mBinding.departmentTv.setText(orgName);
                companys = new ArrayList<>();
                EmployeeTreeBean.CompanyBeans companyBeans = new EmployeeTreeBean.CompanyBeans();
                companyBeans.setCode(orgCode);
                companyBeans.setLabel(orgName);
                companys.add(companyBeans);
                // Presence is tested on CompanyCode while CompanyName is the text displayed.
                if (!CommonUtils.isBlank(Datas.CompanyCode)) {
                    companyName = Datas.CompanyName;
                    companyCode = Datas.CompanyCode;
                    mBinding.companyTv.setText(Datas.CompanyName);
                } else {
                    mBinding.companyTv.setText("");
                }
            } else {
                mBinding.departmentTv.setText("");
            }
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        mBinding.titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while the field holds focus count, so setText calls made in
                // initData do not mark the form dirty unless the field already has focus.
                if (mBinding.titleEt.hasFocus()) {
                    ischange = true;
                }
            }
        });
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                clickLeft();
            }

            @Override
            public void shareClick() {

            }

            // Checks run on the displayed texts rather than the backing fields, in the order
            // title, category, participants, department; the first blank one shows its prompt and
            // stops the save.
            @Override
            public void rightTvClick() {
                if (CommonUtils.isBlank(mBinding.titleEt.getText().toString())) {
                    ToastUtils.show(NewImporantEverythingActivity.this, "请输入事项标题");
                    return;
                }
                if (CommonUtils.isBlank(mBinding.typeTv.getText().toString())) {
                    ToastUtils.show(NewImporantEverythingActivity.this, "请选择事项类别");
                    return;
                }
                if (CommonUtils.isBlank(mBinding.whoTv.getText().toString())) {
                    ToastUtils.show(NewImporantEverythingActivity.this, "请选择参与人");
                    return;
                }
                if (CommonUtils.isBlank(mBinding.departmentTv.getText().toString())) {
                    ToastUtils.show(NewImporantEverythingActivity.this, "请选择所属部门");
                    return;
                }
                // The flag is read again from the intent, so the save follows the same mode that
                // initData used.
                Intent intent = getIntent();
                String flag = intent.getStringExtra("flag");
                if ("update".equals(flag)) {
                    updateInfo();
                } else {
                    newInfo();
                }
            }
        });
    }

    /**
     * With no recorded change the screen closes at once; otherwise the dialog asks "unsaved data,
     * leave anyway?" and only its confirm button closes it.
     */
    private void clickLeft() {
        //判断有没有编辑过，编辑过就弹框提示
        if (ischange) {
            // The dialog is kept in a field because its click listener needs the reference to
            // dismiss it after finish.
            dialog = new ConfirmReceiotDialog(NewImporantEverythingActivity.this, "您的数据还未保存，是否确定离开?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setNewName hands this activity to the layout binding object, and the status bar is set
        // up after the content view exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_everything_name);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_everything_name);
        mBinding.setNewName(this);
        StatusBarUtils.setStatusBar(this, false, false);
    }

    /**
     * An ImageEvent with a blank image code is ignored; a non-blank one replaces both imgCode and
     * imgUrl and marks the form changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageEvent event) {
        if (event != null) {
            if (!CommonUtils.isBlank(event.getImageCode())) {
                imgCode = event.getImageCode();
                imgUrl = event.getImageUrl();
                ischange = true;
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Most rows accept a click on either the label or its
     * container, and a fresh Intent is prepared for whichever branch starts another screen.
     */
    public void onNewClick(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        if (id == R.id.touIv) {//事项头像
            // A picked image is shown at once from its local result. Its content is split with
            // splitComma before DBUtils uploads it under TAG, and imgUrl changes only once a later
            // ImageEvent carries a non-blank code.
            PhotoUtils.getInstance().goToSelPic(this, new PhotoUtils.OnHanlderResultCallback() {
                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    ToastUtils.show(NewImporantEverythingActivity.this, errorMsg);
                }

                @Override
                public void onHanlderSuccess(int reqeustCode, String result) {
                    Glide.with(NewImporantEverythingActivity.this).load(result).transform(new GlideCircleTransform(NewImporantEverythingActivity.this))
                            .error(R.mipmap.shi_defaul_tou).placeholder(R.mipmap.shi_defaul_tou).into(mBinding.touIv);
                    ((BaseActivity) context).showDialog();
                    DBUtils.getInstance().uploadImage(NewImporantEverythingActivity.this, TAG, CommonUtils.splitComma(result));
                }
            }, mBinding.mytoolbar);
        } else if (id == R.id.typeTv || id == R.id.typeLin) {//类型
            // The chosen category comes back through the SelectTypeEvent handler.
            intent.setClass(this, SelectTypeActivity.class);
            startActivity(intent);
        } else if (id == R.id.whoTv || id == R.id.whoLin) {//参与人
            // Participants are handled by getWhoData, which registers the result callback before
            // opening the picker.
            getWhoData();
        } else if (id == R.id.departmentTv || id == R.id.departmentLin) {//部门
            // With a stored department the picker opens on it. Otherwise a list is built from
            // dataBean's organisation only when orgCode is non-blank, and the picker opens on an
            // empty list when it is blank.
            if (companys != null && companys.size() > 0) {
                DeptSingalActivity.startAct(NewImporantEverythingActivity.this, "选择部门", companys);
            } else {
                companys = new ArrayList<>();
                if (!CommonUtils.isBlank(orgCode)) {
                    EmployeeTreeBean.CompanyBeans companyBeans = new EmployeeTreeBean.CompanyBeans();
                    companyBeans.setCode(dataBean.getOrgCode());
                    companyBeans.setLabel(dataBean.getOrgName());
                    companys.add(companyBeans);
                }
                DeptSingalActivity.startAct(NewImporantEverythingActivity.this, "选择部门", companys);
            }
        } else if (id == R.id.workLin || id == R.id.workTv) {//表单
            // Forms can be chosen only after a department exists, and orgCode is passed to the
            // next screen as an extra.
            if (!CommonUtils.isBlank(orgCode)) {
                // The current forms are posted sticky before the activity starts so the next
                // screen receives them when it subscribes; dataBeanWorkList may be null in new
                // mode.
                EventBus.getDefault().postSticky(new AddWorkMenuEvent(dataBeanWorkList));
                // When forms are already shown, HasWorkMenuActivity opens with flag "flag";
                // otherwise the empty SelectWorkMenuActivity opens. The result returns as
                // AddWorkMenuFinishEvent.
                if (!CommonUtils.isBlank(mBinding.workTv.getText().toString())) {
                    intent.putExtra("flag", "flag");
                    intent.setClass(this, HasWorkMenuActivity.class);
                } else {
                    intent.setClass(this, SelectWorkMenuActivity.class);
                }
                intent.putExtra("orgCode",orgCode);
                startActivity(intent);
            } else {
                ToastUtils.show(this, "请先选择所属部门");
            }
        } else if (id == R.id.moreSettingTv) {//更多设置
            // The toggle state is read from the label itself: "更多设置" (more settings) expands
            // moreSettingLin and becomes "收起更多" (collapse), and any other text collapses it again.
            if ("更多设置".equals(mBinding.moreSettingTv.getText().toString())) {
                mBinding.moreSettingTv.setText("收起更多");
                mBinding.moreSettingLin.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.dynamic_form_up);
                // setCompoundDrawables draws a drawable within its own bounds, so the bounds are
                // set to its minimum size first; without them it would be drawn with zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBinding.moreSettingTv.setCompoundDrawables(null, null, drawable, null);
            } else {
                mBinding.moreSettingTv.setText("更多设置");
                mBinding.moreSettingLin.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.mipmap.dynamic_form_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBinding.moreSettingTv.setCompoundDrawables(null, null, drawable, null);
            }
        } else if (id == R.id.visityIv) {//可见开关
            // Each tap flips hasVisity and swaps the switch image in the same pairing used by
            // initData, and it counts as a change.
            ischange = true;
            if (hasVisity) {
                hasVisity = false;
                mBinding.visityIv.setImageResource(R.mipmap.swich_open);
            } else {
                hasVisity = true;
                mBinding.visityIv.setImageResource(R.mipmap.swich_close);
            }
        } else if (id == R.id.leaderLin || id == R.id.leaderTv) {//负责人
            // Leaders are chosen from the current participants, so participants must exist first.
            if (beans != null && beans.size() > 0) {
                EventBus.getDefault().postSticky(new ResponsEmployeeEvent(beans));
                if (!CommonUtils.isBlank(mBinding.leaderTv.getText().toString())) {
                    // When leaders are already shown, the current leaders are posted too and
                    // HasResponsibleActivity opens with flag "flag"; otherwise
                    // AddResponsibleLeaderActivity opens with the participants only. The result
                    // comes back as AddLeaderEvent.
                    EventBus.getDefault().postSticky(new ResponseEmployeeBeansEvent(dataBeanManager));
                    intent.putExtra("flag", "flag");
                    intent.setClass(this, HasResponsibleActivity.class);
                } else {
                    intent.setClass(this, AddResponsibleLeaderActivity.class);
                }
                startActivity(intent);
            } else {
                ToastUtils.show(this, "请先选择参与人");
            }
        } else if (id == R.id.permissionLin || id == R.id.permissionTv) {//权限列表
            if (beans != null && beans.size() > 0) {
                // The existing permissions (possibly null) and the participants are posted sticky
                // for PermissionActivity, whose result is handled by the List<PermissionBean>
                // subscriber.
                EventBus.getDefault().postSticky(new PermissionShangEvent(permissionBeanList));
                EventBus.getDefault().postSticky(new EmployeeEvent(beans));
                intent.setClass(context, PermissionActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.show(this, "请先选择参与人");
            }
        } else if (id == R.id.visitySettingLin || id == R.id.visitySettingTv) {//回显设置
            if (beans != null && beans.size() > 0) {
                // The participants and the current view settings (possibly null) are posted sticky
                // for VisitySettingActivity; its result returns as VisityListEvent.
                EventBus.getDefault().postSticky(new EmployeeEvent(beans));
                EventBus.getDefault().postSticky(new VisityHuiXianListEvent(viewList));
                intent.setClass(context, VisitySettingActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.show(this, "请先选择参与人");
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddLeaderEvent event) {//负责人
        // A non-null event always resets managerList and marks a change, even when its list is
        // null, in which case managerList stays empty while leaderTv keeps its text.
        if (event != null) {
            managerList = new ArrayList<>();
            dataBeanManager = event.getDataBean();
            ischange = true;
            List<String> title = new ArrayList<>();
            // From a list of two leaders X and Y, leaderTv shows joinComma([X, Y]) and leaderNumTv
            // shows "(2)"; unlike initData, the count goes in a separate view.
            if (dataBeanManager != null) {
                if (dataBeanManager != null && dataBeanManager.size() > 0) {
                    for (int i = 0; i < dataBeanManager.size(); i++) {
                        ManagerBean bean = new ManagerBean();
                        bean.setUserCode(dataBeanManager.get(i).getUserCode());
                        managerList.add(bean);
                        title.add(dataBeanManager.get(i).getFullName());
                    }
                    mBinding.leaderTv.setText(CommonUtils.joinComma(title));
                    mBinding.leaderNumTv.setVisibility(View.VISIBLE);
                    mBinding.leaderNumTv.setText("(" + dataBeanManager.size() + ")");
                } else {
                    mBinding.leaderTv.setText("");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectTypeEvent event) {//事项类型
        if (event != null) {
            // A null bean leaves the current category and the dirty flag unchanged.
            SelectTypeBean.DataBean dataBean = event.getDataBean();
            if (dataBean != null) {
                typeId = dataBean.getId();
                ischange = true;
                if (!CommonUtils.isBlank(dataBean.getName())) {
                    mBinding.typeTv.setText(dataBean.getName());
                } else {
                    mBinding.typeTv.setText("");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddWorkMenuFinishEvent event) {//表单集合
        // A missing list is ignored without marking a change, so the form picker can close without
        // a result.
        if (event == null || event.getDataBeanList() == null) {
            return;
        }
        // formList and dataBeanWorkList are rebuilt together so they stay index-aligned; an empty
        // list clears workTv and the form texts alike.
        formList = new ArrayList<>();
        dataBeanWorkList = event.getDataBeanList();
        ischange = true;
        List<String> title = new ArrayList<>();
        if (dataBeanWorkList != null && dataBeanWorkList.size() > 0) {
            for (int i = 0; i < dataBeanWorkList.size(); i++) {
                FormBean formBean = new FormBean();
                formBean.setFormId(dataBeanWorkList.get(i).getId());
                formList.add(formBean);
                title.add(dataBeanWorkList.get(i).getName());
            }
            mBinding.workTv.setText(CommonUtils.joinComma(title));
            mBinding.workNumTv.setVisibility(View.VISIBLE);
            mBinding.workNumTv.setText("(" + dataBeanWorkList.size() + ")");
        } else {
            mBinding.workTv.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VisityListEvent event) {//回显
        // A null list is ignored; otherwise the returned view settings replace viewList whole.
        if (event == null || event.getViewList() == null) {
            return;
        }
        viewList=event.getViewList();
        ischange = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<PermissionBean> event) {
        if (event != null) {
            permissionBeanList = event;
            ischange = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignalDeptEvent event) {
        // orgCode and orgName change only when the picked bean supplies non-blank values, so a
        // blank field keeps the previous one.
        if (event == null || event.getBean() == null) {
            return;
        }
        if (!CommonUtils.isBlank(event.getBean().getCode())) {
            orgCode = event.getBean().getCode();
        }
        if (!CommonUtils.isBlank(event.getBean().getLabel())) {
            orgName = event.getBean().getLabel();
        }
        // companys now holds just the picked department, which the picker receives as the current
        // selection next time.
        companys = new ArrayList<>();
        companys.add(event.getBean());
        ischange = true;
        if (companys != null && companys.size() > 0) {
            mBinding.departmentTv.setText(orgName);
        } else {
            mBinding.departmentTv.setText("");
        }

        // The parent bean is the company; with no parent, companyCode, companyName and companyTv
        // keep their old values.
        if (event.getParentBean() != null) {
            mBinding.companyLin.setVisibility(View.VISIBLE);
            if (!CommonUtils.isBlank(event.getParentBean().getCode())) {
                companyCode = event.getParentBean().getCode();
            }
            if (!CommonUtils.isBlank(event.getParentBean().getLabel())) {
                companyName = event.getParentBean().getLabel();
                mBinding.companyTv.setText(event.getParentBean().getLabel());
            }
        }
    }

    /*参与人*/
    private void getWhoData() {
        // The current participants are posted sticky before either picker opens so that it starts
        // with them preselected.
        EventBus.getDefault().postSticky(new EmployeeEvent(beans));
        // The callback is installed on the EmployeeUitls singleton rather than returned through
        // EventBus; selEmployee replaces beans with the picked list, which may be null or empty.
        EmployeeUitls.getInstance().setSureBtn(new EmployeeUitls.ISureBtn() {
            @Override
            public void selEmployee(List<EmployeeBean.DataBean> datas) {
                beans = datas;
                ischange = true;
                if (datas != null && datas.size() > 0) {
                    List<String> who = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        who.add(datas.get(i).getFullName());
                    }
                    // For picks A and B, whoTv shows joinComma([A, B]) and whoNumTv shows "(2)";
                    // an empty pick clears whoTv, which blocks saving at the participant check.
                    mBinding.whoTv.setText(CommonUtils.joinComma(who));
                    mBinding.whoNumTv.setVisibility(View.VISIBLE);
                    mBinding.whoNumTv.setText("(" + datas.size() + ")");
                } else {
                    mBinding.whoTv.setText("");
                    mBinding.whoNumTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void selOrganizationBean(List<EmployeeTreeBean.CompanyBeans> datas) {
                // Picking an organisation here only shows the toast "选择部门" (select department) and
                // changes nothing.
                ToastUtils.show(NewImporantEverythingActivity.this, "选择部门");
            }
        });
            // The displayed text decides the screen: existing participants open
            // HasEmployeeActivity with flag "flag", otherwise EmployeeActivity opens titled
            // "添加参与人" (add participants).
            if (!CommonUtils.isBlank(mBinding.whoTv.getText().toString())) {
            Intent intent = new Intent(this, HasEmployeeActivity.class);
            intent.putExtra("flag", "flag");
            startActivity(intent);
        } else {
            EmployeeActivity.startAct(NewImporantEverythingActivity.this, "添加参与人", 0, beans, null, null);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShiDetailEvent event) {
        if (event != null) {
            dataBean = event.getDataBean();
        }
    }

    //新建
    private void newInfo() {
        // Builds the create request body from the current fields. Scalar keys are always present,
        // even when their values are null, while the list keys are added only for non-null lists.
        Map<String, Object> maps = new HashMap<>();
        maps.put("title", mBinding.titleEt.getText().toString());
        maps.put("hasMemberVisible", hasVisity);
        // A blank avatar is sent as an empty string instead of leaving the key out.
        if (!CommonUtils.isBlank(imgUrl)) {
            maps.put("imgUrl", imgUrl);
        } else {
            maps.put("imgUrl", "");
        }
        maps.put("remark", "");
        maps.put("thingCategoryId", typeId);
        maps.put("companyCode", companyCode);
        maps.put("companyName", companyName);
        maps.put("orgCode", orgCode);
        maps.put("orgName", orgName);

        // Participants are reduced to user code and full name; an empty selection sends an empty
        // memberList.
        if (beans != null) {//参与人
            List<MemberBean> memberBeanList = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                MemberBean memberBean = new MemberBean();
                memberBean.setUserCode(beans.get(i).getUserCode());
                memberBean.setUserName(beans.get(i).getFullName());
                memberBeanList.add(memberBean);
            }
            try {
                // Serializing with Gson and parsing back into a JSONArray makes JSONObject embed a
                // real array instead of a quoted string; if the parse fails the key is left out
                // and the request still goes out.
                maps.put("memberList", new JSONArray(GsonProvider.getGson().toJson(memberBeanList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (managerList != null) {//负责人
            try {
                maps.put("managerList", new JSONArray(GsonProvider.getGson().toJson(managerList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (formList != null) {//表单
            try {
                maps.put("formList", new JSONArray(GsonProvider.getGson().toJson(formList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (permissionBeanList != null) {//权限
            try {
                maps.put("permissionList", new JSONArray(GsonProvider.getGson().toJson(permissionBeanList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (viewList!=null){//回显
            try {
                maps.put("viewList", new JSONArray(GsonProvider.getGson().toJson(viewList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The map becomes the JSON body of a POST to the thing endpoint, and both callbacks hide
        // the host's progress dialog.
        JSONObject jsonObject = new JSONObject(maps);
        NetManage.getInstance().postTran(TAG, this, "com-example-office-eblog-everythingservice/thing", "POST", jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.show(NewImporantEverythingActivity.this, msg);
            }

            @Override
            public void onSuccess(String msg) {
                // Only a parsed response with a true result reports success: it broadcasts
                // NewImportantOkEvent, toasts "保存成功" (saved) and closes the screen. A false result
                // shows the server message and keeps the form open.
                Basebean basebean = GsonProvider.fromJson(msg, Basebean.class);
                if (basebean != null) {
                    if (basebean.isResult()) {
                        EventBus.getDefault().post(new NewImportantOkEvent());
                        ToastUtils.show(NewImporantEverythingActivity.this, "保存成功");
                        finish();
                    } else {
                        ToastUtils.show(NewImporantEverythingActivity.this, basebean.getMsg());
                    }
                }
                ((BaseActivity) context).hideDialog();
            }
        });
    }

    /**
     * Starts the screen without a flag extra, so it always opens in new-item mode.
     */
    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, NewImporantEverythingActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Builds the same body as newInfo from the same fields and sends it as a PUT to the thing
     * endpoint with thingId appended, thingId having been set by initData from the loaded detail.
     */
    private void updateInfo() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("title", mBinding.titleEt.getText().toString());
        maps.put("hasMemberVisible", hasVisity);
        if (!CommonUtils.isBlank(imgUrl)) {
            maps.put("imgUrl", imgUrl);
        } else {
            maps.put("imgUrl", "");
        }
        maps.put("remark", "");
        maps.put("thingCategoryId", typeId);
        maps.put("companyCode", companyCode);
        maps.put("companyName", companyName);
        maps.put("orgCode", orgCode);
        maps.put("orgName", orgName);

        if (beans != null) {//参与人
            List<MemberBean> memberBeanList = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                MemberBean memberBean = new MemberBean();
                memberBean.setUserCode(beans.get(i).getUserCode());
                memberBean.setUserName(beans.get(i).getFullName());
                memberBeanList.add(memberBean);
            }
            try {
                maps.put("memberList", new JSONArray(GsonProvider.getGson().toJson(memberBeanList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (managerList != null) {//负责人
            try {
                maps.put("managerList", new JSONArray(GsonProvider.getGson().toJson(managerList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (formList != null) {//表单
            try {
                maps.put("formList", new JSONArray(GsonProvider.getGson().toJson(formList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (permissionBeanList != null) {//权限
            try {
                maps.put("permissionList", new JSONArray(GsonProvider.getGson().toJson(permissionBeanList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (viewList!=null){//回显
            try {
                maps.put("viewList", new JSONArray(GsonProvider.getGson().toJson(viewList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        JSONObject jsonObject = new JSONObject(maps);
        // thingId is put in the path instead of the body, so a path ending in 0 means no detail
        // was loaded before initData ran.
        NetManage.getInstance().postTran(TAG, this, "com-example-office-eblog-everythingservice/thing/" + thingId, "PUT", jsonObject, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String msg) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.show(NewImporantEverythingActivity.this, msg);
            }

            @Override
            public void onSuccess(String msg) {
                // Success handling matches newInfo, and the same NewImportantOkEvent is broadcast
                // for an edit as for a creation.
                Basebean basebean = GsonProvider.fromJson(msg, Basebean.class);
                if (basebean != null) {
                    if (basebean.isResult()) {
                        EventBus.getDefault().post(new NewImportantOkEvent());
                        ToastUtils.show(NewImporantEverythingActivity.this, "保存成功");
                        finish();
                    } else {
                        ToastUtils.show(NewImporantEverythingActivity.this, basebean.getMsg());
                    }
                }
                ((BaseActivity) context).hideDialog();
            }
        });
    }


}
