/*
 * Shows a list of ATeverybodyBean people in at_adapter_item rows, each with the user name,
 * position status and a circular avatar. The checkbox in a row is enabled only when that person's
 * userCode is a key in the selected map.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ATeverybodyBean;

import java.util.HashMap;
import java.util.List;

public class ATRemindAdapter extends BaseQuickAdapter<ATeverybodyBean, BaseViewHolder> {

    /**
     * Keyed by userCode. Only the keys are read here, when deciding whether a row's checkbox is
     * enabled.
     */
    public HashMap<String,String> selected = new HashMap<>();

    public ATRemindAdapter(List<ATeverybodyBean> data) {
        super(R.layout.at_adapter_item, data);
    }

    /**
     * Keeps the caller's map object itself, so later changes the caller makes to it show up on the
     * next bind.
     */
    public void setSelected(HashMap<String, String> selected) {
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, ATeverybodyBean item) {
        helper.setText(R.id.at_title, item.userName);
        helper.setText(R.id.at_desc, item.userPositionStatus);
        if (selected.containsKey(item.userCode)){
            helper.setEnabled(R.id.at_checkbox, true);
        }else {
            helper.setEnabled(R.id.at_checkbox, false);
        }
        // The default avatar image serves as both the placeholder and the error image.
        ImageView imageView = helper.getView(R.id.avatar_img);
        LibImageUtils.getInstance().initCircleImage(getContext(),item.userIconUrl, R.mipmap.default_avatar, R.mipmap.default_avatar, imageView);
    }
}
