/*
 * Shows each ThingPointBean.ThingPoint as a single text row holding its name. It uses the same
 * popu_thing_list_item layout and text view as the category popup adapter.
 */
package com.dy.module_everything.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ThingPointBean;

import java.util.List;

public class PopuThingPointAdapter extends BaseQuickAdapter<ThingPointBean.ThingPoint, BaseViewHolder> {
    public PopuThingPointAdapter(List<ThingPointBean.ThingPoint> data) {
        super(R.layout.popu_thing_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThingPointBean.ThingPoint item) {
        helper.setText(R.id.list_thing_item_tv, item.name);
    }
}
