/*
 * Full-screen-wide popup listing ThingCategoryBean choices. setData sizes the list to its row
 * count, binds a PopuSHishiAdapter and, on a row tap, passes the tapped category to the
 * ItemClickImpl given at construction and then closes. With a null callback, taps do nothing and
 * the popup stays open.
 */
package com.dy.module_everything.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.module_everything.R;
import com.dy.module_everything.adapter.PopuSHishiAdapter;
import com.dy.module_everything.bean.ThingCategoryBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/***
 * 事物分类选择的PopWindow
 */
public class PopupShishi extends BasePopupWindow {

    private RecyclerView listview;
    private ConstraintLayout constraintLayout;
    private ItemClickImpl itemClick;

    public PopupShishi(Context context, ItemClickImpl itemClick) {
        super(context);
        listview = findViewById(R.id.popup_list);
        constraintLayout = findViewById(R.id.pop_parent);
        setWidth(DensityUtils.getScreenWidth(context));
        this.itemClick = itemClick;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_thing_layout);
    }

    /**
     * 设置数据源
     *
     * @param categoryBeans
     */
    public void setData(final ArrayList<ThingCategoryBean> categoryBeans) {
        // Rows are 40 dp each: more than two rows sets the height to rows × 40 dp, capped at six
        // rows, e.g. 4 rows give 160 dp and 10 give 240 dp; two or fewer keep the layout's own
        // height.
        int size = categoryBeans.size();
        //设置高度
        if (size > 2) {
            int height = DensityUtils.dpToPx(getContext(), size * 40);
            if (size > 6) {
                height = DensityUtils.dpToPx(getContext(), 40 * 6);
            }
            ViewGroup.LayoutParams params = listview.getLayoutParams();
            params.height = height;
            listview.setLayoutParams(params);
        }

        //设置布局管理器
        BaseQuickAdapter<ThingCategoryBean, BaseViewHolder> adapter = new PopuSHishiAdapter(categoryBeans);
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClick != null) {
                    // The position indexes the same list given to the adapter, so the bean matches
                    // the tapped row; the popup closes only after the callback returns.
                    itemClick.click(categoryBeans.get(position));
                    dismiss();
                }
            }
        });
    }

    /**
     * Callback receiving the one category the user picked.
     */
    public interface ItemClickImpl {
        void click(ThingCategoryBean thing);
    }
}
