/*
 * Shows one level of an organization tree: the child departments in `datas` come first, followed
 * by the employees in `mEmployeeBeans`. Each department row holds a nested list that is driven by
 * a new instance of this same adapter. That instance receives the department's children, the same
 * follow list reference and any employees already cached on the department bean. Tapping a
 * department name opens or closes its nested list. On opening, employees that are not yet cached
 * are fetched by org code, stored on the department bean and pushed into the nested adapter. Each
 * employee row shows its follow state by matching its code against the follow list, and can send a
 * follow request.
 */
package com.dy.module_everything.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dy.module_everything.activity.FollowUserDetailActivity;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.EmployeeTreeBean;
import com.dy.module_everything.bean.FollowSucBean;
import com.dy.module_everything.bean.FollowUserBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Mixed list where department rows occupy positions 0 to datas.size()-1 and employee rows follow
 * them. `getItemViewType` and `onBindViewHolder` both rely on this order.
 */
public class FolloDeptUserTreeAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used for inflating, loading images and toasts. It is also cast to Activity for network
     * calls, so it must be an Activity.
     */
    private Context mContext;

    /**
     * The current user's follow list. It is handed down by reference to every nested adapter and
     * is only read here, to decide whether an employee is already followed.
     */
    private List<FollowUserBean.DataBean> mBeans;

    /**
     * Employee rows shown after the department rows. A null value counts as zero rows.
     */
    public List<EmployeeBean.DataBean> mEmployeeBeans;

    public FolloDeptUserTreeAdapter(Context context) {
        mContext = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof OrgViewHolder) {

            // Department rows are always at positions below datas.size(), so `i` indexes `datas`
            // directly.
            final EmployeeTreeBean.CompanyBeans dataBean = (EmployeeTreeBean.CompanyBeans) datas.get(i);
            OrgViewHolder orgViewHolder = (OrgViewHolder) viewHolder;
            orgViewHolder.iconIv.setImageResource(R.mipmap.thing_org_dept);
            if (!CommonUtils.isBlank(dataBean.getLabel())) {
                orgViewHolder.nameTv.setText(dataBean.getLabel());
            } else {
                // Clears the label of a recycled row when this department has no label.
                orgViewHolder.nameTv.setText("");

            }
            // A fresh child adapter is built on every bind, so the nested list always reflects
            // this department's current children and cached employees.
            final FolloDeptUserTreeAdapter ctrListAdatper = new FolloDeptUserTreeAdapter(mContext);
            ctrListAdatper.setDatas(dataBean.getChildren());
            ctrListAdatper.setBean(mBeans);
            // On the first bind this is usually null, so the nested list shows only
            // sub-departments until employees are loaded.
            ctrListAdatper.setEmployeeBeans(dataBean.getEmployeeBeans());
            orgViewHolder.childRv.setLayoutManager(new LinearLayoutManager(mContext));
            orgViewHolder.childRv.setAdapter(ctrListAdatper);


            orgViewHolder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nested list's visibility is the only open/closed state. A GONE list
                    // means closed, and any other value is treated as open and gets hidden.
                    if (orgViewHolder.childRv.getVisibility() == View.GONE) {
                        orgViewHolder.childRv.setVisibility(View.VISIBLE);
                        // Employees cached on the bean by an earlier fetch are reused without a
                        // request. An empty or null list triggers a new fetch each time the node
                        // opens.
                        if (dataBean.getEmployeeBeans() != null && dataBean.getEmployeeBeans().size() > 0) {
                            ctrListAdatper.setEmployeeBeans(dataBean.getEmployeeBeans());
                            ctrListAdatper.notifyDataSetChanged();
                        } else {
                            showEmployes(dataBean, ctrListAdatper);
                        }
                    } else {
                        orgViewHolder.childRv.setVisibility(View.GONE);
                    }
                }
            });
            // Department rows never fall through to the employee branch.
            return;
        }

        if (viewHolder instanceof EmployeeHolder) {
            // Converts the adapter position into an employee index by subtracting the department
            // count. For example, with 3 departments and 2 employees there are 5 rows, and
            // position 4 maps to employee index 1.
            final EmployeeBean.DataBean bean = mEmployeeBeans.get(i - (datas != null ? datas.size() : 0));
            EmployeeHolder holder = (EmployeeHolder) viewHolder;
            holder.nameTv.setText(bean.getFullName());
            holder.postTv.setText(bean.getPositionStatus());
            LibImageUtils.getInstance().initCircleImage(mContext, bean.getUserIconUrl()
                    , R.mipmap.thing_defaut_head, R.mipmap.thing_defaut_head, holder.iconIv);
            holder.titleLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowUserDetailActivity.startAct(mContext, bean.getUserCode());
                }
            });
            // Both branches set the button's text, colour, background and listener. Recycled
            // holders could otherwise keep the previous employee's state and click handler.
            if (hasEmployeeBean(bean)) {
                holder.cancelFollowTv.setText("已关注");
                // The first byte of the ARGB string is alpha, so this is #444444 drawn partly
                // transparent to look inactive.
                holder.cancelFollowTv.setTextColor(Color.parseColor("#97444444"));
                holder.cancelFollowTv.setBackground(mContext.getResources().getDrawable(R.drawable.follow_has_button));
                // An already-followed employee gets no click action.
                holder.cancelFollowTv.setOnClickListener(null);
            } else {
                holder.cancelFollowTv.setText("申请关注");
                holder.cancelFollowTv.setTextColor(Color.parseColor("#444444"));
                holder.cancelFollowTv.setBackground(mContext.getResources().getDrawable(R.drawable.follow_apply_button));
                holder.cancelFollowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this row's button so the network callback can restyle it in
                        // place.
                        followUser(((EmployeeHolder) viewHolder).cancelFollowTv, bean);
                    }
                });
            }
        }
    }

    /**
     * Linear scan that matches the employee's code against each follow entry's target user code.
     * It returns false for a null or empty follow list.
     */
    private boolean hasEmployeeBean(EmployeeBean.DataBean data) {
        if (mBeans != null && mBeans.size() > 0) {
            for (int i = 0; i < mBeans.size(); i++) {
                if (data.getCode().equals(mBeans.get(i).getTargetUserCode())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Total rows is departments plus employees. For example, 2 sub-departments with no loaded
     * employees give 2 rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (datas != null) {
            count = count + datas.size();
        }
        if (mEmployeeBeans != null) {
            count = count + mEmployeeBeans.size();
        }

        return count;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 0 is a department row with its own nested list. Any other type is an employee
        // row.
        if (i == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_sub_tree, viewGroup, false);
            return new OrgViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_user, viewGroup, false);
            return new EmployeeHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The split point is datas.size(). With null `datas` every position is an employee.
        if (datas != null && position < datas.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holds the views of one department row, including the `childRv` list that hosts the nested
     * adapter.
     */
    public class OrgViewHolder extends RecyclerView.ViewHolder {
        View titleLl;
        ImageView iconIv;
        TextView nameTv;
        RecyclerView childRv;
        View vs;

        public OrgViewHolder(View view) {

            super(view);
            titleLl = view.findViewById(R.id.titleLl);
            iconIv = (ImageView) view.findViewById(R.id.iconIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            childRv = (RecyclerView) view.findViewById(R.id.childRv);
            vs = view.findViewById(R.id.view);
        }
    }

    /**
     * Keeps the given list reference without copying it. It must be set before binding, because
     * nested adapters receive it at bind time.
     */
    public void setBean(List<FollowUserBean.DataBean> bean) {
        mBeans = bean;
    }

    /**
     * Sends a POST with an empty JSON body to the follow endpoint, with the employee's user code
     * in the path. A successful response restyles `textView` according to the returned type. A
     * failure response shows the server message. An unparseable response changes nothing.
     */
    private void followUser(final TextView textView, EmployeeBean.DataBean bean) {

        NetManage.getInstance().postTran("follow"
                , (Activity) mContext
                , "com-dyrs-office-eblog-everythingservice/follow/" + bean.getUserCode()
                , "POST"
                , new JSONObject()
                , new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String error) {
                        // Transport errors are only shown as a toast, so the button stays
                        // clickable for another try.
                        ToastUtils.showToast(mContext, error);

                    }

                    @Override
                    public void onSuccess(String result) {
                        FollowSucBean followSucBean = GsonProvider.fromJson(result, FollowSucBean.class);
                        if (followSucBean != null) {
                            if (followSucBean.isResult()) {
                                ToastUtils.showToast(mContext, "关注申请已发送");
                                // "apply" means the request awaits approval. The button shows a
                                // pending label and stops reacting, but keeps its apply
                                // background.
                                if (followSucBean.getData() != null && "apply".equals(followSucBean.getData().getType())) {
                                    textView.setText("申请中");
                                    textView.setTextColor(Color.parseColor("#444444"));
                                    textView.setOnClickListener(null);
                                } else if (followSucBean.getData() != null && "follow".equals(followSucBean.getData().getType())) {
                                    textView.setText("已关注");
                                    textView.setTextColor(Color.parseColor("#97444444"));
                                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.follow_has_button));
                                    textView.setOnClickListener(null);
                                }
                            } else {
                                ToastUtils.showToast(mContext, followSucBean.getMsg());
                            }
                        }
                    }
                });

    }


    /**
     * 显示所有员工
     */
    private void showEmployes(final EmployeeTreeBean.CompanyBeans dataBean, final FolloDeptUserTreeAdapter ctrListAdatper) {
        // Sends a GET request for the employees of one organization, with the department's code
        // passed as the `orgCode` query parameter.
        NetManage.getInstance().postTran("organizationEmployee"
                , (Activity) mContext
                , "com-dyrs-office-eblog-authorityservice/employee?orgCode=" + dataBean.getCode()
                , "GET"
                , new JSONObject()
                , new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.showToast(mContext, error);

                    }

                    @Override
                    public void onSuccess(String result) {
                        EmployeeBean employeeBean = GsonProvider.fromJson(result, EmployeeBean.class);
                        if (employeeBean != null) {
                            if (employeeBean.isResult()) {
                                // An empty or null result leaves the bean uncached and the nested
                                // list unchanged.
                                if (employeeBean.getData() != null && employeeBean.getData().size() > 0) {
                                    // Caching on the department bean lets later binds and later
                                    // opens reuse the list without another request.
                                    dataBean.setEmployeeBeans(employeeBean.getData());
                                    ctrListAdatper.setEmployeeBeans(employeeBean.getData());
                                    ctrListAdatper.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(mContext, employeeBean.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * Replaces the employee rows. Callers must call `notifyDataSetChanged` themselves for the
     * change to show.
     */
    public void setEmployeeBeans(List<EmployeeBean.DataBean> employeeBeans) {
        mEmployeeBeans = employeeBeans;
    }

    /**
     * Holds the views of one employee row: avatar, name, position text and the follow button, plus
     * the clickable `titleLl` area that opens the user detail screen.
     */
    public class EmployeeHolder extends RecyclerView.ViewHolder {
        View titleLl;
        ImageView iconIv;
        TextView nameTv;
        TextView postTv;
        View vs;
        TextView cancelFollowTv;

        public EmployeeHolder(View view) {

            super(view);
            titleLl = view.findViewById(R.id.titleLl);
            iconIv = (ImageView) view.findViewById(R.id.iconIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            postTv = (TextView) view.findViewById(R.id.postTv);
            vs = view.findViewById(R.id.view);
            cancelFollowTv = (TextView) view.findViewById(R.id.cancelFollowTv);
        }
    }
}
