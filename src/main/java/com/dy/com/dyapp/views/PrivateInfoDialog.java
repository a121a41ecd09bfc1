/*
 * Shows a consent notice in a separately built styled Dialog, with tappable links to the user
 * agreement and the privacy policy and with submit and cancel buttons. The constructor takes both
 * button listeners and builds the inner dialog at once. show() displays that inner dialog. Each
 * button runs its listener and then dismisses, and every dismissal reaches the optional IDismiss
 * callback.
 */
package com.dy.com.dyapp.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dy.com.dyapp.R;

public class PrivateInfoDialog extends Dialog {

    private Dialog mDialog;
    private Context mcontext;
    private TextView submitTv,cancelTv;
    private View.OnClickListener mListener;
    private View.OnClickListener cancelListener;
    private IDismiss mDismiss;

    public PrivateInfoDialog(Context context, View.OnClickListener listener, View.OnClickListener mOnClickListener) {

        super(context);
        mcontext = context;
        mListener = listener;
        cancelListener = mOnClickListener;
        initDialog();
    }

    private void initDialog() {
        mDialog=new Dialog(mcontext,R.style.dialog);
        mDialog.setContentView(R.layout.phone_d);
        TextView view2 = (TextView) mDialog.findViewById(R.id.infoTv);

        // Each link label is exactly nine characters long, which is why both spans below run from
        // 0 to 9 and so cover the whole label.
        SpannableString xieyiSpan = new SpannableString("D.box用户协议");
        SpannableString yinsiSpan = new SpannableString("D.box隐私政策");

        // Type 1 opens the user agreement page and type 0 the privacy policy page when tapped.
        MyCheckTextView xieyi=new MyCheckTextView(xieyiSpan,1, mcontext);
        MyCheckTextView yinsi=new MyCheckTextView(yinsiSpan,0, mcontext);


        xieyiSpan.setSpan(xieyi,0,9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yinsiSpan.setSpan(yinsi,0,9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The notice is built in reading order with setText and then append. Appending the
        // SpannableString pieces keeps their clickable spans in the final text.
        view2.setText("感谢您使用D.box！\n" +
                "我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人利益，在您使用我们的产品前，请务必审慎阅读《");
        view2.append(xieyiSpan);
        view2.append("》和《");
        view2.append(yinsiSpan);
        view2.append("》内的所有条款，尤其是：\n" +
                "1.我们对您的个人信息的收集/保存/使用/对外提供/保护德国规则条款，以及您的用户权利等条款。");
        view2.append("2.约定我们的限制责任、免责条款。");

        view2.setMovementMethod(LinkMovementMethod.getInstance());//实现点击事件必须设置
        view2.setHighlightColor(0);//实现点击后的背景透明 如果不设此点击后文本背景会变成灰色
        submitTv = mDialog.findViewById(R.id.submitTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        cancelTv = mDialog.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener comes from the constructor and can be replaced later through
                // setCancelListener.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        // Fires for every way the inner dialog closes, so IDismiss runs after either button as
        // well as after any other dismissal.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDismiss!=null){
                    mDismiss.dismiss();
                }

            }
        });
    }



    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelText(String info) {
        cancelTv.setText(info);
    }
    /**
     * False uses INVISIBLE rather than GONE, so the cancel button keeps its space in the layout.
     */
    public void setCancelVisible(boolean v) {
        if (v){
            cancelTv.setVisibility(View.VISIBLE);
        }else {
            cancelTv.setVisibility(View.INVISIBLE);
        }
    }


    public void setDismiss(IDismiss dismiss) {
        mDismiss = dismiss;
    }

    public void setSubmitText(String info) {
        submitTv.setText(info);
    }

    @Override
    public void show() {
        mDialog.show();
    }

    public interface IDismiss{

        void dismiss();
    }
}
