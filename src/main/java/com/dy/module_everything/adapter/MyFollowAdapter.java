/*
 * Binds followed users' log entries (MyFollowItemBean) to rows made of a log view and four counter
 * views: comment, look, score and like (zan). A full bind sets the counters and wires the avatar,
 * image, whole-row and counter clicks, each forwarding to MyFollowItemChildClickImplNew with the
 * row position. The four counter views share this adapter's onClick, which reads the action and
 * position back from a "tag&position" string stored on the view. A bind with payloads only
 * refreshes read state and counters, so it depends on an earlier full bind of the same holder.
 */
package com.dy.module_everything.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.dy.module_everything.impl.MyFollowItemChildClickImplNew;
import com.dy.module_everything.view.CalendarlikeLookItem;
import com.dy.module_everything.view.CommentDetailInclude;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的
 */
public class MyFollowAdapter extends BaseRecyclerViewAdapter<MyFollowItemBean,MyFollowAdapter.FollowHolder> implements View.OnClickListener{
   /**
    * Action prefixes, joined with "&" and the position into each counter view's tag and passed
    * back as the action string of clickZan_Score_Look_Comment.
    */
   public static final String TagComment = "comment";
    public static final String TagZan = "zan";
    public static final String TagLook = "look";
    public static final String TagScore = "score";
    private Context context;
    /**
     * Receiver of every click callback; it may be null, and each callback checks it before use.
     */
    private MyFollowItemChildClickImplNew clickimpl;
    public MyFollowAdapter(Context context,MyFollowItemChildClickImplNew clickimp) {
        this.context = context;
        this.clickimpl = clickimp;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        // For a tag "zan&3", the split gives ["zan", "3"], so the call becomes
        // clickZan_Score_Look_Comment(3, "zan"). It needs the tag set by the full bind.
        String a = v.getTag().toString();
        String [] data = a.split("&");
        if(clickimpl!=null){
            clickimpl.clickZan_Score_Look_Comment(Integer.valueOf(data[1]),data[0]);
        }

    }

    @NonNull
    @Override
    public FollowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.my_follow_adapter_item,parent,false);
        return new FollowHolder(v);
    }

    /**
     * Empty payloads do a full bind. Any payload only refreshes the read dot, counters, icons and
     * like color, and keeps the listeners and tags from the last full bind. Here the comment and
     * look icons follow hasExistComment and isRead, as they do in the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull FollowHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position);
        } else {
            MyFollowItemBean item = getDatas().get(position);
            holder.logView.dotStatus(item.isRead);
            // Visibility is not changed here, so a change to hasComment, hasScore or hasLike only
            // shows after a full bind.
            if(item.hasComment){
                holder.comment.setData(""+item.commentCount, item.hasExistComment?R.mipmap.c_comment_ok:R.mipmap.c_comment);
            }
            holder.look.setData(""+item.viewCount,item.isRead?R.mipmap.c_look_ok:R.mipmap.c_look);
            if(item.hasScore){
                holder.scroe.setData(""+item.scoreCount,item.hasExistScore?R.mipmap.c_score_ok:R.mipmap.c_score);
            }
            if(item.hasLike){
                holder.zan.setData(""+item.likeCount,item.hasExistLike?R.mipmap.c_zan_ok:R.mipmap.c_zan);
                // The text turns red when the user has liked; otherwise it uses the grey in
                // AARRGGBB form with alpha 0x78.
                holder.zan.setTextViewColor(Color.parseColor(item.hasExistLike?"#FF6565":"#78444444"));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FollowHolder holder,@SuppressLint("RecyclerView") int position) {
        final MyFollowItemBean itemBean = getDatas().get(position);
        // The position is captured at bind time, so the callbacks below report the position the
        // row had at its last full bind.
        final int fPosition = position;
        holder.logView.getAvator().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickimpl!=null){
                    clickimpl.avatarClick(itemBean.authorUserCode,itemBean.authorUserName,fPosition);
                }
            }
        });
        holder.logView.setDataForFollow(itemBean, new LogImgClickImpl() {
            @Override
            public void clickImg(int index, ArrayList<DayLogfileBean> lists) {
                if(clickimpl!=null){
                    clickimpl.clickImg(fPosition,index,lists);
                }
            }
        });

        holder.logView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickimpl!=null){
                    clickimpl.clickItem(fPosition,itemBean.id);
                }
            }
        });

        // The look counter is always shown; the other three follow their feature flags.
        holder.comment.setVisibility(itemBean.hasComment?View.VISIBLE:View.GONE);
        holder.zan.setVisibility(itemBean.hasLike?View.VISIBLE:View.GONE);
        holder.scroe.setVisibility(itemBean.hasScore?View.VISIBLE:View.GONE);
        // Counters are filled only for features that are on; a hidden view keeps whatever it
        // showed for an earlier item.
        if(itemBean.hasComment)
        holder.comment.setData(""+itemBean.commentCount, itemBean.hasExistComment?R.mipmap.c_comment_ok:R.mipmap.c_comment);
        // The look icon switches to its ok form once the entry is read.
        holder.look.setData(""+itemBean.viewCount,itemBean.isRead?R.mipmap.c_look_ok:R.mipmap.c_look);
        if(itemBean.hasScore){
            holder.scroe.setData(""+itemBean.scoreCount,itemBean.hasExistScore?R.mipmap.c_score_ok:R.mipmap.c_score);
        }
        if(itemBean.hasLike){
            holder.zan.setData(""+itemBean.likeCount,itemBean.hasExistLike?R.mipmap.c_zan_ok:R.mipmap.c_zan);
            holder.zan.setTextViewColor(Color.parseColor(itemBean.hasExistLike?"#FF6565":"#78444444"));
        }
        // Each tag encodes action and position for the shared onClick; both are refreshed on every
        // full bind because holders are reused.
        holder.zan.setTag(TagZan+"&"+position);
        holder.scroe.setTag(TagScore+"&"+position);
        holder.look.setTag(TagLook+"&"+position);
        holder.comment.setTag(TagComment+"&"+position);
        holder.comment.setOnClickListener(this);
        holder.look.setOnClickListener(this);
        holder.scroe.setOnClickListener(this);
        holder.zan.setOnClickListener(this);
    }


    /**
     * Caches the log view and the four counter views of one row; scroe holds the score counter.
     */
    public class FollowHolder extends RecyclerView.ViewHolder {
        public CommentDetailInclude logView;
        public CalendarlikeLookItem comment;
        public CalendarlikeLookItem look;
        public CalendarlikeLookItem scroe;
        public CalendarlikeLookItem zan;
        public FollowHolder(@NonNull View v) {
            super(v);
            logView = v.findViewById(R.id.follow_item_logs);
            comment = v.findViewById(R.id.comment_view);
            look = v.findViewById(R.id.look_view);
            scroe = v.findViewById(R.id.scroe_view);
            zan = v.findViewById(R.id.zan_view);
        }
    }

}
