/*
 * Bottom sheet listing view records in a RecyclerView with a close button. setData builds a fresh
 * PopuLookAdapter and layout manager on every call and hands the list to that adapter, while the
 * divider decoration is attached only the first time. Show and dismiss slide the content
 * vertically by its own height over 500 ms.
 */
package com.dy.module_everything.popupwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.dy.module_everything.R;
import com.dy.module_everything.adapter.PopuLookAdapter;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.view.MyDecoration;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 查看详情的弹出PopWindow
 */
public class PopupLook extends BasePopupWindow {
    private ImageView close;
    private RecyclerView recyclerView;

    public PopupLook(Context context) {
        super(context);
        close = findViewById(R.id.pop_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The list is looked up once here and reused by every later setData call.
        recyclerView = findViewById(R.id.recycle_view);

        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_look_view);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        return createAnimator(true);
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        return createAnimator(false);
    }

    /**
     * Entering slides from one content height below up to 0 and exiting reverses it, over 500 ms,
     * slower than the comment popup.
     */
    private Animator createAnimator(boolean enter) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y,
                enter ? getHeight() : 0,
                enter ? 0 : getHeight());
        animator.setDuration(500);
        return animator;
    }

    /**
     * 设置数据源
     *
     * @param likesBeans
     */
    public void setData(ArrayList<LogLookResultBean.LookItemBean> likesBeans) {
        //设置布局管理器
        PopuLookAdapter adapter = new PopuLookAdapter();

        MyDecoration decoration = new MyDecoration();

        // Divider uses the linecolor colour with a 15 dp side margin and a 1 dp height, both
        // converted to pixels for the current screen.
        decoration.setColor(ContextCompat.getColor(getContext(), R.color.linecolor))
                .setMargin(DensityUtils.dpToPx(getContext(), 15.0F))
                .setDividerHeight(DensityUtils.dpToPx(getContext(), 1.0F));

        // The divider decoration is added only once, so later setData calls reuse it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }

        // A new layout manager and adapter replace the previous ones on each call, so rows from an
        // earlier call are not kept.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setData(likesBeans);
        adapter.notifyDataSetChanged();
    }
}
