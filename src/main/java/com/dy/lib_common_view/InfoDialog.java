/*
 * Shows a confirmation message in a separate Dialog that this class builds from the phone_d
 * layout, and show() displays that inner dialog rather than the InfoDialog itself. The constructor
 * fills in the message and wires both buttons. Submit calls the given listener and then closes the
 * dialog, while cancel calls the optional cancel listener first. Any dismissal, whether from a
 * button or otherwise, reaches the IDismiss callback if one has been set. The text and visibility
 * setters work on views found during construction, so they can be called any time after it.
 */
package com.dy.lib_common_view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class InfoDialog extends Dialog {
    /**
     * The dialog actually shown; all views and listeners belong to this instance, not to the outer
     * Dialog.
     */
    private Dialog mDialog;
    private Context mcontext;
    private String info;
    private TextView submitTv;
    private TextView cancelTv;
    private View.OnClickListener cancelListener;
    /**
     * Must be non-null, because the submit handler calls it without a check.
     */
    private View.OnClickListener mListener;
    private IDismiss mDismiss;

    public InfoDialog(Context mcontext, String info, View.OnClickListener listener) {
        super(mcontext);
        this.mcontext = mcontext;
        this.info = info;
        this.mListener = listener;
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mcontext, R.style.dialog);
        mDialog.setContentView(R.layout.phone_d);
        TextView infoTv = mDialog.findViewById(R.id.infoTv);
        infoTv.setText(info);
        submitTv = mDialog.findViewById(R.id.submitTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v);
                mDialog.dismiss();
            }
        });
        cancelTv = mDialog.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener is read at click time, so setCancelListener takes effect
                // even after show().
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        // Covers every way the inner dialog closes, including the dismiss calls in both button
        // handlers.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDismiss != null) {
                    mDismiss.dismiss();
                }
            }
        });
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelText(String content) {
        cancelTv.setText(content);
    }

    public void setCancelVisible(boolean visible) {
        if (visible) {
            cancelTv.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the button's layout space, so the submit button does not shift
            // position.
            cancelTv.setVisibility(View.INVISIBLE);
        }
    }

    public void setDismiss(IDismiss dismiss) {
        mDismiss = dismiss;
    }

    public void setSubmitText(String submit) {
        submitTv.setText(submit);
    }

    public void show() {
        mDialog.show();
    }

    public interface IDismiss {
        void dismiss();
    }
}
