/*
 * Binds a list of TitleBean items, held in the base adapter's datas, into rows inflated from
 * item_complain. Each row shows the bean's name and is styled as selected or unselected from the
 * bean's isSelected flag. A tap on a row is passed to the base class's itemListener with the row
 * position. The adapter only reads the selection flag and never changes it.
 */
package com.dy.lib_common_view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_common_view.R;
import com.dy.lib_common_view.bean.TitleBean;

public class FlowAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    public FlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any data is set.
        if (null != datas){
            return datas.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new  FlowHolder(LayoutInflater.from(context).inflate(R.layout.item_complain,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FlowHolder holder1 = (FlowHolder) holder;
        // Every element of datas must be a TitleBean; any other type throws ClassCastException
        // here.
        TitleBean bean = (TitleBean) datas.get(position);
        holder1.typeTv.setText(bean.getName());
        // Both branches set the background, text colour and check icon, because a recycled holder
        // may still carry the other state's styling.
        if(bean.isSelected()){
            holder1.questionTv.setBackgroundResource(R.drawable.style_max);
            holder1.typeTv.setTextColor(context.getResources().getColor(R.color.colormainblue));
            holder1.duiGouIv.setVisibility(View.VISIBLE);
        }else{
            holder1.questionTv.setBackgroundResource(R.drawable.style_cursor);
            holder1.typeTv.setTextColor(context.getResources().getColor(R.color.color_60));
            holder1.duiGouIv.setVisibility(View.GONE);
        }

        // The listener captures the position at bind time, which stays correct only while the list
        // is rebound after each change.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != itemListener){
                    itemListener.onItemClick(v,position);
                }
            }
        });
    }

    public class FlowHolder extends RecyclerView.ViewHolder{
        TextView typeTv;
        ImageView duiGouIv;
        LinearLayout questionTv;
        public FlowHolder(View itemView) {
            super(itemView);
            typeTv = (TextView) itemView.findViewById(R.id.typeTv);
            duiGouIv = itemView.findViewById(R.id.duiGouIv);
            questionTv = itemView.findViewById(R.id.questionTv);
        }
    }

}
