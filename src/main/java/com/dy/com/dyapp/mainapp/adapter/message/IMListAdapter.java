/*
 * Fills the private-message list from the base class datas list of NoticeMsgDao entries. Each row
 * shows a round avatar loaded through Glide, the name, the latest message text, a relative time
 * and an unread badge that is hidden at zero. Tapping a row hides its badge and starts
 * MessageInformActivity with the entry's name and message type as extras. datas must be non-null
 * before the list asks for its size.
 */
package com.dy.com.dyapp.mainapp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.mainapp.activity.message.MessageInformActivity;
import com.dy.com.dyapp.mainapp.dao.NoticeMsgDao;

import java.util.Date;

/**
 * 私信列表
 *
 */
public class IMListAdapter extends BaseRecyclerViewAdapter<NoticeMsgDao, RecyclerView.ViewHolder> {

    /**
     * This one context inflates rows, loads avatars through Glide and starts
     * MessageInformActivity.
     */
    private Context context;

    public IMListAdapter(final Context context) {
        this.context = context;
    }

    /**
     * MessageInformActivity receives the entry under the extra keys "name" and "type", so both
     * sides must use the same keys.
     */
    private void gotoAct(NoticeMsgDao msgDao) {
        Intent intent = new Intent(context, MessageInformActivity.class);
        intent.putExtra("name",msgDao.getName());
        intent.putExtra("type",msgDao.getMsgType());
        context.startActivity(intent);
    }

    private void setImageUrl(NoticeMsgDao msgDao, ImageView iv) {
        // The error and placeholder images are the same default avatar, so a missing or failed URL
        // shows that avatar. GlideCircleTransform crops whatever loads.
        Glide.with(context).load(msgDao.getUrl())
                .transform(new GlideCircleTransform(context))
                .error(R.mipmap.xiao_mo_ren)
                .placeholder(R.mipmap.xiao_mo_ren).into(iv);
    }

    @Override
    public int getItemCount() {
        // datas comes from the base class and is not checked for null here, so a null list throws.
        return datas.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only LiveIntentionsHolder for every
        // view type.
        final LiveIntentionsHolder vHolder = (LiveIntentionsHolder) holder;
        final NoticeMsgDao msgDao = datas.get(position);
        if (msgDao != null) {
            setImageUrl(msgDao, vHolder.portraitIv);
            // With an unread count of 3 the badge is shown with the text "3". With 0 it is set to
            // GONE, so it takes up no space in the row.
            if (msgDao.getUnReadsum() == 0){
                vHolder.messageNum.setVisibility(View.GONE);
            }else {
                vHolder.messageNum.setVisibility(View.VISIBLE);
                // Appending "" makes the count a String. setText with a bare int would treat it as
                // a string resource id.
                vHolder.messageNum.setText(msgDao.getUnReadsum() + "");
            }
            vHolder.nameTv.setText(msgDao.getName());
            // 最新的一条详情
            vHolder.chatTv.setText(msgDao.getDesc());
            // getTime() is taken as epoch milliseconds. It is wrapped in a Date and formatted to
            // the full date-time string, which is the form AppUtils.timeAgo takes.
            vHolder.timeTv.setText(AppUtils.timeAgo(AppUtils.formatDateTimeFull(new Date(msgDao.getTime()))));
            // A new listener is set on each bind and replaces the old one, so a recycled row opens
            // the entry it currently shows.
            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the view is hidden; the entry's unread count stays as it was. A later
                    // rebind shows the badge again unless datas is updated.
                    vHolder.messageNum.setVisibility(View.GONE);
                    gotoAct(msgDao);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout params without adding it
        // to the parent; RecyclerView attaches it itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_messager, parent, false);
        return new LiveIntentionsHolder(view);
    }

    /**
     * Looks up the five row views once when a row is inflated, so binding does not search the view
     * tree again.
     */
    public class LiveIntentionsHolder extends RecyclerView.ViewHolder {
        private ImageView portraitIv;
        private TextView nameTv;
        private TextView chatTv;
        private TextView timeTv;
        private TextView messageNum;

        public LiveIntentionsHolder(View itemView) {
            super(itemView);
            portraitIv = (ImageView) itemView.findViewById(R.id.portraitIv);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            chatTv = (TextView) itemView.findViewById(R.id.chatTv);
            timeTv = (TextView) itemView.findViewById(R.id.timeTv);
            messageNum = (TextView) itemView.findViewById(R.id.messageNum);
        }

    }
}
