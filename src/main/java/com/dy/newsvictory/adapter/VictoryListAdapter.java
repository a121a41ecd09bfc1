/*
 * Binds ListBean items to rows inflated from item_victory_list, showing title, alert text and a
 * relative time, and styles each row by read_state. datas and itemListener are inherited from
 * BaseRecyclerViewAdapter; the activity fills the first and registers itself as the second. A tap
 * marks the bound item read, redraws every row so the new style shows, then passes the view and
 * position on to the listener.
 */
package com.dy.newsvictory.adapter;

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
import com.dy.newsvictory.R;
import com.dy.newsvictory.bean.JpushListBean;

public class VictoryListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used both to inflate rows and to look up text colours.
     */
    private Context context;

    public VictoryListAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // datas must be non-null before the list is laid out.
        return datas.size() ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        if(holder != null){
            MessageInformViewHolder viewHolder = (MessageInformViewHolder) holder;
            final JpushListBean.DataBean.ListBean dataBean= (JpushListBean.DataBean.ListBean) datas.get(position);
            if (dataBean != null){
                // A blank value writes an empty string, so a recycled row never keeps text from
                // the item it showed before.
                if (!CommonUtils.isBlank(dataBean.getTitle())) {
                    viewHolder.titleTv.setText(dataBean.getTitle());
                } else {
                    viewHolder.titleTv.setText("");
                }

                if (!CommonUtils.isBlank(dataBean.getAlert())) {
                    viewHolder.infoTv.setText(dataBean.getAlert());
                } else {
                    viewHolder.infoTv.setText("");
                }

                // Non-blank dates go through CommonUtils.formatRelativeTime rather than being
                // shown raw.
                if (!CommonUtils.isBlank(dataBean.getDate_created())) {
                    viewHolder.timeTv.setText(CommonUtils.formatRelativeTime(dataBean.getDate_created()));
                } else {
                    viewHolder.timeTv.setText("");
                }

                // Only 1 counts as read: the dot is hidden and all three texts use color_40. A
                // value of 0, or any other value, shows the dot and the unread colours.
                if(dataBean.getRead_state() == 1){
                    viewHolder.ovalIv.setVisibility(View.INVISIBLE);
                    viewHolder.titleTv.setTextColor(context.getResources().getColor(R.color.color_40));
                    viewHolder.timeTv.setTextColor(context.getResources().getColor(R.color.color_40));
                    viewHolder.infoTv.setTextColor(context.getResources().getColor(R.color.color_40));
                }else{
                    viewHolder.ovalIv.setVisibility(View.VISIBLE);
                    viewHolder.titleTv.setTextColor(context.getResources().getColor(R.color.text_color));
                    viewHolder.timeTv.setTextColor(context.getResources().getColor(R.color.color_60));
                    viewHolder.infoTv.setTextColor(context.getResources().getColor(R.color.text_color));
                }
            }

            // The click handler keeps the position and dataBean from this bind.
            // notifyDataSetChanged rebinds all rows, so later clicks use fresh values.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap does nothing, not even marking the item read.
                    if(itemListener != null){
                        // Only the in-memory item changes here, so the row shows as read at once.
                        dataBean.setRead_state(1);
                        notifyDataSetChanged();
                        itemListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_victory_list, parent, false);
        return new MessageInformViewHolder(view);
    }

    /**
     * Holds the four row views, looked up once for each inflated row.
     */
    private class MessageInformViewHolder extends RecyclerView.ViewHolder {


        public TextView titleTv;
        public TextView infoTv;
        public TextView timeTv;
        public ImageView ovalIv;

        public MessageInformViewHolder(View view) {
            super(view);

            titleTv = (TextView) view.findViewById(R.id.titleTv);
            infoTv = (TextView) view.findViewById(R.id.infoTv);
            timeTv = (TextView) view.findViewById(R.id.timeTv);
            ovalIv = (ImageView) view.findViewById(R.id.ovalIv);
        }
    }
}
