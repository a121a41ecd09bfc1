/*
 * Row view for one top-level comment. setData binds the avatar, name, text and time, wires the
 * reply and expand buttons to a CommentReplyImpl, and fills a FlexboxLayout with one
 * CommentItemForInnerView per shown reply. item.isChildOpen decides whether all replies or only
 * the first two are shown. The view never flips that flag itself; it passes the flag back through
 * moreBtn, and the caller changes the state and calls setData again. Listeners and child views are
 * rebuilt on every call, so a recycled row keeps nothing from its previous item.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.DayLogCommentsBean;
import com.dy.module_everything.bean.LogCommentsChildBean;
import com.google.android.flexbox.FlexboxLayout;

//具体工作show页面展示评论
public class CommentAdpItemView extends BaseFrameLayout {
    private ImageView imageView;
    private TextView name;
    private TextView commentStr;
    private TextView times;
    private TextView childCommentBtn;
    private TextView moreBtn;

    private FlexboxLayout flexboxLayout;
    /**
     * This single LayoutParams object, full width and wrap height, is passed for every reply view.
     * Because it has an initializer, it is assigned after the base constructor's initChildView
     * call; it is read only in setData.
     */
    private FlexboxLayout.LayoutParams flexParams = new FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    public CommentAdpItemView(@NonNull Context context) {
        this(context, null);
    }

    public CommentAdpItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mylog_details_comment_item;
    }

    @Override
    public void initChildView() {
        imageView = findById(R.id.calendar_list_avatar);
        name = findById(R.id.calendar_list_name);
        commentStr = findById(R.id.calendar_list_comments);
        flexboxLayout = findById(R.id.calendar_list_img_box);
        times = findById(R.id.calendar_list_time);
        moreBtn = findById(R.id.repeat_more_btn);
        childCommentBtn=findById(R.id.calendar_list_comment_img);
    }

    /**
     * 展示评论并添加子回复
     */
    public void setData(final DayLogCommentsBean item, final int position,final CommentReplyImpl listener) {
        // position is handed back unchanged in moreBtn so the caller can find the row. listener
        // may be null, in which case taps do nothing.
        LibImageUtils.getInstance().
                initCircleImage(getContext(), item.userIconUrl,
                        R.mipmap.default_avatar, R.mipmap.default_avatar, imageView);

        name.setText(item.userName);
        commentStr.setText(item.content);
        times.setText(CommonUtils.formatTimestamp(item.createDateTime,null));
        // The comment id is stored as the button tag, but the click handler uses the captured item
        // instead.
        childCommentBtn.setTag(item.id);
        childCommentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener){
                    // Passes the blog id, this comment's id, its parentId and the author name, so
                    // the caller knows which comment is being answered.
                    listener.reply(item.blogId,item.id,item.parentId,item.userName);
                }
            }
        });
        moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener){
                    // Sends the current isChildOpen value, not the new one; the caller decides the
                    // next state.
                    listener.moreBtn(position,item.isChildOpen);
                }
            }
        });
        // Hidden by default. Each branch below shows the button again when there is something to
        // expand or collapse.
        moreBtn.setVisibility(View.GONE);

        // 先清空
        flexboxLayout.removeAllViews();
        // In the expanded state every reply is added, and the button shows the collapse label even
        // when there are no replies.
        if(item.isChildOpen){
            if(null!=item.children&&item.children.size()>0){
                for (LogCommentsChildBean childBean :item.children) {
                    CommentItemForInnerView forInnerView = new CommentItemForInnerView(getContext());
                    forInnerView.setData(childBean);
                    flexboxLayout.addView(forInnerView,flexParams);
                }
            }
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setText("收起回复>");
        }else{
            if(null!=item.children&&item.children.size()>0){
                int size = item.children.size();
                // When collapsed with more than two replies, only the first two are added and the
                // label counts the rest. For example, 5 replies show two rows and "展开其他3条回复>".
                // With two or fewer replies, all are shown and the button stays hidden.
                if(size>2){
                    moreBtn.setVisibility(View.VISIBLE);
                    moreBtn.setText("展开其他"+(size-2)+"条回复>");
                    size = 2;
                }else{
                    moreBtn.setVisibility(View.GONE);
                }
                for (int i = 0; i <size ; i++) {
                    CommentItemForInnerView forInnerView = new CommentItemForInnerView(getContext());
                    forInnerView.setData(item.children.get(i));
                    flexboxLayout.addView(forInnerView,flexParams);
                }
            }
        }

    }


    public interface CommentReplyImpl{
        void moreBtn(int position,boolean isOpen);
        void reply(String blogId,String replayCommentId,String pId,String userName);
    }
}
