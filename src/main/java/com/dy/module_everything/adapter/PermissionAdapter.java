/*
 * Binds employee rows (EmployeeBean.DataBean items from the inherited datas list) into
 * item_permission views showing avatar, full name, position and a permission label. The label is
 * filled only when back is "back". With code "1", the single shared permissionBean sets the same
 * label on every row. With any other code, each row looks up its own entries in beanList by user
 * code. onBindViewHolder reads these fields at bind time, so they must be set before rows bind. A
 * tap on the label passes the row position to the inherited itemListener.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_image.GlideCircleTransform;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.EmployeeBean;
import com.dy.module_everything.bean.PermissionBean;

import java.util.List;

public class PermissionAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    /**
     * Shared permissions, used only when back is "back" and code is "1"; if it is null there, the
     * label is left unset.
     */
    private PermissionBean permissionBean;
    /**
     * Must equal "back" for any label to be computed; for any other value, including null,
     * visityTv's text and background are not touched at all.
     */
    private String back;
    /**
     * "1" selects shared-bean mode; any other value, including null, selects per-user beanList
     * mode.
     */
    private String code;
    private List<PermissionBean> beanList;

    public PermissionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the mode flag exactly as stored by setBack, or null if it was never set.
     */
    public String getBack() {
        return back;
    }

    @Override
    public int getItemCount() {
        // Assumes datas is non-null; unlike the other adapters here, it has no null check.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            // This cast is valid because onCreateViewHolder only ever creates LeadersViewHolder.
            LeadersViewHolder leadersViewHolder = (LeadersViewHolder) holder;
            // Every item must be an EmployeeBean.DataBean, or this cast throws ClassCastException.
            EmployeeBean.DataBean dataBean = (EmployeeBean.DataBean) datas.get(position);

            // A blank URL skips Glide and shows the default avatar directly. Otherwise Glide loads
            // a circle-cropped image, showing the default avatar while loading and on error.
            if (!CommonUtils.isBlank(dataBean.getUserIconUrl())) {
                Glide.with(context).load(dataBean.getUserIconUrl()).transform(new GlideCircleTransform(context))
                        .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar)
                        .into(leadersViewHolder.headIv);
            } else {
                leadersViewHolder.headIv.setImageResource(R.mipmap.default_avatar);
            }
            // Blank values are set to "" explicitly because holders are recycled; without this, a
            // reused row would keep the previous row's name.
            if (!CommonUtils.isBlank(dataBean.getFullName())) {
                leadersViewHolder.name_tv.setText(dataBean.getFullName());
            } else {
                leadersViewHolder.name_tv.setText("");
            }
            if (!CommonUtils.isBlank(dataBean.getPositionStatus())) {
                leadersViewHolder.job_tv.setText(dataBean.getPositionStatus());
            } else {
                leadersViewHolder.job_tv.setText("");
            }

            if ("back".equals(back)) {
                if ("1".equals(code)) {
                    if (permissionBean != null) {
                        // These eight branches cover every combination of the three flags, so
                        // exactly one runs. For example, comment false, score true and like false
                        // gives "可打分". Only the all-false case sets the shape_setting background
                        // and "设置"; every other case clears the background.
                        if (permissionBean.isHasComment() && permissionBean.isHasScore() && permissionBean.isHasLike()) {
                            leadersViewHolder.visityTv.setBackground(null);
                            leadersViewHolder.visityTv.setText("可评论/可打分/可点赞");
                        } else if (!permissionBean.isHasComment() && permissionBean.isHasScore() && permissionBean.isHasLike()) {
                            leadersViewHolder.visityTv.setBackground(null);
                            leadersViewHolder.visityTv.setText("可打分/可点赞");
                        } else if (permissionBean.isHasComment() && !permissionBean.isHasScore() && permissionBean.isHasLike()) {
                            leadersViewHolder.visityTv.setBackground(null);
                            leadersViewHolder.visityTv.setText("可评论/可点赞");
                        } else if (permissionBean.isHasComment() && permissionBean.isHasScore() && !permissionBean.isHasLike()) {
                            leadersViewHolder.visityTv.setBackground(null);
                            leadersViewHolder.visityTv.setText("可打分/可评论");
                        } else if (!permissionBean.isHasComment() && permissionBean.isHasScore() && !permissionBean.isHasLike()) {
                            leadersViewHolder.visityTv.setBackground(null);
                            leadersViewHolder.visityTv.setText("可打分");
                        } else if (permissionBean.isHasComment() && !permissionBean.isHasScore() && !permissionBean.isHasLike()) {
                            leadersViewHolder.visityTv.setBackground(null);
                            leadersViewHolder.visityTv.setText("可评论");
                        } else if (!permissionBean.isHasComment() && !permissionBean.isHasScore() && permissionBean.isHasLike()) {
                            leadersViewHolder.visityTv.setBackground(null);
                            leadersViewHolder.visityTv.setText("可点赞");
                        } else if (!permissionBean.isHasComment() && !permissionBean.isHasScore() && !permissionBean.isHasLike()) {
                            leadersViewHolder.visityTv.setBackground(context.getResources().getDrawable(R.drawable.shape_setting));
                            leadersViewHolder.visityTv.setText("设置");
                        }
                    }
                } else {
                    // beanList must be non-null in this mode. Every entry whose user code equals
                    // this row's code is applied in list order, so the last match decides the
                    // label. With no match, the row shows "设置" on the shape_setting background.
                    leadersViewHolder.visityTv.setBackground(context.getResources().getDrawable(R.drawable.shape_setting));
                    leadersViewHolder.visityTv.setText("设置");
                    for (int i = 0; i < beanList.size(); i++) {
                        // Every beanList entry must have a non-null user code, since equals is
                        // called on it.
                        if (beanList.get(i).getUserCode().equals(dataBean.getUserCode())) {
                            // Uses the same eight-way flag mapping as shared mode, applied to the
                            // matching list entry.
                            if (beanList.get(i).isHasComment() && beanList.get(i).isHasScore() && beanList.get(i).isHasLike()) {
                                leadersViewHolder.visityTv.setBackground(null);
                                leadersViewHolder.visityTv.setText("可评论/可打分/可点赞");
                            } else if (!beanList.get(i).isHasComment() && beanList.get(i).isHasScore() && beanList.get(i).isHasLike()) {
                                leadersViewHolder.visityTv.setBackground(null);
                                leadersViewHolder.visityTv.setText("可打分/可点赞");
                            } else if (beanList.get(i).isHasComment() && !beanList.get(i).isHasScore() && beanList.get(i).isHasLike()) {
                                leadersViewHolder.visityTv.setBackground(null);
                                leadersViewHolder.visityTv.setText("可评论/可点赞");
                            } else if (beanList.get(i).isHasComment() && beanList.get(i).isHasScore() && !beanList.get(i).isHasLike()) {
                                leadersViewHolder.visityTv.setBackground(null);
                                leadersViewHolder.visityTv.setText("可打分/可评论");
                            } else if (!beanList.get(i).isHasComment() && beanList.get(i).isHasScore() && !beanList.get(i).isHasLike()) {
                                leadersViewHolder.visityTv.setBackground(null);
                                leadersViewHolder.visityTv.setText("可打分");
                            } else if (beanList.get(i).isHasComment() && !beanList.get(i).isHasScore() && !beanList.get(i).isHasLike()) {
                                leadersViewHolder.visityTv.setBackground(null);
                                leadersViewHolder.visityTv.setText("可评论");
                            } else if (!beanList.get(i).isHasComment() && !beanList.get(i).isHasScore() && beanList.get(i).isHasLike()) {
                                leadersViewHolder.visityTv.setBackground(null);
                                leadersViewHolder.visityTv.setText("可点赞");
                            } else if (!beanList.get(i).isHasComment() && !beanList.get(i).isHasScore() && !beanList.get(i).isHasLike()) {
                                leadersViewHolder.visityTv.setBackground(context.getResources().getDrawable(R.drawable.shape_setting));
                                leadersViewHolder.visityTv.setText("设置");
                            }
                        }
                    }
                }
            }


            // The listener is set again on each bind and captures the position passed at bind
            // time. Only the label, not the whole row, reports clicks.
            leadersViewHolder.visityTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(v, position);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply to
        // the item root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
        return new LeadersViewHolder(view);
    }

    /**
     * None of the setters refresh the list; new values show only on rows bound afterwards.
     */
    public void setPermissionBean(PermissionBean permissionBean) {
        this.permissionBean = permissionBean;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setBeanList(List<PermissionBean> beanList) {
        this.beanList = beanList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Looks up the four row views once per holder so binding does not repeat findViewById.
     */
    private class LeadersViewHolder extends RecyclerView.ViewHolder {
        ImageView headIv;
        TextView name_tv;
        TextView job_tv;
        TextView visityTv;

        public LeadersViewHolder(View view) {
            super(view);
            headIv = (ImageView) view.findViewById(R.id.headIv);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            job_tv = (TextView) view.findViewById(R.id.job_tv);
            visityTv = (TextView) view.findViewById(R.id.visityTv);

        }
    }

}
