/*
 * Text-input dialog built on an inner Dialog styled R.style.dialog, holding an info line, an
 * EditText and submit and cancel buttons. A TextWatcher keeps content and the submit button's
 * clickability in step with the field, and getContent returns that text. Submit runs the override
 * listener or the constructor's listener and then dismisses; cancel runs its optional listener and
 * then dismisses.
 */
package com.dy.com.dyapp.views;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dy.com.dyapp.R;

public class ConfirmEditDialog extends Dialog {
    private Dialog mDialog;
    private View.OnClickListener mListener;
    private View.OnClickListener cancelListener;
    private Context mcontext;
    private String info;
    private TextView submitTv;
    private TextView cancelTv;
    private String content;

    public ConfirmEditDialog(Context context, String info, View.OnClickListener mListener) {
        super(context);
        this.mcontext = context;
        this.info = info;
        this.mListener = mListener;
        initDialog();
    }

    private EditText editTv;

    private void initDialog() {
        mDialog = new Dialog(mcontext, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_comfrim_edit);
        TextView infoTv = mDialog.findViewById(R.id.infoTv);
        infoTv.setText(info);
        editTv = (EditText) mDialog.findViewById(R.id.editTv);
        submitTv = (TextView) mDialog.findViewById(R.id.submitTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener set through setSubmitListener takes precedence; otherwise mListener
                // must not be null, since the handler calls it without a check.
                if (submitListener != null) {
                    submitListener.onClick(view);
                } else {
                    mListener.onClick(view);
                }
                mDialog.dismiss();
            }
        });
        // setOnClickListener above makes the view clickable, so submit is disabled again here
        // until text is typed.
        submitTv.setClickable(false);
        editTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // content is written only for non-empty text, so after the field is cleared
                // getContent still returns the last non-empty value; it stays null until something
                // is typed.
                if (s.length() > 0) {
                    content = s.toString();
                    submitTv.setClickable(true);
                } else {
                    submitTv.setClickable(false);
                }

            }
        });
        cancelTv = (TextView) mDialog.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                mDialog.dismiss();
            }
        });


    }

    public void show() {
        mDialog.show();
    }

    public void setSubmitText(String info) {
        submitTv.setText(info);
    }

    public void setCancelText(String info) {
        cancelTv.setText(info);
    }

    public void setCancelVisible(boolean isVisble) {
        if (isVisble) {
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the background colour changes, with true giving color99333333 and false colormainblue;
     * clickability still follows the text watcher.
     */
    public void setSubmitVisible(boolean isClick) {
        if (isClick) {
            submitTv.setBackgroundColor(mcontext.getResources().getColor(R.color.color99333333));
        } else {
            submitTv.setBackgroundColor(mcontext.getResources().getColor(R.color.colormainblue));
        }

    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Despite its parameter name, this sets the submit override, not the cancel listener.
     */
    public void setSubmitListener(View.OnClickListener cancelListener) {
        this.submitListener = cancelListener;
    }

    private View.OnClickListener submitListener;

    /**
     * The submit handler runs its listener before dismissing, so the listener can read the entered
     * text here.
     */
    public String getContent() {
        return content;
    }
}
