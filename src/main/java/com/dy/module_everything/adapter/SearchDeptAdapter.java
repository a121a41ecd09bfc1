/*
 * Shows department search results as rows with a label and a selection toggle; the row icon is
 * hidden. A row whose code is in the already-selected list from setCompanyBeans is marked selected
 * when bound. Tapping the toggle flips it and stores the new state on the bean. If type is 1, the
 * result goes to the ISelectData callback. Otherwise an EventBus SignalDeptEvent is posted
 * carrying the department and its top-level company, found by walking parent codes through the
 * local database.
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
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.CompanyDeptDao;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.EmployeeActivity;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.eventbus.SignalDeptEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 查找界面 部门
 */
public class SearchDeptAdapter extends BaseRecyclerViewAdapter<EmployeeTreeBean.CompanyBeans, RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Departments already chosen elsewhere, matched against rows by code only. The list is kept by
     * reference and read on each bind.
     */
    private List<EmployeeTreeBean.CompanyBeans> mCompanyBeans;
    private EmployeeActivity.ISelectData mISelectData;
    /**
     * 1 routes taps to mISelectData; any other value, including the default 0, posts a
     * SignalDeptEvent instead.
     */
    private int type;
    public SearchDeptAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
        final EmployeeTreeBean.CompanyBeans dataBean = datas.get(position);

        orgViewHolder.iconIv.setImageResource(R.mipmap.thing_org_dept);
        // The icon is hidden and the name's compound drawables are cleared, so search rows show
        // only the label and the toggle.
        orgViewHolder.iconIv.setVisibility(View.GONE);
        orgViewHolder.nameTv.setCompoundDrawables(null, null, null, null);
        if (!CommonUtils.isBlank(dataBean.getLabel())) {
            orgViewHolder.nameTv.setText(dataBean.getLabel());
        } else {
            orgViewHolder.nameTv.setText("");
        }
        // Matching only ever sets the flag to true; a non-matching bean keeps whatever selected
        // state it already had.
        if (hasCompanyBean(dataBean)) {
            dataBean.setSelected(true);
        }

        orgViewHolder.selectedImg.setSelected(dataBean.isSelected());
        orgViewHolder.selectedImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click toggles the view's selected state and stores it on the bean. The new
                // state is passed on as the selection.
                orgViewHolder.selectedImg.setSelected(!orgViewHolder.selectedImg.isSelected());
                dataBean.setSelected(orgViewHolder.selectedImg.isSelected());
                // With type 1 and no callback set, a tap only changes the toggle and the bean.
                if (type == 1) {
                    if (mISelectData != null) {
                        mISelectData.selectDept(dataBean, orgViewHolder.selectedImg.isSelected());
                    }
                } else {
                    // The root company is looked up on the calling thread at tap time, using a
                    // copy built from the row's own fields.
                    EventBus.getDefault().post(new SignalDeptEvent(dataBean, getParentCompny(getCompayDao(dataBean))));
                }

            }
        });

    }

    /**
     * Builds a fresh CompanyDeptDao from five of the row's fields, without loading it from the
     * database, so the parent walk can start at the row itself.
     */
    private CompanyDeptDao getCompayDao(EmployeeTreeBean.CompanyBeans beans) {
        CompanyDeptDao companyDeptDao = new CompanyDeptDao();
        companyDeptDao.setCode(beans.getCode());
        companyDeptDao.setIconUrl(beans.getIconUrl());
        companyDeptDao.setLabel(beans.getLabel());
        companyDeptDao.setOrgType(beans.getOrgType());
        companyDeptDao.setParentCode(beans.getParentCode());
        return companyDeptDao;
    }

    /**
     * Walks up recursively until it reaches an org of orgType "0" and returns that org. For
     * example, a department with orgType "1" and parentCode "C1" loads the row whose code is "C1";
     * if that row's orgType is "0", it is returned. Each ancestor must exist in the database,
     * because a missing parent gives null and the next call throws NullPointerException.
     */
    private CompanyDeptDao getParentCompny(CompanyDeptDao companyBeans) {
        if ("0".equals(companyBeans.getOrgType())) {
            return companyBeans;
        } else {
            CompanyDeptDao parent = (CompanyDeptDao) DBUtils.getInstance().getBeanByData(CompanyDeptDao.class, "code", companyBeans.getParentCode());
            return getParentCompny(parent);
        }
    }

    /**
     * Uses a linear scan by code and returns false for a null or empty selected list; the row's
     * code must be non-null.
     */
    private boolean hasCompanyBean(EmployeeTreeBean.CompanyBeans companyBean) {
        if (mCompanyBeans != null && mCompanyBeans.size() > 0) {
            for (int i = 0; i < mCompanyBeans.size(); i++) {
                if (companyBean.getCode().equals(mCompanyBeans.get(i).getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the item root's XML layout_* attributes are not applied.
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

        public OrgViewHolder(View itemView) {
            super(itemView);
            titleLl = itemView.findViewById(R.id.titleLl);
            iconIv = itemView.findViewById(R.id.iconIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            childRv = itemView.findViewById(R.id.childRv);
            vs = itemView.findViewById(R.id.view);
            selectedImg = itemView.findViewById(R.id.selected_img);
        }
    }

    /**
     * The callback is used only when type is 1.
     */
    public void setISelectData(EmployeeActivity.ISelectData ISelectData) {
        mISelectData = ISelectData;
    }

    /**
     * 已选部门
     *
     * @param companyBeans
     */
    public void setCompanyBeans(List<EmployeeTreeBean.CompanyBeans> companyBeans) {
        // Setting the list does not refresh rows; it takes effect on the next bind.
        mCompanyBeans = companyBeans;
    }

    /**
     * Should be set before users tap rows, since the click handler reads it at tap time.
     */
    public void setType(int type) {
        this.type = type;
    }
}
