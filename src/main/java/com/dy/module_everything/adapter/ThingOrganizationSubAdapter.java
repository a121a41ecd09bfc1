/*
 * Shows one level of an organization tree: child departments first, then the employees of this
 * department. Each department row nests another instance of this adapter, so the tree can go to
 * any depth. In mode 0 (people), checking a department applies the check to all of its employees.
 * Those employees are fetched from the server when the department is first opened and are then
 * cached on the department bean. In mode 1 (companies), the check applies to the department
 * itself, and isCompany together with the org type decides which checkboxes appear. Selections are
 * kept in the mBeans and mCompanyBeans lists, handed down by reference and deduplicated by code,
 * and are reported through ISelectData. On bind, any row whose code is in those lists is marked
 * selected again.
 */
package com.dy.module_everything.adapter;

import android.app.Activity;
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
import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_image.LibImageUtils;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.activity.EmployeeActivity;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThingOrganizationSubAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private EmployeeActivity.ISelectData iSelectData;
    /**
     * Selected employees shared down the tree in mode 0. getEmployeesByBeanAndSel creates the list
     * if it is still null.
     */
    private List<EmployeeBean.DataBean> mBeans;
    /**
     * Selected organizations shared down the tree in mode 1. On bind, any department row whose
     * code is in this list is marked selected.
     */
    private List<EmployeeTreeBean.CompanyBeans> mCompanyBeans;
    /**
     * Employees of the department this adapter lists, shown as rows after the child departments.
     * The parent row sets this list when it expands; the constructor does not.
     */
    public List<EmployeeBean.DataBean> mEmployeeBeans;
    private int isCompany;//是否关联子公司  ，0，1，2：默认，都关联，都不关联

    public ThingOrganizationSubAdapter(Context context, EmployeeActivity.ISelectData iSelectData) {
        mContext = context;
        this.iSelectData = iSelectData;
    }

    public void setIsCompany(int isCompany) {
        this.isCompany = isCompany;
    }

    public void setEmployeeBeans(List<EmployeeBean.DataBean> employeeBeans) {
        mEmployeeBeans = employeeBeans;
    }

    @Override
    public int getItemCount() {
        // Department rows come first, then employee rows, and a null list counts as zero. Example:
        // 3 departments and 5 employees give 8 rows.
        int s = 0;
        int x = 0;
        if (datas != null) s = datas.size();
        if (mEmployeeBeans != null) x = mEmployeeBeans.size();
        return s + x;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a department row and 1 is an employee row. With 3 departments, positions
        // 0 to 2 are type 0 and position 3 onward is type 1.
        if (datas != null && position < datas.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    private int type; //0:人员选择  1:子公司选择

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrgViewHolder) {
            final EmployeeTreeBean.CompanyBeans bean = (EmployeeTreeBean.CompanyBeans) datas.get(position);
            OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
            orgViewHolder.iconIv.setImageResource(R.mipmap.thing_org_dept);
            if (!CommonUtils.isBlank(bean.getLabel())) {
                orgViewHolder.nameTv.setText(bean.getLabel());
            } else {
                orgViewHolder.nameTv.setText("");
            }
            // A code found in mCompanyBeans only ever turns the flag on. Nothing here clears it,
            // so otherwise the bean keeps its last value.
            boolean hasC = hasCompanyBean(bean);
            if (hasC) bean.setSelected(true);

            // In mode 0 the checkbox is always shown; in mode 1 its visibility is decided below.
            orgViewHolder.selectedImg.setVisibility(View.VISIBLE);
            orgViewHolder.selectedImg.setSelected(bean.isSelected());
            if (this.type == 1) {
                orgViewHolder.selectedImg.setSelected(bean.isSelected());
                // isCompany 0 shows every checkbox. 1 shows it only for the company and group org
                // types, 2 only for all other types, and any other value hides it.
                if (isCompany == 0) {
                    orgViewHolder.selectedImg.setVisibility(View.VISIBLE);
                } else if (isCompany == 1) {
                    if ("org_zongcompany".equals(bean.getOrgType())
                            || "org_company".equals(bean.getOrgType())
                            || "org_group".equals(bean.getOrgType())) {
                        orgViewHolder.selectedImg.setVisibility(View.VISIBLE);
                    } else {
                        orgViewHolder.selectedImg.setVisibility(View.GONE);
                    }
                } else if (isCompany == 2) {
                    if (!"org_zongcompany".equals(bean.getOrgType())
                            && !"org_company".equals(bean.getOrgType())
                            && !"org_group".equals(bean.getOrgType())) {
                        orgViewHolder.selectedImg.setVisibility(View.VISIBLE);
                    } else {
                        orgViewHolder.selectedImg.setVisibility(View.GONE);
                    }
                } else {
                    orgViewHolder.selectedImg.setVisibility(View.GONE);
                }
            }
            // The row always starts collapsed on bind, with the arrow pointing down.
            setUpOrDown(type, orgViewHolder.nameTv, bean, false);
            orgViewHolder.childRv.setVisibility(View.GONE);
            // A new nested adapter for this department's children is built on every bind. A null
            // children list gives it zero department rows. Mode 0 shares mBeans with it; mode 1
            // shares mCompanyBeans and the isCompany filter.
            final ThingOrganizationSubAdapter ctrListAdatper = new ThingOrganizationSubAdapter(mContext, iSelectData);
            ctrListAdatper.setDatas(bean.getChildren());
            ctrListAdatper.setType(type);
            if (this.type == 0) {
                ctrListAdatper.setBeans(mBeans);
            } else if (this.type == 1) {
                ctrListAdatper.setCompanyBeans(mCompanyBeans);
                ctrListAdatper.setIsCompany(isCompany);
            }
            orgViewHolder.childRv.setLayoutManager(new LinearLayoutManager(mContext));
            orgViewHolder.childRv.setAdapter(ctrListAdatper);

            // Checking a department also expands it and points the arrow up. In mode 0 the new
            // state goes to all of its employees. In mode 1 it applies to the department alone,
            // which is reported through selectDept and added to or removed from mCompanyBeans.
            orgViewHolder.selectedImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The image's selected state is the source of truth here; the bean is updated
                    // from it below.
                    orgViewHolder.selectedImg.setSelected(!orgViewHolder.selectedImg.isSelected());
                    setUpOrDown(type, orgViewHolder.nameTv, bean, true);
                    if (orgViewHolder.childRv.getVisibility() == View.GONE) {
                        orgViewHolder.childRv.setVisibility(View.VISIBLE);
                        if (type == 0) {
                            bean.setSelected(orgViewHolder.selectedImg.isSelected());
                            // Employees already cached on the bean are marked at once. Otherwise
                            // they are fetched, and they are marked on arrival only if the box was
                            // just checked.
                            if (bean.getEmployeeBeans() != null && bean.getEmployeeBeans().size() > 0) {
                                ctrListAdatper.setEmployeeBeans(ctrListAdatper.setSel(bean.getEmployeeBeans()
                                        , orgViewHolder.selectedImg.isSelected()));
                                ctrListAdatper.notifyDataSetChanged();
                            } else {
                                // When the box was just unchecked, the fetched employees are shown
                                // without being marked or reported.
                                showEmployes(bean, ctrListAdatper, orgViewHolder.selectedImg.isSelected());
                            }
                        } else if (type == 1) {
                            bean.setSelected(orgViewHolder.selectedImg.isSelected());
                            if (iSelectData != null) {
                                iSelectData.selectDept(bean, orgViewHolder.selectedImg.isSelected());
                            }
                            getCompanyBeanByBeanAndSel(bean, orgViewHolder.selectedImg.isSelected());
                        }
                    } else {
                        // The list was already open, so it stays open and the cached employees get
                        // the new state. If none have loaded yet, getEmployeeBeans may be null;
                        // setSel then marks nothing and the nested list has no employee rows.
                        if (type == 0) {
                            bean.setSelected(orgViewHolder.selectedImg.isSelected());
                            ctrListAdatper.setEmployeeBeans(ctrListAdatper.setSel(bean.getEmployeeBeans(), orgViewHolder.selectedImg.isSelected()));
                            ctrListAdatper.notifyDataSetChanged();
                        } else if (type == 1) {
                            bean.setSelected(orgViewHolder.selectedImg.isSelected());
                            if (iSelectData != null) {
                                iSelectData.selectDept(bean, orgViewHolder.selectedImg.isSelected());
                            }
                            getCompanyBeanByBeanAndSel(bean, orgViewHolder.selectedImg.isSelected());
                            ctrListAdatper.notifyDataSetChanged();
                        }
                    }
                }
            });
            // Tapping the name only expands or collapses the row. In mode 0, opening shows the
            // cached employees with their selection unchanged, or fetches them without marking
            // any. In mode 1, opening only shows the child departments.
            orgViewHolder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (orgViewHolder.childRv.getVisibility() == View.GONE) {
                        setUpOrDown(type, orgViewHolder.nameTv, bean, true);
                        orgViewHolder.childRv.setVisibility(View.VISIBLE);
                        if (type == 0) {
                            if (bean.getEmployeeBeans() != null && bean.getEmployeeBeans().size() > 0) {
                                ctrListAdatper.setEmployeeBeans(bean.getEmployeeBeans());
                                ctrListAdatper.notifyDataSetChanged();
                            } else {
                                showEmployes(bean, ctrListAdatper, false);
                            }
                        }
                    } else {
                        setUpOrDown(type, orgViewHolder.nameTv, bean, false);
                        orgViewHolder.childRv.setVisibility(View.GONE);
                    }
                }
            });
        } else if (holder instanceof EmployeeHolder) {
            // Employee rows follow the department rows, so the index is shifted. With 3
            // departments, position 4 reads mEmployeeBeans[1].
            final EmployeeBean.DataBean bean = mEmployeeBeans.get(position - (datas != null ? datas.size() : 0));
            // Checks again any employee whose code is already in mBeans, for example after this
            // row is rebound; it never unchecks one.
            boolean hasE = hasEmployeeBean(bean);
            if (hasE) {
                bean.setSeleted(true);
            }
            EmployeeHolder holder1 = (EmployeeHolder) holder;
            holder1.nameTv.setText(bean.getFullName());
            holder1.postTv.setText(bean.getPositionStatus());
            LibImageUtils.getInstance().initCircleImage(mContext, bean.getUserIconUrl(), R.mipmap.thing_defaut_head, R.mipmap.thing_defaut_head, holder1.iconIv);
            holder1.selectedImg.setSelected(bean.isSeleted());
            // Tapping toggles the employee and reports it as a one-item list. Recording in mBeans
            // runs only inside the iSelectData check, so without a listener the shared list is
            // left unchanged.
            holder1.titleLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bean.setSeleted(!bean.isSeleted());
                    ((EmployeeHolder) holder).selectedImg.setSelected(bean.isSeleted());
                    if (iSelectData != null) {
                        List<EmployeeBean.DataBean> result = new ArrayList<>();
                        result.add(bean);
                        getEmployeesByBeanAndSel(result, bean.isSeleted());
                        if (iSelectData != null) {
                            iSelectData.selectEmployee(result, bean.isSeleted());
                        }
                    }
                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 inflates a department row, and any other value
        // inflates an employee row.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_organization_sub_tree, null, false);
            return new OrgViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_employee_sub_tree, null, false);
            return new EmployeeHolder(view);
        }

    }

    public class EmployeeHolder extends RecyclerView.ViewHolder {
        RelativeLayout titleLl;
        ImageView iconIv;
        TextView nameTv;
        TextView postTv;
        View vs;
        ImageView selectedImg;

        public EmployeeHolder(View itemView) {
            super(itemView);
            titleLl = itemView.findViewById(R.id.titleLl);
            iconIv = itemView.findViewById(R.id.iconIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            postTv = itemView.findViewById(R.id.postTv);
            vs = itemView.findViewById(R.id.view);
            selectedImg = itemView.findViewById(R.id.selected_img);
        }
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

    public void setBeans(List<EmployeeBean.DataBean> beans) {
        mBeans = beans;
    }

    /**
     * Marks every item in place, records it in this adapter's mBeans and returns the same list.
     * It is called on the adapter that lists these employees. selectEmployee is called even when
     * the list is null or empty.
     */
    private List<EmployeeBean.DataBean> setSel(List<EmployeeBean.DataBean> result, boolean isS) {
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                result.get(i).setSeleted(isS);
            }
        }
        getEmployeesByBeanAndSel(result, isS);
        if (iSelectData != null) {
            iSelectData.selectEmployee(result, isS);
        }
        return result;
    }

    /**
     * Adds the bean only if no entry has the same code, so checking one employee again keeps a
     * single entry. Both mBeans and the argument's code must be non-null. Callers reach this
     * through getEmployeesByBeanAndSel, which creates the list first.
     */
    private void addEmployeeBean(EmployeeBean.DataBean bean) {
        boolean has = false;
        if (mBeans.size() > 0)
            for (int i = 0; i < mBeans.size(); i++) {
                if (bean.getCode().equals(mBeans.get(i).getCode())) {
                    has = true;
                    break;
                }
            }
        if (!has) {
            mBeans.add(bean);
        }
    }

    /**
     * Deduplicates organizations by code in the same way. getCompanyBeanByBeanAndSel creates
     * mCompanyBeans before calling this.
     */
    private void addCompanyBean(EmployeeTreeBean.CompanyBeans bean) {
        boolean has = false;
        if (mCompanyBeans.size() > 0)
            for (int i = 0; i < mCompanyBeans.size(); i++) {
                if (bean.getCode().equals(mCompanyBeans.get(i).getCode())) {
                    has = true;
                    break;
                }
            }
        if (!has) {
            mCompanyBeans.add(bean);
        }
    }

    /**
     * Removes only the first entry with that code. addEmployeeBean never inserts a second one.
     */
    private void deleteEmployeeBean(EmployeeBean.DataBean bean) {
        if (mBeans.size() > 0)
            for (int i = 0; i < mBeans.size(); i++) {
                if (bean.getCode().equals(mBeans.get(i).getCode())) {
                    mBeans.remove(i);
                    break;
                }
            }
    }

    /**
     * Removes only the first organization with that code, matching addCompanyBean's deduplication.
     */
    private void deleteCompanyBean(EmployeeTreeBean.CompanyBeans bean) {
        if (mCompanyBeans.size() > 0)
            for (int i = 0; i < mCompanyBeans.size(); i++) {
                if (bean.getCode().equals(mCompanyBeans.get(i).getCode())) {
                    mCompanyBeans.remove(i);
                    break;
                }
            }
    }

    /**
     * A lookup by code, used on bind. A null or empty mBeans means no employee is selected.
     */
    private boolean hasEmployeeBean(EmployeeBean.DataBean bean) {
        boolean has = false;
        if (mBeans != null && mBeans.size() > 0)
            for (int i = 0; i < mBeans.size(); i++) {
                if (bean.getCode().equals(mBeans.get(i).getCode())) {
                    has = true;
                    break;
                }
            }
        return has;
    }

    /**
     * The same lookup for organizations, used on bind. A null or empty mCompanyBeans means nothing
     * is selected.
     */
    private boolean hasCompanyBean(EmployeeTreeBean.CompanyBeans bean) {
        boolean has = false;
        if (mCompanyBeans != null && mCompanyBeans.size() > 0)
            for (int i = 0; i < mCompanyBeans.size(); i++) {
                if (bean.getCode().equals(mCompanyBeans.get(i).getCode())) {
                    has = true;
                    break;
                }
            }
        return has;
    }

    /**
     * Adds or removes each bean by code. Example: mBeans [B] with beans [A, B] and isAdd true
     * gives [B, A]; with isAdd false it gives []. A null or empty beans list changes nothing
     * except creating mBeans when it is missing.
     */
    private void getEmployeesByBeanAndSel(List<EmployeeBean.DataBean> beans, boolean isAdd) {
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        }
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                if (isAdd) {//add
                    addEmployeeBean(beans.get(i));
                } else {
                    deleteEmployeeBean(beans.get(i));
                }
            }
        }
    }

    /**
     * Does the same as getEmployeesByBeanAndSel for a single organization in mCompanyBeans.
     */
    private void getCompanyBeanByBeanAndSel(EmployeeTreeBean.CompanyBeans bean, boolean isAdd) {
        if (mCompanyBeans == null) {
            mCompanyBeans = new ArrayList<>();
        }
        if (isAdd) {//add
            addCompanyBean(bean);
        } else {
            deleteCompanyBean(bean);
        }
    }

    /**
     * Sets the arrow to the right of the name: doClick true shows the up icon (expanded), and
     * false shows the down icon. In mode 1, a department without children gets no arrow. In mode 0
     * the arrow always shows, because employees may still load under the department.
     */
    private void setUpOrDown(int flag, TextView nn, EmployeeTreeBean.CompanyBeans bean, boolean doClick) {
        if (flag == 1) {
            if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                if (doClick) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_up);
                    // setCompoundDrawables draws the drawable within its own bounds, so without
                    // setBounds the icon would have zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    nn.setCompoundDrawables(null, null, drawable, null);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    nn.setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                nn.setCompoundDrawables(null, null, null, null);
            }
        } else {
            if (doClick) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nn.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nn.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    private void showEmployes(final EmployeeTreeBean.CompanyBeans bean, final ThingOrganizationSubAdapter adapter, final boolean isAdd) {
        // Fetches the department's employees by its code with a GET request. mContext is cast to
        // Activity, so the adapter must be created with an Activity context.
        NetManage.getInstance().postTran("organizationEmployee", (Activity) mContext,
                "com-example-office-eblog-authorityservice/employee?orgCode=" + bean.getCode(), "GET", new JSONObject(),
                new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onSuccess(String res) {
                        EmployeeBean bean1 = GsonProvider.fromJson(res, EmployeeBean.class);
                        if (bean1 != null) {
                            if (bean1.isResult()) {
                                // Results are cached on the department bean, so later expansions
                                // skip the request. An empty result leaves the nested list
                                // unchanged.
                                if (bean1.getData() != null && bean1.getData().size() > 0) {
                                    bean.setEmployeeBeans(bean1.getData());
                                    // Only a check marks and reports the fetched employees;
                                    // otherwise they are just displayed.
                                    if (isAdd) {
                                        adapter.setEmployeeBeans(adapter.setSel(bean1.getData(), isAdd));
                                    } else {
                                        adapter.setEmployeeBeans(bean1.getData());
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(mContext, bean1.getMsg());
                            }
                        }
                    }
                });
    }

    public void setCompanyBeans(List<EmployeeTreeBean.CompanyBeans> companyBeans) {
        mCompanyBeans = companyBeans;
    }
}
