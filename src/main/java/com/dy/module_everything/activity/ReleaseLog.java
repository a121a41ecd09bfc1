/*
 * Composes and sends a work log or a "shishi" dynamic: mention-aware text, up to nine pictures,
 * reminded users and an optional dynamic template form. onCreate reads the intent extras (a saved
 * draft, default template id, target day, shishi flag), and initView, initData and initListener
 * build the toolbar button, the image grid and the handlers. Each server request goes through
 * MyLogService with a string flag, and the reply comes back to onSuccess or onError, which branch
 * on that flag. Publishing runs releaseLog, then uploadImage for local pictures, then
 * addLogParams, which posts or puts the JSON. State is shared through fields: list is the image
 * grid data with a trailing "def" add-picture cell, atBody holds the reminded users, and
 * formId/defaultFormId track the template. EventBus events return the results of the mention and
 * template selection screens.
 */
package com.dy.module_everything.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.DensityUtils;
import app.util.GsonProvider;
import base.common.util.NetworkChecker;
import app.util.StatusBarUtils;
import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.MyToolbar;
import com.dy.lib_common_view.image.PhotoUtils;
import com.dy.lib_db.bean.UploadImageBean;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.LogImageAdapter;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.PublishLogBean;
import com.dy.module_everything.bean.RemindsBean;
import com.dy.module_everything.bean.WorkChartFormResult;
import com.dy.module_everything.bean.WorkChartItemBean;
import com.dy.module_everything.databinding.ReleaseLogBinding;
import com.dy.module_everything.dialog.CustomAlertDialog;
import com.dy.module_everything.dialog.DialogDismissListener;
import com.dy.module_everything.eventbus.AtEvent;
import com.dy.module_everything.eventbus.LogEditFinishEvent;
import com.dy.module_everything.eventbus.LogPublishEvent;
import com.dy.module_everything.eventbus.WorkChartSelectedEvent;
import com.dy.module_everything.params.RemindsParam;
import com.dy.module_everything.service.MyLogService;
import com.dy.module_everything.service.OnLogResultCallBack;
import com.dy.module_everything.view.LogAtView;
import com.dy.module_everything.view.MentionEditText;
import com.google.android.flexbox.FlexboxLayout;

import dy.com.lib_map.untils.LocationUtiLs;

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

public class ReleaseLog extends BaseActivity implements OnLogResultCallBack {
    /**
     * Set in onCreate; every view on this screen is reached through this binding.
     */
    ReleaseLogBinding mBinding;
    LogImageAdapter logImageAdapter;
    /**
     * Data of the image grid; the same list is handed to logImageAdapter in initView. It holds
     * local paths or remote URLs, plus the string "def" as a last add-picture cell while fewer
     * than nine entries are present.
     */
    ArrayList<String> list = new ArrayList<>();
    TextView publishBtn;
    private final String Tag = ReleaseLog.class.getSimpleName();
    /**
     * Maps userCode to userName for the people to remind; only the keys are sent, as reminds, in
     * addLogParams. onAtEvent replaces it and AtClickListener removes single entries.
     */
    private HashMap<String, String> atBody = new HashMap<>();
    /**
     * One params object reused for every mention chip; the margins are set to 12 before chips are
     * added.
     */
    FlexboxLayout.LayoutParams atParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
    /**
     * The user's default template id as known locally; onSuccess compares it with a loaded form's
     * id to choose the default button label.
     */
    private String defaultFormId = null;
    private String formId;//选择的模板id
    /**
     * Template picked in the selection screen; set by onWorkChartSelectedEvent and cleared when
     * the template is removed.
     */
    private WorkChartItemBean workChartItemBean;
    /**
     * Cleared at the start of every releaseLog, so a retry does not send pictures twice;
     * uploadImage fills it and addLogParams sends it as imgs.
     */
    ArrayList<DayLogfileBean> filesBeans = new ArrayList<>();//上传成功后的图片列表

    /**
     * Parsed from the "saveData" extra. When its data.id is above zero, initData fills the editor
     * from it and addLogParams edits that id with a PUT instead of creating a new entry.
     */
    private PublishLogBean logBean;
    //草稿箱状态
    // 1草稿 2发布
    private int logStatus = 2;
    /**
     * True only when started by startActivityForShishi; it changes the title, the endpoint and the
     * status sent, and lets back close without a prompt.
     */
    private boolean shishi = false;
    private String shishiId = "";
    /**
     * Target day in yyyyMMdd form, from the "yyyymmdd" extra or today's date; sent as currentDay.
     */
    private String yyyyddmm = null;

    /**
     * 判断是否有默认的模板
     */
    private void checkHasDefFormID(String yyyyddmm) {
        // The reply arrives in onSuccess under "CheckHasFormId", which loads the template if the
        // day has a default one.
        MyLogService.get(this, "com-dyrs-office-eblog-everythingservice/myLog/currentDay?currentDay="
                + yyyyddmm, "CheckHasFormId", null, this);
    }

