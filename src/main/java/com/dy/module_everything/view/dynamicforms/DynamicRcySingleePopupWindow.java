/*
 * Shows a bottom popup listing OptionBean entries as centred labels for a single choice. The
 * caller builds it, passes options to setDatas, which sizes the list and places the content view,
 * then calls showPopupWindow. A tap passes the chosen option to the IClick callback and closes the
 * popup. The context is cast to Activity for dimming and placement, so it must be an Activity.
 */
package com.dy.module_everything.view.dynamicforms;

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

import app.util.CommonUtils;
import app.util.DensityUtils;
import app.common.util.PopupUtil;
import app.common.util.ScreenUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;

import java.util.List;

public class DynamicRcySingleePopupWindow extends PopupWindow  {


    private View view;
    RecyclerView recyclerView;

    private Context context;

    /**
     * Exactly 1 clears FLAG_DIM_BEHIND, and any other alpha sets it. The alpha and flag are
     * applied together by setAttributes.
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

    private String title;

    @Override
    public void dismiss() {
        super.dismiss();
        if (context != null) {
            setBackgroundAlpha((Activity) context, 1f);
        }
    }

    public interface IClick {
        public void iclick(OptionBean fileClass);
    }


    private IClick mClick;

    private WorkBottomRecAdapter adapter;

    /**
     * The layout manager and adapter are ready after construction, but nothing is listed until
     * setDatas is called. A blank title falls back to a default prompt.
     */
    public DynamicRcySingleePopupWindow(final Context context, String title) {
        this.context = context;
        this.title = title;
        view = LayoutInflater.from(context).inflate(R.layout.dynamic_bottom_rcy, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (!CommonUtils.isBlank(title)) {
            ((TextView) view.findViewById(R.id.titleTv)).setText(title);
        } else {
            ((TextView) view.findViewById(R.id.titleTv)).setText("请选择");
        }
        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹窗可获取焦点
        this.setFocusable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0x33ffffff));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(com.dy.lib_common_view.R.style.popAnim);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Handles back-key and outside-tap closes of the focusable popup, restoring full opacity.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    setBackgroundAlpha((Activity) context, 1f);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WorkBottomRecAdapter();
    }


    /**
     * Returns a new, unattached adapter if none was created.
     */
    public WorkBottomRecAdapter getAdapter() {
        return adapter != null ? adapter : new WorkBottomRecAdapter();
    }


    public void setClick(IClick iClick) {
        mClick = iClick;
    }

    /**
     * Sets the list to 60dp per row, capped at 240dp, which is four rows. For example, 2 options
     * give 120dp and 6 give 240dp with scrolling. The rest of the method passes
     * PopupUtil.positionPopup an offset and a height derived from the decor view.
     */
    public void setDatas(List<OptionBean> datas) {
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (datas.size() > 4) {
            layoutParams.height = DensityUtils.dpToPx(context, 240);
        } else {
            layoutParams.height = DensityUtils.dpToPx(context, 60 * datas.size());
        }
        recyclerView.setLayoutParams(layoutParams);
        // Any exception here, including a failed Activity cast, is printed and swallowed, leaving
        // the list sized but the content view not repositioned.
        try {
            Activity activity = (Activity) context;
            View dialogView = activity.getWindow().getDecorView();
            // Uses the same four-row cap as the list height above, so both values match the
            // visible rows.
            int rows = Math.min(datas.size(), 4);
            // 有导航栏时扣除导航栏高度
            if(ScreenUtils.getNavigationBarHeight(context)!=0){
                // Both values include 60dp per shown item (at most four) plus 70dp. Example at
                // density 2 with 3 items: 360 + 140 = 500px, and with a 2000px decor view and no
                // navigation bar, the first value is 1500.
                PopupUtil.positionPopup(context,view, dialogView.getHeight()-ScreenUtils.getNavigationBarHeight(context)-DensityUtils.dpToPx(context, 60) * rows - DensityUtils.dpToPx(context, 70), DensityUtils.dpToPx(context, 60) * rows + DensityUtils.dpToPx(context, 70));
            }else{
                // The same values as the branch above, without subtracting a navigation-bar
                // height.
                PopupUtil.positionPopup(context,view, dialogView.getHeight()-DensityUtils.dpToPx(context, 60) * rows - DensityUtils.dpToPx(context, 70), DensityUtils.dpToPx(context, 60) * rows + DensityUtils.dpToPx(context, 70));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class WorkBottomRecAdapter extends BaseRecyclerViewAdapter {


        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            WorkBottomRecHolder workBottomNewHolder = ((WorkBottomRecHolder) holder);
            // Each entry in the inherited datas list must be an OptionBean, and only its label is
            // shown.
            OptionBean optionBean = (OptionBean) datas.get(position);
            workBottomNewHolder.nameTv.setText(optionBean.getLabel());
            workBottomNewHolder.nameTv.setGravity(Gravity.CENTER);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The option is looked up again at tap time. With no callback registered the
                    // tap is ignored and the popup stays open.
                    if (mClick != null) {
                        OptionBean optionBean = (OptionBean) datas.get(position);
                        mClick.iclick(optionBean);
                        DynamicRcySingleePopupWindow.this.dismiss();
                    }
                }
            });
        }


        public class WorkBottomRecHolder extends RecyclerView.ViewHolder {
            public TextView nameTv;

            public WorkBottomRecHolder(View itemView) {
                super(itemView);
                nameTv = ((TextView) itemView.findViewById(com.dy.lib_common_view.R.id.name_textview));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_bottom_rec, parent, false);
            return new WorkBottomRecAdapter.WorkBottomRecHolder(view);
        }

    }

    /**
     * Toggles visibility: shows the popup at the bottom of rlFooter's window and dims the host to
     * 0.8, or dismisses it if already shown.
     */
    public void showPopupWindow(Context context, View rlFooter) {
        if (!isShowing()) {
            showAtLocation(rlFooter, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha((Activity) context, 0.8f);
        } else {
            dismiss();
        }
    }

}
