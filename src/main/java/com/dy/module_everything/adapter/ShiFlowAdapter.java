/*
 * Shows ShiShiListBean entries as flow rows with a title and a close icon that is always visible.
 * A tap anywhere on the row, not only on the icon, reports the bind-time position through
 * OnCloseClickListener. The adapter never removes items itself, so any removal is up to the
 * listener's owner changing datas and refreshing.
 */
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
import com.dy.module_everything.bean.ShiShiListBean;

public class ShiFlowAdapter extends BaseRecyclerViewAdapter {
    private Context context;

    public ShiFlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters here, a null datas counts as zero rows instead of throwing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Cast without a check; with a single view type every holder comes from onCreateViewHolder
        // as a FlowHolder.
        FlowHolder flowHolder = (FlowHolder) holder;
        final ShiShiListBean.DataBean bean = (ShiShiListBean.DataBean) datas.get(position);
        // Set on each bind so a recycled view always shows the icon.
        flowHolder.closeIv.setVisibility(View.VISIBLE);
        flowHolder.nameTv.setText(bean.getTitle());
        // The listener sits on itemView, so the whole row acts as the close target, reporting the
        // position captured at bind time.
        flowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCloseClickListener != null) {
                    onCloseClickListener.setOnCloseClick(view, position);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_flow, null, false);

        return new FlowHolder(view);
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

    /**
     * While null, taps on rows do nothing.
     */
    private OnCloseClickListener onCloseClickListener;

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public interface OnCloseClickListener {
        public void setOnCloseClick(View view, int position);
    }
}
