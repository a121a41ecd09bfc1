/*
 * Bottom popup that lists dictionary entries in a RecyclerView above a cancel row, and dims the
 * host Activity while shown. The constructor inflates the layout, configures the window and
 * creates an adapter. The list only receives its adapter, height and blurred background in
 * setDatas, so setDatas needs to run before showPopupWindow. Item taps go to the item listener set
 * on the adapter returned by getAdapter, while cancel only dismisses. Showing, dismissing and
 * alpha handling work as in the three-option bottom popup.
 */
package com.dy.com.dyapp.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.util.ImageBlur;
import app.util.StatusBarUtils;
import app.util.DensityUtils;

import java.util.List;

/**
 * 字典选择弹出窗
 */
public class WorkBottomRecPopupWindow extends PopupWindow {

    private Context context;
    RecyclerView recyclerView;
    private TextView cancelTv;
    private WorkBottomRecAdapter adapter;
    /**
     * Root of the inflated layout; setDatas captures into it and uses it as the target for the
     * blurred background.
     */
    private View view;

    public WorkBottomRecPopupWindow(final Context context) {
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.pop_bottom_rec, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        cancelTv = (TextView) view.findViewById(R.id.cancelTv);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33ffffff);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popAnim);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable());// 设置背景图片，不能在布局中设置，要通过代码来设置

        // 恢复遮罩层
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    setBackgroundAlpha((Activity) context, 1.0f);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is not attached here; setDatas attaches it after filling in the data.
        adapter = new WorkBottomRecAdapter();

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without notifying any listener.
                dismiss();
            }
        });

    }

    public void showPopupWindow(Context context, View parent) {
        // Acts as a toggle: calling it while the popup is showing dismisses it.
        if (!isShowing()) {
            // 从底部显示popupwindow
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha((Activity) context, 0.8f);
        } else {
            dismiss();
        }
    }

    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears the dim flag; 0.8 and every other value add it.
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
        if (context != null) {
            setBackgroundAlpha((Activity) context, 1.0f);
        }
    }

    public WorkBottomRecAdapter getAdapter() {
        // adapter is assigned in the constructor, so callers receive the same instance that
        // setDatas attaches to the list.
        if (adapter != null) {
            return adapter;
        } else return new WorkBottomRecAdapter();
    }

    public void setDatas(List<Dictionaries> dictionaries) {
        // dictionaries must not be null, because its size is read below.
        adapter.setDatas(dictionaries);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams linearParams = recyclerView.getLayoutParams(); //取控件当前的布局参数
        // The height is 60dp per item, capped at 240dp, so longer lists scroll. Two items give
        // 120dp, seven give 240dp, and an empty list gives height 0.
        if (dictionaries.size() > 4)
            linearParams.height = DensityUtils.dpToPx(context, 240);// 最多显示4项的高度
        else
            linearParams.height = DensityUtils.dpToPx(context, dictionaries.size() * 60);// 每项60dp
        // The height is applied before the capture below, which reads it.
        recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中


        //模糊background
        try {
            Bitmap bmp = null;
            View view1 = ((Activity) context).getWindow().getDecorView();
            if (StatusBarUtils.getStatusBarHeight(context) != 0) {
                // The captured height is the list height plus 70dp, taken at the bottom above the
                // status bar. With 3 items at density 3 that is 540 + 210 = 750px.
                bmp = ImageBlur.captureView(context, view, view1.getHeight() - StatusBarUtils.getStatusBarHeight(context) - linearParams.height - DensityUtils.dpToPx(context, 70), linearParams.height + DensityUtils.dpToPx(context, 70));//截取区域bitmap
            } else {
                // Same capture, without the status bar term, used when the status bar height is
                // reported as 0.
                bmp = ImageBlur.captureView(context, view, view1.getHeight() - linearParams.height - DensityUtils.dpToPx(context, 70), linearParams.height + DensityUtils.dpToPx(context, 70));//截取区域bitmap
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(new BitmapDrawable(ImageBlur.blurBitmap(context, bmp, 0.9f, 10)));//设为弹窗背景
            }
        } catch (Exception e) {
            // Capture or blur failures are only logged; the list still shows, just without the
            // blurred background.
            e.printStackTrace();
        }

    }

    /**
     * An inner class, so each instance refers to its popup. datas and itemListener come from
     * BaseRecyclerViewAdapter.
     */
    public class WorkBottomRecAdapter extends BaseRecyclerViewAdapter {


        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            WorkBottomRecHolder holder = (WorkBottomRecHolder) viewHolder;
            // Each element must be a Dictionaries, or this cast throws during binding.
            Dictionaries dictionary = (Dictionaries) datas.get(position);

            holder.nameTv.setText(dictionary.getName());
            holder.nameTv.setGravity(Gravity.CENTER);
            // The listener receives the position captured at bind time. An item tap does not
            // dismiss the popup, so the listener decides whether to close it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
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
            // Inflated against the parent without attaching it, so the item's layout params come
            // from the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_bottom_rec, parent, false);
            return new WorkBottomRecHolder(view);
        }

        public class WorkBottomRecHolder extends RecyclerView.ViewHolder {
            public TextView nameTv;

            public WorkBottomRecHolder(View itemView) {
                super(itemView);
                // item_pop_bottom_rec must contain name_textview, or nameTv stays null and binding
                // fails.
                nameTv = (TextView) itemView.findViewById(R.id.name_textview);
            }
        }
    }

}
