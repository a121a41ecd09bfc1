/*
 * Shows application entries from the base class's datas list as icon-and-name rows for an editing
 * screen, with no click handling on the rows. Each bind either starts a rounded Glide load from
 * picUrl or clears the view to the background colour, then sets or blanks the name. The context
 * from the constructor drives every image load.
 */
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
import com.dy.com.dyapp.views.GlideRoundTransform;
import com.dy.lib_db.dao.PermissionUserDao;

public class EditApplicationAdapter extends BaseRecyclerViewAdapter<PermissionUserDao, RecyclerView.ViewHolder> {


    private Context context;

    public EditApplicationAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // A data list that has not been set counts as zero rows.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            EditAppViewHolder viewHolder = (EditAppViewHolder) holder;
            final PermissionUserDao   appListBean = (PermissionUserDao) datas.get(position);
            if (appListBean != null) {
                // With no picUrl the image view is reset to the background colour.
                if(!AppUtils.isEmpty(appListBean.getPicUrl())){

                    Glide.with(context)
                            .load(appListBean.getPicUrl())
                            .transform(new GlideRoundTransform(context,5))
                            .error(R.color.colorbg)
                            .placeholder(R.color.colorbg)
                            .into(viewHolder.headIv);
                }else{
                    // clear cancels any pending load for this recycled view, so an image requested
                    // for an earlier row cannot overwrite the colour.
                    Glide.with(context).clear(viewHolder.headIv);
                    viewHolder.headIv.setImageResource(R.color.colorbg);
                }

                if(!AppUtils.isEmpty(appListBean.getPageName())){
                    viewHolder.pro_name_tv.setText(appListBean.getPageName());
                }else{
                    // The empty text is set explicitly so the recycled row does not keep the
                    // previous entry's name.
                    viewHolder.pro_name_tv.setText("");
                }

            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applliaction_edit,null,false);
        return new EditAppViewHolder(view);
    }

    /**
     * ButterKnife.bind fills headIv, pro_name_tv and selectIv from the inflated row when the
     * holder is constructed.
     */
    public class EditAppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headIv)
        ImageView  headIv;

        @BindView(R.id.pro_name_tv)
        TextView pro_name_tv;

        @BindView(R.id.selectIv)
        ImageView selectIv;

        public EditAppViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

}
