/*
 * Shows the related targets of an important thing as chips in the flow item layout. Only the
 * target name is shown, and the chip's close image is hidden. A tap passes the chip's current
 * adapter position to the inherited itemListener.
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

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ImpotDetailBean;

/** The related targets of an important thing, as chips. A tap on a row reports its position. */
public class ImportDetailFlowAdapter extends BaseRecyclerViewAdapter<ImpotDetailBean.RelateListBean, RecyclerView.ViewHolder> {

    public ImportDetailFlowAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_flow, parent, false);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The position indexes the inherited datas list. The target name is the only field shown.
        ImpotDetailBean.RelateListBean bean = datas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.nameTv)).setText(text(bean.getTargetName()));
        // The close image is hidden on each bind, so the chips display the targets without a
        // remove control.
        holder.itemView.findViewById(R.id.closeIv).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // The adapter position is read at tap time. It is -1 if the chip is being
                    // removed.
                    itemListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Null becomes "" and any other value its String.valueOf text.
     */
    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
