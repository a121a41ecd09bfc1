/*
 * Bottom sheet for writing a comment: typing updates a remaining-characters counter out of 255 and
 * enables the send button only while the field holds text, and tapping send hands that text to the
 * CommentImpl set through setCommentimpl. Show and dismiss slide the content vertically by its own
 * height over 300 ms, and setEditTextHintStr can turn the placeholder into a reply prompt naming a
 * user.
 */
package com.dy.module_everything.popupwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;

import com.dy.module_everything.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 发表评论的弹窗
 */
public class PopupComments extends BasePopupWindow {
    private ImageView close;
    private EditText editText;
    private TextView numb;
    private TextView send;
    private Context mContext;
    /**
     * Receiver of the submitted text; it must be set through setCommentimpl before the user sends,
     * because the send handler calls it directly.
     */
    private CommentImpl commentimpl;

    public PopupComments(Context context) {
        super(context);
        mContext = context;
        close = findViewById(R.id.pop_close);
        editText = findViewById(R.id.edit_textview);
        numb = findViewById(R.id.last_numb);
        send = findViewById(R.id.send_to_comment);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from 255 by the current text length, e.g. 10 typed characters show
                // "245/255".
                int lastnumb = 255 - s.toString().length();
                numb.setText(String.format("%d/255", lastnumb));

                // Any non-empty text, whitespace included, enables sending; clearing the field
                // disables it again.
                if (s.length() > 0) {
                    publishBtnStatus(true);
                } else {
                    publishBtnStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smls = editText.getText().toString();
                // The button is already disabled while the field is empty; this check also keeps
                // an empty string from ever reaching the callback.
                if (!TextUtils.isEmpty(smls)) {
                    commentimpl.toComment(smls);
                }
            }
        });

        setPopupGravity(Gravity.BOTTOM);

        // The field is empty when the popup is built, so the button starts in its disabled look.
        publishBtnStatus(false);
    }

    public void setCommentimpl(CommentImpl impl) {
        commentimpl = impl;
    }

    private void publishBtnStatus(boolean enable) {
        send.setEnabled(enable);
        // Enabled and disabled states switch both text colour and background, so the two calls
        // must stay paired.
        send.setTextColor(mContext.getResources().getColor(enable ? R.color.color444444 : R.color.color333333_30));
        send.setBackgroundResource(enable ? R.drawable.common_btn_gold_bg : R.drawable.common_btn_gray_bg);
    }

    /**
     * 评论Impl
     */
    public interface CommentImpl {
        void toComment(String comment);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popop_window_comments);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        return createAnimator(true);
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        return createAnimator(false);
    }

    /**
     * Entering slides from one content height below its resting place up to 0; exiting runs the
     * reverse, each over 300 ms.
     */
    private Animator createAnimator(boolean enter) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y,
                enter ? getHeight() : 0,
                enter ? 0 : getHeight());
        animator.setDuration(300);
        return animator;
    }

    /**
     * 设置EditText的placeHolder
     *
     * @param hintStr 用户的名字
     */
    public void setEditTextHintStr(String hintStr) {
        // A blank name leaves the current hint as it is; otherwise the hint becomes "回复 " followed
        // by the name.
        if (!CommonUtils.isBlank(hintStr)) {
            editText.setHint("回复 " + hintStr);
        }
    }
}
