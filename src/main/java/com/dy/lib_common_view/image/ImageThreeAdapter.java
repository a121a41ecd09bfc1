/*
 * Shows a grid of up to picSize image paths, taken from the base adapter's datas, in either
 * view-only mode or edit mode. In edit mode, while there are fewer than picSize images, a trailing
 * add cell opens the PhotoUtils multi-picker. The picked paths are merged into datas, the list is
 * passed to OnUrlListener, and the grid is redrawn. Tapping an image opens PhotosActivity at that
 * index, and the delete icon removes the entry. isCanSee looks each path up among ImageDao records
 * to decide whether the tip label shows.
 */
package com.dy.lib_common_view.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_common_view.R;
import com.dy.lib_db.dao.ImageDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示多张照片的展示或者修改
 */
public class ImageThreeAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    /**
     * When true the grid is read-only: there is no add cell and every delete icon is hidden.
     */
    private boolean isShow = false;
    private boolean isEdit = true;
    private OnUrlListener onUrlListener;
    private ConfirmReceiotDialog dialog;
    private List<ImageDao> mImageDaos;


    /**
     * Returns the canSee flag of the first ImageDao whose local path or url equals url, checking
     * each record's local path before its url. It returns false when there are no records or none
     * match. url must be non-null because equals is called on it.
     */
    private boolean isCanSee(String url){
        if(null != mImageDaos && mImageDaos.size()>0){
            for(int i=0;i<mImageDaos.size();i++){

                if(url.equals(mImageDaos.get(i).getLocPath())){
                    return mImageDaos.get(i).isCanSee();
                }
                if(url.equals(mImageDaos.get(i).getUrl())){
                    return mImageDaos.get(i).isCanSee();
                }

            }
        }
        return false;
    }
    /**
     * The list is kept by reference, so any change the caller makes to it shows at the next bind.
     */
    public void setImageDaos(List<ImageDao> mImageDaos) {
        this.mImageDaos = mImageDaos;

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Holds the paths added by the most recent multi-pick, so the next multi-pick can take them
     * out of datas before adding its own result.
     */
    private List<String> stringList = new ArrayList<>();

    public ImageThreeAdapter(Context context) {
        this.context = context;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
    /**
     * Caps the number of cells, and also sets how many more images the picker may return (picSize
     * minus the current count).
     */
    private int picSize = 9;

    public int getPicSize() {
        return picSize;
    }
    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }

    /**
     * Example with picSize 9 and 4 images: edit mode gives 5 cells (4 images plus the add cell)
     * and view mode gives 4. With 9 or more images both modes give 9 cells and there is no add
     * cell.
     */
    @Override
    public int getItemCount() {
        Log.i("data",datas.size()+"================");
        if(null !=datas){
           if(datas.size()<picSize) return isShow ?datas.size():datas.size()+1 ;
            else return picSize;
        }else {
            return isShow ?0:1;
        }
    }

    public void setOnUrlListener(OnUrlListener listener){
        this.onUrlListener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_intentions_com,parent,false);
        return new LiveIntentionsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LiveIntentionsHolder liveIntentionsHolder = (LiveIntentionsHolder) holder;
        // The image view's parent must be a RelativeLayout for this cast. Every bind forces a
        // height of 200 pixels and margins of 15 pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) liveIntentionsHolder.picIV.getLayoutParams();
        layoutParams.height = 200;
        layoutParams.setMargins(15,15,15,15);

        liveIntentionsHolder.picIV.setLayoutParams(layoutParams);
        // In view mode every position is a real image, because getItemCount adds no extra cell.
        if(isShow){
            liveIntentionsHolder.delIv.setVisibility(View.GONE);
            if(isCanSee((String) datas.get(position))){
                liveIntentionsHolder.tipTv.setVisibility(View.VISIBLE);
            }else {
                liveIntentionsHolder.tipTv.setVisibility(View.GONE);
            }
        }else {
            // In edit mode, position equal to datas.size() is the trailing add cell, which has
            // neither a delete icon nor a tip.
            if (position == datas.size()){
                liveIntentionsHolder.delIv.setVisibility(View.GONE);
                liveIntentionsHolder.tipTv.setVisibility(View.GONE);
            }else {
                liveIntentionsHolder.delIv.setVisibility(View.VISIBLE);
                if(isCanSee((String) datas.get(position))){
                    liveIntentionsHolder.tipTv.setVisibility(View.VISIBLE);
                }else {
                    liveIntentionsHolder.tipTv.setVisibility(View.GONE);
                }
            }

        }
        // The add cell shows the addpic resource. Real images load through Glide, centre-cropped,
        // with a plain colour shown while loading and on failure.
        if(null != datas ) {
            if(datas.size()<picSize){
                if (position == datas.size()){
                    if(isShow)
                        Glide.with(context).load(datas.get(position)).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);
                    else liveIntentionsHolder.picIV.setImageResource(R.mipmap.addpic);
                }else {
                    Glide.with(context).load(datas.get(position)).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);
                }
            }else {
                Glide.with(context).load(datas.get(position)).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);
            }

        }else {
            liveIntentionsHolder.picIV.setImageResource(R.mipmap.addpic);
        }

        liveIntentionsHolder.picIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In view mode the viewer receives the whole list and starts at the tapped index;
                // the cast requires datas to be an ArrayList at runtime.
                if(isShow){
                    Intent intent = new Intent();
                    intent.setClass(context, PhotosActivity.class);
                    intent.putStringArrayListExtra("data", (ArrayList<String>) datas);
                    intent.putExtra("pageIndex", position);
                    context.startActivity(intent);
                }else {
                    if (position == datas.size()){
                        // The context must be an Activity for this cast. Example: with picSize 9
                        // and 4 images the picker may add up to 5 more.
                        PhotoUtils.getInstance().goToSelPices((Activity) context,(ArrayList<String>) datas, picSize - datas.size(),new PhotoUtils.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustCode, String result) {
                                // Request code 10003 delivers several paths in one comma-joined
                                // string, which splitComma breaks into a list.
                                if (reqeustCode == 10003) {//多张：处理多张本地相册数据
                                    if (datas != null) {
                                        List<String> newPicPath = CommonUtils.splitComma(result);
                                        // The previous pick's paths are removed before the new
                                        // ones are added. Example: datas [X,A,B] with stringList
                                        // [A,B], and a new pick of A,B,C. The removal gives [X]
                                        // and the append gives [X,A,B,C], with no duplicates.
                                        if (stringList != null && stringList.size() > 0) {
                                            datas.removeAll(stringList);
                                            stringList.clear();
                                        }
                                        stringList.addAll(newPicPath);
                                        datas.addAll(stringList);
                                    }
                                } else {
                                    // Any other request code carries one path. It is drawn
                                    // straight into the tapped cell and then appended to the list.
                                    Glide.with(context).load(result).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);
                                    Log.i("图片",result);
                                    datas.add(result);
                                }
                                // The listener receives the adapter's own datas list, not a copy,
                                // after every change.
                                if(null != onUrlListener){
                                    onUrlListener.setUrl(datas);
                                }
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onHanlderFailure(int requestCode, String errorMsg) {

                            }
                        },liveIntentionsHolder.picIV);
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(context, PhotosActivity.class);
                        intent.putStringArrayListExtra("data", (ArrayList<String>) datas);
                        intent.putExtra("pageIndex", position);
                        context.startActivity(intent);
                    }
                }


            }
        });
        liveIntentionsHolder.delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is also dropped from stringList, so a later multi-pick will not try to
                // remove it again. The full redraw rebinds every cell, so the positions captured
                // by the click listeners stay in step with the list.
                stringList.remove(datas.get(position));
                datas.remove(position);
                notifyDataSetChanged();
                if(null != onUrlListener){
                    onUrlListener.setUrl(datas);
                }
            }
        });
    }


    public class LiveIntentionsHolder extends RecyclerView.ViewHolder{
        public ImageView picIV,delIv;
        public TextView tipTv;
        public LiveIntentionsHolder(View itemView) {
            super(itemView);
            picIV = (ImageView)itemView.findViewById(R.id.picIv);
            delIv = (ImageView)itemView.findViewById(R.id.delIv);
            tipTv = (TextView) itemView.findViewById(R.id.tipTv);
        }
    }

    /**
     * Called with the current list after each add or delete, so the owner can keep its copy of the
     * image paths in sync.
     */
    public interface OnUrlListener{
        void setUrl(List<String> list);
    }
}
