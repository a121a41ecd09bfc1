/*
 * Binds search results for people and organisations into rows of the item_top_contact layout.
 * onCreateViewHolder inflates a row and caches its views in a holder, and onBindViewHolder fills
 * those views from the entry at the given position. Entries come from the inherited datas list and
 * are cast to SearchAddressAndOrgBean.DataBean.ListBean, so that list may hold only that type. Row
 * taps are forwarded to the inherited itemListener with the row position.
 */
package com.dy.com.dyapp.mainapp.adapter.addressbook;

import android.content.Context;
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
import com.dy.com.dyapp.mainapp.bean.addressbook.SearchAddressAndOrgBean;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_image.GlideCircleTransform;

public class SearchAddressBookAndOrgAdapter extends BaseRecyclerViewAdapter {


    /**
     * Glide.with(context) ties each image request to this context's lifecycle.
     */
    private Context context;

    public SearchAddressBookAndOrgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            TopContactViewHolder h = (TopContactViewHolder) holder;
            // The cast throws ClassCastException if datas holds any other type at this position.
            SearchAddressAndOrgBean.DataBean.ListBean dataBean = (SearchAddressAndOrgBean.DataBean.ListBean) datas.get(position);
            if (dataBean != null) {
                // Entries with an icon URL load it cropped to a circle, with the default avatar
                // shown while loading and on failure. Entries without one get the default avatar
                // through the same transform, so a reused row never keeps the previous entry's
                // picture.
                if (!AppUtils.isEmpty(dataBean.getIconUrl()))
                    Glide.with(context)
                            .load(dataBean.getIconUrl())
                            .transform(new GlideCircleTransform(context))
                            .error(R.mipmap.defaultavatar)
                            .placeholder(R.mipmap.defaultavatar)
                            .into(h.headIv);
                else
                    Glide.with(context)
                            .load(R.mipmap.defaultavatar)
                            .transform(new GlideCircleTransform(context))
                            .into(h.headIv);
                // Every text field is set in both branches because holders are reused, and a
                // skipped field would still show the previous row's text.
                if (!AppUtils.isEmpty(dataBean.getFullName()))
                    h.pro_name_tv.setText(dataBean.getFullName());
                else
                    h.pro_name_tv.setText("");
                // The user type is a key into the PhotoRepository dictionary. The entry's name is
                // shown, or nothing when the type is empty or has no entry, and the lookup runs
                // twice on the shown path.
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
                // Taps do nothing while no itemListener is set.
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null)
                            itemListener.onItemClick(v, position);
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
     * Caches the row's four text views and its avatar once per inflated row, so binding does no
     * view lookups.
     */
    private class TopContactViewHolder extends RecyclerView.ViewHolder {
        TextView pro_name_tv, address_tv,departmentTv, jobTv;
        ImageView headIv;

        public TopContactViewHolder(View view) {
            super(view);
            pro_name_tv = (TextView) view.findViewById(R.id.pro_name_tv);
            address_tv = (TextView) view.findViewById(R.id.address_tv);
            departmentTv=view.findViewById(R.id.departmentTv);
            jobTv = (TextView) view.findViewById(R.id.jobTv);
            headIv = (ImageView) view.findViewById(R.id.headIv);
        }
    }
}
