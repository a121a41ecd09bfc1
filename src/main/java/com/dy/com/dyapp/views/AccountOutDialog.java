/*
 * Confirmation dialog for an account cancellation agreement. It is built as a separate styled
 * Dialog held in mDialog, which show() displays in place of this Dialog. The info text ends with a
 * clickable agreement span. Submit and cancel call their optional listeners and then dismiss
 * mDialog, and any dismissal of mDialog is forwarded to an optional IDismiss.
 */
package com.dy.com.dyapp.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;

//是否取消注销协议
public class AccountOutDialog extends Dialog {
    private Dialog mDialog;
    private View.OnClickListener mListener;
    private View.OnClickListener cancelListener;
    private Context mcontext;

    private TextView submitTv;
    private TextView cancelTv;

    public AccountOutDialog(Context context, View.OnClickListener mListener, View.OnClickListener cancelListener) {
        super(context);
        this.mcontext = context;
        this.mListener = mListener;
        this.cancelListener = cancelListener;
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mcontext, R.style.dialog);
        mDialog.setContentView(R.layout.phone_d);
        TextView infoTv = mDialog.findViewById(R.id.infoTv);
        SpannableString sp = new SpannableString("《注销协议》");
        sp.setSpan(new MyCheckTextView(sp, 2, mcontext), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoTv.setText("\t\t\t\t我已阅读并确认");
        infoTv.append(sp);
        // LinkMovementMethod lets a tap on the span reach it, and the transparent highlight hides
        // the press colour.
        infoTv.setMovementMethod(LinkMovementMethod.getInstance());
        infoTv.setHighlightColor(Color.TRANSPARENT);
        submitTv = (TextView) mDialog.findViewById(R.id.submitTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(view);
                }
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
        // Fires on every dismissal of mDialog, including the two button handlers, so IDismiss also
        // runs after submit or cancel.
        mDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDismiss != null) mDismiss.dismiss();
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

    /**
     * INVISIBLE keeps the cancel button's space in the layout, unlike GONE.
     */
    public void setCancelVisible(boolean isVisble) {
        if (isVisble) {
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The click handler reads this field at click time, so replacing the listener after
     * construction takes effect.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private IDismiss mDismiss;

    /**
     * May be set after construction, since the dismiss listener reads mDismiss only when it fires.
     */
    public void setDismiss(IDismiss iDismiss) {
        this.mDismiss = iDismiss;
    }


    public interface IDismiss {
        void dismiss();
    }

}
