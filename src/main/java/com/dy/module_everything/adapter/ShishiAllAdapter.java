/*
 * Binds a list of ShishiItemBean entries into rows that show a circular avatar, an unread dot, a
 * title, a category, a company-and-category line and a wrapping row of tag chips. Full binds go
 * through the two-argument onBindViewHolder. A bind that carries any payload only refreshes the
 * dot from unreadCount, so a change notified with a payload updates the dot without reloading the
 * image or rebuilding the tags. Taps on the row and on its action button go to the ShishiImpl
 * given to the constructor, together with the bean and the position it was bound at.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ShishiItemBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class ShishiAllAdapter extends BaseRecyclerViewAdapter<ShishiItemBean, ShishiAllAdapter.ShishiHolder> {
    private Context context;
    private ShishiImpl shishiimgpl;
    /**
     * Shared layout params for every tag chip: wrap content with a 10dp right margin. It is
     * converted to pixels once in the constructor, because the conversion needs the context's
     * density.
     */
    private FlexboxLayout.LayoutParams imgParams;

    public ShishiAllAdapter(Context context, ShishiImpl shishiimgpl) {
        this.context = context;
        this.shishiimgpl = shishiimgpl;
        imgParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.rightMargin = DensityUtils.dpToPx(context, 10f);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ShishiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.shishi_adapter_item_layout, parent, false);
        return new ShishiHolder(inflate);
    }

    //更新红点
    @Override
    public void onBindViewHolder(@NonNull ShishiHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Any non-empty payload list is treated as a
        // dot-only update, and the payload objects themselves are never inspected.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ShishiItemBean shishiItemBean = getDatas().get(position);
            //更新红点显示
            holder.dot.setVisibility(shishiItemBean.unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShishiHolder holder, int position) {
        // Every view is set again from the bean, because holders are recycled across positions and
        // would otherwise keep an earlier row's content.
        ShishiItemBean shishiItemBean = getDatas().get(position);
        //实时头像样式默认以及圆形化了
        LibImageUtils.getInstance().initCircleImage(context, shishiItemBean.imgUrl, R.mipmap.default_avatar, R.mipmap.shishi_avatar3x, holder.avator);
        //设置红点样式
        holder.dot.setVisibility(shishiItemBean.unreadCount > 0 ? View.VISIBLE : View.GONE);
        holder.shishiName.setText(shishiItemBean.title);//实时名称
        holder.category.setText(shishiItemBean.categoryName);//分类名称
        holder.desc.setText(shishiItemBean.getCompanyNameAndCategoryName());//公司名称和分类名称
        // Both listeners capture this bind's bean and position. They are replaced on every bind,
        // so a recycled holder reports the row it now shows.
        holder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shishiimgpl != null) {
                    shishiimgpl.itemClick(shishiItemBean, position);
                }
            }
        });
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shishiimgpl != null) {
                    shishiimgpl.btnClick(shishiItemBean, position);
                }
            }
        });
        // Chips are rebuilt from scratch on each bind, and clearing the old ones first keeps a
        // recycled holder from piling up tags. For example, a holder that showed 3 tags and is
        // rebound to a bean with 2 ends with exactly 2 chips.
        holder.boxLayout.removeAllViews();
        ArrayList<String> tags = shishiItemBean.tags;
        // A null or empty tag list hides the whole flexbox, so the row does not keep the space.
        if (tags != null && tags.size() > 0) {
            holder.boxLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tags.size(); i++) {
                TextView tv = new TextView(context);
                tv.setText(tags.get(i));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                // setPadding takes pixels, so these are 16 and 4 pixels whatever the screen
                // density.
                tv.setPadding(16, 4, 16, 4);
                tv.setTextColor(context.getResources().getColor(R.color.colorE4B974));
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.shishi_tag_bg);
                holder.boxLayout.addView(tv, imgParams);
            }
        } else {
            holder.boxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the row and its action button. pos is the adapter position captured when the
     * row was bound.
     */
    public interface ShishiImpl {
        public void itemClick(ShishiItemBean shishiItemBean, int pos);

        public void btnClick(ShishiItemBean shishiItemBean, int pos);
    }

    public class ShishiHolder extends RecyclerView.ViewHolder {

        public FlexboxLayout boxLayout;
        public View group;
        public View dot;
        public TextView shishiName;//实时名称
        public TextView category;//类别名称
        public TextView desc;//公司|分类
        public TextView btn;//操作按钮
        public ImageView avator;//头像

        public ShishiHolder(@NonNull View itemView) {
            super(itemView);
            boxLayout = itemView.findViewById(R.id.shishi_flexbox);
            group = itemView.findViewById(R.id.shishi_item_group);
            dot = itemView.findViewById(R.id.shishi_dot_red);
            shishiName = itemView.findViewById(R.id.shishi_name);
            category = itemView.findViewById(R.id.shishi_name_category);
            desc = itemView.findViewById(R.id.shishi_name_desc);
            btn = itemView.findViewById(R.id.shishi_btn);
            avator = itemView.findViewById(R.id.shishi_item_avatar);
        }
    }
}
