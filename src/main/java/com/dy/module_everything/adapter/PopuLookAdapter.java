/*
 * Renders one popup row per viewer: name, circular avatar, and a wrapping FlexboxLayout of
 * LookTimesView chips. Each chip shows one view record's start time and duration in seconds.
 * setData replaces the whole list through BaseQuickAdapter's setNewInstance.
 */
package com.dy.module_everything.adapter;

import app.util.CommonUtils;
import app.util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.DayLogLikesBean;
import com.dy.module_everything.bean.LogLookResultBean;
import com.dy.module_everything.view.LookTimesView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class PopuLookAdapter extends BaseQuickAdapter<LogLookResultBean.LookItemBean, BaseViewHolder> {

    public PopuLookAdapter() {
        super(R.layout.popu_look_item);
    }

    public void setData(List<LogLookResultBean.LookItemBean> data) {
        setNewInstance(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LogLookResultBean.LookItemBean item) {
        // The first row gets no top padding and every other row gets 20dp, so space appears only
        // between rows. Both branches set it because rows are recycled.
        if (helper.getLayoutPosition() != 0) {
            helper.itemView.setPadding(helper.itemView.getPaddingLeft(), DensityUtils.dpToPx(getContext(), 20.0F), helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom());
        } else {
            helper.itemView.setPadding(helper.itemView.getPaddingLeft(), 0, helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom());
        }
        helper.setText(R.id.look_item_name, item.userName);
        FlexboxLayout container = helper.getView(R.id.look_item_flex_box);
        // Clearing first is needed because a recycled row would otherwise keep the previous
        // viewer's chips. A null or empty viewList leaves the box empty.
        container.removeAllViews();
        if (item.viewList != null && item.viewList.size() > 0) {
            for (DayLogLikesBean likesBean : item.viewList) {
                LookTimesView timesView = new LookTimesView(getContext());
                // The time is formatted as "MM/dd HH:mm:ss"; a dateDifferSecond of 42 is shown as
                // "42s".
                timesView.setData(CommonUtils.formatTimestamp(likesBean.startDate, "MM/dd HH:mm:ss"), likesBean.dateDifferSecond + "s");
                container.addView(timesView);
            }
        }
        LibImageUtils.getInstance().initCircleImage(getContext(), item.userIconUrl, R.mipmap.default_avatar, R.mipmap.default_avatar, helper.getView(R.id.look_item_avator));

    }


}
