/*
 * Shows notification messages (MessageBean) from the base class datas list with a title, content
 * and relative creation time. A read flag switches an indicator dot and the text colours. Each
 * field is reset to an empty string when missing, and both read branches set every colour, so a
 * recycled row keeps nothing from its last entry. Row taps go to the base class itemListener with
 * the bound position.
 */
package com.dy.com.dyapp.mainapp.adapter.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.mainapp.bean.message.MessageBean;

public class MessageInformAdapter extends BaseRecyclerViewAdapter<MessageBean, RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to resolve colour resources while binding.
     */
    private Context context;

    public MessageInformAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A null entry leaves the row as it is and sets no click listener for it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder == null) {
            return;
        }
        final MessageInformViewHolder viewholder = (MessageInformViewHolder) holder;
        MessageBean informBean = datas.get(position);
        if(informBean != null){
            // When AppUtils.isEmpty reports the title empty, the text is cleared so a recycled row
            // does not keep its previous title.
            if(!AppUtils.isEmpty(informBean.getTitle())){
                viewholder.titleTv.setText(informBean.getTitle());
            }else {
                viewholder.titleTv.setText("");
            }
            if(!AppUtils.isEmpty(informBean.getContent())){
                viewholder.infoTv.setText(informBean.getContent());
            }else {
                viewholder.infoTv.setText("");
            }
            if(!AppUtils.isEmpty(informBean.getDateCreated())){
                // getDateCreated is already a string and goes straight to AppUtils.timeAgo.
                viewholder.timeTv.setText(AppUtils.timeAgo(informBean.getDateCreated()));
            }else {
                viewholder.timeTv.setText("");
            }

            // Read entries make the dot INVISIBLE, which keeps its space so the texts do not
            // shift, and dim all three texts to color_40. Unread entries show the dot, use
            // text_color for the title and content, and use color_60 for the time.
            if(informBean.isRead()){
                viewholder.ovalIv.setVisibility(View.INVISIBLE);
                viewholder.titleTv.setTextColor(context.getResources().getColor(R.color.color_40));
                viewholder.timeTv.setTextColor(context.getResources().getColor(R.color.color_40));
                viewholder.infoTv.setTextColor(context.getResources().getColor(R.color.color_40));
            }else {
                viewholder.ovalIv.setVisibility(View.VISIBLE);
                viewholder.titleTv.setTextColor(context.getResources().getColor(R.color.text_color));
                viewholder.timeTv.setTextColor(context.getResources().getColor(R.color.color_60));
                viewholder.infoTv.setTextColor(context.getResources().getColor(R.color.text_color));
            }

            // The click reports the position captured at this bind. Nothing happens if no
            // itemListener has been set.
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the layout's root layout params take
        // effect.
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.item_message_inform, parent, false);
        return new MessageInformViewHolder(view);
    }

    /**
     * Holds the three text views and the dot for one row, looked up once when the row is inflated.
     */
    private class MessageInformViewHolder extends RecyclerView.ViewHolder {

        public TextView timeTv, titleTv, infoTv;
        public ImageView ovalIv;

        public MessageInformViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            infoTv = (TextView) itemView.findViewById(R.id.infoTv);
            timeTv = (TextView) itemView.findViewById(R.id.timeTv);
            // The generic findViewById infers ImageView from the field, so no cast is needed.
            ovalIv = itemView.findViewById(R.id.ovalIv);
        }
    }
}
