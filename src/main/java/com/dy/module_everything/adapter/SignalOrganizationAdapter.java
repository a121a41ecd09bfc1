/*
 * Shows the top level of an organization tree. Each row is a node with a bold label and a nested
 * RecyclerView of its children, driven by a new SignalOrganizationSubAdapter on every bind. The
 * bean set through setBean is passed down to each sub adapter, which uses it to mark the matching
 * node as selected. Because the bean is only read during binding, setBean must be called before
 * rows are bound for the selection to reach the children. Tapping a row's title shows or hides the
 * nested list.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.EmployeeTreeBean;

public class SignalOrganizationAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    private EmployeeTreeBean.CompanyBeans bean;

    public SignalOrganizationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Reads datas directly, so a list must be set before the adapter is attached.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The adapter uses the raw base type, so each entry is cast and the list must hold
        // CompanyBeans.
        EmployeeTreeBean.CompanyBeans dataBean = (EmployeeTreeBean.CompanyBeans) datas.get(i);
        final OrgViewHolder holder = (OrgViewHolder) viewHolder;
        holder.iconIv.setImageResource(R.mipmap.thing_org_zong);
        holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        holder.nameTv.getPaint().setFakeBoldText(true);
        // A blank label shows empty text instead of leaving a recycled holder's previous name.
        if (!CommonUtils.isBlank(dataBean.getLabel())) {
            holder.nameTv.setText(dataBean.getLabel());

        } else {
            holder.nameTv.setText("");
        }
        // A null child list hides the nested list. A non-null empty list still shows it, with no
        // rows.
        if (dataBean.getChildren() != null) {
            SignalOrganizationSubAdapter adapter = new SignalOrganizationSubAdapter(mContext);
            adapter.setBean(bean);
            adapter.setDatas(dataBean.getChildren());
            holder.childRv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.childRv.setAdapter(adapter);
            holder.childRv.setVisibility(View.VISIBLE);
        } else {
            holder.childRv.setVisibility(View.GONE);
        }
        // The open or closed state lives only in the view's visibility, so a rebind resets it to
        // shown whenever there are children.
        holder.titleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.childRv.getVisibility() == View.VISIBLE) {
                    holder.childRv.setVisibility(View.GONE);
                } else {
                    holder.childRv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so the layout attributes on the item's root view
        // are not turned into layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_employee_tree, null, false);
        return new OrgViewHolder(view);
    }

    public class OrgViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout titleLl;
        ImageView iconIv;
        TextView nameTv;
        RecyclerView childRv;
        View vs;

        public OrgViewHolder(View view) {
            super(view);
            titleLl = view.findViewById(R.id.titleLl);
            iconIv = view.findViewById(R.id.iconIv);
            nameTv = view.findViewById(R.id.nameTv);
            childRv = view.findViewById(R.id.childRv);
            vs = view.findViewById(R.id.view);
        }
    }

    public void setBean(EmployeeTreeBean.CompanyBeans bean) {
        this.bean = bean;
    }
}
