/*
 * Binds address-book contacts into RecyclerView rows. onCreateViewHolder inflates item_address and
 * wraps it in a StartGroupChatViewHolder, which looks up the row's child views once.
 * onBindViewHolder casts the inherited datas entry at each position to AddressBookBean.DataBean
 * and fills the avatar, name, type, company and organization views from it. Tapping a row opens
 * PersonalinfoActivity for that contact's code. The inherited datas list must hold only
 * AddressBookBean.DataBean items, or the cast in onBindViewHolder fails.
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
import com.dy.com.dyapp.mainapp.bean.addressbook.AddressBookBean;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_image.GlideCircleTransform;

public class AddressBookAdapter extends BaseRecyclerViewAdapter {
    /**
     * This context serves both as Glide's context and as the context the detail Intent is built
     * and started from.
     */
    private Context context;

    public AddressBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the inherited datas list, with no header or footer rows.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // The cast holds because onCreateViewHolder only ever returns
            // StartGroupChatViewHolder.
            StartGroupChatViewHolder holder1 = (StartGroupChatViewHolder) holder;
            AddressBookBean.DataBean dataBean = (AddressBookBean.DataBean) datas.get(position);
            // A null entry skips every setter below, so the recycled row keeps whatever it showed
            // before, including its click listener.
            if (dataBean != null) {
                // With a URL, Glide crops the image to a circle and shows the default avatar while
                // loading and on failure. Without a URL, the default avatar is set directly so a
                // recycled row does not keep an earlier contact's picture.
                if (!AppUtils.isEmpty(dataBean.getIconUrl())) {
                    Glide.with(context).load(dataBean.getIconUrl()).transform(new GlideCircleTransform(context)).error(R.mipmap.defaultavatar).placeholder(R.mipmap.defaultavatar).into(holder1.headIv);
                } else {
                    holder1.headIv.setImageResource(R.mipmap.defaultavatar);
                }
                // Each text view is set to an empty string when its value is empty, because rows
                // are recycled and would otherwise show text left from a previous contact.
                if (!AppUtils.isEmpty(dataBean.getFullName())) {
                    holder1.pro_name_tv.setText(dataBean.getFullName());
                } else {
                    holder1.pro_name_tv.setText("");
                }
                // The type label is the name of the PhotoRepository dictionary entry for the
                // userType code. An empty code or an unknown code gives an empty label.
                if (!AppUtils.isEmpty(dataBean.getUserType()) && PhotoRepository.getInstance().getDictionary(dataBean.getUserType()) != null) {
                    holder1.employeeTypeTV.setText(PhotoRepository.getInstance().getDictionary(dataBean.getUserType()).getName());
                } else {
                    holder1.employeeTypeTV.setText("");
                }
                if (!AppUtils.isEmpty(dataBean.getSuperiorCompanyName())) {
                    holder1.address_tv.setText(dataBean.getSuperiorCompanyName());
                } else {
                    holder1.address_tv.setText("");
                }
                if (!AppUtils.isEmpty(dataBean.getOrgName())) {
                    holder1.orgTV.setText(dataBean.getOrgName());
                } else {
                    holder1.orgTV.setText("");
                }
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PersonalinfoActivity.class);
                        // The detail screen receives only the contact's code, under the key
                        // userCode.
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
        // The row is inflated without a parent, so layout_ attributes on the item's root are not
        // turned into layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address, null, false);
        return new StartGroupChatViewHolder(view);
    }

    /**
     * Holds the row's view lookups so binding does not call findViewById again for each position.
     */
    private class StartGroupChatViewHolder extends RecyclerView.ViewHolder {
        TextView pro_name_tv, address_tv, employeeTypeTV, orgTV;
        ImageView headIv;

        public StartGroupChatViewHolder(View itemView) {
            super(itemView);
            pro_name_tv = (TextView) itemView.findViewById(R.id.pro_name_tv);
            address_tv = (TextView) itemView.findViewById(R.id.address_tv);
            headIv = (ImageView) itemView.findViewById(R.id.headIv);
            employeeTypeTV = (TextView) itemView.findViewById(R.id.employeeTypeTV);
            orgTV = (TextView) itemView.findViewById(R.id.orgTV);
        }
    }
}
