/*
 * Lists one level below a company in the organization tree. Sub-organizations from the inherited
 * datas come first, then employees from mEmployeeBeans, and getItemViewType picks the layout from
 * the position. Each sub-organization row owns a nested OrgSubAdapter for its own children, which
 * starts collapsed. Tapping the row's name expands it and fills the employees from the list cached
 * on its CompanyBeans or, on the first expansion, from the HTTP request in showEmployes. A
 * successful request stores the employees on both the bean and the nested adapter, so the tree can
 * go to any depth and later expansions reuse the data.
 */
package com.dy.com.dyapp.mainapp.adapter.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.download.HttpHelper;
import com.dy.com.dyapp.mainapp.activity.message.PersonalinfoActivity;
import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;

import java.util.List;

import org.json.JSONObject;

public class OrgSubAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    /**
     * Employee rows are shown after the sub-organization rows. A null value means there are no
     * employee rows.
     */
    public List<EmployeeBean.DataBean> mEmployeeBeans;

    public OrgSubAdapter(Context context){
        mContext = context;
    }

    /**
     * 设置向上或者向下箭头
     * @param nameTv
     * @param orgBeans
     * @param isUp
     */
    private void setUpOrDown(TextView nameTv, EmployeeTreeBean.CompanyBeans orgBeans, boolean isUp){
        // When isUp is true the row shows the up arrow, used for an expanded row; otherwise it
        // shows the down arrow. Either way the drawable replaces the right-hand compound drawable
        // of nameTv.
        if (isUp){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_up);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameTv.setCompoundDrawables(null,null,drawable,null);
        }else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dynamic_form_down);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameTv.setCompoundDrawables(null,null,drawable,null);
        }
    }

    /**
     * Requests the employees of one organization by its code as a GET tagged organizationEmployee.
     * mContext must be an Activity for the cast. An error or a false result shows a toast. An
     * empty employee list changes nothing, so the nested list stays without employees and the next
     * expansion sends the request again.
     */
    private void showEmployes(final EmployeeTreeBean.CompanyBeans orgBeans,final OrgSubAdapter adapter){
        String params = "com-dyrs-office-eblog-authorityservice/employee?orgCode=" +orgBeans.getCode();
        HttpHelper.getInstance().postTransferByTag("organizationEmployee",(Activity)mContext, params, "GET", new JSONObject(),
                new HttpHelper.ResultCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.showToast(mContext, errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // If the reply cannot be parsed into a bean, the callback ends silently.
                        EmployeeBean employeeBean = GsonProvider.fromJson(result, EmployeeBean.class);
                        if (employeeBean!=null) {
                            if (employeeBean.isResult()) {
                                if (employeeBean.getData()!=null&&employeeBean.getData().size()>0){
                                    // Storing the list on orgBeans caches it, so later expansions
                                    // of the same organization, even after the row is rebound,
                                    // skip the request.
                                    orgBeans.setEmployeeBeans(employeeBean.getData());
                                    adapter.setEmployeeBeans(employeeBean.getData());
                                    // The nested adapter's row count grows by the number of
                                    // employees, so its whole list is refreshed for the employee
                                    // rows to appear after the sub-organization rows.
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                ToastUtils.showToast(mContext, employeeBean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count is the number of sub-organization rows plus employee rows, and a null list
        // counts as zero. For example, 2 organizations and 3 employees give 5 rows.
        int orCount=0, empCount=0;
        if (datas!=null) orCount=datas.size();
        if (mEmployeeBeans!=null) empCount=mEmployeeBeans.size();
        return orCount+empCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below datas.size() are organizations (type 0) and the rest are employees (type
        // 1). With 2 organizations, positions 0 and 1 are type 0 and position 2 onward is type 1.
        // With datas null, every row is an employee.
        if (datas==null || position >= datas.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof OrgViewHolder){
            // Only organization positions reach this branch, because OrgViewHolder is created only
            // for type 0, so the index is always within datas.
            final EmployeeTreeBean.CompanyBeans orgBeans = (EmployeeTreeBean.CompanyBeans) datas.get(position);
            final OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
            orgViewHolder.iconIv.setImageResource(R.mipmap.thing_org_dept);
            if (!CommonUtils.isBlank(orgBeans.getLabel())) {
                orgViewHolder.nameTv.setText(orgBeans.getLabel());
            } else {
                orgViewHolder.nameTv.setText("");
            }
            orgViewHolder.selectedImg.setVisibility(View.GONE);

            // Every bind starts the row collapsed with a down arrow and a new nested adapter
            // holding only the row's children. Employees are added to it only when the row is
            // expanded.
            setUpOrDown(orgViewHolder.nameTv,orgBeans,false);
            orgViewHolder.childRv.setVisibility(View.GONE);

            final OrgSubAdapter adapter = new OrgSubAdapter(mContext);
            adapter.setDatas(orgBeans.getChildren());
            orgViewHolder.childRv.setLayoutManager(new LinearLayoutManager(mContext));
            orgViewHolder.childRv.setAdapter(adapter);
            orgViewHolder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding shows the down-level list and uses the cached employees when the
                    // bean has any, otherwise it requests them. Collapsing only hides the list and
                    // keeps the nested adapter's data.
                    if (orgViewHolder.childRv.getVisibility() == View.GONE) {
                        setUpOrDown(orgViewHolder.nameTv,orgBeans,true);
                        orgViewHolder.childRv.setVisibility(View.VISIBLE);
                        if (orgBeans.getEmployeeBeans()!=null&&orgBeans.getEmployeeBeans().size()>0){
                            adapter.setEmployeeBeans(orgBeans.getEmployeeBeans());
                            adapter.notifyDataSetChanged();
                        }else {
                            showEmployes(orgBeans,adapter);
                        }
                    } else {
                        setUpOrDown(orgViewHolder.nameTv,orgBeans,false);
                        orgViewHolder.childRv.setVisibility(View.GONE);
                    }
                }
            });
        }else if(holder instanceof EmployeeHolder){
            // The employee index is the position minus the organization count. With 2
            // organizations, position 3 maps to index 1 of mEmployeeBeans.
            final EmployeeBean.DataBean employeeBeans = mEmployeeBeans.get(position - (datas!=null?datas.size():0));
            EmployeeHolder iholder = (EmployeeHolder)holder;
            iholder.selectedImg.setVisibility(View.GONE);
            iholder.nameTv.setText(employeeBeans.getFullName());
            iholder.postTv.setText(employeeBeans.getPositionStatus());
            // The avatar is loaded as a circle, with the default head image used both as
            // placeholder and as error image.
            LibImageUtils.getInstance().initCircleImage(mContext,employeeBeans.getUserIconUrl(),R.mipmap.thing_defaut_head,R.mipmap.thing_defaut_head,iholder.iconIv);
            iholder.selectedImg.setSelected(employeeBeans.isSeleted());
            // Tapping the row opens PersonalinfoActivity with this employee's code under userCode.
            iholder.titleLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonalinfoActivity.class);
                    intent.putExtra("userCode",employeeBeans.getCode());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 inflates the organization layout and any other
        // value inflates the employee layout.
        if (viewType==0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_organization_sub_tree, null, false);
            return new OrgViewHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_employee_sub_tree, null, false);
            return new EmployeeHolder(view);
        }
    }



    /**
     * Holds the organization row's views, including the nested RecyclerView that receives the
     * child OrgSubAdapter.
     */
    public class OrgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout titleLl;
        ImageView iconIv,selectedImg;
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
            selectedImg = (ImageView) view.findViewById(R.id.selected_img);
        }
    }

    /**
     * Holds the employee row's views, looked up once when the holder is created.
     */
    public class EmployeeHolder extends RecyclerView.ViewHolder {
        RelativeLayout titleLl;
        ImageView iconIv,selectedImg;
        TextView nameTv,postTv;
        View vs;

        public EmployeeHolder(View view) {
            super(view);
            titleLl = (RelativeLayout) view.findViewById(R.id.titleLl);
            iconIv = (ImageView) view.findViewById(R.id.iconIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            postTv = (TextView) view.findViewById(R.id.postTv);
            vs = view.findViewById(R.id.view);
            selectedImg = (ImageView) view.findViewById(R.id.selected_img);
        }
    }

    /**
     * This only replaces the reference and notifies nothing, so the callers in this class follow
     * it with notifyDataSetChanged.
     */
    public void setEmployeeBeans(List<EmployeeBean.DataBean> employeeBeans) {
        this.mEmployeeBeans = employeeBeans;
    }
}
