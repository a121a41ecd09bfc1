/*
 * Fills a RecyclerView with job entries for the signed-in user and lets the user switch the
 * session to the tapped entry. Each row shows an avatar, name, position status and a department
 * line joined from company and organization names. Rows whose user_code equals Datas.USER_CODE
 * show the nowTv and selectIv markers. A tap posts a switchUser request. On success the returned
 * login data is stored in preferences and copied into both the app's Datas and
 * com.dy.lib_global.Datas, the push alias is rebound, and SwitchJobFrechEvent is posted. The list
 * itself is not reloaded here.
 */
package com.dy.com.dyapp.mainapp.adapter.my;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.mainapp.bean.my.JobUserBean;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.mainapp.event.SwitchJobFrechEvent;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CheckAdapter extends BaseRecyclerViewAdapter {

    /**
     * The context is used for Glide, toasts and preferences. It must be an Activity, because
     * changeJobData casts it to one.
     */
    private Context context;

    public CheckAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null datas list counts as empty, so the adapter can be attached before any data
        // arrives.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false);
        return new CheckAdapter.CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (null != holder) {
            CheckAdapter.CheckViewHolder holder1 = (CheckAdapter.CheckViewHolder) holder;
            // datas must hold JobUserBean.DataBean items, or this cast throws.
            final JobUserBean.DataBean listBean = (JobUserBean.DataBean) datas.get(position);
            if (listBean != null) {

                // The avatar is loaded from the URL when present, else the default is shown. It is
                // cropped by GlideCircleTransform, with R.mipmap.defaultavatar as error and
                // placeholder.
                if (!AppUtils.isEmpty(listBean.getIcon_url())) {
                    Glide.with(context).load(listBean.getIcon_url()).transform(new GlideCircleTransform(context))
                            .error(R.mipmap.defaultavatar).placeholder(R.mipmap.defaultavatar).into(holder1.headIv);
                } else {
                    Glide.with(context).load(R.mipmap.defaultavatar).into(holder1.headIv);
                }
                if (!AppUtils.isEmpty( listBean.getName() )) {
                    holder1.nameTv.setText( listBean.getName() );
                }else {
                    // The text is cleared because holders are recycled, and a row with no name
                    // would otherwise keep the previous row's name.
                    holder1.nameTv.setText( "" );
                }

                if (!AppUtils.isEmpty(listBean.getPosition_status())) {
                    holder1.jobTv.setText(listBean.getPosition_status() );
                }else {
                    // Cleared for the same reason as the name: a recycled holder would otherwise
                    // show stale text.
                    holder1.jobTv.setText( "" );
                }

                // This marks the entry of the account that is currently active. Both markers are
                // hidden again for other rows, because the holder may have shown them before.
                if (listBean.getUser_code().equals(Datas.USER_CODE)){
                    holder1.nowTv.setVisibility( View.VISIBLE );
                    holder1.selectIv.setVisibility( View.VISIBLE );
                }else {
                    holder1.nowTv.setVisibility( View.GONE );
                    holder1.selectIv.setVisibility( View.GONE );
                }



                // Shown as "company/organization", or whichever of the two is present
                String department = "";
                // For example, company "A" with org "B" gives "A/B", org "B" alone gives "B",
                // company "A" alone gives "A", and neither gives "".
                if (!AppUtils.isEmpty( listBean.getSuperior_company_name() )) {
                    department = listBean.getSuperior_company_name();
                }
                if (!AppUtils.isEmpty(listBean.getOrg_name())) {
                    if (!AppUtils.isEmpty(department)) {
                        department = department+"/"+ listBean.getOrg_name();
                    } else {
                        department = listBean.getOrg_name();
                    }
                }

                if (!AppUtils.isEmpty(department)) {
                    holder1.depTv.setText(department);
                }else {
                    holder1.depTv.setText("");
                }
                // The listener is replaced on every bind, so it always captures the bean for the
                // row's current position.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        changeJobData(listBean);
                    }
                });
            }
        }
    }

    /**
     * Inner, non-static holder. Its fields are package-private so that the generated ViewBinding
     * can assign them.
     */
    public class CheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        ImageView headIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.jobTv)
        TextView jobTv;
        @BindView(R.id.nowTv)
        TextView nowTv;
        @BindView(R.id.depTv)
        TextView depTv;
        @BindView(R.id.selectIv)
        ImageView selectIv;
        public CheckViewHolder(View itemView) {
            super(itemView);
            // This fills the @BindView fields through CheckAdapter$CheckViewHolder_ViewBinding. It
            // must run before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }


    // Switches the logged-in account to the selected job and refreshes the cached user data
    private void changeJobData(JobUserBean.DataBean listBean){
        // The request body is {"newUserCode": <user_code of the tapped entry>}.
        Map<String, Object> map = new HashMap<>();
        map.put("newUserCode", listBean.getUser_code());
        HttpHelper.getInstance().postJson((Activity) context,
                "https://api.saas.example/mtsp-mopbackendservice/mopbackendservice/security/switchUser/api",
                "SWITCHUSER", new JSONObject(map), new HttpHelper.ResultCallback() {
            @Override
            public void onError(String str) {
                // On failure the global state is left unchanged, and only the error text is shown.
                ToastUtils.showToast(context, str);
            }

            @Override
            public void onSuccess(String str) {

                // If parsing yields null, nothing happens and no message is shown.
                LoginBean dataBean = GsonUtils.fromJson2(str, LoginBean.class);
                if (dataBean != null) {
                    if (dataBean.isResult()) {
                            // The current Datas.TOKEN is written into the response before it is
                            // saved, so the stored login copy carries the session token.
                            dataBean.getData().setToken(Datas.TOKEN);
                            // The whole response is serialized to JSON and saved under
                            // Datas.LOGGN_KEY.
                            PreferenceUtils.putValue(context, Datas.LOGGN_KEY, GsonUtils.getGson().toJson(dataBean));
                            Datas.USER_CODE = dataBean.getData().getCode();
                            Datas.USERTYPE = dataBean.getData().getUserType();
                            Datas.USER_PHONE = dataBean.getData().getMobile();
                            Datas.NAME = dataBean.getData().getName();
                            Datas.URLICON = dataBean.getData().getIconUrl();
                            Datas.tenantCode = dataBean.getData().getTenantCode();
                            // The push alias is rebound to the new user code, which was assigned
                            // just above.
                            PushManager.getInstance().bindAlias(context, Datas.USER_CODE);

                            // The same profile is copied into com.dy.lib_global.Datas, which also
                            // gets the org and company codes that the app's Datas does not. NAME
                            // here takes getFullName, while the app's Datas.NAME took getName.
                            com.dy.lib_global.Datas.USER_CODE = dataBean.getData().getCode();
                            com.dy.lib_global.Datas.USERTYPE = dataBean.getData().getUserType();
                            com.dy.lib_global.Datas.ORGCODE = dataBean.getData().getOrgCode();
                            com.dy.lib_global.Datas.orgEhrCode = dataBean.getData().getOrgEhrCode();
                            com.dy.lib_global.Datas.superiorEhrCode = dataBean.getData().getSuperiorEhrCode();
                            com.dy.lib_global.Datas.ORGNAME = dataBean.getData().getOrgName();
                            com.dy.lib_global.Datas.CompanyCode = dataBean.getData().getSuperiorCompanyCode();
                            com.dy.lib_global.Datas.CompanyName = dataBean.getData().getSuperiorCompanyName();
                            com.dy.lib_global.Datas.USER_PHONE = dataBean.getData().getMobile();
                            com.dy.lib_global.Datas.NAME = dataBean.getData().getFullName();
                            com.dy.lib_global.Datas.URLICON = dataBean.getData().getIconUrl();
                            com.dy.lib_global.Datas.USER_CODE = dataBean.getData().getCode();
                            Datas.dataBean = dataBean;
                            // The event is posted last, so subscribers read the updated Datas
                            // values.
                            EventBus.getDefault().post(new SwitchJobFrechEvent());
                    } else {
                        // When result is false, the server message is shown and no state changes.
                        ToastUtils.showToast(context, dataBean.getMsg());
                    }
                }

            }
        });
    }
}