    /**
     * Enabled: dark text on the gold background; disabled: faded text on the gray background.
     */
    private void publishBtnStatus(boolean canClick) {
        publishBtn.setEnabled(canClick);
        publishBtn.setTextColor(getColorForId(canClick ?
                R.color.color444444 : R.color.color333333_30));
        publishBtn.setBackgroundResource(canClick ?
                R.drawable.common_btn_gold_bg : R.drawable.common_btn_gray_bg);
    }

    //跳转到发布日志界面  带着设置好的模板
    public static void startActivity(Context mContext, String formId) {
        // Each starter sets a single extra, which onCreate reads.
        Intent intent = new Intent(mContext, ReleaseLog.class);
        // onCreate copies this into both formId and defaultFormId, so initData loads that template
        // at once.
        intent.putExtra("defaultFormId", formId);
        mContext.startActivity(intent);
    }

    public static void startActivityForData(Context mContext, String data) {
        Intent intent = new Intent(mContext, ReleaseLog.class);
        // JSON of a PublishLogBean; parsed in onCreate only when shishi is false.
        intent.putExtra("saveData", data);
        mContext.startActivity(intent);
    }

    public static void startActivityForOneDay(Context mContext, String yyyymmdd) {
        Intent intent = new Intent(mContext, ReleaseLog.class);
        // When absent or blank, onCreate falls back to today's date.
        intent.putExtra("yyyymmdd", yyyymmdd);
        mContext.startActivity(intent);
    }

    /**
     * 发布动态
     */
    public static void startActivityForShishi(Context mContext, String shishiId) {
        Intent intent = new Intent(mContext, ReleaseLog.class);
        // shishiId is later sent as thingId and passed on to the mention and template screens.
        intent.putExtra("shishi", true);
        intent.putExtra("shishiId", shishiId);
        mContext.startActivity(intent);
    }

