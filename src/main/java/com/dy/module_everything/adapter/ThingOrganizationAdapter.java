/*
 * Shows each top-level organization as a bold header row, with its child units listed below it by
 * a nested ThingOrganizationSubAdapter. Every bind builds a fresh nested adapter and passes it the
 * selection mode, the isCompany filter and a shared selection list: selected employees in mode 0,
 * selected companies in mode 1. When that list is non-null, every level of the tree adds to and
 * removes from the same list object. Tapping a header only shows or hides its children.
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
import com.dy.module_everything.activity.EmployeeActivity;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;

import java.util.List;

public class ThingOrganizationAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private EmployeeActivity.ISelectData iSelectData;
    /**
     * Selected employees for mode 0, handed to each nested adapter by reference, so their
     * additions and removals land in this same list. If it is left null, each nested adapter that
     * records a selection creates a list of its own.
     */
    private List<EmployeeBean.DataBean> mBeans;
    /**
     * Selected organizations for mode 1, shared with the nested adapters in the same way as
     * mBeans.
     */
    private List<EmployeeTreeBean.CompanyBeans> mCompanyBeans;
    private int isCompany;//是否关联子公司  ，0，1，2：默认，都关联，都不关联

    public ThingOrganizationAdapter(Context context, EmployeeActivity.ISelectData iSelectData) {
        mContext = context;
        this.iSelectData = iSelectData;
    }

    public void setIsCompany(int isCompany) {
        this.isCompany = isCompany;
    }

    @Override
    public int getItemCount() {
        // Counts only the top-level organizations; departments and employees below them are
        // counted by the nested adapters.
        return datas.size();
    }

    private int type; //0:人员选择  1:子公司选择

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every item in the inherited datas list is cast to CompanyBeans, so that list must hold
        // only this type.
        final EmployeeTreeBean.CompanyBeans bean = (EmployeeTreeBean.CompanyBeans) datas.get(position);
        final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
        orgViewHolder.iconIv.setImageResource(R.mipmap.thing_org_zong);
        orgViewHolder.nameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        orgViewHolder.nameTv.getPaint().setFakeBoldText(true);
        if (!CommonUtils.isBlank(bean.getLabel())) {
            orgViewHolder.nameTv.setText(bean.getLabel());
        } else {
            orgViewHolder.nameTv.setText("");
        }

        // A null children list hides the nested list. An empty one still builds a nested adapter,
        // which has no rows.
        if (bean.getChildren() != null) {
            // A new nested adapter is built on every bind, so rows expanded inside it start
            // collapsed again after this row is rebound. Employees already fetched stay cached on
            // the department beans.
            ThingOrganizationSubAdapter adapter = new ThingOrganizationSubAdapter(mContext, iSelectData);
            adapter.setType(type);
            // When type is neither 0 nor 1, no selection list is passed down.
            if (this.type == 0) {
                adapter.setBeans(mBeans);
            } else if (this.type == 1) {
                adapter.setCompanyBeans(mCompanyBeans);
            }
            adapter.setIsCompany(isCompany);
            adapter.setDatas(bean.getChildren());
            orgViewHolder.childRv.setLayoutManager(new LinearLayoutManager(mContext));
            orgViewHolder.childRv.setAdapter(adapter);
            orgViewHolder.childRv.setVisibility(View.VISIBLE);
        } else {
            orgViewHolder.childRv.setVisibility(View.GONE);
        }
        // Only visibility changes here; the nested adapter and its data stay as they were bound.
        orgViewHolder.titleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_employee_tree, null, false);
        return new OrgViewHolder(view);
    }

    public class OrgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout titleLl;
        ImageView iconIv;
        TextView nameTv;
        RecyclerView childRv;
        View vs;

        public OrgViewHolder(View itemView) {
            super(itemView);
            titleLl = itemView.findViewById(R.id.titleLl);
            iconIv = itemView.findViewById(R.id.iconIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            childRv = itemView.findViewById(R.id.childRv);
            vs = itemView.findViewById(R.id.view);
        }
    }

    public void setBeans(List<EmployeeBean.DataBean> beans) {
        mBeans = beans;
    }

    public void setCompanyBeans(List<EmployeeTreeBean.CompanyBeans> companyBeans) {
        mCompanyBeans = companyBeans;
    }
}
