/*
 * Two-button confirmation dialog that shows the given info text in a styled inner Dialog built
 * from dialog_comfrim_receipt. Submit calls the constructor's listener and cancel calls its
 * optional listener, and each then dismisses the inner dialog. show() displays that inner dialog
 * rather than this one.
 */
package com.dy.com.dyapp.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;

public class ConfirmReceiotDialog extends Dialog {
    private Dialog mDialog;
    private View.OnClickListener mListener;
    private View.OnClickListener cancelListener;
    private Context mcontext;
    private String info;
    private TextView submitTv;
    private TextView cancelTv;



    public ConfirmReceiotDialog(Context context, String info, View.OnClickListener mListener) {
        super(context);
        this.mcontext = context;
        this.info = info;
        this.mListener = mListener;
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mcontext, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_comfrim_receipt);
        TextView infoTv = mDialog.findViewById(R.id.infoTv);
        infoTv.setText(info);
        submitTv = (TextView) mDialog.findViewById(R.id.submitTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mListener is called without a null check, so the constructor must receive a
                // non-null listener.
                mListener.onClick(view);
                mDialog.dismiss();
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
            // INVISIBLE keeps the button's space in the layout.
            cancelTv.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The handler reads this field at click time, so it can be set any time before the tap.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }


}
