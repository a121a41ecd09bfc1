/*
 * Shows a bottom multi-select popup with a title, an option list and a confirm button. Tapping a
 * row flips that OptionBean's selected flag in place and redraws the list. The confirm button
 * collects the selected options in list order, passes them to the IClick listener and closes the
 * popup. setDatas attaches the adapter, sizes the list and positions the content view through
 * PopupUtil, so it must run before showPopupWindow. Opening dims the host Activity to 0.8 alpha,
 * and each dismissal restores it to 1.
 */
package com.dy.module_everything.view.dynamicforms;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.common.util.PopupUtil;
import app.common.util.ScreenUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicRcyMorePopupWindow extends PopupWindow {

    private Context context;
    private View view;
    private String title;
    RecyclerView recyclerView;
    private WorkBottomRecAdapter adapter;
    /**
     * Without a listener the confirm button does nothing, and the popup stays open.
     */
    private IClick mClick;

    public DynamicRcyMorePopupWindow(final Context context, String title) {

        this.context = context;
        this.title = title;
        view = LayoutInflater.from(context).inflate(R.layout.dynamic_bottom_rcy, null);
        recyclerView = view.findViewById(R.id.recyclerView);

        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        titleTv.setText(title);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可获取焦点
        setFocusable(true);

        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0x33FFFFFF));

        setAnimationStyle(com.dy.lib_common_view.R.style.popAnim);

        setBackgroundDrawable(new ColorDrawable());

        // Only undoes the dimming; results are delivered from the confirm button, not on close.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    setBackgroundAlpha((Activity) context, 1f);
                }

            }
        });

        final TextView rightTv = (TextView) view.findViewById(R.id.rightTv);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClick!=null){
                    List<OptionBean> optionBeanList=new ArrayList<>();
                    // Selection state lives in the OptionBean objects themselves, so the caller's
                    // list reflects the toggles even if the popup is closed without confirming.
                    if(adapter.getDatas()!=null&&adapter.getDatas().size()>0){
                        for (int i = 0; i <adapter.getDatas().size(); i++) {
                            OptionBean optionBean=(OptionBean) adapter.getDatas().get(i);
                            if(optionBean.isSel()){
                                optionBeanList.add(optionBean);
                            }

                        }

                    }
                    mClick.iclick(optionBeanList);
                    // The listener runs before the popup closes, so it still sees the popup as
                    // showing.
                    DynamicRcyMorePopupWindow.this.dismiss();
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WorkBottomRecAdapter();

    }

    public void setClick(IClick click) {
        this.mClick = click;
    }

    /**
     * Exactly 1 clears FLAG_DIM_BEHIND; any other value adds it and sets that alpha on the whole
     * Activity window.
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
        // Also fires the OnDismissListener through super.dismiss(), which resets the alpha again.
        super.dismiss();
        if (context != null) {
            setBackgroundAlpha((Activity) context, 1f);
        }
    }


    /**
     * Returns the adapter built in the constructor; a new, unattached one is returned only if the
     * field is null.
     */
    public WorkBottomRecAdapter getAdapter() {
        if (adapter != null) {
            return adapter;
        }
        return new WorkBottomRecAdapter();
    }

    /**
     * Items must be OptionBean, because the adapter and the confirm button cast every entry.
     */
    public void setDatas(List<OptionBean> datas) {




        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // List height is min(size, 4) × 60dp: 3 options give 180dp, and 9 give 240dp with
        // scrolling.
        if(datas.size()>4){
            layoutParams.height = DensityUtils.dpToPx(context,60*4);
        }else{
            layoutParams.height = DensityUtils.dpToPx(context,datas.size()*60);

        }
        recyclerView.setLayoutParams(layoutParams);
        // positionPopup gets an offset and height of rows × 60dp + 70dp, capped at four rows like the
        // list height above. For 3 options the height is 250dp and the offset is decor height −
        // nav bar − 250dp. Any exception, including a non-Activity context, is printed and the
        // list stays populated.
        try {
            // 获取屏幕高度
            Activity activity=(Activity) context;
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int rows = Math.min(datas.size(), 4);
            // With no navigation bar, the offset is the decor height minus the content height
            // only.
            if(ScreenUtils.getNavigationBarHeight(context)!=0){

                PopupUtil.positionPopup(context,
                        view,
                        decorView.getHeight()-ScreenUtils.getNavigationBarHeight(context)-DensityUtils.dpToPx(context,60)*rows-DensityUtils.dpToPx(context,70),
                        DensityUtils.dpToPx(context,60)*rows+DensityUtils.dpToPx(context,70));
            }else{
                PopupUtil.positionPopup(context,
                        view,
                        decorView.getHeight()-DensityUtils.dpToPx(context,60)*rows-DensityUtils.dpToPx(context,70),
                        DensityUtils.dpToPx(context,60)*rows+DensityUtils.dpToPx(context,70));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(Context context, View v) {
        // A call made while the popup is showing closes it. The passed context must be an Activity
        // for the dimming cast.
        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha((Activity) context, 0.8f);
        } else {
            this.dismiss();
        }
    }


    public class WorkBottomRecAdapter extends BaseRecyclerViewAdapter {


        public class WorkBottomRecHolder extends RecyclerView.ViewHolder {

            public TextView nameTv;
            public ImageView selIv;

            public WorkBottomRecHolder(View itemView) {
                super(itemView);
                nameTv = (TextView) itemView.findViewById(R.id.name_textview);
                selIv = (ImageView) itemView.findViewById(R.id.selIv);

            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_bottom_rec, parent,
                    false);
            return new WorkBottomRecHolder(view);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            WorkBottomRecHolder harder = (WorkBottomRecHolder) holder;
            final OptionBean optionBean = (OptionBean) datas.get(position);
            harder.nameTv.setText(optionBean.getLabel());
            // Labels are centred both ways; the tick image shows only for selected options.
            harder.nameTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            if(optionBean.isSel()){
                harder.selIv.setVisibility(View.VISIBLE);
            }else{
                harder.selIv.setVisibility(View.GONE);
            }
            harder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The option is re-read at the bound position and its flag toggled in place; a
                    // full notifyDataSetChanged rebinds every tick.
                    OptionBean optionBean1 = (OptionBean) datas.get(position);
                    optionBean1.setSel(!optionBean1.isSel());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Receives only the selected options, in list order; an empty list means nothing was selected.
     */
    public interface IClick {

        void iclick(List<OptionBean> optionBeans);

    }
}
