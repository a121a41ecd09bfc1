/*
 * Drives a fixed three-row list: a header banner at position 0, a five-column grid of work entries
 * at 1, and at 2 either a four-column grid of quick entries or an add prompt when there are none.
 * Callers pass the lists through setWorkData and setQuickData, and the available width through
 * setWith, before the rows are bound. The setters only store values, so a refresh needs a separate
 * notify call. Each bind of rows 1 and 2 builds a new child adapter and layout manager for its
 * grid.
 */
package com.dy.com.dyapp.mainapp.adapter.application;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.mainapp.activity.application.AddQuickActivity;
import com.dy.com.dyapp.mainapp.activity.application.CultureWebActivity;
import com.dy.com.dyapp.mainapp.event.AppDataEvent;
import com.dy.lib_db.dao.PermissionUserDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    //我的常用
    private List<PermissionUserDao> quickData;
    //我的工作
    private List<PermissionUserDao> workData;

    /**
     * Width in pixels used to centre the work title. It stays 0 until setWith is called.
     */
    private int with;

    public AppAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);

        switch (type) {
            case type_title:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.imageLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, CultureWebActivity.class);
                        // The banner opens CultureWebActivity with a fixed URL and title, passed
                        // as the url and title extras.
                        intent.putExtra("url", "https://h5.portal.example/corporateCulture");
                        intent.putExtra("title", "企业文化");
                        context.startActivity(intent);
                    }
                });
                break;
            case type_item:
                ApplicationHolder applicationHolder = (ApplicationHolder) holder;
                // With no work list, the row keeps its inflated layout but its grid gets no
                // adapter.
                if (workData != null) {
                    //宽
                    int item = (with - DensityUtils.dp2px(context, 30.0F)) / 5 - DensityUtils.dp2px(context, 45.0F);
                    int item1 = item / 2 - DensityUtils.dp2px(context, 1.0F);
                    LinearLayout.LayoutParams LP = (LinearLayout.LayoutParams) applicationHolder.myWorkTv.getLayoutParams();
                    LP.setMargins(item1, DensityUtils.dp2px(context, 20.0F), item1, DensityUtils.dp2px(context, 20.0F));
                    applicationHolder.myWorkTv.setLayoutParams(LP);

                    applicationHolder.appRcy.setLayoutManager(new GridLayoutManager(context, 5));
                    ApplicationAdapter applicationAdapter = new ApplicationAdapter(context);
                    // Disabling nested scrolling makes the inner grid move with the outer list
                    // instead of scrolling on its own.
                    applicationHolder.appRcy.setNestedScrollingEnabled(false);
                    applicationHolder.appRcy.setAdapter(applicationAdapter);
                    applicationAdapter.setDatas(workData);
                    applicationAdapter.notifyDataSetChanged();
                }
                break;
            case type_quick:
                QuickHolder quickHolder = (QuickHolder) holder;
                // A null or empty list hides the grid and shows the add area, whose tap opens
                // AddQuickActivity with no extras.
                if (quickData != null && quickData.size() > 0) {
                    quickHolder.quickRcy.setVisibility(View.VISIBLE);
                    quickHolder.addLinear.setVisibility(View.GONE);
                    quickHolder.quickRcy.setLayoutManager(new GridLayoutManager(context, 4));
                    // The new adapter is kept in the field so that the add label's tap can tell
                    // whether a quick grid has been shown.
                    quickAdapter = new QuickAdapter(context);
                    quickHolder.quickRcy.setNestedScrollingEnabled(false);
                    quickHolder.quickRcy.setAdapter(quickAdapter);
                    quickAdapter.setDatas(quickData);
                    quickAdapter.notifyDataSetChanged();
                } else {
                    quickHolder.quickRcy.setVisibility(View.GONE);
                    quickHolder.addLinear.setVisibility(View.VISIBLE);
                    quickHolder.addLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, AddQuickActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }
                // The add label is wired on every bind, whether or not the grid is visible.
                quickHolder.addTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // quickAdapter is only created once quick data is non-empty
                        if (quickData != null && quickAdapter != null) {
                            // Posted sticky so that a subscriber registering after this call still
                            // receives the current quick list. The first argument is an empty
                            // string.
                            EventBus.getDefault().postSticky(new AppDataEvent("", quickData));
                        }
                        Intent intent = new Intent(context, AddQuickActivity.class);
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than title or item gets the quick layout.
        if (viewType == type_title) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_head, parent, false);
            viewHolder = new TitleHolder(view);
        } else if (viewType == type_item) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_work, parent, false);
            viewHolder = new ApplicationHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_quick, parent, false);
            viewHolder = new QuickHolder(view);
        }
        return viewHolder;
    }

    public void setQuickData(List<PermissionUserDao> data) {
        this.quickData = data;
    }

    public void setWith(int with) {
        this.with = with;
    }

    public void setWorkData(List<PermissionUserDao> workData) {
        this.workData = workData;
    }

    /**
     * Always three rows, whatever the lists hold; the data changes the contents of the rows, not
     * their count.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = type_title;
        } else if (position == 1) {
            viewType = type_item;
        } else {
            viewType = type_quick;
        }
        return viewType;
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageLin)
        LinearLayout imageLin;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ApplicationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.myWorkTv)
        TextView myWorkTv;
        @BindView(R.id.appRcy)
        RecyclerView appRcy;

        public ApplicationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class QuickHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.myQuickTv)
        TextView myQuickTv;
        @BindView(R.id.addTv)
        TextView addTv;
        @BindView(R.id.quickRcy)
        RecyclerView quickRcy;
        @BindView(R.id.myQuickLin)
        LinearLayout myQuickLin;
        @BindView(R.id.addLinear)
        LinearLayout addLinear;

        public QuickHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds an avatar and a name view, filled by ButterKnife through the matching ViewBinding
     * class.
     */
    public class ApplicationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        ImageView headIv;
        @BindView(R.id.pro_name_tv)
        TextView pro_name_tv;

        public ApplicationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * View type codes returned by getItemViewType and switched on in onBindViewHolder and
     * onCreateViewHolder.
     */
    private static final int type_title = 0;
    private static final int type_item = 1;
    private static final int type_quick = 2;

    /**
     * Quick grid adapter from the most recent bind that had quick entries. It stays null until
     * such a bind happens and is not cleared afterwards.
     */
    private QuickAdapter quickAdapter;
}
