/*
 * Binds EmployeeBean.DataBean rows into item_add_leader cells, each with an avatar, full name,
 * position status and a selected or unselected icon. The row list (datas) and the item listener
 * (itemListener) come from BaseRecyclerViewAdapter. A tap on the selection icon, not on the whole
 * row, sends the row's position to itemListener, so the caller decides what changes. The icon is
 * then redrawn from isSeleted() only when the row is bound again.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.EmployeeBean;

public class AddResponsibleLeaderAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    private OnClickListener onClickListener;
    public AddResponsibleLeaderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder != null){
            AddViewHolder holder = (AddViewHolder) viewHolder;
            // datas is a raw list, so every element must be an EmployeeBean.DataBean or this cast
            // throws ClassCastException. A null element skips all binding, and the recycled views
            // keep their previous contents.
            final EmployeeBean.DataBean dataBean = (EmployeeBean.DataBean) datas.get(position);
            if (dataBean != null){
                // A blank URL skips Glide and sets the default avatar directly. When a load is in
                // progress or fails, the placeholder and error images show that same default.
                if (!CommonUtils.isBlank(dataBean.getUserIconUrl())){
                    Glide.with(context).load(dataBean.getUserIconUrl())
                            .transform(new GlideCircleTransform(context))
                            .error(R.mipmap.default_avatar)
                            .placeholder(R.mipmap.default_avatar)
                            .into(holder.headIv);
                }else {
                    holder.headIv.setImageResource(R.mipmap.default_avatar);
                }
                if (!CommonUtils.isBlank(dataBean.getFullName())){
                    holder.name_tv.setText(dataBean.getFullName());
                }else {
                    // Text is cleared here rather than left alone because holders are reused, so a
                    // blank name would otherwise show the previous row's name.
                    holder.name_tv.setText("");
                }
                // The icon follows the bean's isSeleted() flag each time the row is bound.
                if (dataBean.isSeleted()){
                    holder.selectedIv.setImageResource(R.mipmap.add_work_selected);
                } else {
                    holder.selectedIv.setImageResource(R.mipmap.add_work_unselected);
                }
                if (!CommonUtils.isBlank(dataBean.getPositionStatus())){
                    holder.job_tv.setText(dataBean.getPositionStatus());
                }else {
                    holder.job_tv.setText("");
                }
                // The listener is replaced on every bind and reports the position this holder was
                // last bound at. For example, tapping the icon in the third row calls
                // onItemClick(v, 2).
                holder.selectedIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null){
                            itemListener.onItemClick(v,position);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_leader, viewGroup,false);
        return new AddViewHolder(view);
    }

    /**
     * Looks up the four child views once per inflated cell so that binding only assigns values.
     */
    private class AddViewHolder extends RecyclerView.ViewHolder{

        ImageView headIv,selectedIv;
        TextView name_tv,job_tv;
        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.headIv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            job_tv = (TextView) itemView.findViewById(R.id.job_tv);
            selectedIv = (ImageView)itemView.findViewById(R.id.selectedIv);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * A callback type that setOnClickListener stores and that hands over the tapped view and a
     * position.
     */
    public  interface OnClickListener {

        void setOnClick(View view,int pos);
    }
}
