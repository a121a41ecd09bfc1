/*
 * Reports two inputs to one optional listener: a single typed @ and a delete key press while the
 * text is empty. Without a listener both are ignored and the field behaves as a plain edit text.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The log text. Typing "@" tells the listener (which opens the people picker); the delete key on
 * an empty text is reported too.
 */
public class MentionEditText extends AppCompatEditText {

    private OnMentionInputListener listener;

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character went in at start. So pasting "@abc"
                // (count 4) does not fire, while replacing a selection with a lone @ does.
                if (count == 1 && listener != null && s.charAt(start) == '@') {
                    listener.onMentionCharacterInput("@");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checked before super handles the key, and only when the text is already empty. Deleting
        // the last character therefore does not report; the next delete does.
        if (keyCode == KeyEvent.KEYCODE_DEL && listener != null && length() == 0) {
            listener.onDeleteClick("");
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        this.listener = listener;
    }

    public interface OnMentionInputListener {
        void onMentionCharacterInput(String id);

        void onDeleteClick(String id);
    }
}
