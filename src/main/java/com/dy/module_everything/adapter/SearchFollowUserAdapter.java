/*
 * Binds employee search results as rows with a follow button whose look depends on whether the
 * user appears in the follow list passed to setBean. Binding matches each row's code against the
 * targetUserCode values of that list: a match shows a followed button with no click handler,
 * otherwise an apply-to-follow button that posts a follow request. The request result restyles the
 * same TextView in place and does not touch mBeans or datas, so a rebind decides the button from
 * the follow list alone. Rows are EmployeeBean.DataBean items, while the follow list holds
 * FollowUserBean.DataBean entries compared by code.
 */
package com.dy.module_everything.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_image.LibImageUtils;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.FollowSucBean;
import com.dy.module_everything.bean.FollowUserBean;

import java.util.List;

import org.json.JSONObject;

public class SearchFollowUserAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    /**
     * Users already followed, compared by targetUserCode; while null, no row counts as followed.
     */
    private List<FollowUserBean.DataBean> mBeans;


    public SearchFollowUserAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // datas is dereferenced directly, so it must not be null when the count is requested.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowHolder){
            // The cast requires datas to hold EmployeeBean.DataBean items; any other type throws
            // ClassCastException here.
            final EmployeeBean.DataBean bean=(EmployeeBean.DataBean) datas.get(position);
            ((FollowHolder)holder).nameTv.setText(bean.getFullName());
            ((FollowHolder)holder).postTv.setText(bean.getPositionStatus());
            ((FollowHolder)holder).deptTv.setText(bean.getOrgName());
            LibImageUtils.getInstance().initCircleImage(mContext,bean.getUserIconUrl(), R.mipmap.thing_defaut_head,
                    R.mipmap.thing_defaut_head,((FollowHolder)holder).iconIv);

           // Both branches set text, colour, background and listener, so a recycled holder keeps
           // none of the previous row's button state; the followed branch clears the listener so
           // taps do nothing.
           if (hasEmployeeBean(bean)){
               ((FollowHolder)holder).cancelFollowTv.setText("已关注");
               ((FollowHolder)holder).cancelFollowTv.setTextColor(Color.parseColor("#97444444"));
               ((FollowHolder)holder).cancelFollowTv.setBackground(mContext.getResources().getDrawable(R.drawable.follow_has_button));
               ((FollowHolder)holder).cancelFollowTv.setOnClickListener(null);
           }else {
               ((FollowHolder)holder).cancelFollowTv.setText("申请关注");
               ((FollowHolder)holder).cancelFollowTv.setTextColor(Color.parseColor("#444444"));
               ((FollowHolder)holder).cancelFollowTv.setBackground(mContext.getResources().getDrawable(R.drawable.follow_apply_button));
               ((FollowHolder)holder).cancelFollowTv.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // The request callback restyles this exact TextView, which belongs to
                       // whatever row the holder shows when the response arrives.
                       followUser(((FollowHolder)holder).cancelFollowTv,bean);
                   }
               });
           }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_follow_search_user,null,false);

        return new FollowHolder(view);
    }

    /**
     * Stores the reference; each bind reads it, so set it before the rows are refreshed.
     */
    public void setBean(List<FollowUserBean.DataBean> mBeans) {
        this.mBeans = mBeans;
    }
    public class FollowHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView  nameTv;
        TextView  postTv;
        TextView  deptTv;
        TextView cancelFollowTv;

        public FollowHolder(@NonNull View itemView) {
            super(itemView);
            iconIv=itemView.findViewById(R.id.iconIv);
            nameTv=itemView.findViewById(R.id.nameTv);
            postTv=itemView.findViewById(R.id.postTv);
            deptTv=itemView.findViewById(R.id.deptTv);
            cancelFollowTv=itemView.findViewById(R.id.cancelFollowTv);
        }
    }

    /*判断是否存在关注列表*/
    private boolean  hasEmployeeBean(EmployeeBean.DataBean bean){
        // Compares the row's getCode() with each entry's getTargetUserCode(); e.g. row code "U1"
        // counts as followed when some entry has targetUserCode "U1", and a null or empty list
        // gives false.
        boolean has=false;
        if (mBeans!=null&&mBeans.size()>0){
            for (int i=0;i<mBeans.size();i++){
                if (bean.getCode().equals(mBeans.get(i).getTargetUserCode())){
                    has=true;
                    break;
                }
            }
        }

        return has;
    }

    /*关注用户*/
    private void  followUser(final TextView followTv,final EmployeeBean.DataBean bean){
        // Casts mContext to Activity, so the adapter must be built with an Activity context or
        // this throws ClassCastException. Posts an empty JSON body under the "follow" tag with the
        // row's getUserCode() at the end of the path, while the followed check above uses
        // getCode().
        NetManage.getInstance().postTran("follow",(Activity) mContext, "com-example-office-eblog-everythingservice/follow/"+bean.getUserCode(),
                "POST", new JSONObject(), new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String errorMsg) {
                        // Errors only show a toast; the button keeps its apply text and listener,
                        // so the user can tap again.
                        ToastUtils.showToast(mContext,errorMsg);
                    }

                    @Override
                    public void onSuccess(String suc) {
                        // When parsing yields null, nothing on screen changes.
                        FollowSucBean sucBean= GsonProvider.fromJson(suc,FollowSucBean.class);
                        if(sucBean!=null){
                            // A false result shows the server's msg; a true result with null data
                            // leaves the button as it was.
                            if (sucBean.isResult()){
                                // An "apply" response changes the text and colour to the pending
                                // state and removes the click listener. The background stays as
                                // it was.
                                if (sucBean.getData()!=null&&"apply".equals(sucBean.getData().getType())){
                                    followTv.setText("申请中");
                                    followTv.setTextColor(Color.parseColor("#444444"));
                                    followTv.setOnClickListener(null);
                                }else if (sucBean.getData()!=null){
                                    // Any type other than "apply", including a null type, is
                                    // treated as followed because "apply".equals(null) is false.
                                    followTv.setText("已关注");
                                    followTv.setTextColor(Color.parseColor("#97444444"));
                                    followTv.setBackground(mContext.getResources().getDrawable(R.drawable.follow_has_button));
                                    followTv.setOnClickListener(null);
                                }

                            }else {
                                ToastUtils.showToast(mContext,sucBean.getMsg());
                            }

                        }
                    }
                });
    }
}
