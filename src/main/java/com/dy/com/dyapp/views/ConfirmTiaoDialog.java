/*
 * Text-entry dialog on an inner Dialog built from dialog_comfrim_tiaozhuan, with an EditText and
 * submit and cancel buttons but no info line. Typing makes submit clickable and stores the text
 * for getContent. Submit calls the listener from setSubmitListener if one is set, otherwise the
 * constructor's listener, and then dismisses. Cancel calls its optional listener and dismisses.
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

public class ConfirmTiaoDialog extends Dialog {
    private Dialog mDialog;
    private View.OnClickListener mListener;
    private View.OnClickListener cancelListener;
    private Context mcontext;
    private TextView submitTv;
    private TextView cancelTv;

    /**
     * Returns the last non-empty text typed, or null if nothing was entered; clearing the field
     * does not reset it.
     */
    public String getContent() {
        return content;
    }

    private String content;

    public ConfirmTiaoDialog(Context context, View.OnClickListener mListener) {
        super(context);
        this.mcontext = context;
        this.mListener = mListener;
        initDialog();
    }

    private EditText editTv;

    private void initDialog() {
        mDialog = new Dialog(mcontext, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_comfrim_tiaozhuan);
        editTv = (EditText) mDialog.findViewById(R.id.editTv);
        submitTv = (TextView) mDialog.findViewById(R.id.submitTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                (submitListener != null ? submitListener : mListener).onClick(view);
                mDialog.dismiss();
            }
        });
        // This must follow setOnClickListener, which makes the view clickable, so submit starts
        // out disabled.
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
     * Only the background colour changes, with true giving color99333333 and false colormainblue.
     */
    public void setSubmitVisible(boolean isClick) {
        if (isClick) {
            submitTv.setBackgroundColor(mcontext.getResources().getColor(R.color.color99333333));
        } else {
            submitTv.setBackgroundColor(mcontext.getResources().getColor(R.color.colormainblue));
        }

    }

    public EditText getEditTv() {
        return editTv;
    }

    /**
     * The text watcher stays on the EditText found in initDialog, so content keeps following that
     * view, not the replacement.
     */
    public void setEditTv(EditText editTv) {
        this.editTv = editTv;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Sets the submit override despite the parameter's name, and the handler reads it at click
     * time.
     */
    public void setSubmitListener(View.OnClickListener cancelListener) {
        this.submitListener = cancelListener;
    }

    private View.OnClickListener submitListener;


}
