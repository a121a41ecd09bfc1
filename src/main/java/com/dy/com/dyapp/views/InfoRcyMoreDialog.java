/*
 * Shows a list of records in a separately built styled Dialog, each row with a name and a joined
 * address, and closes when a row is picked. The constructor builds the inner dialog and finds the
 * list. setDatas creates and attaches the adapter and sizes the list, and show() displays the
 * inner dialog rather than this object. A row click goes to the adapter's item listener, then
 * dismisses, which in turn reaches the optional IDismiss callback. code is only held for the
 * caller and is not read here.
 */
package com.dy.com.dyapp.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.bean.QueryCluesCodeBean;
import com.dy.com.dyapp.util.AppUtils;
import app.util.DensityUtils;

import java.util.List;

public class InfoRcyMoreDialog extends Dialog {

    /**
     * The dialog that is actually shown; this Dialog itself receives no content.
     */
    private Dialog mDialog;
    private Context mcontext;
    private RecyclerView rcy;
    private RecAdapter adapter;
    private IDismiss mDismiss;
    private String code;

    public InfoRcyMoreDialog(Context context) {

        super(context);
        mcontext = context;

        initDialog();
    }

    private void initDialog() {
        mDialog=new Dialog(mcontext,R.style.dialog);
        mDialog.setContentView(R.layout.dialog_rcy_more);
        rcy=mDialog.findViewById(R.id.rcy);
        // Runs on every dismissal of the inner dialog, including the one a row click triggers.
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
     * Before setDatas this returns a fresh adapter that is neither stored nor attached to the
     * list, so set the item listener only after setDatas.
     */
    public RecAdapter getAdapter(){
        if (adapter!=null){
            return adapter;
        }
        return new RecAdapter();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDatas(final List<QueryCluesCodeBean.DataBean> list) {
        adapter = new RecAdapter();
        rcy.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter.setDatas(list);
        ViewGroup.LayoutParams layoutParams = rcy.getLayoutParams();
        // Rows get 190dp each, capped at four rows (760dp), beyond which the list scrolls: 2 items
        // give 380dp, 6 give 760dp, and an empty list gives 0. list must not be null.
        if (list.size()>4){
            layoutParams.height = DensityUtils.dpToPx(mcontext, 190*4);
        }else {
            layoutParams.height = DensityUtils.dpToPx(mcontext, 190*list.size());
        }
        rcy.setLayoutParams(layoutParams);
        rcy.setAdapter(adapter);
    }


    public void setDismiss(IDismiss dismiss) {
        mDismiss = dismiss;
    }


    @Override
    public void show() {
        mDialog.show();
    }

    public interface IDismiss{

        void dismiss();
    }
    public class RecAdapter extends BaseRecyclerViewAdapter<QueryCluesCodeBean.DataBean,RecAdapter.WorkBottomRecHolder> {



        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            WorkBottomRecHolder workHolder = (WorkBottomRecHolder)holder;
            final QueryCluesCodeBean.DataBean data = datas.get(position);
            // A null entry binds nothing, so a recycled holder keeps its previous text and click
            // handler.
            if (data!=null){
                // An empty name is set to an empty string explicitly, so a recycled row does not
                // keep an older name.
                if (!AppUtils.isEmpty(data.getName())){
                    workHolder.nameTv.setText(data.getName());
                }else {
                    workHolder.nameTv.setText("");
                }

                // Address parts are joined in the order province, city, area, estate, street, with
                // no separator, and empty parts are skipped: A, empty, B, empty, C gives ABC.
                StringBuffer buffer = new StringBuffer();
                if (!AppUtils.isEmpty(data.getProvinceName())){
                    buffer.append(data.getProvinceName());
                }
                if (!AppUtils.isEmpty(data.getCityName())){
                    buffer.append(data.getCityName());
                }
                if (!AppUtils.isEmpty(data.getAreaName())){
                    buffer.append(data.getAreaName());
                }
                if (!AppUtils.isEmpty(data.getEstateName())){
                    buffer.append(data.getEstateName());
                }
                if (!AppUtils.isEmpty(data.getAddres())){
                    buffer.append(data.getAddres());
                }
                if (!AppUtils.isEmpty(buffer.toString())){
                    workHolder.addressTv.setText(buffer.toString());
                }else {
                    workHolder.addressTv.setText(buffer.toString());
                }
                workHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes only when an item listener is set; without one a click
                        // does nothing and the dialog stays open.
                        if (itemListener != null){
                            itemListener.onItemClick(v,position);
                            mDialog.dismiss();

                        }
                    }
                });
            }


        }

        @Override
        public WorkBottomRecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialg_rec_more, parent, false);
            WorkBottomRecHolder holder = new WorkBottomRecHolder(view);
            return holder;
        }

        public class WorkBottomRecHolder extends RecyclerView.ViewHolder {
            public TextView nameTv;
            public TextView addressTv;
            public WorkBottomRecHolder(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.name_textview);
                addressTv = (TextView) itemView.findViewById(R.id.address_textview);
            }
        }
    }
}
