/*
 * Builds a non-cancellable confirmation dialog from one inflated layout with a title, a message
 * and one or two buttons, and reports which button closed it. Every constructor chains to the
 * six-argument one, which stores the context and listener, fills the views, then wires both
 * buttons to this object's onClick. show() makes a fresh AlertDialog on each call and moves the
 * already-built content view into its window. The static show overloads just construct and show. A
 * click dismisses the dialog, then calls onDismiss for the affirm button or onCancel for the other
 * one.
 */
package com.dy.module_everything.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dy.module_everything.R;

/**
 * Listens to its own two buttons, so onClick tells them apart by comparing the clicked view with
 * tvAffirm.
 */
public class CustomAlertDialog implements View.OnClickListener {
    private TextView tvTitle;

    private TextView tvContent;

    private TextView tvAffirm;

    private TextView tvCancel;

    /**
     * Hidden together with the cancel button whenever setupView ends up with no cancel text.
     */
    private View seperator;

    private LinearLayout dlgContentView;

    /**
     * Null before the first show() and after dismiss() or a click; each show() replaces it.
     */
    private AlertDialog alertDlg;

    private Context mContext;

    /**
     * Inflated once in the constructor and reused by every show() call.
     */
    private View contentView;

    private TextView tvContentTips;

    /**
     * May be null: onClick skips the callbacks when no listener is set, and the dialog still
     * closes.
     */
    private DialogDismissListener mListener;

    /**
     * Message only: default title, a single button with the default affirm label, and no listener.
     */
    public CustomAlertDialog(Context context,String content) {
        this(context,content,null);
    }

    /**
     * Must follow setupView, since the button fields stay null until the layout is inflated.
     */
    private void setupListener() {
        tvCancel.setOnClickListener(this);

        tvAffirm.setOnClickListener(this);
    }

    private void setupView(String title, String content, String cancelText, String affirmText) {
        // Inflated without a parent; it is attached to the dialog window later, in show().
        contentView = LayoutInflater.from(mContext).inflate(R.layout.common_custom_alert_dialog_layout,null);
        dlgContentView = contentView.findViewById(R.id.dialog_content_view);
        tvTitle = contentView.findViewById(R.id.dialog_title);
        tvContent = contentView.findViewById(R.id.dialog_content);
        tvContentTips = contentView.findViewById(R.id.dialog_content_tips);
        tvAffirm = contentView.findViewById(R.id.dialog_button_affirm);
        tvCancel = contentView.findViewById(R.id.dialog_button_cancel);
        seperator = contentView.findViewById(R.id.seperator_view);

        String tempCancel = null;
        String tempAffirm = null;
        // A null or empty title falls back to a fixed default title.
        tvTitle.setText(TextUtils.isEmpty(title)?"温馨提示":title);
        tvContent.setText(content);
        // Example: ("No","Yes") gives two buttons; (null,"Yes") or ("No",null) gives one affirm
        // button labelled "Yes" or "No"; both empty gives the default affirm label. The lone
        // button reports onDismiss even when its text came from cancelText.
        if(!TextUtils.isEmpty(cancelText)&&!TextUtils.isEmpty(affirmText)){
            tempCancel = cancelText;
            tempAffirm = affirmText;
        }else {
            // With only one button text given, it goes on the affirm button alone
            if (!TextUtils.isEmpty(affirmText)){
                tempAffirm = affirmText;
            }else if (!TextUtils.isEmpty(cancelText)){
                tempAffirm = cancelText;
            }else {
                tempAffirm = "确定";
            }
        }
        tvAffirm.setText(tempAffirm);
        // tempCancel is set only in the two-button case, so this branch hides the cancel button
        // and separator and recolours the lone button.
        if (TextUtils.isEmpty(tempCancel)){
            tvCancel.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
            tvAffirm.setTextColor(mContext.getResources().getColor(R.color.color444444));
        }else {
            tvCancel.setText(tempCancel);
        }
    }

