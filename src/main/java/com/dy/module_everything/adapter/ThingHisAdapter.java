/*
 * Displays a list as plain text rows, each showing its entry's toString. Row taps go to the
 * itemListener inherited from BaseRecyclerViewAdapter, along with the tapped view and the position
 * the row was bound at.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;

public class ThingHisAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;

    public ThingHisAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Reads datas directly, so a list must be set before the adapter is attached.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        // onCreateViewHolder only creates TextHolder, so every holder made by this adapter passes
        // this check.
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).textTv.setText(datas.get(i).toString());

            // itemListener is checked when the tap happens, so a listener set after binding still
            // receives clicks. The reported position is the one captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.onItemClick(v, i);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_thing_his_text, null, false);
        return new TextHolder(view);
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        TextView textTv;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
            textTv = itemView.findViewById(R.id.textTv);
        }
    }
}
