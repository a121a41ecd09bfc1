package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.EmployeeBean;

/**
 * 发起流程
 */
public class PublishFlowAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;

    public PublishFlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null datas list counts as zero rows instead of throwing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This cast is valid because onCreateViewHolder only creates FlowHolder; every item must
        // be an EmployeeBean.DataBean.
        FlowHolder flowHolder = (FlowHolder) holder;
        EmployeeBean.DataBean dataBean = (EmployeeBean.DataBean) datas.get(position);
        // The close icon is made visible on every bind, so every listed person shows it.
        flowHolder.closeIv.setVisibility(View.VISIBLE);
        flowHolder.nameTv.setText(dataBean.getFullName());
        // The whole row, not just the close icon, reports taps. The position is captured at bind
        // time and passed to itemListener.
        flowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML layout_* attributes of the item root are not
        // applied.
        return new FlowHolder(LayoutInflater.from(context).inflate(R.layout.item_app_flow, null, false));
    }

    public class FlowHolder extends RecyclerView.ViewHolder {
        ImageView closeIv;
        TextView nameTv;

        public FlowHolder(View itemView) {
            super(itemView);
            closeIv = itemView.findViewById(R.id.closeIv);
            nameTv = itemView.findViewById(R.id.nameTv);

        }
    }
}
