/*
 * Row for one reply inside a comment, built on BaseFrameLayout. initChildView binds the avatar,
 * name, text and time, and setData fills them from a LogCommentsChildBean. The text is a reply
 * prefix naming the parent author, followed by the content, and only the prefix is recolored. The
 * time is formatted through TimeFormatUtils.getHHmm. CommentAdpItemView creates one of these per
 * shown reply.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.LogCommentsChildBean;
import com.dy.module_everything.utils.TimeFormatUtils;

//具体工作show页面展示评论回复
public class CommentItemForInnerView extends BaseFrameLayout {
    private ImageView imageView;
    private TextView name;
    private TextView commentStr;
    private TextView times;

    public CommentItemForInnerView(@NonNull Context context) {
        super(context);
     }

    public CommentItemForInnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
     }


    @Override
    protected int getLayoutId() {
        return R.layout.comment_item_inner_view;
    }

    @Override
    public void initChildView() {
        imageView = findById(R.id.comment_inner_list_avatar);
        name = findById(R.id.comment_inner_list_name);
        commentStr = findById(R.id.comment_inner_list_comments);
        times = findById(R.id.comment_inner_list_time);
    }

    public void setData(LogCommentsChildBean item) {
        LibImageUtils.getInstance().
                initCircleImage(getContext(), item.userIconUrl,
                        R.mipmap.default_avatar, R.mipmap.default_avatar, imageView);

        name.setText(item.userName);
        // The prefix is built on its own so that its length marks where the colored span ends.
        StringBuilder sb = new StringBuilder();
        sb.append("回复 ");
        // A null parentUserName is appended as the text "null".
        sb.append(item.parentUserName);
        sb.append(": ");

        SpannableString spannableString = new SpannableString(sb.toString() + item.content);
        // The span covers [0, sb.length()). For parentUserName "Li", the prefix "回复 Li: " is 7
        // characters, so only those 7 are colored and the content keeps the default color.
        // #78444444 is in ARGB form, a translucent version of #444444.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#78444444")),0,sb.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        commentStr.setText(spannableString);
        times.setText(TimeFormatUtils.getHHmm(item.createDateTime));
    }

}
