/*
 * Binds ShiShiListBean.DataBean items into item_select_menu rows, each with a title and a selected
 * or unselected icon chosen by isSelected(). A tap anywhere on a row sends its position to the
 * inherited itemListener. The icon changes only when the caller updates the bean and the row is
 * bound again.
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

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ShiShiListBean;

public class AddShiShiAdapter extends BaseRecyclerViewAdapter<ShiShiListBean.DataBean, RecyclerView.ViewHolder> {

    private Context context;

    public AddShiShiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // datas must be non-null here, or counting the rows throws NullPointerException.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,final int position) {
        if (viewHolder != null){
            SelectMenuViewHolder holder = (SelectMenuViewHolder) viewHolder;
            // Elements are cast to ShiShiListBean.DataBean. A null element leaves the title and
            // icon as the recycled holder last showed them.
            final ShiShiListBean.DataBean dataBean = (ShiShiListBean.DataBean) datas.get(position);
            if (dataBean != null){

                if (!CommonUtils.isBlank(dataBean.getTitle())){
                    holder.name_tv.setText(dataBean.getTitle());
                }else {
                    // Clearing the text stops a recycled holder from keeping an earlier row's
                    // title.
                    holder.name_tv.setText("");
                }

                if (dataBean.isSelected()){
                    holder.selectedIv.setImageResource(R.mipmap.add_work_selected);
                } else {
                    holder.selectedIv.setImageResource(R.mipmap.add_work_unselected);
                }
            }
            // The click listener is attached even when the bean is null, because this call sits
            // outside the null check.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null){
                        itemListener.onItemClick(v,position);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_menu, viewGroup,false);
        return new SelectMenuViewHolder(view);
    }

    /**
     * Holds the title and selection-icon views found in item_select_menu.
     */
    private class SelectMenuViewHolder extends RecyclerView.ViewHolder{

        ImageView selectedIv;
        TextView name_tv;
        public SelectMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            selectedIv = (ImageView)itemView.findViewById(R.id.selectedIv);
        }
    }
}
