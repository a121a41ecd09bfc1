/*
 * Binds MyFollowItemBean items into every_thing_adapter_item rows: a title, a CommentDetailInclude
 * log view, and four counter views for comments, views, scores and likes. Every user action goes
 * to the ThingClickImpl given at construction, covering the avatar, title, image and log-body
 * taps. The four counters share this adapter's own onClick, which decodes a "type&position" tag
 * that the full bind writes onto each counter. A bind that carries a payload refreshes only the
 * read dot and the counter values.
 */
package com.dy.module_everything.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.MyFollowItemBean;
import com.dy.module_everything.impl.LogImgClickImpl;
import com.dy.module_everything.impl.ThingClickImpl;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.CommentDetailInclude;

import java.util.ArrayList;
import java.util.List;

public class EveryThingAllAdapter extends BaseRecyclerViewAdapter<MyFollowItemBean, EveryThingAllAdapter.FollowHolder> implements View.OnClickListener {

    private Context context;
    /**
     * These four strings form the first part of each counter's tag, and onClick passes them back
     * as the action type.
     */
    public static final String TagZan = "zan";
    public static final String TagScore = "score";
    public static final String TagLook = "look";
    public static final String TagComment = "comment";
    /**
     * May be null. Every callback checks it before calling, so taps are then ignored.
     */
    private ThingClickImpl clickimpl;
    public EveryThingAllAdapter(Context context, ThingClickImpl clickimpl) {
        this.context = context;
        this.clickimpl = clickimpl;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    public class FollowHolder extends RecyclerView.ViewHolder {

        public TextView shishiName;
        public CommentDetailInclude logView;
        /**
         * Each counter shows a number and an icon through setData. The icon has an "_ok" variant
         * used when the matching hasExist flag is true.
         */
        public CalendarlikeLookItem comment, look, scroe, zan;

        public FollowHolder(@NonNull View itemView) {
            super(itemView);
            shishiName = (TextView) itemView.findViewById(R.id.every_thing_name);
            logView = (CommentDetailInclude) itemView.findViewById(R.id.follow_item_logs);
            comment = (CalendarlikeLookItem) itemView.findViewById(R.id.comment_view);
            look = (CalendarlikeLookItem) itemView.findViewById(R.id.look_view);
            scroe = (CalendarlikeLookItem) itemView.findViewById(R.id.scroe_view);
            zan = (CalendarlikeLookItem) itemView.findViewById(R.id.zan_view);
        }
    }

    /**
     * Splits a tag set in onBindViewHolder. For example, "score&3" gives ["score", "3"] and calls
     * clickZan_Score_Look_Comment(3, "score"). The position part must parse as an integer, or
     * Integer.valueOf throws NumberFormatException.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        String[] values = tag.toString().split("&");
        if (clickimpl!=null){
            clickimpl.clickZan_Score_Look_Comment(Integer.valueOf(values[1]), values[0]);
        }
    }

    @NonNull
    @Override
    public FollowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.every_thing_adapter_item, parent, false);
        return new FollowHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowHolder holder, int position, @NonNull List<Object> payloads) {
        // A bind with payloads leaves the title, visibility, tags and listeners from the last full
        // bind. It only refreshes the read dot and the counters whose feature flags are set.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            MyFollowItemBean followItemBean = (MyFollowItemBean) this.getDatas().get(position);
            holder.logView.dotStatus(followItemBean.isRead);
            if (followItemBean.hasComment) {
                holder.comment.setData(followItemBean.commentCount + "", followItemBean.hasExistComment ? R.mipmap.c_comment_ok : R.mipmap.c_comment);
            }
            holder.look.setData(followItemBean.viewCount + "", followItemBean.hasExistView ? R.mipmap.c_look_ok : R.mipmap.c_look);
            if (followItemBean.hasScore) {
                holder.scroe.setData(followItemBean.scoreCount + "", followItemBean.hasExistScore ? R.mipmap.c_score_ok : R.mipmap.c_score);
            }
            if (followItemBean.hasLike) {
                holder.zan.setData(followItemBean.likeCount + "", followItemBean.hasExistLike ? R.mipmap.c_zan_ok : R.mipmap.c_zan);
            }
        }
    }

    /**
     * A full bind replaces every listener so that each one keeps the current itemBean and position
     * rather than the values of a recycled row.
     */
    @Override
    public void onBindViewHolder(@NonNull FollowHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MyFollowItemBean itemBean = this.getDatas().get(position);
        holder.shishiName.setText(itemBean.thingTitle);
        holder.logView.getAvator().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickimpl!=null){
                    clickimpl.avatarClick(itemBean.authorUserCode, itemBean.authorUserName);
                }
            }
        });
        holder.shishiName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickimpl!=null){
                    clickimpl.thingNameClick(itemBean.thingId);
                }
            }
        });
        // An image tap is reported with both the row position and the child position inside the
        // log, plus the bean's file list.
        holder.logView.setDataForFollow(itemBean, new LogImgClickImpl() {
            @Override
            public void clickImg(int childPOsition,ArrayList<DayLogfileBean> datas) {
                if (clickimpl != null) {
                    clickimpl.clickImg(position,childPOsition,datas);
                }
            }
        });
        holder.logView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickimpl != null) {
                    clickimpl.clickItem(position,itemBean.id);
                }
            }
        });
        // Counters whose flag is false are GONE and get no new data. The look counter has no flag
        // and is always filled.
        holder.comment.setVisibility(itemBean.hasComment ? View.VISIBLE : View.GONE);
        holder.zan.setVisibility(itemBean.hasLike ? View.VISIBLE : View.GONE);
        holder.scroe.setVisibility(itemBean.hasScore ? View.VISIBLE : View.GONE);
        if (itemBean.hasComment) {
            holder.comment.setData(itemBean.commentCount + "", itemBean.hasExistComment ? R.mipmap.c_comment_ok : R.mipmap.c_comment);
        }
        holder.look.setData(itemBean.viewCount + "", itemBean.hasExistView ? R.mipmap.c_look_ok : R.mipmap.c_look);
        if (itemBean.hasScore) {
            holder.scroe.setData(itemBean.scoreCount + "", itemBean.hasExistScore ? R.mipmap.c_score_ok : R.mipmap.c_score);
        }
        if (itemBean.hasLike) {
            holder.zan.setData(itemBean.likeCount + "", itemBean.hasExistLike ? R.mipmap.c_zan_ok : R.mipmap.c_zan);
        }
        // Tags are rewritten on each bind because holders are reused. A stale position in a tag
        // would send a tap to the wrong row.
        holder.zan.setTag(TagZan + "&" + position);
        holder.scroe.setTag(TagScore + "&" + position);
        holder.look.setTag(TagLook + "&" + position);
        holder.comment.setTag(TagComment + "&" + position);
        // All four counters share this adapter as their listener, and the tag tells them apart.
        holder.comment.setOnClickListener(this);
        holder.look.setOnClickListener(this);
        holder.scroe.setOnClickListener(this);
        holder.zan.setOnClickListener(this);
    }
}
