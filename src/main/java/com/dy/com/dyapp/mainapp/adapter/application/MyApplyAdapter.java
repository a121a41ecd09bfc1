/*
 * Shows application entries as groups: each outer row has a title and an inner four-column grid of
 * that group's children. onBindViewHolder reads the children from DBUtils by the group's code and
 * hands them to a new inner ApplyAdapter. ApplyAdapter draws each child's icon, name and count
 * badge, and opens the child through AppToUntils when it is tapped. Badge counts come from
 * sumJson, keyed by androidCode. sumJson is copied into each inner adapter at bind time, so new
 * counts appear only in rows bound after setSumJson.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.mainapp.AppToUntils;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.views.GlideRoundTransform;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplyAdapter extends BaseRecyclerViewAdapter<PermissionUserDao, RecyclerView.ViewHolder> {

    private Context context;
    private OnClickListener onClickListener;
    /**
     * Maps a child's androidCode to a count. Replacing it here does not change inner adapters that
     * were already created.
     */
    private JSONObject sumJson;

    public MyApplyAdapter(Context context) {
        this.context=context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setSumJson(JSONObject sumJson) {
        this.sumJson = sumJson;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            MyApplyViewHolder viewHolder = (MyApplyViewHolder) holder;
            final PermissionUserDao appListBean = datas.get(position);
            if (appListBean != null) {
                if(!AppUtils.isEmpty(appListBean.getPageName())){
                    viewHolder.nameTwoTv.setText(appListBean.getPageName());
                }else{
                    viewHolder.nameTwoTv.setText("");
                }
            }
            // Each bind builds a new layout manager and inner adapter, so a recycled row never
            // keeps the previous group's grid or counts.
            viewHolder.appThreeRcy.setLayoutManager(new GridLayoutManager(context,4));
            BaseRecyclerViewAdapter baseRecyclerViewAdapter=new ApplyAdapter(sumJson);
            viewHolder.appThreeRcy.setAdapter(baseRecyclerViewAdapter);
            // With nested scrolling off, the inner grid does not scroll by itself and gestures go
            // to the outer list.
            viewHolder.appThreeRcy.setNestedScrollingEnabled(false);
            // The child list is fetched by the parent's code on every bind and is returned
            // directly, so the lookup completes before the bind returns.
            List<PermissionUserDao> applyList=DBUtils.getInstance().getPermissionByParentCode(appListBean.getCode());
            baseRecyclerViewAdapter.setDatas(applyList);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_app_two,parent,false);
        return new MyApplyViewHolder(view);
    }

    /**
     * Holds one outer row's group title and inner grid, bound by ButterKnife in the constructor.
     */
    public class MyApplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTwoTv)
        TextView nameTwoTv;

        @BindView(R.id.appThreeRcy)
        RecyclerView appThreeRcy;

        public MyApplyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Declared as an inner, non-static class because it uses the outer adapter's context for Glide
     * and for AppToUntils.
     */
    public class ApplyAdapter extends BaseRecyclerViewAdapter<PermissionUserDao, RecyclerView.ViewHolder>{
          /**
           * Counts for this grid, captured when the outer row was bound.
           */
          private JSONObject sumJson;

        public ApplyAdapter(JSONObject sumJson) {
            this.sumJson = sumJson;
        }

        @Override
        public int getItemCount() {
            return datas != null ? datas.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if(holder!=null){
                ApplyViewHolder applyViewHolder = (ApplyViewHolder) holder;
                final PermissionUserDao appListBean = datas.get(position);
                if (appListBean != null) {

                    if (!AppUtils.isEmpty(appListBean.getPicUrl())) {

                        Glide.with(context)
                                .load(appListBean.getPicUrl())
                                .transform(new GlideRoundTransform(context, 5))
                                .error(R.color.colorbg)
                                .placeholder(R.color.colorbg)
                                .into(applyViewHolder.headIv);
                    }

                    if (!AppUtils.isEmpty(appListBean.getPageName())) {
                        applyViewHolder.pro_name_tv.setText(appListBean.getPageName());
                    } else {
                        applyViewHolder.pro_name_tv.setText("");
                    }



                    // The badge shows only when the code is a key of sumJson and its value reads
                    // as a positive int. For example, 5 shows "5" and 150 shows "99+". A value of
                    // 0, a missing key, or a value getInt cannot read leaves number at 0 and hides
                    // the badge.
                    if(sumJson !=null&&sumJson.has(appListBean.getAndroidCode())){

                        int number = 0;
                        try {
                            number = sumJson.getInt(appListBean.getAndroidCode());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if(number>0){
                            applyViewHolder.messageNum.setVisibility(View.VISIBLE);
                           // The exact count is written first and replaced only when it exceeds
                           // 99, so 99 still shows as "99" and 100 shows as "99+".
                           applyViewHolder.messageNum.setText(""+number);
                           if(number>99){
                               applyViewHolder.messageNum.setText("99+");
                           }
                        }else {
                            // GONE rather than INVISIBLE frees the badge's space. Setting
                            // visibility on every branch stops a recycled cell from keeping an
                            // earlier count.
                            applyViewHolder.messageNum.setVisibility(View.GONE);
                        }
                    }else {
                        applyViewHolder.messageNum.setVisibility(View.GONE);
                    }

                    applyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Navigation for a child is handed to AppToUntils with the entry
                            // captured for this cell.
                            AppToUntils.getInstance().gotoIntent(context,appListBean);
                        }
                    });
                }
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_apply_son,parent,false);
            return new ApplyViewHolder(view);
        }

        public class ApplyViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.headIv)
            ImageView headIv;

            @BindView(R.id.pro_name_tv)
            TextView pro_name_tv;

            @BindView(R.id.messageNum)
            TextView messageNum;

            public ApplyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }
        }
    }


    /**
     * Click callback that takes a view and three ints; setOnClickListener stores a single instance
     * of it.
     */
    public interface OnClickListener{
        void setOnClick(View view, int type, int scaleType, int num);
    }
}
