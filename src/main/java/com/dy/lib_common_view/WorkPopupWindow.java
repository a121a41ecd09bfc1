/*
 * A full-screen dropdown list of DictionarieDao names that highlights the entry matching a
 * selected name. The constructor loads the data into the adapter, and a tap on the content root
 * dismisses the window. setDatas attaches the adapter and records which name to highlight.
 * showPopupWindow toggles the window below an anchor. On API 24 and above, the window's height is
 * fitted to the space below the anchor. Row taps go to the item listener from
 * BaseRecyclerViewAdapter.
 */
package com.dy.lib_common_view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import com.dy.com.dyapp.util.ImageBlur;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_db.dao.DictionarieDao;

import java.util.List;

public class WorkPopupWindow extends PopupWindow {
    private int height = 0;
    private Context context;
    private SignAdapter adapter;
    /**
     * Name of the entry drawn in the main blue colour. While it is null, no row is highlighted.
     */
    private String table;
    private List<DictionarieDao> list;
    private RecyclerView recyclerView;

    public WorkPopupWindow(final Context context, List<DictionarieDao> data) {
        this.context = context;
        this.list = data;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_work, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new SignAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The data is loaded here but shown only once setDatas attaches the adapter. list keeps
        // the same reference and sets the capture height.
        adapter.setDatas(data);
        this.setContentView(view);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);

        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        update();

        this.setAnimationStyle(R.style.popAnimFromTop);

        // The root fills the window, so a tap that lands outside the rows reaches this listener
        // and closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public SignAdapter getAdapter(){
        if( adapter != null){
            return adapter;
        }else
            return new SignAdapter();
    }

    /**
     * Must run before the list shows anything, because this is where the adapter is attached. The
     * height argument is stored and passed to captureView as its vertical start.
     */
    public void setDatas(int height ,String table){
        this.height = height;
        this.table = table;
        recyclerView.setAdapter(adapter);

        try {
            // Assumes 50dp per row, so 6 entries give a capture 300dp tall.
            int captureHeight = list.size() * DensityUtils.dpToPx(context,50);
           ImageBlur.captureView(context,recyclerView,height,captureHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public void showPopupWindow(Context context, View parent) {
        if (!this.isShowing()) {
            // The 1px y offset places the window just below the anchor's bottom edge.
            this.showAsDropDown(parent,0, 1);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: a 1920px screen with the anchor's visible bottom at 400 gives a height of
            // 1520px, the space from the anchor down to the screen bottom.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public class SignAdapter extends BaseRecyclerViewAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_work_deman,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView nameTv;
            public ViewHolder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.name_textview);

            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder signViewHolder = (ViewHolder) holder;
            DictionarieDao group = (DictionarieDao) datas.get(position);

            // Rows are matched by name with equals, so every row with the selected name turns blue
            // and all others use the grey text colour.
            if(group.getName().equals(table)){
                signViewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.colormainblue));
            }else{
                signViewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.color99333333));
            }
            signViewHolder.nameTv.setText(group.getName());
            signViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. With no listener set, the tap
                    // does nothing.
                    if (itemListener != null)
                        itemListener.onItemClick(v, position);
                }
            });
            Log.i("==",signViewHolder.itemView.getHeight()+"--");
        }
    }
}