    /**
     * The instance is not returned, so the caller cannot dismiss it or change its views
     * afterwards.
     */
    public static void show(Context context,String content){
        CustomAlertDialog dialog = new CustomAlertDialog(context, content);
        dialog.show();
    }

    /**
     * Does nothing without a showing dialog; clearing the reference lets the next show() build a
     * new one.
     */
    public void dismiss(){
        if (alertDlg != null && alertDlg.isShowing()){
            alertDlg.dismiss();
            alertDlg = null;
        }
    }

    @Override
    public void onClick(View btn) {
        alertDlg.dismiss();
        alertDlg = null;
        if (mListener == null) return;
        if (btn == tvAffirm){
            mListener.onDismiss();
        }else {
            mListener.onCancel();
        }
    }

    /**
     * Takes a colour value, not a resource id, and replaces the colour setupView gives a lone
     * button.
     */
    public void setAffirmTextColor(int color){
        tvAffirm.setTextColor(color);
    }

    public void setCancelTextColor(int color){
        tvCancel.setTextColor(color);
    }

    /**
     * Takes a View visibility constant such as View.GONE and passes it straight through.
     */
    public void setContentTipsVisible(int visibility){
        tvContentTips.setVisibility(visibility);
    }

    public void setTitleColor(int color){
        tvTitle.setTextColor(color);
    }

    /**
     * false uses GONE, so the title takes no space instead of leaving a gap.
     */
    public void setTvTitleVisible(boolean visiable){
        tvTitle.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * Chains with a null title, so the default title is shown.
     */
    public CustomAlertDialog(Context context,String content,final DialogDismissListener listener){
        this(context,null,content,listener);
    }

    public static void show(Context context,String content,final DialogDismissListener listener){
        CustomAlertDialog dialog = new CustomAlertDialog(context, content,listener);
        dialog.show();
    }

    /**
     * With no button texts, setupView shows one button with the default affirm label.
     */
    public CustomAlertDialog(Context context,String title,String content,final DialogDismissListener listener){
        this(context,title,content,null,listener);
    }

    public static void show(Context context,String title,String content,final DialogDismissListener listener){
        CustomAlertDialog dialog = new CustomAlertDialog(context, title,content,listener);
        dialog.show();
    }

    /**
     * Null cancel text means a single button, labelled affirmText or the default.
     */
    public CustomAlertDialog(Context context,String title,String content,String affirmText,final DialogDismissListener listener){
        this(context,title,content,null,affirmText,listener);
    }

    public static void show(Context context,String title,String content,String affirmText,final DialogDismissListener listener){
        CustomAlertDialog dialog = new CustomAlertDialog(context, title,content,affirmText,listener);
        dialog.show();
    }

    /**
     * Every constructor ends here; the views are built now, so the setters work even before
     * show().
     */
    public CustomAlertDialog(Context context,String title,String content,String cancelText,String affirmText,final DialogDismissListener listener){
        mContext = context;
        mListener = listener;
        setupView(title,content,cancelText,affirmText);
        setupListener();
    }

    /**
     * Builds with all six values, then shows; like the other static overloads, it keeps no
     * reference.
     */
    public static void show(Context context,String title,String content,String cancelText,String affirmText,final DialogDismissListener listener){
        CustomAlertDialog dialog = new CustomAlertDialog(context, title,content,cancelText,affirmText,listener);
        dialog.show();
    }

    /**
     * Calling show() again first closes any dialog still open from this instance, so at most one
     * is up at a time.
     */
    public void show() {
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        alertDlg = builder.create();
        // Neither the back key nor an outside touch closes it, so the user closes it through a
        // button.
        alertDlg.setCancelable(false);
        alertDlg.setCanceledOnTouchOutside(false);
        alertDlg.show();
        // The custom view is set on the window only after show(), since AlertDialog installs its
        // own layout when first shown and would replace an earlier one.
        Window window = alertDlg.getWindow();
        window.setBackgroundDrawableResource(R.color.color00000000);
        // A view can have only one parent, and contentView may still sit in a previous dialog's
        // window from this instance, so it is detached first.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        window.setContentView(contentView);
    }
}
