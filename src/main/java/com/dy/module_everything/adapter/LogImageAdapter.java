/*
 * Shows a list of image address strings as rounded thumbnails, each with a delete view. An entry
 * equal to "def" loads with the add_pic_def image and gets no delete view.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;

import app.util.DensityUtils;

import java.util.List;

public class LogImageAdapter extends BaseQuickAdapter<String ,BaseViewHolder>{
    private Context context;

    public LogImageAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.log_img_item,data);
       this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
       ImageView pic = helper.getView(R.id.log_img_pic);
        // The corner radius is 1dp converted to pixels for the current screen density.
        LibImageUtils.getInstance().initRoundImage(context,item, DensityUtils.dp2px(context,1.0F),
                R.mipmap.add_pic_def, R.mipmap.add_pic_def,pic);
        // Calling equals on the literal keeps this from throwing on a null entry; a null entry
        // counts as not "def", so its delete view stays visible.
        helper.setVisible(R.id.log_img_deleted,!"def".equals(item));
    }

    /**
     * Only delegates to the base adapter; the annotation tells callers to expect null.
     */
    @Nullable
    @Override
    public String getItem(int position) {
        return super.getItem(position);
    }
}
