/*
 * Binds team members into RecyclerView rows. onCreateViewHolder inflates item_my_team into a
 * MyTeamViewHolder, which looks up the avatar and four text views once. onBindViewHolder casts the
 * inherited datas entry at each position to TeamBean.DataBean and fills those views. Tapping a row
 * starts PersonalinfoActivity with the member's code. The inherited datas list must contain only
 * TeamBean.DataBean items, or the cast fails.
 */
package com.dy.com.dyapp.mainapp.adapter.addressbook;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.download.PhotoRepository;
import com.dy.com.dyapp.mainapp.activity.message.PersonalinfoActivity;
import com.dy.com.dyapp.mainapp.bean.addressbook.TeamBean;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_image.GlideCircleTransform;

public class MyTeamAdapter extends BaseRecyclerViewAdapter {
    /**
     * This context is used both for Glide loads and for building and starting the detail Intent.
     */
    private Context context;

    public MyTeamAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // There is one row per entry in the inherited datas list, with no extra rows.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // The cast holds because onCreateViewHolder only creates MyTeamViewHolder.
            MyTeamViewHolder holder1 = (MyTeamViewHolder) holder;
            TeamBean.DataBean dataBean = (TeamBean.DataBean) datas.get(position);
            // For a null entry nothing below runs, so a recycled row keeps its previous content
            // and click listener.
            if (dataBean != null) {
                if (!AppUtils.isEmpty(dataBean.getIconUrl())) {
                    // Glide circle-crops the avatar and falls back to the default avatar while
                    // loading or on error. An empty URL sets that default directly so a reused row
                    // drops the old picture.
                    Glide.with(context).load(dataBean.getIconUrl()).transform(new GlideCircleTransform(context)).error(R.mipmap.defaultavatar).placeholder(R.mipmap.defaultavatar).into(holder1.headIv);
                } else {
                    holder1.headIv.setImageResource(R.mipmap.defaultavatar);
                }
                if (!AppUtils.isEmpty(dataBean.getFullName())) {
                    holder1.pro_name_tv.setText(dataBean.getFullName());
                } else {
                    holder1.pro_name_tv.setText("");
                }
                // The type label is the name of the PhotoRepository dictionary entry for userType.
                // Each text field in this method is cleared when its value is absent.
                if (!AppUtils.isEmpty(dataBean.getUserType()) && PhotoRepository.getInstance().getDictionary(dataBean.getUserType()) != null) {
                    holder1.type_tv.setText(PhotoRepository.getInstance().getDictionary(dataBean.getUserType()).getName());
                } else {
                    holder1.type_tv.setText("");
                }
                if (!AppUtils.isEmpty(dataBean.getSuperiorCompanyName())) {
                    holder1.address_tv.setText(dataBean.getSuperiorCompanyName());
                } else {
                    holder1.address_tv.setText("");
                }
                if (!AppUtils.isEmpty(dataBean.getOrgName())) {
                    holder1.org_tv.setText(dataBean.getOrgName());
                } else {
                    holder1.org_tv.setText("");
                }
                // The listener is replaced on each bind, so a recycled row always opens the member
                // it currently shows.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PersonalinfoActivity.class);
                        // Only the member's code is passed, under the key userCode, for the detail
                        // screen to work from.
                        intent.putExtra("userCode", dataBean.getCode());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root's layout_ attributes in item_my_team are not
        // applied as layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_team, null, false);
        return new MyTeamViewHolder(view);
    }

    /**
     * Caches the row's child views so each bind reuses them instead of searching the layout again.
     */
    private class MyTeamViewHolder extends RecyclerView.ViewHolder {
        TextView pro_name_tv, address_tv, type_tv, org_tv;
        ImageView headIv;

        public MyTeamViewHolder(View itemView) {
            super(itemView);
            pro_name_tv = (TextView) itemView.findViewById(R.id.pro_name_tv);
            address_tv = (TextView) itemView.findViewById(R.id.address_tv);
            headIv = (ImageView) itemView.findViewById(R.id.headIv);
            org_tv = (TextView) itemView.findViewById(R.id.org_tv);
            type_tv = (TextView) itemView.findViewById(R.id.type_tv);
        }
    }
}
