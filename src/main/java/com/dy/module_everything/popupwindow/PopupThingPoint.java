/*
 * Full-screen-wide popup listing ThingPointBean.ThingPoint choices. setData sizes the list to its
 * row count, binds a PopuThingPointAdapter and, on a row tap, passes the tapped item to the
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
import com.dy.module_everything.adapter.PopuThingPointAdapter;
import com.dy.module_everything.bean.ThingPointBean;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopupThingPoint extends BasePopupWindow {

    private RecyclerView listview;
    private ConstraintLayout constraintLayout;
    private ItemClickImpl itemClick;

    public PopupThingPoint(Context context, ItemClickImpl itemClick) {
        super(context);
        listview = findViewById(R.id.popup_list);
        constraintLayout = findViewById(R.id.pop_parent);
        setWidth(DensityUtils.getScreenWidth(context));
        this.itemClick = itemClick;
    }

    @Override
    public View onCreateContentView() {
        // Shares its layout with the category popup, which is why both look up popup_list and
        // pop_parent.
        return createPopupById(R.layout.popup_thing_layout);
    }

    /**
     * 设置数据源
     *
     * @param likesBeans
     */
    public void setData(final ArrayList<ThingPointBean.ThingPoint> likesBeans) {
        // Rows are 40 dp each: more than two rows sets the height to rows × 40 dp, capped at five
        // rows, e.g. 3 rows give 120 dp and 8 give 200 dp; two or fewer keep the layout's own
        // height.
        int size = likesBeans.size();
        //设置高度
        if (size > 2) {
            int height = DensityUtils.dpToPx(getContext(), size * 40);
            if (size > 5) {
                height = DensityUtils.dpToPx(getContext(), 40 * 5);
            }
            ViewGroup.LayoutParams params = listview.getLayoutParams();
            params.height = height;
            listview.setLayoutParams(params);
        }

        //设置布局管理器
        BaseQuickAdapter<ThingPointBean.ThingPoint, BaseViewHolder> adapter = new PopuThingPointAdapter(likesBeans);
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClick != null) {
                    // The position indexes the same list given to the adapter, so the item matches
                    // the tapped row; the popup closes only after the callback returns.
                    itemClick.click(likesBeans.get(position));
                    dismiss();
                }
            }
        });
    }

    /**
     * Callback receiving the one point the user picked.
     */
    public interface ItemClickImpl {
        void click(ThingPointBean.ThingPoint thing);
    }
}
