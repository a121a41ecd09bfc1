/*
 * Shows work menu entries, each with its name and a selected or unselected icon taken from the
 * bean's isSelected flag. The adapter never changes that flag itself: a row tap only passes its
 * position to the base class's itemListener, so a new state appears once the data is updated and
 * the rows are bound again.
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
import com.dy.module_everything.bean.AddWorkMenuBean;

/**
 * 选择菜单列表
 */
public class SelecMenuAdapter extends BaseRecyclerViewAdapter {
    private Context context;

    public SelecMenuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row's layout params are
        // resolved while RecyclerView adds the view itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_menu, parent, false);
        SelectMenuViewHolder mOtherViewHolder = new SelectMenuViewHolder(itemview);

        return mOtherViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder!=null)
        {
            SelectMenuViewHolder itemHolder = (SelectMenuViewHolder)holder;
            AddWorkMenuBean.DataBean bean = (AddWorkMenuBean.DataBean) datas.get(position);
            if (bean!=null)
            {
                // A blank name shows an empty string, so a recycled row never keeps the previous
                // item's name.
                if (!CommonUtils.isBlank(bean.getName()))
                    itemHolder.name_tv.setText(bean.getName());
                else
                    itemHolder.name_tv.setText("");

                // Both branches set the icon for the same reason; a null bean skips text and icon,
                // leaving whatever the recycled view showed, yet still gets a click handler below.
                if (bean.isSelected()) itemHolder.selectedIv.setImageResource(R.mipmap.add_work_selected);
                else itemHolder.selectedIv.setImageResource(R.mipmap.add_work_unselected);
            }
            // position is captured at bind time; if items move without a rebind, the click reports
            // the old index.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemListener!=null){
                        itemListener.onItemClick(view, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // datas is dereferenced directly, so it must not be null when the count is requested.
        return datas.size();
    }

    private class SelectMenuViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedIv;
        TextView name_tv;

        public SelectMenuViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            selectedIv = itemView.findViewById(R.id.selectedIv);

        }
    }
}
