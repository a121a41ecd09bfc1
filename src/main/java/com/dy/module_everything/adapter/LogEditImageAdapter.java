/*
 * Binds a list of DayLogfileBean entries to image cells, loading each entry's url into the cell's
 * ImageView with Glide, center-cropped to fill the cell, with the linecolor color shown as a
 * placeholder while the image loads.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.DayLogfileBean;

import java.util.List;

/**
 * 编辑图片
 */
public class LogEditImageAdapter extends BaseQuickAdapter<DayLogfileBean,BaseViewHolder>{
    /**
     * Context handed to Glide for each load; it is set once in the constructor.
     */
    private Context context;

    public LogEditImageAdapter(Context context, List<DayLogfileBean> data) {
        super(R.layout.log_edit_img_item,data);
       this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DayLogfileBean item) {
        ImageView pic = helper.getView(R.id.log_edit_img_pic);
        Glide.with(context)
                .load(item.url)
                .centerCrop()
                .placeholder(R.color.linecolor)
                .into(pic);
    }

}
