/*
 * Shows the details of one activity and lets the user share it. startActivity puts the activity
 * code and name into the intent, onCreate reads them back, and initData posts the code to the
 * details endpoint. The response then fills the picture, HTML content, first applying
 * organisation, validity period and description. finishAct and shareUrl take a View, the signature
 * of click handlers.
 */
package com.dy.module_acitivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.CommonUtils;
import app.util.GsonProvider;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.ShareUtils;
import com.dy.lib_global.Url;
import com.dy.lib_image.LibImageUtils;
import com.dy.lib_net.NetManage;
import com.dy.module_acitivities.bean.ActivitiesDetailsBean;
import com.dy.module_acitivities.databinding.ActivitiesDetailsLayoutBinding;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import org.json.JSONObject;

public class ActivitiesDetails extends BaseActivity
{
    private ActivitiesDetailsLayoutBinding mBinding;
    /**
     * Activity code read from the "strCode" extra in onCreate and sent by loadData.
     */
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_details_layout);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activities_details_layout);
        mBinding.setActivitiesDetails(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);

        // These extra keys must match the ones written in startActivity.
        code = getIntent().getStringExtra("strCode");
        String strNmae = getIntent().getStringExtra("strName");
        // The name from the list is shown as the title before any details arrive.
        mBinding.titleTv.setText(strNmae);
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initData()
    {
        // Runs with the code captured in onCreate; a missing extra means a null code is posted.
        loadData(code);
    }

    @Override
    public void initListener()
    {

    }

    private void loadData(String code)
    {
        HashMap<String, Object> MAP = new HashMap<>();
        // The only request field is the activity code.
        MAP.put("code", code);
        JSONObject JSON = new JSONObject(MAP);
        NetManage.getInstance().post(this, Url.ACTIVITIES_DETAILS, "ActivitiesDetails", JSON, new NetManage.OnRequestCallBack()
        {
            @Override
            public void onError(String error)
            {
                ToastUtils.show(ActivitiesDetails.this, error);
            }

            @Override
            public void onSuccess(String dataJson)
            {
                ActivitiesDetailsBean activitiesDetailsBean = GsonProvider.fromJson(dataJson, ActivitiesDetailsBean.class);

                if (activitiesDetailsBean != null)
                {
                    if (activitiesDetailsBean.isResult())
                    {
                        if (activitiesDetailsBean.getData() != null)
                        {
                            LibImageUtils.getInstance().initRoundImage(ActivitiesDetails.this, activitiesDetailsBean.getData().activityPicturesName, 8, R.color.colorbg, R.color.colorbg, mBinding.detailsImg);
                            // activityContent is parsed as HTML, so its markup is rendered rather
                            // than shown as text.
                            mBinding.detailsContents.setText(Html.fromHtml(activitiesDetailsBean.getData().activityContent));
                            String applyOrgNames = activitiesDetailsBean.getData().applyOrgNames;
                            if (!CommonUtils.isBlank(applyOrgNames))
                            {
                                // Only the first organisation is shown: "A,B" is split and "A" is
                                // displayed, while a value without a comma is shown as it is.
                                if (applyOrgNames.contains(","))
                                {
                                    String[] strArray = applyOrgNames.split(",");
                                    // The six leading spaces are prepended to each detail line
                                    // here.
                                    mBinding.detailsCompany.setText("      " + strArray[0]);
                                } else
                                {
                                    mBinding.detailsCompany.setText("      " + applyOrgNames);
                                }
                            }
                            // Shows the period as "start ~ end" from toEffectTime and
                            // loseEffectTime.
                            mBinding.detailsTimes.setText("      " + String.format("%s ~ %s", activitiesDetailsBean.getData().toEffectTime, activitiesDetailsBean.getData().loseEffectTime));
                            mBinding.detailsDesc.setText("      " + activitiesDetailsBean.getData().ptName);


                        }
                    } else
                    {
                        // A false result shows the server's message; a null parse or null data
                        // leaves the screen showing only its title.
                        ToastUtils.show(ActivitiesDetails.this, activitiesDetailsBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Single entry point for opening this screen, so the extra keys are written in one place.
     */
    public static void startActivity(Context ctx, String code, String name)
    {
        Intent intent = new Intent(ctx, ActivitiesDetails.class);
        intent.putExtra("strCode", code);
        intent.putExtra("strName", name);
        ctx.startActivity(intent);
    }


    public void finishAct(View view)
    {
        finish();
    }

    public void shareUrl(View view)
    {
        // The share title is the name passed in the intent, not anything from the loaded details.
        String shareName = getIntent().getStringExtra("strName");

        // Shares the fixed Url.LOGIN_SHARE address with the text "活动" to SHARE_MEDIA.WEIXIN; the
        // activity code is not part of it.
        ShareUtils.getInstance().shareUrl(ActivitiesDetails.this, Url.LOGIN_SHARE,shareName,"活动", SHARE_MEDIA.WEIXIN);

    }
}
