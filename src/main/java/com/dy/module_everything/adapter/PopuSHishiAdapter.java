/*
 * Shows each ThingCategoryBean as a single text row holding its name, from the list passed to the
 * constructor and kept by BaseQuickAdapter.
 */
package com.dy.module_everything.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ThingCategoryBean;

import java.util.List;

public class PopuSHishiAdapter extends BaseQuickAdapter<ThingCategoryBean, BaseViewHolder> {

    public PopuSHishiAdapter(List<ThingCategoryBean> datas) {
        super(R.layout.popu_thing_list_item, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThingCategoryBean item) {
        helper.setText(R.id.list_thing_item_tv, item.name);
    }


}
