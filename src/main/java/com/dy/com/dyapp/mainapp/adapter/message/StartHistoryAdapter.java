/*
 * Lists Dictionaries entries as single text rows taken from the base class datas list. isSelect
 * picks the colour: selected entries are green #75ba92, and the rest are #99333333, which is
 * #333333 at 0x99 (153 of 255) alpha. The adapter only reads the selection flag. Taps are passed
 * to itemListener with the position, and any change to the selection is left to that listener and
 * a later rebind.
 */
package com.dy.com.dyapp.mainapp.adapter.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.views.Dictionaries;

public class StartHistoryAdapter extends BaseRecyclerViewAdapter {

    private Context context;

    public StartHistoryAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Unlike the other message adapters here, a null datas list counts as zero rows instead of
        // throwing.
        return datas != null ? datas.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HistoryHolder vHolder = (HistoryHolder) holder;
        // The raw base type makes datas untyped, so each element is cast. An element that is not a
        // Dictionaries throws ClassCastException.
        final Dictionaries msgDao = (Dictionaries) datas.get(position);
        if (msgDao!=null){
            // Text is cleared for an empty name so a recycled row does not keep its old label.
            if (!AppUtils.isEmpty(msgDao.getName())){
                vHolder.historyTv.setText(msgDao.getName());
            }else {
                vHolder.historyTv.setText("");
            }
            if (msgDao.isSelect()){
                vHolder.historyTv.setTextColor(Color.parseColor("#75ba92"));
            }else {
                vHolder.historyTv.setTextColor(Color.parseColor("#99333333"));
            }
        }
        // The click listener is set even when the entry is null, so such a row still reports its
        // position.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // The parent supplies the layout params; attachToRoot is false because RecyclerView adds
        // the row itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new HistoryHolder(view);
    }

    /**
     * Caches the one text view of a history row.
     */
    public class HistoryHolder extends RecyclerView.ViewHolder {

        public TextView historyTv;

        public HistoryHolder(View itemView) {
            super(itemView);
            historyTv = (TextView) itemView.findViewById(R.id.historyTv);
        }

    }
}
