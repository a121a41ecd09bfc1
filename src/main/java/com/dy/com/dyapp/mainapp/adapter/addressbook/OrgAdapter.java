/*
 * Shows the top level of an organization tree. Each row is one EmployeeTreeBean.CompanyBeans with
 * a fixed company icon and a bold label. Each row holds a nested RecyclerView that lists the
 * company's children through a fresh OrgSubAdapter, and the nested adapter handles every deeper
 * level and the employees itself. Tapping a row's header toggles that nested list between visible
 * and gone.
 */
package com.dy.com.dyapp.mainapp.adapter.addressbook;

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

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.module_everything.bean.EmployeeTreeBean;

public class OrgAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;

    public OrgAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // There is one row per top-level company in the inherited datas list.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final EmployeeTreeBean.CompanyBeans orgBeans = (EmployeeTreeBean.CompanyBeans) datas.get(position);
        final OrgAdapter.OrgViewHolder orgViewHolder = (OrgAdapter.OrgViewHolder) holder;
        // The icon, colour and bold style are the same for every row, but they are set on each
        // bind.
        orgViewHolder.iconIv.setImageResource(R.mipmap.thing_org_zong);
        orgViewHolder.nameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        orgViewHolder.nameTv.getPaint().setFakeBoldText(true);
        if (!CommonUtils.isBlank(orgBeans.getLabel())) {
            orgViewHolder.nameTv.setText(orgBeans.getLabel());
        } else {
            orgViewHolder.nameTv.setText("");
        }
        // A row with a child list starts expanded. A new OrgSubAdapter is built on every bind, so
        // anything expanded inside the nested levels is lost when the row is rebound.
        if (orgBeans.getChildren()!=null){
            OrgSubAdapter adapter = new OrgSubAdapter(mContext);
            adapter.setDatas(orgBeans.getChildren());
            orgViewHolder.childRv.setLayoutManager(new LinearLayoutManager(mContext));
            orgViewHolder.childRv.setAdapter(adapter);
            orgViewHolder.childRv.setVisibility(View.VISIBLE);
        }else {
            // A company with a null child list gets no nested adapter from this bind and starts
            // with the list hidden.
            orgViewHolder.childRv.setVisibility(View.GONE);
        }
        orgViewHolder.titleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the list's current visibility instead of a stored flag, so it
                // stays in step with whatever onBindViewHolder last set.
                if (orgViewHolder.childRv.getVisibility() == View.VISIBLE) {
                    orgViewHolder.childRv.setVisibility(View.GONE);
                } else {
                    orgViewHolder.childRv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's own context and no parent view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_employee_tree, null, false);
        return new OrgAdapter.OrgViewHolder(view);
    }

    public class OrgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout titleLl;
        ImageView iconIv;
        TextView nameTv;
        RecyclerView childRv;
        View vs;

        public OrgViewHolder(View view) {
            super(view);
            titleLl = (RelativeLayout) view.findViewById(R.id.titleLl);
            iconIv = (ImageView) view.findViewById(R.id.iconIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            childRv = (RecyclerView) view.findViewById(R.id.childRv);
            vs = view.findViewById(R.id.view);
        }
    }
}