    /**
     * 获取所有参数。准备上传
     */
    void addLogParams() {
        // Raw map turned into a JSONObject below; JSONArray and JSONObject values nest as JSON
        // inside it.
        Map parmas = new HashMap();
        String logContent = mBinding.mentionedit.getText().toString();
        parmas.put("content", logContent);
        parmas.put("formId", formId);

        /*
         *  在当前所选时间是添加日志
         * */
        if (!CommonUtils.isBlank(yyyyddmm)) {
            parmas.put("currentDay", yyyyddmm);
        }
        // 切换真正发布逻辑
        if (shishi) {
            // A dynamic is always sent with status 2 and its thingId, whatever logStatus holds.
            parmas.put("status", 2);
            parmas.put("thingId", shishiId);
        } else {
            parmas.put("status", logStatus);
        }
        // imgs is left out entirely when no picture was collected.
        if (filesBeans.size() > 0) {
            try {
                parmas.put("imgs", new JSONArray(GsonProvider.getGson().toJson(filesBeans)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // reminds is always sent, as an empty array when nobody is selected; only user codes are
        // included.
        ArrayList<RemindsParam> remindsParams = new ArrayList<>();
        for (Map.Entry<String, String> entry : atBody.entrySet()) {
            RemindsParam remindsParam = new RemindsParam();
            remindsParam.userCode = entry.getKey();
            remindsParams.add(remindsParam);
        }
        try {
            parmas.put("reminds", new JSONArray(GsonProvider.getGson().toJson(remindsParams)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /**
         * 构建动态模板数据
         */
        try {
            // Form values are sent only while the form is visible; removing the template makes it
            // INVISIBLE, so its old values stay out of the request.
            if (mBinding.dynamicView.getVisibility() == View.VISIBLE) {
                String dynamicData = mBinding.dynamicView.getData();
                if (!CommonUtils.isBlank(dynamicData)) {
                    parmas.put("formValueData", new JSONObject(dynamicData));
                }
            }
            JSONObject jsonObject = new JSONObject(parmas);
            // An existing entry (id above zero) is updated by PUT under "releaseLogEdit";
            // otherwise a POST under "releaseLog" goes to the blog path for a dynamic or the myLog
            // path for a log. onSuccess and onError treat both flags the same.
            if (logBean != null && logBean.data != null && logBean.data.id > 0)
                MyLogService.put(this, "com-dyrs-office-eblog-everythingservice/blog/" + logBean.data.id,
                        "releaseLogEdit", jsonObject, this);
            else
                MyLogService.post(this, shishi ? "com-dyrs-office-eblog-everythingservice/blog" : "com-dyrs-office-eblog-everythingservice/myLog", "releaseLog", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        // Three cases: an existing entry (id above zero) is restored in full; a draft without id
        // but with a default template shows that template; without a saved draft, the intent's
        // template or the day's default template is loaded.
        if (logBean != null && logBean.isResult() && logBean.data != null) {
            if (logBean.data.id > 0) {
                mBinding.mentionedit.setText(logBean.data.content);
                // Chips are cleared first so that rebuilding does not add duplicates.
                mBinding.atSomeBody.removeAllViews();
                if (logBean.data.reminds != null && logBean.data.reminds.size() > 0) {
                    AtClickListener clickListener = new AtClickListener();
                    atParams.bottomMargin = 12;
                    atParams.leftMargin = 12;
                    for (RemindsBean remindsBean : logBean.data.reminds) {
                        LogAtView logAtView = new LogAtView(ReleaseLog.this);
                        logAtView.setOnClickListener(clickListener);
                        logAtView.setData("@" + remindsBean.userName, R.mipmap.close_chart);
                        logAtView.setTag(remindsBean.userCode);
                        // Restored reminds go into atBody as well, so saving the entry sends them
                        // again.
                        atBody.put(remindsBean.userCode, remindsBean.userName);
                        mBinding.atSomeBody.addView(logAtView, atParams);
                    }
                }
                ArrayList<DayLogfileBean> images = logBean.data.imgs;
                if (images != null && images.size() > 0) {
                    // The saved URLs replace the grid data; uploadImage later reuses entries
                    // starting with "http" instead of uploading them.
                    list.clear();
                    for (DayLogfileBean logfileBean : images) {
                        list.add(logfileBean.url);
                    }
                    logImageAdapter.setNewInstance(list);
                    int imgSize = images.size();
                    // The grid has three columns, so the height follows the row count: 1–3 items
                    // take 123dp, 4–6 take 246dp, 7 or more take 369dp; 5 pictures give 246dp.
                    if (imgSize > 6) {
                        mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(this, 369));
                    } else if (imgSize > 3) {
                        mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(this, 246));
                    } else if (imgSize == 0) {
                        mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(this, 2));
                    } else {
                        mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(this, 123));
                    }
                    logImageAdapter.notifyDataSetChanged();
                }
                if (!CommonUtils.isBlank(logBean.data.formId)) {
                    mBinding.chartViewGroup.setVisibility(View.VISIBLE);
                    mBinding.titleDescView.setVisibility(View.GONE);
                    // Concatenating with "" turns the form id into a String for formId.
                    formId = "" + logBean.data.formId;
                    mBinding.chartView.setData(logBean.data.formName
                            , R.mipmap.dynamic_file_delete);
                    // When the saved entry had a default template, this one is marked default and
                    // the button offers to cancel it.
                    if (!CommonUtils.isBlank(logBean.data.defaultFormId)) {
                        defaultFormId = formId;
                        mBinding.chartDefaultBtn.setText("取消默认");
                    }
                    mBinding.dynamicView.setVisibility(View.VISIBLE);
                    // Field definitions and saved values are both passed as JSON strings, so the
                    // form shows with its earlier answers.
                    mBinding.dynamicView.setData(GsonProvider.getGson().toJson(logBean.data.formFieldData), GsonProvider.getGson().toJson(logBean.data.formValueData));
                    mBinding.dynamicView.setShow(false);
                    mBinding.dynamicView.notifyDataSetChanged();
                } else {
                    mBinding.titleDescView.name.setText("选择模版");
                }
            } else {
                // For a draft without id, a default template is shown and fetched; the name
                // appears here only if workChartItemBean is already set, and the loadWorkFrom
                // reply sets it anyway.
                if (!CommonUtils.isBlank(logBean.data.defaultFormId)) {

                    mBinding.chartViewGroup.setVisibility(View.VISIBLE);
                    if (workChartItemBean != null)
                        mBinding.chartView.setData(workChartItemBean.name, R.mipmap.dynamic_file_delete);
                    mBinding.titleDescView.setVisibility(View.GONE);
                    defaultFormId = formId = logBean.data.defaultFormId;
                    mBinding.chartDefaultBtn.setText("取消默认");
                    loadWorkFrom(formId);
                } else {
                    mBinding.titleDescView.name.setText("选择模版");
                }
            }

        } else {
            //加载是否有默认工作模板
            if (!CommonUtils.isBlank(formId)) {
                mBinding.titleDescView.name.setText("选择模版");
                loadWorkFrom(formId);
            } else {
                if (!CommonUtils.isBlank(yyyyddmm)) {
                    // Asks the server whether this day has a default template; the reply is
                    // handled under "CheckHasFormId".
                    checkHasDefFormID(yyyyddmm);
                }
                mBinding.titleDescView.name.setText("选择模版");
            }
        }

    }

    @Override
    public void initListener() {
        mBinding.mytoolbar.setToolbarClickListener(new MyToolbar.ToolbarClickListener() {
            @Override
            public void backClick() {
                onBackPressed();
            }

            @Override
            public void rightTvClick() {
                // The toolbar's right text and publishBtn do the same thing: publish with status
                // 2.
                logStatus = 2;
                releaseLog();
            }

            @Override
            public void shareClick() {

            }
        });
        mBinding.mentionedit.setOnMentionInputListener(new MentionEditText.OnMentionInputListener() {
            @Override
            public void onMentionCharacterInput(String id) {

            }

            @Override
            public void onDeleteClick(String id) {
                ToastUtils.showToast(ReleaseLog.this, id);
            }
        });
        mBinding.mentionedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Publishing needs at least two characters: "a" disables the button, "ab" enables
                // it. Adding pictures enables it too, but the next text edit checks the length
                // again.
                if (s != null && s.length() > 1) {
                    publishBtnStatus(true);
                } else {
                    publishBtnStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.titleDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens template selection; the choice comes back as a WorkChartSelectedEvent.
                SelectedWorkChart.startActivity(ReleaseLog.this, shishiId, yyyyddmm);
            }
        });
        mBinding.chartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The template is removed only in onDismiss of the confirmation dialog; onCancel
                // leaves everything as it was.
                CustomAlertDialog.show(ReleaseLog.this, "",
                        "确定要删除模板？", "再想想", "确定", new DialogDismissListener() {
                            @Override
                            public void onDismiss() {
                                // With formId null and the form INVISIBLE, addLogParams sends no
                                // template and no form values; defaultFormId is kept.
                                workChartItemBean = null;
                                formId = null;
                                mBinding.titleDescView.setVisibility(View.VISIBLE);
                                mBinding.chartViewGroup.setVisibility(View.GONE);
                                mBinding.dynamicView.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        mBinding.chartDefaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消默认
                if (mBinding.chartDefaultBtn.getText().toString().contains("取消")) {
                    CustomAlertDialog.show(ReleaseLog.this, "",
                            "确定要取消默认模板？", "再想想", "确定", new DialogDismissListener() {
                                @Override
                                public void onDismiss() {
                                    Map maps = new HashMap();
                                    maps.put("formId", null);
                                    MyLogService.post(ReleaseLog.this, "com-dyrs-office-eblog-everythingservice/myLog/defaultForm", "defaultFromCancel", new JSONObject(maps), ReleaseLog.this);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    /*设置默认工作模板*/
                    Map maps = new HashMap();
                    maps.put("formId", formId);
                    MyLogService.post(ReleaseLog.this, "com-dyrs-office-eblog-everythingservice/myLog/defaultForm", "defaultFrom", new JSONObject(maps), ReleaseLog.this);
                }
            }
        });

        // Makes the delete icon in each cell deliver child clicks to the listener below.
        logImageAdapter.addChildClickViewIds(R.id.log_img_deleted);
        logImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // After removal, "def" is appended when the list is not empty and its last entry
                // is not already the placeholder; removing one of nine pictures leaves eight
                // pictures plus "def".
                list.remove(position);
                logImageAdapter.setNewInstance(list);
                if (list.size() != 0 && !"def".equals(logImageAdapter.getData().get(list.size() - 1))) {
                    logImageAdapter.addData("def");
                }
                // The count includes the "def" cell; an empty grid shrinks to 2dp.
                int imgSize = logImageAdapter.getData().size();
                if (imgSize > 6) {
                    mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 369));
                } else if (imgSize > 3) {
                    mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 246));
                } else if (imgSize == 0) {
                    mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 2));
                } else {
                    mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 123));
                }
                logImageAdapter.notifyDataSetChanged();
            }
        });
        logImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the last cell while "def" is present opens the picture picker; any
                // other tap opens the preview.
                if (logImageAdapter.getData().size() == position + 1 && list.contains("def")) {
                    selectedPic(view);
                } else {
                    // The preview gets a copy without "def"; since the placeholder is last, the
                    // tapped position still points at the same picture.
                    ArrayList<String> tempImages = (ArrayList<String>) logImageAdapter.getData();
                    ArrayList<String> tempImageList = new ArrayList();
                    tempImageList.addAll(tempImages);
                    if (tempImageList.contains("def")) {
                        tempImageList.remove("def");
                    }
                    ImageShowActivity.showPic(ReleaseLog.this, tempImageList, position);
                }
            }
        });
        publishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logStatus = 2;
                releaseLog();
            }
        });
    }

    @Override
    public void initView() {
        // A 50x30dp publish button is added to the toolbar's layout group and starts disabled.
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(this, 50), DensityUtils.dp2px(this, 30));
        publishBtn = new TextView(ReleaseLog.this);
        publishBtn.setText("发布");
        publishBtn.setGravity(Gravity.CENTER);
        mBinding.mytoolbar.getLayoutGroup().setVisibility(View.VISIBLE);
        mBinding.mytoolbar.getLayoutGroup().addView(publishBtn, rightParams);
        publishBtnStatus(false);
        // The adapter shares list, so changes to list show up in the grid after a notify.
        logImageAdapter = new LogImageAdapter(this, list);
        // Three columns per row, the basis of every height step on this screen.
        mBinding.imgPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.imgPhoto.setAdapter(logImageAdapter);
        // Hidden until a template is loaded; this visibility later decides both form validation
        // and whether form values are sent.
        mBinding.dynamicView.setVisibility(View.INVISIBLE);
        // When the PhotoUtils check returns true, location permissions are requested with code 200
        // (background location is added on Android Q and later); otherwise location starts if the
        // location service is on.
        if (PhotoUtils.getInstance().checkSelfPermissionLocation(this)) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        200);
            else ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    200);
        } else {
            if (PhotoUtils.getInstance().isLocServiceEnable(this))
                LocationUtiLs.location(this);
        }
    }

    /**
     * 加载工作模板
     */
    void loadWorkFrom(String formId) {
        // The reply is handled in onSuccess under "loadWorkFrom", which shows the template and its
        // blank form.
        MyLogService.get(this, "com-dyrs-office-eblog-worktableservice/form/" + formId, "loadWorkFrom", null, this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtEvent(AtEvent event) {
        AtClickListener clickListener = new AtClickListener();
        mBinding.atSomeBody.removeAllViews();
        if (event != null && event.selected != null && event.selected.size() > 0) {
            atBody = event.selected;
            atParams.bottomMargin = 12;
            atParams.leftMargin = 12;
            for (Map.Entry<String, String> entry : atBody.entrySet()) {
                String userName = entry.getKey(); //获取key
                String username = entry.getValue();
                LogAtView logAtView = new LogAtView(ReleaseLog.this);
                logAtView.setOnClickListener(clickListener);
                logAtView.setData("@" + username, R.mipmap.close_chart);
                // The key is stored as the chip's tag, which AtClickListener uses to drop it from
                // atBody.
                logAtView.setTag(userName);
                mBinding.atSomeBody.addView(logAtView, atParams);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Order of checks: a dynamic closes at once; empty text closes at once; an already
        // published entry (status 2) warns that edits will be lost; any other case offers to keep
        // the edit as a draft.
        if (shishi) {
            finish();
            return;
        }
        if (CommonUtils.isBlank(mBinding.mentionedit.getText().toString())) {
            finish();
            return;
        }
        //是发布状态下 退出不保留修改
        if (logBean != null && logBean.data != null && logBean.data.status == 2) {
            new CustomAlertDialog(this, "", "退出将不保留修改内容！", "取消", "退出", new DialogDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            }).show();
            return;
        }
        //草稿箱状态 给用户选择
        new CustomAlertDialog(this, "", "将此次编辑保留？", "不保留", "保留", new DialogDismissListener() {
            @Override
            public void onDismiss() {
                // Keeping the edit saves it with status 1; the screen closes only when onSuccess
                // receives the reply.
                logStatus = 1;
                releaseLog();
            }

            @Override
            public void onCancel() {
                // Leaving without saving still sends LogEditFinishEvent before closing.
                EventBus.getDefault().post(new LogEditFinishEvent());
                finish();

            }
        }).show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_log);
        // The data binding below supplies mBinding, through which every view is reached.
        mBinding = DataBindingUtil.setContentView(this, R.layout.release_log);
        mBinding.setReleaseLog(this);
        StatusBarUtils.setStatusBarMode(ReleaseLog.this, false, false);
        shishi = getIntent().getBooleanExtra("shishi", false);
        formId = defaultFormId = getIntent().getStringExtra("defaultFormId");
        yyyyddmm = getIntent().getStringExtra("yyyymmdd");
        // With no day given, today is used, e.g. a date in yyyyMMdd form such as 20240131.
        if (CommonUtils.isBlank(yyyyddmm))
            yyyyddmm = CommonUtils.formatTimestamp(System.currentTimeMillis(), "yyyyMMdd");
        if (shishi) {
            shishiId = getIntent().getStringExtra("shishiId");
            mBinding.mytoolbar.setTitleStr("发布动态");
        } else {
            String data = getIntent().getStringExtra("saveData");
            if (!TextUtils.isEmpty(data)) {
                // Before Gson parses the draft, each ":null" becomes ":\"null\"", so "formId":null
                // is read as the text null; "formId": null with a space does not match and is left
                // as it is.
                logBean = GsonProvider.fromJson(data.replaceAll(":null", ":\"null\""), PublishLogBean.class);
            }
        }
    }

    @Override
    public void onError(String flag, String data) {
        // Failures show the server's message only for publishing, editing and setting the default;
        // other flags fail silently.
        if ("releaseLog".equals(flag) || "releaseLogEdit".equals(flag)) {
            if (!TextUtils.isEmpty(data))
                ToastUtils.showToast(ReleaseLog.this, data);
        } else if ("defaultFrom".equals(flag)) {
            if (!TextUtils.isEmpty(data))
                ToastUtils.showToast(ReleaseLog.this, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 200 comes from initView: location starts unless every requested permission was
            // denied, so a granted coarse permission alone is enough.
            case 200:
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if ((grantResults[0] != PackageManager.PERMISSION_GRANTED) && (grantResults[1] != PackageManager.PERMISSION_GRANTED)
                            && (grantResults[2] != PackageManager.PERMISSION_GRANTED)) {
                        // 没有获取到权限
                        ToastUtils.showError(ReleaseLog.this, "未开启定位权限，请去设置中开启权限！");
                    } else {
                        LocationUtiLs.location(ReleaseLog.this);
                    }
                } else {
                    if ((grantResults[0] != PackageManager.PERMISSION_GRANTED) && (grantResults[1] != PackageManager.PERMISSION_GRANTED)
                    ) {
                        // 没有获取到权限
                        ToastUtils.showError(ReleaseLog.this, "未开启定位权限，请去设置中开启权限！");
                    } else {
                        LocationUtiLs.location(ReleaseLog.this);
                    }
                }
                break;
            // Code 205 comes from selectedCamera: the PhotoUtils location dialog is shown again
            // unless the user has already clicked its button, which sets cancelClick.
            case 205:
                if (!cancelClick) {
                    PhotoUtils.getInstance().checkLocationPermission(this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelClick = true;
                        }
                    });
                }
                break;
        }
    }

    /**
     * Once set by the location dialog's button, the dialog is no longer shown for this screen.
     */
    private boolean cancelClick = false;

    @Override
    public void onSuccess(String mark, String data) {
        // The base reply is parsed once for all flags; each branch below parses further as needed.
        Basebean basebean = GsonProvider.fromJson(data, Basebean.class);
        // When the reply parses, other screens are told through LogEditFinishEvent and a
        // LogPublishEvent marked as log or dynamic, the server message is shown and the screen
        // closes.
        if ("releaseLog".equals(mark) || "releaseLogEdit".equals(mark)) {
            /*发表日志*/
            if (basebean != null) {
                EventBus.getDefault().post(new LogEditFinishEvent());
                LogPublishEvent logPublishEvent = new LogPublishEvent();
                logPublishEvent.releaseLog = !shishi;
                logPublishEvent.releaseDynamic = shishi;
                EventBus.getDefault().post(logPublishEvent);
                ToastUtils.showToast(ReleaseLog.this, basebean.getMsg());
                finish();
            }
        } else if ("loadWorkFrom".equals(mark)) {
            /*加载工作模板*/
            WorkChartFormResult workChartItem = GsonProvider.fromJson(data.replaceAll(":null", ":\"null\""), WorkChartFormResult.class);
            if (workChartItem != null && workChartItem.isResult()) {
                mBinding.chartViewGroup.setVisibility(View.VISIBLE);
                mBinding.titleDescView.setVisibility(View.GONE);
                mBinding.chartView.setData(workChartItem.data.name, R.mipmap.dynamic_file_delete);
                // The label follows the id check: a default "12" and a loaded form "12" give the
                // cancel label; any other id offers to set it as default.
                if (!CommonUtils.isBlank(defaultFormId) && defaultFormId.equals(workChartItem.data.id)) {
                    mBinding.chartDefaultBtn.setText("取消默认");
                } else {
                    mBinding.chartDefaultBtn.setText("设为默认");
                }
                mBinding.dynamicView.setVisibility(View.VISIBLE);
                /*
                 *  获取到表单数据
                 *
                 * */
                mBinding.dynamicView.setData(GsonProvider.getGson().toJson(workChartItem.data.fieldData), null);
                mBinding.dynamicView.setShow(false);
                mBinding.dynamicView.notifyDataSetChanged();
            }
        } else if ("defaultFrom".equals(mark)) {
            // The current template becomes the default even when the reply body does not parse;
            // only the toast depends on it.
            defaultFormId = formId;
            mBinding.chartDefaultBtn.setText("取消默认");
            if (basebean != null) {
                ToastUtils.showToast(ReleaseLog.this, basebean.getMsg());
            }
        } else if ("defaultFromCancel".equals(mark)) {
            mBinding.chartDefaultBtn.setText("设为默认");
            defaultFormId = null;
            if (basebean != null) {
                ToastUtils.showToast(ReleaseLog.this, basebean.getMsg());
            }
        } else if ("CheckHasFormId".equals(mark)) {
            /*
             *  获取到当前时间段是否是有默认表单ID
             * */
            PublishLogBean publishLogBean = GsonProvider.fromJson(data, PublishLogBean.class);
            // A default template for the day becomes both defaultFormId and formId and is then
            // fetched.
            if (publishLogBean != null && publishLogBean.data != null && !CommonUtils.isBlank(publishLogBean.data.defaultFormId)) {
                defaultFormId = publishLogBean.data.defaultFormId;
                formId = defaultFormId;
                loadWorkFrom(formId);
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkChartSelectedEvent(WorkChartSelectedEvent event) {
        /**
         *  选择工作模板后
         * */
        if (event.data != null) {
            // Events without data are ignored; the default button label is chosen later, when the
            // loadWorkFrom reply arrives.
            workChartItemBean = event.data;
            mBinding.chartViewGroup.setVisibility(View.VISIBLE);
            mBinding.chartView.setData(workChartItemBean.name, R.mipmap.dynamic_file_delete);
            mBinding.titleDescView.setVisibility(View.GONE);
            formId = workChartItemBean.id;
            loadWorkFrom(formId);
        }
    }


    /**
     * Removes a mention chip together with its user code, so that user is no longer sent in
     * reminds.
     */
    private class AtClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String userCode = (String) (v.getTag());
            if (atBody != null) atBody.remove(userCode);
            mBinding.atSomeBody.removeView(v);
        }
    }

    /**
     * 发表日志
     */
    void releaseLog() {
        // Order: a network check, then form validation, then clearing old files, then upload or
        // send. Any non-blank validator text is the error message and stops publishing.
        if (!NetworkChecker.getInstance().isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "网络连接错误，请检查网络");
            return;
        }
        String validators = mBinding.dynamicView.getVisibility() == View.VISIBLE
                ? mBinding.dynamicView.getValidators() : null;
        if (!CommonUtils.isBlank(validators)) {
            ToastUtils.showToast(ReleaseLog.this, validators);
            return;
        }
        filesBeans.clear();
        // The data can be just "def"; uploadImage then finds no path and goes straight to
        // addLogParams.
        if (logImageAdapter != null && logImageAdapter.getData().size() > 0) {
            uploadImage();
        } else addLogParams();
    }


    void getCurrentDayLog() {

    }

    /**
     * 选择提醒的人
     */
    public void selectedAt(View view) {
        // Passes the current selection; the new selection returns as an AtEvent.
        ATRemindLookActivity.startActivity(ReleaseLog.this, atBody, shishi, shishiId);
    }

    /**
     * 打开相机或系统相册
     */
    public void selectedCamera(View view) {
        // The grid is full when it holds nine pictures, i.e. ten entries with "def" or nine
        // without.
        boolean containsDef = list.contains("def");
        if ((list.size() == 10 && containsDef) || (list.size() == 9 && !containsDef)) {
            ToastUtils.showToast(this, "最多选择9张图片");
            return;
        }
        // When permissions still have to be requested (code 205), this tap returns without opening
        // the camera.
        if (PhotoUtils.getInstance().checkSelfPermissionLocation(this)) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        205);
            else ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    205);
            return;
        } else {
            if (!cancelClick) {
                // Returns when the PhotoUtils location check returns false; location is refreshed
                // at most every 600000 ms, i.e. ten minutes.
                if (!PhotoUtils.getInstance().checkLocationPermission(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelClick = true;
                    }
                }))
                    return;
                if (System.currentTimeMillis() - opengpsTime > 600000) {
                    opengpsTime = System.currentTimeMillis();
                    LocationUtiLs.location(this);
                }
            }
        }
        // Room left: four pictures plus "def" (size 5) allow 10 - 5 = 5 more; nine pictures
        // without "def" allow 0.
        int canSelectSize = list.contains("def") ? 10 - list.size() : 9 - list.size();
        // Mode 0 gives a single path per result; the trailing "def" is removed, the path appended,
        // and "def" added back while fewer than nine entries remain; eight pictures plus "def"
        // become nine pictures with no placeholder.
        PhotoUtils.getInstance().goToSelPicDraw(this, list, 0, false
                , canSelectSize, new PhotoUtils.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, String result) {
                        if (!TextUtils.isEmpty(result)) {
                            if (list.size() > 0) {
                                String flag = list.get(list.size() - 1);
                                if ("def".equals(flag)) {
                                    list.remove("def");
                                }
                            }
                            list.add(result);
                            if (list.size() < 9) {
                                list.add("def");
                            }
                            logImageAdapter.setNewInstance(list);
                            // The list is never empty here, so there is no 2dp case.
                            int imgSize = list.size();
                            if (imgSize > 6) {
                                mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 369));
                            } else if (imgSize > 3) {
                                mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 246));
                            } else {
                                mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 123));
                            }
                            logImageAdapter.notifyDataSetChanged();
                            publishBtnStatus(true);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
    }

    /**
     * Time of the last location refresh started from selectedCamera, in milliseconds.
     */
    long opengpsTime = 0;

    /**
     * 打开系统相册 多选
     */
    public void selectedPic(View view) {
        boolean containsDef = list.contains("def");
        if ((list.size() == 10 && containsDef) || (list.size() == 9 && !containsDef)) {
            ToastUtils.showToast(this, "最多选择9张图片");
            return;
        }

        int canSelectSize = list.contains("def") ? 10 - list.size() : 9 - list.size();
        // Mode 2 returns several paths separated by commas; paths already in the grid are skipped,
        // and "def" is removed and added again at the end while there is room.
        PhotoUtils.getInstance().goToSelPicDraw(this, list, 2, false
                , canSelectSize, new PhotoUtils.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, String result) {
                        if (!TextUtils.isEmpty(result)) {
                            String[] paths = result.split(",");
                            list.remove("def");
                            if (paths.length > 0) {
                                for (String str : paths) {
                                    if (!list.contains(str)) list.add(str);
                                }
                            }
                            if (list.size() < 9) list.add("def");
                            logImageAdapter.setNewInstance(list);
                            int imgSize = list.size();
                            if (imgSize > 6) {
                                mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 369));
                            } else if (imgSize > 3) {
                                mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 246));
                            } else if (imgSize == 0) {
                                mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 2));
                            } else {
                                mBinding.imgPhoto.setMinimumHeight(DensityUtils.dp2px(ReleaseLog.this, 123));
                            }
                            logImageAdapter.notifyDataSetChanged();
                            publishBtnStatus(true);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });

    }

    /**
     * 上传图片
     */
    public void uploadImage() {
        List<String> fileData = new ArrayList<>((List<String>) logImageAdapter.getData());
        // Drops the placeholder from a copy, so it is never treated as a path and the grid keeps
        // its add-picture cell when the upload fails.
        fileData.remove("def");
        List<String> images = new ArrayList();
        List<String> imagesName = new ArrayList();
        // Entries starting with "http" are already on the server and are reused; all others are
        // local files to upload.
        for (String path : fileData) {
            if (path.startsWith("http")) {
                imagesName.add(path);
            } else {
                images.add(path);
            }
        }
        if (images.size() > 0) {
            if (imagesName.size() > 0) {
                for (int i = 0; i < imagesName.size(); i++) {
                    DayLogfileBean eblogfiles = new DayLogfileBean();
                    // Hosted pictures get a name made from elapsedRealtime followed by the URL,
                    // and the URL itself.
                    eblogfiles.name = SystemClock.elapsedRealtime() + imagesName.get(i);
                    eblogfiles.url = imagesName.get(i);
                    filesBeans.add(eblogfiles);
                }
            }
            NetManage.getInstance().uploadImage((Activity) context, "uploadImage", images, new NetManage.OnRequestCallBack() {
                @Override
                public void onError(String data) {
                    ToastUtils.showError(context, "图片上传失败");
                }

                @Override
                public void onSuccess(String data) {
                    Basebean basebean = GsonProvider.fromJson(data, Basebean.class);
                    if (basebean != null && basebean.isResult()) {
                        UploadImageBean imgBean = GsonProvider.fromJson(data, UploadImageBean.class);
                        if (imgBean.getData() != null) {
                            if (!CommonUtils.isBlank(imgBean.getData().getFilePath())) {
                                String orgName = imgBean.getData().getFileCode();
                                String path = imgBean.getData().getFilePath();
                                // fileCode and filePath are comma lists paired by index, e.g.
                                // "a,b" with "u1,u2" gives a→u1 and b→u2. The entry is sent only
                                // when filePath is not blank.
                                List<String> nameStr = CommonUtils.splitComma(orgName);
                                List<String> pathStr = CommonUtils.splitComma(path);
                                for (int i = 0; i < nameStr.size(); i++) {
                                    DayLogfileBean eblogfiles = new DayLogfileBean();
                                    eblogfiles.name = nameStr.get(i);
                                    eblogfiles.url = pathStr.get(i);
                                    filesBeans.add(eblogfiles);
                                }
                                addLogParams();
                            }
                        } else ToastUtils.showError(context, basebean.getMsg());
                    } else {
                        ToastUtils.showError(context, basebean != null ? basebean.getMsg() : "图片上传失败");
                    }
                }
            });
        } else {
            // With no local file, every remaining entry is hosted, so all of them are sent as they
            // are.
            if (imagesName.size() > 0) {
                for (int i = 0; i < fileData.size(); i++) {
                    DayLogfileBean eblogfiles = new DayLogfileBean();
                    eblogfiles.name = SystemClock.elapsedRealtime() + fileData.get(i);
                    eblogfiles.url = fileData.get(i);
                    filesBeans.add(eblogfiles);
                }
            }
            addLogParams();
        }
    }
}
