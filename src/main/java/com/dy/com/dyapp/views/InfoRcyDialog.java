/*
 * Shows a message and a scrolling list of strings in a separately built styled Dialog, with submit
 * and cancel buttons. The constructor builds that inner dialog at once, so setters that touch its
 * views work before show(). show() displays the inner dialog, not this object. Each button runs
 * its caller listener and then dismisses. Every dismissal, from a button or otherwise, reaches the
 * optional IDismiss callback through the inner dialog's dismiss listener. Call setDatas before
 * getAdapter to get the adapter the list actually uses.
 */
package com.dy.com.dyapp.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import app.util.DensityUtils;

import java.util.List;

public class InfoRcyDialog extends Dialog {

    /**
     * The dialog that is actually shown; all views below are looked up in it, and this Dialog
     * itself gets no content.
     */
    private Dialog mDialog;
    private Context mcontext;
    private TextView submitTv,cancelTv;
    private View.OnClickListener mListener;
    private View.OnClickListener cancelListener;
    private String info;
    private View view;
    private RecyclerView rcy;
    private RecAdapter adapter;
    private IDismiss mDismiss;

    public InfoRcyDialog(Context context, String info,View.OnClickListener listener) {

        super(context);
        mcontext = context;
        this.info = info;
        mListener = listener;
        initDialog();
    }

    private void initDialog() {
        mDialog=new Dialog(mcontext,R.style.dialog);
        mDialog.setContentView(R.layout.dialog_rcy);
        TextView view2 = (TextView) mDialog.findViewById(R.id.infoTv);
        // The message is set only here, during construction; no method changes it afterwards.
        view2.setText(info);
        rcy=mDialog.findViewById(R.id.rcy);

        submitTv = mDialog.findViewById(R.id.submitTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dismissal, so it still sees the dialog
                // open. With a null listener the button just closes the dialog.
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
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        // Fires for every way the inner dialog closes, so IDismiss is called after submit, after
        // cancel and after any other dismissal.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDismiss!=null){
                    mDismiss.dismiss();
                }

            }
        });
    }


    /**
     * Returns the adapter created by setDatas. Before that call it hands back a new RecAdapter
     * that is neither stored nor attached to the list, so listeners set on it do not reach the
     * shown rows.
     */
    public RecAdapter getAdapter(){
        if (adapter!=null){
            return adapter;
        }
        return new RecAdapter();
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelText(String info) {
        cancelTv.setText(info);
    }
    /**
     * False uses INVISIBLE rather than GONE, so the cancel button keeps its space and the layout
     * around it does not shift.
     */
    public void setCancelVisible(boolean v) {
        if (v){
            cancelTv.setVisibility(View.VISIBLE);
        }else {
            cancelTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each call replaces the adapter and layout manager. The list must not be null, since its size
     * is read to size the view.
     */
    public void setDatas(List<String > list) {
        adapter = new RecAdapter();
        rcy.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter.setDatas(list);
        ViewGroup.LayoutParams layoutParams = rcy.getLayoutParams();
        // Height is 60dp per row up to four rows and a fixed 240dp beyond that, where the list
        // scrolls: 3 items give 180dp, 7 give 240dp, and an empty list gives 0.
        if (list.size()>4){
            layoutParams.height = DensityUtils.dpToPx(mcontext, 240);
        }else {
            layoutParams.height = DensityUtils.dpToPx(mcontext, 60*list.size());
        }
        rcy.setLayoutParams(layoutParams);
        rcy.setAdapter(adapter);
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
    public class RecAdapter extends BaseRecyclerViewAdapter<String,RecAdapter.WorkBottomRecHolder> {



        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            WorkBottomRecHolder workHolder = (WorkBottomRecHolder)holder;
            String data = datas.get(position);
            workHolder.nameTv.setText(data);
            workHolder.nameTv.setGravity(Gravity.CENTER);
            workHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null){
                        itemListener.onItemClick(v,position);

                    }
                }
            });

        }

        @Override
        public WorkBottomRecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialg_rec, parent, false);
            WorkBottomRecHolder holder = new WorkBottomRecHolder(view);
            return holder;
        }

        public class WorkBottomRecHolder extends RecyclerView.ViewHolder {
            public TextView nameTv;
            public WorkBottomRecHolder(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.name_textview);
            }
        }
    }
}
