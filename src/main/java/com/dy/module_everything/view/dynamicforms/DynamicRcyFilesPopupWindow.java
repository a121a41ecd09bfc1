/*
 * Shows a bottom popup that lists attached files, lets the user add images by camera or gallery,
 * and hands the final list back when it closes. Images picked in either button go through
 * uploadImage, which turns the server reply into FilesBean rows and appends them to the adapter's
 * list. setDatas then resizes the list to at most four 60dp rows. The adapter reads the outer
 * isShow flag and context, so setShow makes both the add bar and every row's delete icon
 * disappear. setDatas must run before the list can show anything, because the adapter is attached
 * to the RecyclerView only there. Every dismissal passes the adapter's current list to the
 * IPopWindosDiss listener.
 */
package com.dy.module_everything.view.dynamicforms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.GsonProvider;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_base.Basebean;
import com.dy.lib_common_view.image.PhotoUtils;
import com.dy.lib_db.bean.UploadImageBean;
import com.dy.lib_imageshow.ImageShowActivity;
import com.dy.lib_net.NetManage;
import com.dy.module_everything.R;
import com.dy.module_everything.dialog.CustomAlertDialog;
import com.dy.module_everything.dialog.DialogDismissListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicRcyFilesPopupWindow extends PopupWindow {

    private Context context;
    private View view;
    private String title;
    RecyclerView recyclerView;
    private WorkBottomRecAdapter adapter;
    /**
     * Optional close listener; when it is null a dismissal only restores the host window alpha.
     */
    private IPopWindosDiss mWindosDiss;

    private LinearLayout bottomLl;
    private TextView takePhotoTv;
    private TextView pickPhotoTv;
    private String control;
    /**
     * Read-only mode flag shared with the adapter; when true, rows are bound without a delete
     * icon.
     */
    private boolean isShow;

    public DynamicRcyFilesPopupWindow(final Context context) {

        this.context = context;
        this.title = title;
        view = LayoutInflater.from(context).inflate(R.layout.dynamic_bottom_file_rcy, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        bottomLl = view.findViewById(R.id.bottomLl);
        takePhotoTv = view.findViewById(R.id.takePhotoTv);
        pickPhotoTv = view.findViewById(R.id.pickPhotoTv);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x33FFFFFF));
        setAnimationStyle(com.dy.lib_common_view.R.style.popAnim);
        setBackgroundDrawable(new ColorDrawable());
        // Runs on every close, including the overridden dismiss(). It undoes the 0.8 dimming and
        // reports adapter.getDatas(), so the listener sees uploads and deletions made while the
        // popup was open.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    setBackgroundAlpha((Activity) context, 1f);
                }
                if(mWindosDiss!=null){
                    mWindosDiss.dissPop(adapter.getDatas());

                }

            }
        });

        // Camera and gallery buttons differ only in the arguments given to PhotoUtils; both send
        // the chosen path string to uploadImage.
        view.findViewById(R.id.takePhotoTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                PhotoUtils.getInstance().goToSelPicDraw((Activity) context, new ArrayList<String>(), 0, false, 1, new PhotoUtils.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                        ToastUtils.showToast(context, errorMsg);
                    }

                    @Override
                    public void onHanlderSuccess(int reqeustCode, String result) {

                        // The result goes to uploadImage unchanged; it is split on commas there,
                        // so one string may carry several paths, and a blank string uploads
                        // nothing.
                        uploadImage(result);

                    }


                });
            }
        });

        view.findViewById(R.id.pickPhotoTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.getInstance().goToSelPicDraw((Activity) context, new ArrayList<String>(), 2, false, 9, new PhotoUtils.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                        ToastUtils.showToast(context, errorMsg);
                    }

                    @Override
                    public void onHanlderSuccess(int reqeustCode, String result) {

                        uploadImage(result);

                    }


                });
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here but attached to the RecyclerView only in setDatas.
        adapter = new WorkBottomRecAdapter();

    }


    /**
     * Sets the whole Activity window alpha. Exactly 1 also clears FLAG_DIM_BEHIND, and any other
     * value adds it, so 0.8 from showPopupWindow dims and 1 from the dismiss paths undims.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // super.dismiss() also fires the OnDismissListener, so alpha is reset twice and the close
        // listener runs from this path as well.
        super.dismiss();
        if (context != null) {
            setBackgroundAlpha((Activity) context, 1f);
        }
    }


    /**
     * The field is assigned in the constructor, so callers get the attached adapter; a fresh,
     * unattached adapter is returned only if the field is null.
     */
    public WorkBottomRecAdapter getAdapter() {
        if (adapter != null) {
            return adapter;
        }
        return new WorkBottomRecAdapter();
    }

    /**
     * Only the exact string "photo" hides the gallery button; any other value, null included,
     * shows both buttons. The camera button is visible in both cases.
     */
    public void setControl(String control) {
        this.control = control;
        if("photo".equals(control)){
            takePhotoTv.setVisibility(View.VISIBLE);
            pickPhotoTv.setVisibility(View.GONE);
        }else{
            takePhotoTv.setVisibility(View.VISIBLE);
            pickPhotoTv.setVisibility(View.VISIBLE);

        }
    }
    /**
     * The list height is min(size, 4) × 60dp, so 2 files give 120dp and 7 files give 240dp with
     * scrolling. An empty list gives height 0.
     */
    public void setDatas(List<FilesBean> datas) {
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if(datas.size()>4){
            layoutParams.height = DensityUtils.dpToPx(context,60*4);
        }else{
            layoutParams.height = DensityUtils.dpToPx(context,datas.size()*60);

        }
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(Context context, View v) {
        // Acts as a toggle: a second call while showing closes the popup instead of reopening it.
        // The context passed here must be an Activity, because of the cast for dimming.
        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha((Activity) context, 0.8f);
        } else {
            this.dismiss();
        }
    }

    /**
     * Only true changes the layout, by hiding the add bar; false leaves the bar as it is. Rows
     * already bound keep their delete icons until they are bound again.
     */
    public void setShow(boolean show) {
        isShow = show;
        if(isShow){
            bottomLl.setVisibility(View.GONE);
        }
    }

    public void setWindosDiss(IPopWindosDiss windosDiss) {
        this.mWindosDiss = windosDiss;

    }

    /**
     * Called on each dismissal with the adapter's live list, not a copy made here.
     */
    public interface IPopWindosDiss {
        void dissPop(List<FilesBean> datas);


    }


    public class WorkBottomRecAdapter extends BaseRecyclerViewAdapter {


        public class WorkBottomRecHolder extends RecyclerView.ViewHolder {

            public TextView nameTv;
            public ImageView fileTypeIv;
            public ImageView deleteIV;


            public WorkBottomRecHolder(View itemView) {
                super(itemView);
                fileTypeIv = (ImageView) itemView.findViewById(R.id.fileTypeIv);
                nameTv = (TextView) itemView.findViewById(R.id.name_textview);
                deleteIV = (ImageView) itemView.findViewById(R.id.deleteIV);

            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_bottom_file_rec, parent,
                    false);
            return new WorkBottomRecHolder(view);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            WorkBottomRecHolder harder = (WorkBottomRecHolder) holder;
            // Items are cast to FilesBean, so the list given to setDatas must hold only FilesBean.
            final FilesBean filesBean = (FilesBean) datas.get(position);
            harder.nameTv.setText(filesBean.getName());
            // The image check is a case-sensitive suffix test, so "a.JPG" gets the generic file
            // icon and does not open the viewer.
            if(filesBean.getUrl().endsWith(".jpg")||filesBean.getUrl().endsWith(".png")||filesBean.getUrl().endsWith(".jpeg")){
                harder.fileTypeIv.setImageResource(R.mipmap.dynamic_image_type);
            }else{
                harder.fileTypeIv.setImageResource(R.mipmap.dynamic_file_type);
            }

           // Bound rows have their delete icon shown or hidden according to isShow.
           if(isShow){
               harder.deleteIV.setVisibility(View.GONE);
           }else{
               harder.deleteIV.setVisibility(View.VISIBLE);
           }

            harder.deleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal happens in the dialog's onDismiss callback; onCancel leaves the list
                    // untouched.
                    CustomAlertDialog.show(context, "",
                            "确定删除该文件吗？", "取消", "确定", new DialogDismissListener() {
                                @Override
                                public void onDismiss() {
                                    datas.remove(position);
                                    // Removes the entry at the position captured when the row was
                                    // bound, then re-runs setDatas on the same list so the
                                    // RecyclerView height shrinks with it.
                                    DynamicRcyFilesPopupWindow.this.setDatas(datas);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });


                }
            });

            harder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only images open the viewer. The viewer gets the image-only URL list with
                    // the tapped image's index in that list: for [a.pdf, b.jpg, c.png], tapping
                    // c.png sends [b.jpg, c.png] with pos 1. If a URL appears twice, its last
                    // occurrence sets the index.
                    if(filesBean.getUrl().endsWith(".jpg")||filesBean.getUrl().endsWith(".png")||filesBean.getUrl().endsWith(".jpeg")){
                        ArrayList list = new ArrayList();
                        int clickIndex = 0;
                        for (int i = 0; i < datas.size(); i++) {
                            FilesBean bean = (FilesBean) datas.get(i);
                            if(bean.getUrl().endsWith(".jpg")||bean.getUrl().endsWith(".png")||bean.getUrl().endsWith(".jpeg")){
                                if (bean.getUrl().equals(filesBean.getUrl())) {
                                    clickIndex = list.size();
                                }
                                list.add(bean.getUrl());
                            }

                        }
                        Intent intent = new Intent(context, ImageShowActivity.class);
                        intent.putExtra("pos", clickIndex);
                        intent.putExtra("data", list);
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * Uploads comma-separated local paths and, on success, appends one FilesBean per returned file
     * to the adapter's list. Errors and non-success replies are shown as toasts.
     */
    public void uploadImage(String images) {
        if (CommonUtils.isBlank(images)) {
            return;
        }

        NetManage.getInstance().uploadImage((Activity) context, "uploadImage", CommonUtils.splitComma(images),
                new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String message) {
                        ToastUtils.showToast(context, message);
                    }

                    @Override
                    public void onSuccess(String message) {
                        // The reply is parsed twice: first as Basebean for the result flag and
                        // message, then as UploadImageBean for the file data.
                        Basebean commonResultBean = GsonProvider.fromJson(message, Basebean.class);
                        if (null != commonResultBean && commonResultBean.isResult()) {
                            UploadImageBean uploadImageBean = GsonProvider.fromJson(message, UploadImageBean.class);
                            if (uploadImageBean.getData() != null) {
                                List<FilesBean> list=new ArrayList<>();
                                if (!CommonUtils.isBlank(uploadImageBean.getData().getFilePath())) {
                                    // Codes and paths are paired by index, looping over the code
                                    // count, so the path list needs at least as many entries as
                                    // the code list. A blank filePath adds nothing.
                                    List<String> fileCodeList = CommonUtils.splitComma(uploadImageBean.getData().getFileCode());
                                    List<String> filePathList = CommonUtils.splitComma(uploadImageBean.getData().getFilePath());
                                    for (int i=0;i<fileCodeList.size();i++) {
                                        FilesBean filesBean=new FilesBean();
                                        filesBean.setUrl(filePathList.get(i));
                                        // The display name and uid are random, for example "图片"
                                        // plus 6 random characters plus ".png", whatever the real
                                        // file type is.
                                        filesBean.setName("图片"+ CommonUtils.randomString(6)+".png");
                                        filesBean.setFileCode(fileCodeList.get(i));
                                        filesBean.setUid(CommonUtils.randomString(11));
                                        filesBean.setFilePath(filePathList.get(i));
                                        list.add(filesBean);
                                    }
                                }
                                // Appends to the list the adapter already holds, then calls
                                // setDatas so the height cap is recalculated for the new count.
                                adapter.getDatas().addAll(list);
                                setDatas(adapter.getDatas());
                                adapter.notifyDataSetChanged();

                            } else {
                                // Reached when the result is true but data is null; the server
                                // message is shown instead.
                                ToastUtils.showToast(context, commonResultBean.getMsg());
                            }
                        } else if (null != commonResultBean) {
                            // A reply that parses to null shows nothing at all.
                            ToastUtils.showToast(context, commonResultBean.getMsg());
                        }

                    }
                });
    }
}
