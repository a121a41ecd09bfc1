/*
 * Shows a header card with a circular avatar, a follow icon, a name, a category and a
 * company/organization line, all filled from a HeadInfo by setData. initChildView looks up the
 * child views and sizes the card from the screen width. It must run before setData or the getters
 * are used, because they all read fields that only it assigns.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils;

import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ShishiDynamicHeadInfoBean;

public class ShishiDynamicHeaderView extends BaseFrameLayout {

    /**
     * A placeholder width, replaced by the measured screen width in initChildView.
     */
    private int screenW = 720;

    public ShishiDynamicHeaderView(@NonNull Context context) {
        super(context);
    }

    public ShishiDynamicHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getFollowImg() {
        return followImg;
    }

    public View getGroupBtn() {
        return groupBtn;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shishi_dynamic_header_layout;
    }

    public View group;
    public View groupBtn;
    public ImageView followImg;
    public TextView shishiName;
    public TextView category;
    public TextView desc;
    public ImageView avator;

    public TextView btn;

    @Override
    public void initChildView() {
        group = findById(R.id.shishi_item_group);
        groupBtn = findById(R.id.shishi_dynamic_desc_group);
        followImg = (ImageView) findById(R.id.shishi_dynamic_focus);
        shishiName = (TextView) findById(R.id.shishi_name);
        category = (TextView) findById(R.id.shishi_name_category);
        desc = (TextView) findById(R.id.shishi_name_desc);
        avator = (ImageView) findById(R.id.shishi_item_avatar);
        screenW = DensityUtils.getScreenWidth(getContext());
        // Keeps the card at least the screen width minus 24dp; for example, a 1080 px screen where
        // 24dp converts to 72 px gives 1008 px.
        group.setMinimumWidth(screenW-DensityUtils.dpToPx(getContext(), 24f));
    }

    public void setData(ShishiDynamicHeadInfoBean.HeadInfo itemBean) {
        LibImageUtils.getInstance().initCircleImage(getContext(), itemBean.img, R.mipmap.default_avatar, R.mipmap.default_avatar, avator);

        // The follow state picks between two icons, so the icon needs refreshing through setData
        // whenever hasFollow changes.
        followImg.setImageResource(itemBean.hasFollow ? R.mipmap.cancel_shishi_follow : R.mipmap.add_shishi_follow);
        shishiName.setText(itemBean.title);
        category.setText(itemBean.thingCategoryName);
        // Joins the two names with a slash; for example, "A" and "B" show as "A/B".
        desc.setText(itemBean.companyName + "/" + itemBean.orgName);
    }
}
