/*
 * Shows a message with a submit button and a cancel button. The constructor builds a separate
 * Dialog using the dialog style and the dialog_comfrim_receipt layout, puts the message in it and
 * wires both buttons. show() displays that inner dialog, not this one. Each button runs its
 * listener and then closes the inner dialog. The text and visibility setters change the button
 * views found during construction, so they work at any time after the constructor returns.
 */
package com.dy.lib_common_view.image;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dy.lib_common_view.R;

/**
 * 公用的dialog需要绑定两个按钮
 */
public class ConfirmReceiotDialog extends Dialog {

    private Context mcontext;
    private View.OnClickListener mListener;
    private String info;
    /**
     * This inner dialog is the window the user sees; this object's own window is never given
     * content here.
     */
    private Dialog mDialog;
    private TextView cancelTv,submitTv;
    private View.OnClickListener cancelListener;


    public ConfirmReceiotDialog(Context context, String info, View.OnClickListener mListener) {
        super(context);
        this.mcontext = context;
        this.info = info;
        this.mListener = mListener;
        initDialog();
    }

    //初始化控件
    private void initDialog() {

        mDialog = new Dialog(mcontext,R.style.dialog);
        mDialog.setContentView(R.layout.dialog_comfrim_receipt);

        TextView tv = mDialog.findViewById(R.id.infoTv);
        tv.setText(info);

        submitTv = mDialog.findViewById(R.id.submitTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit listener is called without a null check, so it must be non-null; the
                // dialog closes only after it returns.
                mListener.onClick(v);
                mDialog.dismiss();
            }
        });
        cancelTv = mDialog.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener is optional and is read at click time, so setCancelListener
                // may be called after construction.
                if(null != cancelListener){
                    cancelListener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelText(String text){
        cancelTv.setText(text);
    }

    public void setCancelVisible(boolean isVisible){
        if(isVisible){
            cancelTv.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the button's space in the layout, so the submit button does not
            // move.
            cancelTv.setVisibility(View.INVISIBLE);
        }
    }

    public void setSubmitText(String value){
        submitTv.setText(value);
    }
    //定义对外显示
    @Override
    public void show() {
        // Overridden so that callers display the styled inner dialog instead of this empty one.
        mDialog.show();
    }

}
