/*
 * Binds one like entry per row: the liker's avatar, with the default avatar as placeholder and
 * fallback, and the liker's name. It also shows a fixed liked icon.
 */
package com.dy.module_everything.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.DayLogLikesBean;

import java.util.List;

public class FragmentZanAdapter extends BaseQuickAdapter<DayLogLikesBean, BaseViewHolder> {

    public FragmentZanAdapter(List<DayLogLikesBean> data) {
        super(R.layout.fragment_zan_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayLogLikesBean item) {
        LibImageUtils.getInstance().initCircleImage(getContext(),item.userIconUrl,R.mipmap.default_avatar,R.mipmap.default_avatar,
                (ImageView) helper.getView(R.id.fragment_zan_avator));
        helper.setText(R.id.fragment_zan_name,item.userName);
        // The icon is the same for every row and does not depend on the item.
        helper.setImageResource(R.id.fragment_zan_icon,R.mipmap.c_zan_ok);
    }
}
