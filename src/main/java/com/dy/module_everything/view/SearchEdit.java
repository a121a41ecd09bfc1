/*
 * Wraps one single-line EditText that fills the row, and forwards each completed edit to the
 * listener given to setTextChange. Edits made while no listener is set are dropped, not queued.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Search box. Each change of the text is reported: onTextChanged with the new text, or
 * onTextClearn once the box is empty.
 */
public class SearchEdit extends LinearLayout {

    public EditText editText;
    private TextChangeImpl textChange;

    public SearchEdit(Context context) {
        this(context, null);
    }

    public SearchEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("搜索");
        editText.setTextSize(14);
        // A width of 0 with weight 1 gives the field all the space left in the row after any other
        // children.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChange == null) {
                    return;
                }
                // Runs from afterTextChanged, so the listener sees the whole text after the edit;
                // deleting the last character calls onTextClearn instead of onTextChanged with an
                // empty string.
                if (s.length() == 0) {
                    textChange.onTextClearn();
                } else {
                    textChange.onTextChanged(s.toString());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setTextChange(TextChangeImpl textChange) {
        this.textChange = textChange;
    }

    public interface TextChangeImpl {
        void onTextChanged(String s);

        void onTextClearn();
    }
}
