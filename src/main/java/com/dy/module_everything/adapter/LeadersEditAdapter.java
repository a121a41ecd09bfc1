/*
 * Lists the people whose visibility is being edited in rows of the shared leader layout. Each row
 * shows the name, the position and a check image that follows the bean's isSeleted flag. A tap
 * passes the row's current adapter position to the inherited itemListener. The screen changes the
 * flag, and the check image changes only when that row is bound again.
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
import com.dy.module_everything.bean.EmployeeBean;

/** The people whose visibility is edited, with their check mark. A tap on a row reports its position. */
public class LeadersEditAdapter extends BaseRecyclerViewAdapter<EmployeeBean.DataBean, RecyclerView.ViewHolder> {

    public LeadersEditAdapter(Context context) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_leader, parent, false);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The bean comes from the inherited datas list. Its flag decides the check image below.
        EmployeeBean.DataBean bean = datas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name_tv)).setText(text(bean.getUserName()));
        ((TextView) holder.itemView.findViewById(R.id.job_tv)).setText(text(bean.getPositionStatus()));
        ((ImageView) holder.itemView.findViewById(R.id.selectedIv)).setImageResource(bean.isSeleted() ? R.mipmap.add_work_selected : R.mipmap.add_work_unselected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // The adapter position is read at tap time so it matches datas after rows
                    // move.
                    itemListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Null becomes "", so a missing name or position clears the text view.
     */
    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
