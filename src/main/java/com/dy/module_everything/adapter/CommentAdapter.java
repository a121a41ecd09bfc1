/*
 * Binds each comment bean to the custom item view in its row. It passes the comment's data index
 * and a shared reply handler, so the item view can report replies back to the screen that owns
 * this adapter.
 */
package com.dy.module_everything.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.DayLogCommentsBean;
import com.dy.module_everything.view.CommentAdpItemView;

import java.util.ArrayList;

/** The comments of a log; each row is a CommentAdpItemView. */
public class CommentAdapter extends BaseQuickAdapter<DayLogCommentsBean, BaseViewHolder> {

    private final CommentAdpItemView.CommentReplyImpl replyImpl;

    public CommentAdapter(ArrayList<DayLogCommentsBean> data, CommentAdpItemView.CommentReplyImpl replyImpl) {
        super(R.layout.comment_adapter_item, data);
        this.replyImpl = replyImpl;
    }

    @Override
    protected void convert(BaseViewHolder holder, DayLogCommentsBean item) {
        CommentAdpItemView view = holder.getView(R.id.comment_item_view);
        // Subtracts the header count so the index matches the data list. For example, with one
        // header, layout position 3 becomes comment index 2.
        view.setData(item, holder.getLayoutPosition() - getHeaderLayoutCount(), replyImpl);
    }
}
