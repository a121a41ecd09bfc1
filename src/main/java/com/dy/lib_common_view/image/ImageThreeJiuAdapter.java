/*
 * Shows a grid of up to picSize image paths, taken from the base adapter's datas, in either
 * view-only mode or edit mode. It behaves like a grid with a trailing add cell, but each tap of
 * the add cell picks a single image through PhotoUtils.goToSelPic. The image view keeps the sizes
 * given in its layout. Each successful pick is drawn into the add cell, appended to datas, passed
 * to OnUrlListener, and then the grid is redrawn. Tapping an existing image opens PhotosActivity
 * at its index, and the delete icon removes the entry at that position.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_common_view.R;
import com.dy.lib_db.dao.ImageDao;

import java.util.ArrayList;
import java.util.List;

public class ImageThreeJiuAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    /**
     * When true the grid is read-only, with no add cell and no delete icons.
     */
    private boolean isShow = false;
    private boolean isEdit = false;
    private OnUrlListener onUrlListener;
    private ConfirmReceiotDialog dialog;
    private List<ImageDao> mImageDaos;


    /**
     * Returns canSee from the first ImageDao matching url by local path, or failing that by url.
     * It returns false with no records or no match. url must be non-null.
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
     * The list is kept by reference, and lookups read it again on each bind.
     */
    public void setImageDaos(List<ImageDao> mImageDaos) {
        this.mImageDaos = mImageDaos;

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
    public ImageThreeJiuAdapter(Context context) {
        this.context = context;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * The default of 9 caps how many cells can appear.
     */
    private int picSize = 9;

    public int getPicSize() {
        return picSize;
    }

    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }

    /**
     * Edit mode adds one cell for adding while the count is below picSize. Example with picSize 9:
     * 3 images give 4 cells in edit mode and 3 in view mode. With 9 or more images there are
     * always 9 cells.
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
        // In view mode there is no extra cell, so every position indexes a real image.
        if(isShow){
            liveIntentionsHolder.delIv.setVisibility(View.GONE);
            if(isCanSee((String) datas.get(position))){
                liveIntentionsHolder.tipTv.setVisibility(View.VISIBLE);
            }else {
                liveIntentionsHolder.tipTv.setVisibility(View.GONE);
            }
        }else {
            // In edit mode, position equal to datas.size() is the add cell; it hides both the
            // delete icon and the tip.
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
        // The add cell shows addpic, and every other cell loads its path through Glide,
        // centre-cropped, with a colour placeholder and error image.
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

                // The viewer gets the full list and the tapped index; datas must be an ArrayList
                // at runtime for the cast.
                if(isShow){
                    Intent intent = new Intent();
                    intent.setClass(context, PhotosActivity.class);
                    intent.putStringArrayListExtra("data", (ArrayList<String>) datas);
                    intent.putExtra("pageIndex", position);
                    context.startActivity(intent);
                }else {
                    if (position == datas.size()){
                        // The context must be an Activity. Only one image comes back per pick, so
                        // adding several images takes one tap of the add cell each.
                        PhotoUtils.getInstance().goToSelPic((Activity) context,new PhotoUtils.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustCode, String result) {
                                // The picked image is drawn straight into the tapped add cell
                                // before the list is updated and redrawn.
                                Glide.with(context).load(result).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);
                                Log.i("图片",result);
                                datas.add(result);
                                // The listener receives the live datas list, not a copy.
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
                // Removes by the position captured at bind; the full redraw that follows rebinds
                // every cell so the captured indices stay current.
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
     * Receives the adapter's current image list after each add or delete.
     */
    public interface OnUrlListener{
        void setUrl(List<String> list);
    }
}
