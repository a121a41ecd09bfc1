/*
 * Shows permitted application entries as rows with an icon and a name, and opens the matching
 * screen when a row is tapped. onBindViewHolder fills each row from the base class's datas list
 * and attaches a click listener that calls toData. toData reports the entry's label through
 * ApiClient, then sorts the entry by androidCode. Five codes take the single sign-on path in
 * titaData, which posts to a server path and opens a web activity with the returned URL; any other
 * code opens MyApplyActivity directly.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.dy.com.dyapp.activity.BIWebActivity;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.download.ApiEndpoints;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.mainapp.activity.application.MyApplyActivity;
import com.dy.com.dyapp.mainapp.activity.application.TitaWebActivity;
import com.dy.com.dyapp.mainapp.bean.use.TitaBean;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.util.ToastUtils;
import com.dy.com.dyapp.views.GlideRoundTransform;
import com.dy.lib_db.dao.PermissionUserDao;

public class ApplicationAdapter extends BaseRecyclerViewAdapter<PermissionUserDao, RecyclerView.ViewHolder> {

    /**
     * Used for Glide, toasts and startActivity; titaData casts it to Activity, so an adapter whose
     * rows can reach that path must be built with an Activity.
     */
    private Context context;

    public ApplicationAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // A data list that has not been set yet counts as zero rows rather than causing a crash.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            ApplicationViewHolder viewHolder = (ApplicationViewHolder) holder;
            final PermissionUserDao appListBean = datas.get(position);
            if (appListBean != null) {
                // Without a picUrl the image view is reset to the background colour.
                if (!AppUtils.isEmpty(appListBean.getPicUrl())) {

                    Glide.with(context)
                            .load(appListBean.getPicUrl())
                            .transform(new GlideRoundTransform(context, 5))
                            .error(R.color.colorbg)
                            .placeholder(R.color.colorbg)
                            .into(viewHolder.headIv);
                } else {
                    // Clearing first cancels any load still pending for this recycled view, so a
                    // late image from an earlier row cannot replace the colour set next.
                    Glide.with(context).clear(viewHolder.headIv);
                    viewHolder.headIv.setImageResource(R.color.colorbg);
                }

                if (!AppUtils.isEmpty(appListBean.getPageName())) {
                    viewHolder.pro_name_tv.setText(appListBean.getPageName());
                } else {
                    // The blank is written out explicitly so a recycled row does not keep the
                    // previous item's name.
                    viewHolder.pro_name_tv.setText("");
                }
                // The listener captures this row's entry, so a tap acts on the item that was bound
                // at that time.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toData(appListBean);
                    }
                });
            }

        }
    }

    //页面跳转
    private void toData(PermissionUserDao appListBean){
        // The label is sent before routing, so every tap is reported whether or not the later
        // request succeeds.
        ApiClient.getInstance().sendFeedback( appListBean.getLabel());
            // Each known androidCode maps to a type number for titaData. For example, "moxueyuan"
            // becomes 2 and "Biyingyong" becomes 6; there is no 5. titaData uses the same numbers
            // to pick the server path and the target activity.
            if("tita_okr".equals(appListBean.getAndroidCode())){
                titaData(appListBean,1);
            }else if("moxueyuan".equals(appListBean.getAndroidCode())){
                titaData(appListBean,2);
            }else if("work_oa".equals(appListBean.getAndroidCode())){
                titaData(appListBean,3);
            }else if("use_ehrm".equals(appListBean.getAndroidCode())){
                titaData(appListBean,4);
            }else if("Biyingyong".equals(appListBean.getAndroidCode())){
                titaData(appListBean,6);
            }else {
                // Any other code, including null, falls through to MyApplyActivity, which receives
                // the code and the page name as extras.
                Intent intent=new Intent(context, MyApplyActivity.class);
                intent.putExtra("androidCode",appListBean.getAndroidCode());
                intent.putExtra("pageName",appListBean.getPageName());
                context.startActivity(intent);
            }
    }

    private void titaData(final PermissionUserDao appListBean,final int type) {
        // The type picks a path under sso/: 1 tita, 2 moxueyuan, 3 weaver, 4 ehrm, 6 finebim. Any
        // other value returns before any request is made.
        String url;
        if (type == 1) {
            ApiEndpoints.getInstance();
            url = "sso/tita";
        } else if (type == 2) {
            ApiEndpoints.getInstance();
            url = "sso/moxueyuan";
        } else if (type == 3) {
            ApiEndpoints.getInstance();
            url = "sso/weaver";
        } else if(type == 4) {
            ApiEndpoints.getInstance();
            url = "sso/ehrm";
        } else if(type ==6){
            ApiEndpoints.getInstance();
            url = "sso/finebim";
        } else {
            return;
        }

        // Every type uses the same "tita" tag. The cast throws if context is not an Activity.
        HttpHelper.getInstance().postTransUrlTagged("tita", (Activity) context, url, "POST", null, new HttpHelper.ResultCallback() {

            @Override
            public void onSuccess(String response) {
                // Only a non-null bean with result true and a non-empty data URL opens a page. A
                // bean with result false shows its msg as a toast, and a response that parses to
                // null does nothing.
                TitaBean titaBean = GsonUtils.fromJson2(response, TitaBean.class);
                if (titaBean != null && titaBean.isResult()) {
                    if (titaBean.getData() != null && !AppUtils.isEmpty(titaBean.getData().getUrl())) {
                        // Type 6 opens BIWebActivity with only the title and url. Every other type
                        // opens TitaWebActivity and also passes type as an extra.
                        if (type == 6) {
                            Intent intent = new Intent(context, BIWebActivity.class);
                            intent.putExtra("title", appListBean.getPageName());
                            intent.putExtra("url", titaBean.getData().getUrl());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, TitaWebActivity.class);
                            intent.putExtra("title", appListBean.getPageName());
                            intent.putExtra("url", titaBean.getData().getUrl());
                            intent.putExtra("type", type);
                            context.startActivity(intent);
                        }
                    }
                } else if (titaBean != null) {
                    ToastUtils.showToast(context, titaBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                // A failed request shows the error string as a toast and opens nothing.
                ToastUtils.showToast(context, error);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applliaction, parent, false);
        return new ApplicationViewHolder(view);
    }

    /**
     * Holds a row's icon and name views. ButterKnife.bind in the constructor fills both annotated
     * fields from itemView, so they are ready before onBindViewHolder runs.
     */
    public class ApplicationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headIv)
        ImageView headIv;

        @BindView(R.id.pro_name_tv)
        TextView pro_name_tv;

        public ApplicationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
