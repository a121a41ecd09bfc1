/*
 * Shows the top level of the organization tree. Each row is a root node with a bold label and a
 * nested list driven by `FolloDeptUserTreeAdapter` for the node's children. The follow list set
 * through `setBean` is handed to each nested adapter, so follow state is checked consistently at
 * every depth. Tapping a row's header shows or hides its nested list.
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
import com.dy.module_everything.bean.FollowUserBean;

import java.util.List;

/**
 * Single view type: every row is a top-level organization node.
 */
public class FollowDeptTreeAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;

    /**
     * The follow list passed down to nested adapters. It is not read directly here.
     */
    private List<FollowUserBean.DataBean> bean;

    public FollowDeptTreeAdapter(Context context) {
        mContext = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // Assumes every item in `datas` is a `CompanyBeans`. A different type fails on this cast.
        final EmployeeTreeBean.CompanyBeans dataBean = (EmployeeTreeBean.CompanyBeans) datas.get(i);
        OrgViewHolder orgViewHolder = (OrgViewHolder) holder;
        orgViewHolder.iconIv.setImageResource(R.mipmap.thing_org_zong);
        orgViewHolder.nameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
        // Fake bold and the text colour are applied on every bind, which sets the top-level style
        // apart from nested department rows.
        orgViewHolder.nameTv.getPaint().setFakeBoldText(true);
        if (!CommonUtils.isBlank(dataBean.getLabel())) {
            orgViewHolder.nameTv.setText(dataBean.getLabel());
        } else {
            orgViewHolder.nameTv.setText("");
        }
        // A node without children gets no adapter and a hidden list. This stops a recycled holder
        // from showing the previous node's children.
        if (dataBean.getChildren() != null) {
            // No employees are passed here, so the nested adapter starts with only the
            // sub-department rows.
            FolloDeptUserTreeAdapter adapter = new FolloDeptUserTreeAdapter(mContext);
            adapter.setBean(bean);
            adapter.setDatas(dataBean.getChildren());
            orgViewHolder.childRv.setLayoutManager(new LinearLayoutManager(mContext));
            orgViewHolder.childRv.setAdapter(adapter);
            orgViewHolder.childRv.setVisibility(View.VISIBLE);
        } else {
            orgViewHolder.childRv.setAdapter(null);
            orgViewHolder.childRv.setVisibility(View.GONE);
        }

        // Here the whole header toggles the list, while nested rows toggle only from their name
        // text.
        orgViewHolder.titleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgViewHolder.childRv.getVisibility() == View.VISIBLE) {
                    orgViewHolder.childRv.setVisibility(View.GONE);
                } else {
                    orgViewHolder.childRv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // `datas` must be set before the list lays out, because a null `datas` throws here.
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_employee_tree, null, false);
        return new OrgViewHolder(view);
    }

    /**
     * Holds one root row's header, icon, label and the nested `childRv`.
     */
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

    /**
     * Must be called before rows are bound, since nested adapters are created and given the list
     * during binding.
     */
    public void setBean(List<FollowUserBean.DataBean> bean) {
        this.bean = bean;
    }
}
