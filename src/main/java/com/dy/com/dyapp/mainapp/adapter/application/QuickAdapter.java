package com.dy.com.dyapp.mainapp.adapter.application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.mainapp.AppToUntils;
import com.dy.com.dyapp.views.GlideRoundTransform;
import com.dy.lib_db.dao.PermissionUserDao;

public class QuickAdapter extends BaseRecyclerViewAdapter<PermissionUserDao, RecyclerView.ViewHolder> {

    private Context context;

    public QuickAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final ApplicationViewHolder viewholder = (ApplicationViewHolder) holder;
        final PermissionUserDao appListBean = datas.get(position);
        if (appListBean == null) {
            return;
        }

        if (!AppUtils.isEmpty(appListBean.getPicUrl())) {
            Glide.with(context).load(appListBean.getPicUrl()).transform(new GlideRoundTransform(context, 5)).error(R.color.colorbg);
            Glide.with(context).load(appListBean.getPicUrl()).error(R.color.colorbg).placeholder(R.color.colorbg).into(viewholder.headIv);
        }
        if (!AppUtils.isEmpty(appListBean.getPageName())) {
            viewholder.pro_name_tv.setText(appListBean.getPageName());
        } else {
            viewholder.pro_name_tv.setText("");
        }
        if (!AppUtils.isEmpty("" + appListBean.getNum())) {
            viewholder.messageNum.setVisibility(View.VISIBLE);
            if (appListBean.getNum() > 0) {
                viewholder.messageNum.setText(appListBean.getNum() + "");
                if (appListBean.getNum() > 99) {
                    viewholder.messageNum.setText("99+");
                }
            } else {
                viewholder.messageNum.setVisibility(View.GONE);
            }
        } else {
            viewholder.messageNum.setVisibility(View.GONE);
        }
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppToUntils.getInstance().gotoIntent(context, appListBean);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quick, null, false);
        return new ApplicationViewHolder(view);
    }

    public class ApplicationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headIv)
        ImageView headIv;
        @BindView(R.id.pro_name_tv)
        TextView pro_name_tv;
        @BindView(R.id.messageNum)
        TextView messageNum;

        public ApplicationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
