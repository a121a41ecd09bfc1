/*
 * Shows a full-width popup at the bottom of the screen with a title and a scrolling list of
 * DictionarieDao names. The constructor inflates the layout, sets the title and creates the
 * adapter. setDatas then attaches that adapter, sizes the list and positions the view, so it must
 * run before the list can show anything. showPopupWindow switches between showing and dismissing.
 * While the popup is open, the host window is dimmed to alpha 0.8, and both the dismiss path and
 * the dismiss listener set it back to 1. The context is cast to Activity in several places, so it
 * must be one.
 */
package com.dy.lib_common_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.common.util.PopupUtil;
import app.common.util.ScreenUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_db.dao.DictionarieDao;

import java.util.List;

public class BottomRcyPopupWindow extends PopupWindow {

    private Context context;
    private View view;
    private String title;

    RecyclerView recyclerView;

    public BottomRcyPopupWindow(final Context context, String title) {
        this.context = context;
        this.title = title;
        view = LayoutInflater.from(context).inflate(R.layout.p_bottom_rcy, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        titleTv.setText(title);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x33FFFFFF));
        // 设置动画
        setAnimationStyle(R.style.popAnim);
        // This replaces the 0x33FFFFFF drawable set above, so the plain ColorDrawable is the
        // background that stays in effect.
        setBackgroundDrawable(new ColorDrawable());
        // This listener also runs when the popup is dismissed without dismiss() being called on
        // it. Setting alpha to 1 twice gives the same end state, so overlapping with the dismiss()
        // override changes nothing.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    //关闭时还原UI
                    setBackgroundAlpha(((Activity)context), 1f);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is only created here; the RecyclerView gets it in setDatas.
        adapter = new WorkBottomRecAdapter();
    }

    /**
     * The alpha change takes effect only when the attributes are written back with setAttributes.
     * Only a value of exactly 1 clears FLAG_DIM_BEHIND; any other value, 0.8 for example, adds it.
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (context != null) {
            //关闭时还原UI
            setBackgroundAlpha(((Activity)context), 1f);
        }
    }

    private WorkBottomRecAdapter adapter;

    public WorkBottomRecAdapter getAdapter() {
        // The constructor always assigns adapter, so the fallback branch does not run after
        // construction. Any adapter it did create would not be attached to the list.
        return adapter != null ? adapter : new WorkBottomRecAdapter();
    }

    /**
     * datas must not be null, because its size is read. The adapter gets the list before it is
     * attached, so getItemCount finds data at once. More than 4 items gives a fixed 240dp list
     * that scrolls. Otherwise the height is 60dp per item: 3 items give 180dp, and an empty list
     * gives 0.
     */
    public void setDatas(List<DictionarieDao> datas) {
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (datas.size() > 4) {
            layoutParams.height = DensityUtils.dpToPx(context, 240);//240
        } else {
            layoutParams.height = DensityUtils.dpToPx(context, datas.size()*60);
        }
        recyclerView.setLayoutParams(layoutParams);
        try {
            // The popup is placed so its bottom meets the screen bottom, or the top of the
            // navigation bar when one is present. The height is 60dp per shown item (at most
            // four) plus 70dp. For example, 2 items give 190dp, placed at the root height minus
            // 190dp.
            View rootview = ((Activity) context).getWindow().getDecorView();
            int shown = Math.min(datas.size(), 4);
            // Any exception here, such as a failed Activity cast, is caught and printed. The list
            // sizing above has already been applied by then.
            if (ScreenUtils.getNavigationBarHeight(context) != 0) {
                PopupUtil.positionPopup(context, view, rootview.getHeight() - ScreenUtils.getNavigationBarHeight(context) - DensityUtils.dpToPx(context, 60) * shown - DensityUtils.dpToPx(context, 70), DensityUtils.dpToPx(context, 60) * shown + DensityUtils.dpToPx(context, 70));
            } else {
                PopupUtil.positionPopup(context, view, rootview.getHeight() - DensityUtils.dpToPx(context, 60) * shown - DensityUtils.dpToPx(context, 70), DensityUtils.dpToPx(context, 60) * shown + DensityUtils.dpToPx(context, 70));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the popup is already open, a second call closes it. Otherwise the popup is shown at the
     * bottom of the window that holds v, and that window is dimmed.
     */
    public void showPopupWindow(Context context, View v) {
        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha((Activity) context, 0.8f);
        } else {
            dismiss();
        }
    }

    /**
     * datas and itemListener come from BaseRecyclerViewAdapter. datas must be set before the
     * RecyclerView asks for a count, or datas.size() fails.
     */
    public class WorkBottomRecAdapter extends BaseRecyclerViewAdapter {


        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final WorkBottomRecHolder newHolder = (WorkBottomRecHolder) holder;
            DictionarieDao model = (DictionarieDao) datas.get(position);
            newHolder.nameTv.setText(model.getName());
            newHolder.nameTv.setGravity(Gravity.CENTER);
            // The click reports the position captured at bind time, which is the index into datas
            // that the row was bound from.
            newHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(v, position);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // parent without adding it; the RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pop_bottom_rec, parent, false);
            return new WorkBottomRecHolder(view);
        }

        public class WorkBottomRecHolder extends RecyclerView.ViewHolder {

            public TextView nameTv;

            public WorkBottomRecHolder(final View view) {
                super(view);
                nameTv = (TextView) view.findViewById(R.id.name_textview);
            }
        }
    }
}
