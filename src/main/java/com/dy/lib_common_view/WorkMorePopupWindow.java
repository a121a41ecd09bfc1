/*
 * A 100dp-wide dropdown menu of strings that reports the tapped row index through ItemClick.
 * setDatas builds a new adapter for the list. showPopupWindow measures the content, places the
 * menu near the right edge of the screen under the anchor, and dims the host Activity. Dismissal
 * resets the window alpha to 1. The context must be an Activity.
 */
package com.dy.lib_common_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;

import java.util.List;

public class WorkMorePopupWindow extends PopupWindow  {
    private Context context;
    private RecyclerView recyclerView;
    private WorkMoreAdapter adapter;
    /**
     * Called with the row position after the menu has already been dismissed. If it is null, taps
     * only close the menu.
     */
    private ItemClick mClick;

    public interface ItemClick{
        void click(int index);
    }

    public WorkMorePopupWindow(final Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_work_more, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        setContentView(view);
        setWidth(DensityUtils.dpToPx(context,100));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        update();

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if(context != null)
                    setBackgroundAlpha((Activity)context, 1f);
            }
        });

        setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Alpha 1 clears FLAG_DIM_BEHIND and any other value adds it, then the attributes are written
     * back.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(context != null)
            setBackgroundAlpha((Activity)context, 1.0f);
    }

    /**
     * Before setDatas runs, adapter is null and this returns a new adapter that the list never
     * shows.
     */
    public WorkMoreAdapter getAdapter(){
        if( adapter != null){
            return adapter;
        }else
            return new WorkMoreAdapter();
    }

    public void setClick(ItemClick mClick) {
        this.mClick = mClick;
    }

    public void setDatas(List<String> datas){
        // Each call replaces the adapter and layout manager, so earlier adapter references stop
        // driving the list.
        adapter = new WorkMoreAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
    }

    public void showPopupWindow(Context context, View parent, View view) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = outMetrics.widthPixels;
        // Measuring with unspecified specs gives the content's natural width before it is shown.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popWidth=getContentView().getMeasuredWidth();
        if (!this.isShowing()) {
            setBackgroundAlpha((Activity) context, 0.8f);
            // Example: a 1080px screen and 200px of content give 1080-200-40 = 840px from the
            // anchor's left edge. The 40 is in pixels, not dp, and the menu is raised by 5dp.
            int xOffset = screenWidth - popWidth-40;
            this.showAsDropDown(parent, xOffset, DensityUtils.dpToPx(context,-5));
        } else {
            this.dismiss();
        }
    }

    public class WorkMoreAdapter extends BaseRecyclerViewAdapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop__more,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView nameTv;
            public ImageView leftIv;
            public View line;

            public ViewHolder(View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.titleTv);
                leftIv = itemView.findViewById(R.id.leftIv);
                line = itemView.findViewById(R.id.line);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder workMoreHolder = (ViewHolder)holder;

            workMoreHolder.nameTv.setText(datas.get(position).toString());
            // Only the last row hides its divider. Visibility is set on both branches because
            // holders are recycled.
            if(position == datas.size()-1){
                workMoreHolder.line.setVisibility(View.GONE);
            }else {
                workMoreHolder.line.setVisibility(View.VISIBLE);
            }
            workMoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() runs first, so the window alpha is back to 1 before the callback
                    // runs.
                    dismiss();
                    if(mClick != null){
                        mClick.click(position);
                    }
                }
            });
        }
    }

}
