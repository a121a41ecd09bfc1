/*
 * Supplies top-contact rows from the base class datas list, inflating item_top_contact for each.
 * The holder finds the avatar, name, address, department and job views when the row is created.
 * The item count is the size of datas, and the raw base type leaves those elements untyped.
 */
package com.dy.com.dyapp.mainapp.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;

public class TopContactAdapter extends BaseRecyclerViewAdapter {

    private Context context;

    public TopContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // No null check is made, so datas has to exist before the list is laid out.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // A holder of any other class would throw ClassCastException here.
        final TopContactViewHolder viewholder = (TopContactViewHolder) holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a root skips the root's layout_ attributes. RecyclerView gives the row
        // default params when it attaches it.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_contact, null, false);
        return new TopContactViewHolder(view);
    }

    /**
     * Keeps the five looked-up views of one contact row so they are found only once per inflated
     * row.
     */
    private class TopContactViewHolder extends RecyclerView.ViewHolder {
        ImageView headIv;
        TextView pro_name_tv, address_tv, departmentTv, jobTv;

        public TopContactViewHolder(View view) {
            super(view);
            pro_name_tv = (TextView) view.findViewById(R.id.pro_name_tv);
            address_tv = (TextView) view.findViewById(R.id.address_tv);
            departmentTv = view.findViewById(R.id.departmentTv);
            jobTv = view.findViewById(R.id.jobTv);
            headIv = (ImageView) view.findViewById(R.id.headIv);
        }
    }
}
