/*
 * Binds MyFollowItemBean entries into rows made of a CommentDetailInclude log view and four
 * CalendarlikeLookItem counters: comment, look, score and like. The adapter is itself the click
 * listener for all four counters. Each counter's tag is set at bind time to kind&position, and
 * onClick splits the tag back apart and reports the position and kind to the
 * MyFollowItemChildClickImpl. Taps on an image and on the log view go through separate anonymous
 * listeners. A bind with payloads only refreshes the read state and the counter texts and icons,
 * leaving visibility, listeners and log content as the last full bind set them.
 */
package com.dy.module_everything.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.DayLogfileBean;
import com.dy.module_everything.bean.MyFollowItemBean;
import com.dy.module_everything.impl.LogImgClickImpl;
import com.dy.module_everything.impl.MyFollowItemChildClickImpl;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.CommentDetailInclude;

import java.util.ArrayList;
import java.util.List;

public class ShishiDynamicAdapter extends BaseRecyclerViewAdapter<MyFollowItemBean, ShishiDynamicAdapter.FollowHolder> implements View.OnClickListener {

    /**
     * Kind strings that prefix each counter's tag and come back as the second argument of
     * clickZan_Score_Look_Comment. They must not contain "&", because onClick splits on it.
     */
    public static final String TagZan = "zan";
    public static final String TagLook = "look";
    public static final String TagScore = "score";
    public static final String TagComment = "comment";
    private Context context;
    private MyFollowItemChildClickImpl clickimpl;

    public ShishiDynamicAdapter(Context context, MyFollowItemChildClickImpl clickimpl) {
        this.context = context;
        this.clickimpl = clickimpl;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View view) {
        // The tag has the form kind&position. For example, "score&3" splits into ["score", "3"]
        // and is reported as (3, "score"). This only works for views whose tag was set in
        // onBindViewHolder.
        String[] split = view.getTag().toString().split("&");
        if (clickimpl != null) {
            clickimpl.clickZan_Score_Look_Comment(Integer.valueOf(split[1]), split[0]);
        }
    }

    @NonNull
    @Override
    public FollowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shishi_dynamic_adapter_item, parent, false);
        return new FollowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads the row gets a full bind. Otherwise only the read dot and the counter
        // values and icons change.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            MyFollowItemBean myFollowItemBean = getDatas().get(position);
            //需要更新样式的内容【已读未读】
            holder.logView.dotStatus(myFollowItemBean.isRead);
            // The comment, score and like counters are only updated when their has-flag is set,
            // which matches the visibility chosen in the full bind. The look counter has no flag
            // and is always updated.
            if (myFollowItemBean.hasComment) {
                holder.comment.setData(myFollowItemBean.commentCount + "", myFollowItemBean.hasExistComment ? R.mipmap.c_comment_ok : R.mipmap.c_comment);
            }
            holder.look.setData(myFollowItemBean.viewCount + "", myFollowItemBean.isRead ? R.mipmap.c_look_ok : R.mipmap.c_look);
            if (myFollowItemBean.hasScore) {
                holder.scroe.setData(myFollowItemBean.scoreCount + "", myFollowItemBean.hasExistScore ? R.mipmap.c_score_ok : R.mipmap.c_score);
            }
            if (myFollowItemBean.hasLike) {
                holder.zan.setData(myFollowItemBean.likeCount + "", myFollowItemBean.hasExistLike ? R.mipmap.c_zan_ok : R.mipmap.c_zan);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FollowHolder holder, @SuppressLint("RecyclerView") int position) {
        MyFollowItemBean myFollowItemBean = getDatas().get(position);
        // The log view reports the index of the tapped image and the image list. The row position
        // is added from this bind's captured position.
        holder.logView.setDataForFollow(myFollowItemBean, new LogImgClickImpl() {
            @Override
            public void clickImg(int pos, ArrayList<DayLogfileBean> images) {
                if (clickimpl != null) {
                    clickimpl.clickImg(position, pos, images);
                }
            }
        });
        holder.logView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickimpl != null) {
                    clickimpl.clickItem(position, myFollowItemBean.id);
                }
            }
        });
        // Visibility is set before the data, so the counters whose data is skipped below stay
        // hidden.
        holder.comment.setVisibility(myFollowItemBean.hasComment ? View.VISIBLE : View.GONE);
        holder.zan.setVisibility(myFollowItemBean.hasLike ? View.VISIBLE : View.GONE);
        holder.scroe.setVisibility(myFollowItemBean.hasScore ? View.VISIBLE : View.GONE);
        //1、评论，2、浏览状态，3、评分，4、点赞
        if (myFollowItemBean.hasComment) {
            holder.comment.setData(myFollowItemBean.commentCount + "", myFollowItemBean.hasExistComment ? R.mipmap.c_comment_ok : R.mipmap.c_comment);
        }
        holder.look.setData(myFollowItemBean.viewCount + "", myFollowItemBean.isRead ? R.mipmap.c_look_ok : R.mipmap.c_look);
        if (myFollowItemBean.hasScore) {
            holder.scroe.setData(myFollowItemBean.scoreCount + "", myFollowItemBean.hasExistScore ? R.mipmap.c_score_ok : R.mipmap.c_score);
        }
        if (myFollowItemBean.hasLike) {
            holder.zan.setData(myFollowItemBean.likeCount + "", myFollowItemBean.hasExistLike ? R.mipmap.c_zan_ok : R.mipmap.c_zan);
        }
        // Tags are rewritten on every bind, so a recycled holder's counters encode the current
        // position.
        holder.zan.setTag(TagZan + "&" + position);
        holder.scroe.setTag(TagScore + "&" + position);
        holder.look.setTag(TagLook + "&" + position);
        holder.comment.setTag(TagComment + "&" + position);
        // All four counters share this adapter as their listener, and the tag tells onClick which
        // counter was tapped.
        holder.comment.setOnClickListener(this);
        holder.look.setOnClickListener(this);
        holder.scroe.setOnClickListener(this);
        holder.zan.setOnClickListener(this);
    }

    public class FollowHolder extends RecyclerView.ViewHolder {
        public CommentDetailInclude logView;
        //点赞，浏览状态，评分，评论
        public CalendarlikeLookItem comment;
        public CalendarlikeLookItem look;
        public CalendarlikeLookItem scroe;
        public CalendarlikeLookItem zan;

        public FollowHolder(@NonNull View itemView) {
            super(itemView);
            logView = itemView.findViewById(R.id.follow_item_logs);
            comment = itemView.findViewById(R.id.comment_view);
            look = itemView.findViewById(R.id.look_view);
            scroe = itemView.findViewById(R.id.scroe_view);
            zan = itemView.findViewById(R.id.zan_view);
        }
    }
}
