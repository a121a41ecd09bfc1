/*
 * A full-width bottom sheet that lists DictionarieDao names and dims the host Activity while it is
 * open. setDatas fills the adapter, sizes the list to its rows and uses a blurred capture of the
 * window behind as the sheet's background. showPopupWindow toggles the sheet at the bottom of the
 * parent view. Dismissal resets the window alpha to 1 through setBackgroundAlpha, and both need
 * the context to be an Activity. Row taps go to the item listener held by BaseRecyclerViewAdapter.
 */
package com.dy.lib_common_view;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ImageBlur;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_db.dao.DictionarieDao;

import java.util.List;

public class WorkBottomRecPopupWindow extends PopupWindow {
    private View view;
    RecyclerView recyclerView;
    private Context context;
    private WorkBottomRecAdapter adapter;

    public WorkBottomRecPopupWindow(final Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_bottom_rec, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The empty ColorDrawable set just below replaces this one, and that later one is in
        // effect.
        setBackgroundDrawable(new ColorDrawable(0x33ffffff));
        setAnimationStyle(R.style.popAnim);

        setBackgroundDrawable(new ColorDrawable());

        // Resets alpha to 1 on dismissal. The overridden dismiss() does the same, so the reset can
        // run twice with the same value.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if(context != null)
                    setBackgroundAlpha((Activity)context, 1.0f);
            }
        });
        view.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Created here but attached to the list only in setDatas.
        adapter = new WorkBottomRecAdapter();
    }

    /**
     * Alpha 1 clears FLAG_DIM_BEHIND and any other value adds it. The change takes effect only
     * when the attributes are written back with setAttributes.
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
     * adapter is assigned in the constructor. The fallback branch would return a new adapter that
     * is not attached to the list.
     */
    public WorkBottomRecAdapter getAdapter(){
        if( adapter != null){
            return adapter;
        }else
            return new WorkBottomRecAdapter();
    }

    public void setDatas(List<DictionarieDao> datas){
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // For example, 3 rows give 180dp, 6 rows hit the 240dp cap, and an empty list gives height
        // 0.
        if (datas.size() > 4) {
            // 当数据个数大于4时，固定rv的高度
            layoutParams.height = DensityUtils.dpToPx(context, 240);
        } else {
            // 当数据不多于4个时，高度自适应
            layoutParams.height = DensityUtils.dpToPx(context, 60 * datas.size());
        }
        recyclerView.setLayoutParams(layoutParams);
        try {
            View dectorView = ((Activity) context).getWindow().getDecorView();
            Bitmap bitmap;
            if (StatusBarUtils.getStatusBarHeight(context) != 0) {
                // Captures the strip of the window the sheet will cover: the list height plus 70dp,
                // measured up from the decor bottom less the status bar. For example, 3 rows give
                // 250dp.
                bitmap = ImageBlur.captureView(context, view, dectorView.getHeight() - StatusBarUtils.getStatusBarHeight(context) - layoutParams.height - DensityUtils.dpToPx(context, 70), layoutParams.height + DensityUtils.dpToPx(context, 70));
            } else {
                bitmap = ImageBlur.captureView(context, view, dectorView.getHeight() - layoutParams.height - DensityUtils.dpToPx(context, 70), layoutParams.height + DensityUtils.dpToPx(context, 70));
            }
            // setBackground needs API 16, so on older versions the sheet keeps its plain
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(new BitmapDrawable(ImageBlur.blurBitmap(context, bitmap, 0.9f, 10)));
            }
        } catch (Exception e) {
            // Any failure while capturing or blurring is only printed, and the sheet keeps its
            // previous background.
            e.printStackTrace();
        }
    }

    /**
     * Works as a toggle: a call while the sheet is showing dismisses it. The host window is dimmed
     * to 0.8 right after the sheet appears.
     */
    public void showPopupWindow(Context context, View parent ) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha((Activity)context, 0.8f);
        } else {
            this.dismiss();
        }
    }

    public class WorkBottomRecAdapter extends BaseRecyclerViewAdapter{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_bottom_rec,parent,false);
        return new WorkBottomRecHolder(view);
    }

    public class WorkBottomRecHolder extends RecyclerView.ViewHolder{
        public TextView nameTv;
        public WorkBottomRecHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_textview);
        }
    }

    @Override
    public int getItemCount() {
        // datas is the list given to BaseRecyclerViewAdapter.setDatas. Every element must be a
        // DictionarieDao for the cast in onBindViewHolder.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkBottomRecHolder workBottomRecHolder = (WorkBottomRecHolder)holder;

        DictionarieDao dictionarieDao = (DictionarieDao)datas.get(position);
        workBottomRecHolder.nameTv.setText(dictionarieDao.getName());
        workBottomRecHolder.nameTv.setGravity(Gravity.CENTER);
        workBottomRecHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. With no listener set, the tap does
                // nothing.
                if (itemListener != null)
                    itemListener.onItemClick(v, position);
            }
        });
    }
}
}
