/*
 * Renders one level of the department tree below a company and nests itself recursively. Each row
 * gets a new SignalOrganizationSubAdapter for its children in a child list that starts collapsed;
 * a tap on the name expands or collapses it and swaps the arrow icon to match. The bean passed
 * down through setBean marks the node with the matching code as selected. Tapping the selection
 * icon posts a SignalDeptEvent on the default EventBus with the tapped node and its company. The
 * company is found by converting the node to a CompanyDeptDao and walking parent codes through the
 * database until an org type of "0" is reached.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.CompanyDeptDao;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.eventbus.SignalDeptEvent;

import org.greenrobot.eventbus.EventBus;

public class SignalOrganizationSubAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    private EmployeeTreeBean.CompanyBeans bean;

    public SignalOrganizationSubAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the fields the parent walk needs into a CompanyDeptDao, so the tapped node and the
     * rows loaded from the database go through the same method.
     */
    private CompanyDeptDao getCompayDao(EmployeeTreeBean.CompanyBeans companyBeans) {
        CompanyDeptDao companyDeptDao = new CompanyDeptDao();
        companyDeptDao.setCode(companyBeans.getCode());
        companyDeptDao.setIconUrl(companyBeans.getIconUrl());
        companyDeptDao.setLabel(companyBeans.getLabel());
        companyDeptDao.setOrgType(companyBeans.getOrgType());
        companyDeptDao.setParentCode(companyBeans.getParentCode());
        return companyDeptDao;
    }
    /**
     * Recursive walk upward. An orgType of "0" marks a company and ends the walk; otherwise the
     * row whose code equals parentCode is loaded and checked. For example, team T with parentCode
     * D1 leads to dept D1 with parentCode C1, which leads to C1 with orgType "0", and C1 is
     * returned. Every ancestor must exist in the database.
     */
    private CompanyDeptDao getParentCompny(CompanyDeptDao companyBeans) {
        if ("0".equals(companyBeans.getOrgType())) { //类型为0则为公司，然后返回
            return companyBeans;
        } else {//继续查找
            return getParentCompny((CompanyDeptDao) DBUtils.getInstance().getBeanByData(CompanyDeptDao.class, "code", companyBeans.getParentCode()));
        }
    }
    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only creates OrgViewHolder, so this check always passes for holders
        // made by this adapter.
        if (viewHolder instanceof OrgViewHolder) {
            EmployeeTreeBean.CompanyBeans dataBean = (EmployeeTreeBean.CompanyBeans) datas.get(position);
            final OrgViewHolder holder = (OrgViewHolder) viewHolder;
            holder.iconIv.setImageResource(R.mipmap.thing_org_dept);
            if (!CommonUtils.isBlank(dataBean.getLabel())) {
                holder.nameTv.setText(dataBean.getLabel());
            } else {
                holder.nameTv.setText("");
            }
            holder.selectedImg.setSelected(dataBean.isSelected());

            // Only nodes with at least one child get the down arrow. The arrow is cleared
            // otherwise, so a recycled holder does not keep it.
            if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_down);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.nameTv.setCompoundDrawables(null, null, drawable, null);
            } else {
                holder.nameTv.setCompoundDrawables(null, null, null, null);
            }

            // A match only ever sets selected to true and never clears it. The flag is stored on
            // the data bean, so it survives rebinds. For example, a selected bean with code D2
            // marks the row with code D2. The selected bean's code must be non-null.
            if (bean != null && bean.getCode().equals(dataBean.getCode())) {
                dataBean.setSelected(true);
            }
            holder.selectedImg.setSelected(dataBean.isSelected());
            // childRv is collapsed on every bind, matching the down arrow set above.
            holder.childRv.setVisibility(View.GONE);
            // A child adapter is attached even when there are no children, and its getItemCount
            // returns 0 for a null list.
            SignalOrganizationSubAdapter adapter = new SignalOrganizationSubAdapter(mContext);
            adapter.setDatas(dataBean.getChildren());
            adapter.setBean(bean);
            holder.childRv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.childRv.setAdapter(adapter);

            // The event is built when the icon is tapped, so the parent walk and its database
            // reads run on every tap.
            holder.selectedImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //发送消息，返回当前所选部门及其所属公司
                    EventBus.getDefault().post(new SignalDeptEvent(dataBean, getParentCompny(getCompayDao(dataBean))));
                }
            });

            // The expand toggle is only attached when there are children. Otherwise the listener
            // is cleared, so a recycled holder drops a listener it had before.
            if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
                holder.nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The open state is read from the child list's visibility, and the arrow
                        // is switched to match it on every tap.
                        if (holder.childRv.getVisibility() == View.GONE) {
                            holder.childRv.setVisibility(View.VISIBLE);
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_up);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            holder.nameTv.setCompoundDrawables(null, null, drawable, null);
                        } else {
                            holder.childRv.setVisibility(View.GONE);
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_down);
                            /// 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            holder.nameTv.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                });
            } else {
                holder.nameTv.setOnClickListener(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so the layout attributes on the item's root view
        // are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_organization_sub_tree, null, false);
        return new OrgViewHolder(view);
    }

    public class OrgViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout titleLl;
        ImageView iconIv;
        TextView nameTv;
        RecyclerView childRv;
        View vs;
        ImageView selectedImg;

        public OrgViewHolder(View view) {
            super(view);
            titleLl = view.findViewById(R.id.titleLl);
            iconIv = view.findViewById(R.id.iconIv);
            nameTv = view.findViewById(R.id.nameTv);
            childRv = view.findViewById(R.id.childRv);
            vs = view.findViewById(R.id.view);
            selectedImg = view.findViewById(R.id.selected_img);
        }
    }

    public void setBean(EmployeeTreeBean.CompanyBeans bean) {
        this.bean = bean;
    }
}
