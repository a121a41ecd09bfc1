/*
 * Binds TitleBean items into item_flow_selected cells, each showing the name. The container
 * background switches between the select and default drawables according to isSelected(). A tap on
 * a cell sends its position to the inherited itemListener, and the background changes only when
 * the row is bound again.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_common_view.bean.TitleBean;
import com.dy.module_everything.R;

public class FlowSelectAdapter extends BaseRecyclerViewAdapter {

    private Context context;

    public FlowSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,final int position) {
        FlowHolder flowHolder = (FlowHolder) holder;
        // Each element must be a TitleBean, or this cast throws ClassCastException.
        TitleBean titleBean  = (TitleBean) datas.get(position);
        flowHolder.typeTv.setText(titleBean.getName());
        // The selection state appears only as the background of the questionTv container, not on
        // the text itself.
        if (titleBean.isSelected()){
            flowHolder.questionTv.setBackgroundResource(R.drawable.style_flow_select);
        }else {
            flowHolder.questionTv.setBackgroundResource(R.drawable.style_flow_default);
        }

        flowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null){
                    itemListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, attaching to the
        // parent only for layout parameters.
        FlowHolder flowHolder = new FlowHolder(LayoutInflater.from(context).inflate(R.layout.item_flow_selected,parent,false));
        return flowHolder;
    }

    public class FlowHolder extends RecyclerView.ViewHolder{
        TextView typeTv;
        LinearLayout questionTv;

        public FlowHolder(View itemView) {
            super(itemView);
            typeTv = (TextView) itemView.findViewById(R.id.typeTv);
            questionTv = (LinearLayout) itemView.findViewById(R.id.questionTv);
        }
    }
}
