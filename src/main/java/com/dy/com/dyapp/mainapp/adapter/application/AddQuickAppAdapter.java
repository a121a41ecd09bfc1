/*
 * Lists the workbench groups, one row each, and nests in each row a grid adapter of that group's
 * applications read from the database. The grid adapter is an inner class, so it reads the outer
 * adapter's context, quick list and listener when a cell is bound or tapped. setQuickBeanList only
 * swaps the list and redraws nothing, so the add and remove marks change only when rows are bound
 * again. A tap goes straight to the listener, and this adapter keeps no record of it.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of the workbench (children of DBoxApplication) for choosing quick entries: one row per
 * group with its applications in a 4-column grid; an application already among the quick entries
 * (same code) shows the remove mark, the others the add mark. A tap hands the application to the
 * listener, which adds or removes it and gives the new list back through setQuickBeanList.
 */
public class AddQuickAppAdapter extends BaseRecyclerViewAdapter<PermissionUserDao, RecyclerView.ViewHolder> {

    /**
     * Receives the tapped application as it was bound; whether that means add or remove is left to
     * the implementer.
     */
    public interface OnClickListener {
        void setOnClick(PermissionUserDao menusBean);
    }

    private final Context context;
    private OnClickListener onClickListener;
    /**
     * Starts as an empty list rather than null, so isQuick can loop over it before any call to
     * setQuickBeanList.
     */
    private List<PermissionUserDao> quickBeanList = new ArrayList<>();

    public AddQuickAppAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setQuickBeanList(List<PermissionUserDao> quickBeanList) {
        // Keeps the caller's list reference itself, so later changes the caller makes to that list
        // show at the next bind; null becomes an empty list so isQuick never loops over null.
        this.quickBeanList = quickBeanList != null ? quickBeanList : new ArrayList<PermissionUserDao>();
    }

    /**
     * Linear scan that compares codes only; quick entries with a null code are skipped, and an app
     * with a null code never matches because String.equals(null) is false. Example: quick codes
     * [A, B] and an app with code B give true, and an app with code C gives false.
     */
    private boolean isQuick(PermissionUserDao app) {
        for (PermissionUserDao quick : quickBeanList) {
            if (quick.getCode() != null && quick.getCode().equals(app.getCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_app_two, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupHolder groupHolder = (GroupHolder) holder;
        PermissionUserDao group = datas.get(position);
        // Falls back to the label when the page name is empty.
        groupHolder.nameTwoTv.setText(!AppUtils.isEmpty(group.getPageName()) ? group.getPageName() : group.getLabel());
        // A new 4-column manager on every bind; for example 10 applications lay out as rows of 4,
        // 4 and 2.
        groupHolder.appThreeRcy.setLayoutManager(new GridLayoutManager(context, 4));
        // Lets the outer list do all the scrolling, so the inner grid does not scroll on its own.
        groupHolder.appThreeRcy.setNestedScrollingEnabled(false);
        AppsAdapter apps = new AppsAdapter();
        // The children are read by the group's code on every bind, so database changes show
        // whenever the row is bound again.
        apps.setDatas(DBUtils.getInstance().getPermissionByParentCode(group.getCode()));
        groupHolder.appThreeRcy.setAdapter(apps);
    }

    class GroupHolder extends RecyclerView.ViewHolder {
        TextView nameTwoTv;
        RecyclerView appThreeRcy;

        GroupHolder(View itemView) {
            super(itemView);
            nameTwoTv = itemView.findViewById(R.id.nameTwoTv);
            appThreeRcy = itemView.findViewById(R.id.appThreeRcy);
        }
    }

    /**
     * A non-static inner class so it can reach context, isQuick and onClickListener of the
     * enclosing adapter.
     */
    class AppsAdapter extends BaseRecyclerViewAdapter<PermissionUserDao, RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applliaction_edit, parent, false);
            return new AppHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppHolder appHolder = (AppHolder) holder;
            final PermissionUserDao app = datas.get(position);
            if (!AppUtils.isEmpty(app.getPicUrl())) {
                Glide.with(context).load(app.getPicUrl()).error(R.color.colorbg).placeholder(R.color.colorbg).into(appHolder.headIv);
            } else {
                // Cancels any earlier Glide load on this recycled view, so an image from a
                // previous item cannot arrive after the colour has been set.
                Glide.with(context).clear(appHolder.headIv);
                appHolder.headIv.setImageResource(R.color.colorbg);
            }
            appHolder.pro_name_tv.setText(!AppUtils.isEmpty(app.getPageName()) ? app.getPageName() : app.getLabel());
            // The mark reflects the quick list as it stood at bind time.
            appHolder.selectIv.setImageResource(isQuick(app) ? R.mipmap.quick_app_remove : R.mipmap.quick_app_add);
            appHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still takes
                    // effect; with none set, taps do nothing.
                    if (onClickListener != null) {
                        onClickListener.setOnClick(app);
                    }
                }
            });
        }
    }

    class AppHolder extends RecyclerView.ViewHolder {
        ImageView headIv;
        TextView pro_name_tv;
        ImageView selectIv;

        AppHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.headIv);
            pro_name_tv = itemView.findViewById(R.id.pro_name_tv);
            selectIv = itemView.findViewById(R.id.selectIv);
        }
    }
}
