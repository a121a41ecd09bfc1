/*
 * Shows the users the current user follows, one row per follow entry in `datas`. Each row shows
 * the target user's name, position and avatar. The unfollow button opens a confirmation dialog,
 * and only its `onDismiss` path sends a DELETE request. A successful request removes that entry
 * and redraws the list. Avatar taps are forwarded to an optional callback with the target user's
 * code and name.
 */
package com.dy.module_everything.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_base.Basebean;
import com.dy.lib_image.LibImageUtils;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.FollowUserBean;
import com.dy.module_everything.dialog.CustomAlertDialog;
import com.dy.module_everything.dialog.DialogDismissListener;
import com.dy.module_everything.impl.FollowUserAvatarClick;

import org.json.JSONObject;

public class FollowUserAdapter extends BaseRecyclerViewAdapter {

    private Context mContext;
    /**
     * Optional. It may be null, and avatar taps are then ignored.
     */
    private FollowUserAvatarClick avatarClick;

    public FollowUserAdapter(Context context, FollowUserAvatarClick avatarClick) {
        mContext = context;
        this.avatarClick = avatarClick;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // `onCreateViewHolder` only creates `FollowHolder`, so this check always passes for
        // holders from this adapter.
        if (viewHolder instanceof FollowHolder) {
            final FollowUserBean.DataBean bean = (FollowUserBean.DataBean) datas.get(i);

            FollowHolder holder = (FollowHolder) viewHolder;

            holder.nameTv.setText(bean.getTargetUserName());
            holder.postTv.setText(bean.getTargetUserPositionStatus());
            LibImageUtils.getInstance().initCircleImage(mContext, bean.getTargetUserIconUrl()
                    , R.mipmap.thing_defaut_head, R.mipmap.thing_defaut_head, holder.iconIv);

            holder.cancelFollowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows a dialog with an empty title asking whether to unfollow this member,
                    // with cancel and confirm buttons.
                    CustomAlertDialog.show(mContext, "", "确定取消关注该成员吗？", "取消", "确定", new DialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            // i is the position captured when this row was bound; on success the
                            // row holding this bean is the one removed, wherever it now sits.
                            cancelFollow(bean, i);
                        }

                        // Declining the dialog leaves the follow in place and sends nothing.
                        @Override
                        public void onCancel() {

                        }
                    });

                }
            });
            holder.iconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (avatarClick != null) {
                        // Passes the target user's code and name. Nothing happens when no
                        // callback was given.
                        avatarClick.avatarClick(bean.getTargetUserCode(), bean.getTargetUserName());
                    }
                }
            });
        }
    }

    /**
     * Sends a DELETE request with an empty body to the follow endpoint, with the target user's
     * code in the path. The context is cast to Activity, so the adapter must be built with one.
     */
    private void cancelFollow(final FollowUserBean.DataBean bean,final int postion) {
        NetManage.getInstance().postTran("follow"
                , (Activity) mContext
                , "com-dyrs-office-eblog-everythingservice/follow/" + bean.getTargetUserCode()
                , "DELETE"
                , new JSONObject()
                , new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String error) {
                        // On transport errors the row stays, so the user can try again.
                        ToastUtils.showToast(mContext, error);

                    }

                    @Override
                    public void onSuccess(String result) {
                        Basebean basebean = GsonProvider.fromJson(result, Basebean.class);
                        if (basebean != null) {
                            if (basebean.isResult()) {
                                datas.remove(bean);
                                // A full refresh rebinds every row, so each row's click listeners
                                // pick up its new position after the removal.
                                notifyDataSetChanged();
                            } else {
                                // A server-side rejection keeps the row and shows the returned
                                // message.
                                ToastUtils.showToast(mContext, basebean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // `datas` must be non-null before layout.
        return datas.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_user, viewGroup, false);
        return new FollowHolder(view);
    }

    /**
     * Holds the avatar, name, position text and unfollow button of one followed-user row.
     */
    public class FollowHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView nameTv;
        TextView postTv;
        TextView cancelFollowTv;

        public FollowHolder(@NonNull View view) {
            super(view);
            iconIv = (ImageView) view.findViewById(R.id.iconIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            postTv = (TextView) view.findViewById(R.id.postTv);
            cancelFollowTv = (TextView) view.findViewById(R.id.cancelFollowTv);

        }
    }
}
