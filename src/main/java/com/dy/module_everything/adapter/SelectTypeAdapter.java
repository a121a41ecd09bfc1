/*
 * Lists category types by name; a row tap only forwards its bind-time position to the base class's
 * itemListener, leaving the choice of type to whoever set that listener. The adapter holds no
 * selection state of its own, so every bind just writes the name and replaces the click handler.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.SelectTypeBean;

/**
 * 分类查询适配器
 */
public class SelectTypeAdapter extends BaseRecyclerViewAdapter {
    private Context context;

    public SelectTypeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row's layout params are
        // resolved while RecyclerView adds the view itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_type, parent, false);
        SelectTypeViewHolder mOtherViewHolder = new SelectTypeViewHolder(itemview);

        return mOtherViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder!=null)
        {
            SelectTypeViewHolder itemHolder = (SelectTypeViewHolder)holder;
            SelectTypeBean.DataBean bean = (SelectTypeBean.DataBean) datas.get(position);
            if (bean!=null)
            {
                // A blank name shows an empty string, so a recycled row never keeps the previous
                // item's name.
                if (!CommonUtils.isBlank(bean.getName()))
                    itemHolder.name_tv.setText(bean.getName());
                else
                    itemHolder.name_tv.setText("");
            }
            // position is the index at bind time; a null bean leaves the old text yet the row
            // still reports taps.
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
        // datas is dereferenced directly, so it must not be null here.
        return datas.size();
    }

    private class SelectTypeViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv;

        public SelectTypeViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);

        }
    }
}
