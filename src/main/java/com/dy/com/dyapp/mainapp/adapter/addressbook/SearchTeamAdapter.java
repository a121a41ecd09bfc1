/*
 * Shows team members as rows of the item_top_contact layout, filled from the inherited datas list,
 * which must hold TeamBean.DataBean entries. onCreateViewHolder inflates a row and caches its
 * views. onBindViewHolder copies the entry's avatar, name, user type, superior company and
 * organisation into them. A tap opens PersonalinfoActivity for that member, handled here rather
 * than through itemListener as the search adapter above does.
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

public class SearchTeamAdapter extends BaseRecyclerViewAdapter {


    /**
     * Used both for Glide requests and as the origin of the profile activity intent.
     */
    private Context context;

    public SearchTeamAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            TopContactViewHolder h = (TopContactViewHolder) holder;
            TeamBean.DataBean dataBean = (TeamBean.DataBean) datas.get(position);
            if (dataBean != null) {
                // With an icon URL the image loads cropped to a circle, with the default avatar as
                // placeholder and on failure.
                if (!AppUtils.isEmpty(dataBean.getIconUrl()))
                    Glide.with(context)
                            .load(dataBean.getIconUrl())
                            .transform(new GlideCircleTransform(context))
                            .error(R.mipmap.defaultavatar)
                            .placeholder(R.mipmap.defaultavatar)
                            .into(h.headIv);
                else {
                    // Clearing first cancels any load still pending for this reused view, which
                    // could otherwise finish later and replace the default avatar set on the next
                    // line.
                    Glide.with(context).clear(h.headIv);
                    h.headIv.setImageResource(R.mipmap.defaultavatar);
                }
                // Each field is written in both branches so that a reused holder never keeps a
                // previous member's text.
                if (!AppUtils.isEmpty(dataBean.getFullName()))
                    h.pro_name_tv.setText(dataBean.getFullName());
                else
                    h.pro_name_tv.setText("");
                // The user type is looked up in the PhotoRepository dictionary. The entry's name
                // is shown, or a blank when the type is empty or has no entry.
                if (AppUtils.isEmpty(dataBean.getUserType()) || PhotoRepository.getInstance().getDictionary(dataBean.getUserType()) == null)
                    h.jobTv.setText("");
                else
                    h.jobTv.setText(PhotoRepository.getInstance().getDictionary(dataBean.getUserType()).getName());

                if (!AppUtils.isEmpty(dataBean.getSuperiorCompanyName()))
                    h.address_tv.setText(dataBean.getSuperiorCompanyName());
                else
                    h.address_tv.setText("");
                if (!AppUtils.isEmpty(dataBean.getOrgName()))
                    h.departmentTv.setText(dataBean.getOrgName());
                else
                    h.departmentTv.setText("");

                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The member's code goes under the key userCode. dataBean is captured from
                        // this bind, so the tap opens the member this row showed when last bound.
                        Intent intent = new Intent(context, PersonalinfoActivity.class);
                        intent.putExtra("userCode", dataBean.getCode());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_contact, parent, false);
        return new TopContactViewHolder(view);
    }

    /**
     * Holds the row's four text views and its avatar, found once per inflated row.
     */
    private class TopContactViewHolder extends RecyclerView.ViewHolder {
        TextView pro_name_tv, jobTv, address_tv,departmentTv;
        ImageView headIv;

        public TopContactViewHolder(View view) {
            super(view);
            pro_name_tv = (TextView) view.findViewById(R.id.pro_name_tv);
            address_tv = (TextView) view.findViewById(R.id.address_tv);
            jobTv = (TextView) view.findViewById(R.id.jobTv);
            departmentTv = view.findViewById(R.id.departmentTv);
            headIv = (ImageView) view.findViewById(R.id.headIv);
        }
    }
}
