/*
 * Grid adapter for image paths held in the base class's datas list, capped at picSize cells, with
 * two modes. In show mode it lists only the images, and tapping one opens PhotosActivity at that
 * index. In edit mode it adds a trailing add cell while there is room, which launches PhotoPicker,
 * and each image gets a delete icon. Picker results and deletions change datas in place, then the
 * whole grid refreshes and onUrlListener gets the updated list. A tip label appears on an image
 * when its matching ImageDao in mImageDaos has isCanSee set.
 */
package com.dy.com.dyapp.views.image;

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

import com.bumptech.glide.Glide;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.base.BaseRecyclerViewAdapter;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.untils.photo.PhotoPicker;
import com.dy.com.dyapp.views.ConfirmReceiotDialog;

import java.util.ArrayList;
import java.util.List;

public class ImageThreeAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {
    /**
     * True means display-only: no add cell and no delete icons.
     */
    private boolean isShow = false;
    private List<ImageDao> mImageDaos;
    private ConfirmReceiotDialog dialog;
    private boolean isEdit = true;
    private OnUrlListener onUrlListener;
    /**
     * Paths from the most recent picker result with code 10003; they are taken out of datas before
     * the next such result goes in, so each multi-pick replaces the previous batch.
     */
    private List<String> stringList = new ArrayList<>();
    private Context context;

    public interface OnUrlListener {
        public void setUrl(List<String> datas);
    }


    /**
     * Cell limit; once datas holds this many paths the add cell is no longer counted.
     */
    private int picSize = 9;

    public ImageThreeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Example with picSize 9: 4 images in edit mode give 5 cells, the last being the add cell; in
     * show mode they give 4; 9 or more images give 9 in either mode, so paths past picSize get no
     * cell.
     */
    @Override
    public int getItemCount() {
        Log.i("data", datas.size() + "================");
        if (datas != null) {
            if (datas.size() < picSize) {
                return isShow ? (datas.size()) : (datas.size() + 1);
            } else {
                return picSize;
            }
        } else {
            return isShow ? 0 : 1;
        }

    }

    public int getPicSize() {
        return picSize;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast relies on every holder coming from onCreateViewHolder below.
        final LiveIntentionsHolder liveIntentionsHolder = (LiveIntentionsHolder) holder;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) liveIntentionsHolder.picIV.getLayoutParams();
        // Fixed pixel height and margins override whatever the item layout declares.
        layoutParams.height = 200;
        layoutParams.setMargins(15, 15, 15, 15);
        liveIntentionsHolder.picIV.setLayoutParams(layoutParams);
        // 设置删除按钮和提示的显示

        if (isShow) {
            liveIntentionsHolder.delIv.setVisibility(View.GONE);
            if (isCanSee(datas.get(position))) {
                liveIntentionsHolder.tipTv.setVisibility(View.VISIBLE);

            } else {
                liveIntentionsHolder.tipTv.setVisibility(View.GONE);

            }
        } else if (position == datas.size()) {
            // position equals datas.size() only for the trailing add cell, which has neither a
            // delete icon nor a tip.
            liveIntentionsHolder.delIv.setVisibility(View.GONE);
            liveIntentionsHolder.tipTv.setVisibility(View.GONE);

        } else {

            liveIntentionsHolder.delIv.setVisibility(View.VISIBLE);
            if (isCanSee(datas.get(position))) {
                liveIntentionsHolder.tipTv.setVisibility(View.VISIBLE);

            } else {
                liveIntentionsHolder.tipTv.setVisibility(View.GONE);

            }

        }

        // The add cell shows the uploading drawable; every other cell loads its path through
        // Glide, with the f7f7f7 colour while loading and on error.
        if (datas != null) {
            if (datas.size() < picSize) {
                if (position == datas.size()) {
                    if (isShow) {
                        Glide.with(context).load(datas.get(position)).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);

                    } else {
                        liveIntentionsHolder.picIV.setImageResource(R.mipmap.uploading);

                    }
                } else {
                    Glide.with(context).load(datas.get(position)).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);

                }
            } else {
                Glide.with(context).load(datas.get(position)).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);

            }
        } else {
            liveIntentionsHolder.picIV.setImageResource(R.mipmap.uploading);

        }


        // The position captured here is the bind-time one; notifyDataSetChanged after each change
        // rebinds every cell, so the captured positions are refreshed.
        liveIntentionsHolder.picIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //==============判断是否为展示模式===============
                if (isShow) {
                    Intent intent = new Intent();
                    intent.setClass(context, PhotosActivity.class);
                    // The cast requires datas to be an ArrayList at runtime, or a
                    // ClassCastException is thrown.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) datas);
                    intent.putExtra("pageIndex", position);
                    context.startActivity(intent);
                } else {
                    //==============判断已选图片位置===============
                    if (position == datas.size()) {
                        // Passes the current count, the constant 3 and datas itself; the callback
                        // below then changes that same list.
                        PhotoPicker.getInstance().pick((Activity) context, datas.size(), 3, (ArrayList<String>) datas, new PhotoPicker.PhotoPickerCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustCode, String result) {
                                // Code 10003 carries a comma-separated list of paths that replaces
                                // the previous batch. Example: datas [x,a,b] with stringList [a,b]
                                // and result "c,d" end as datas [x,c,d] and stringList [c,d].
                                if (reqeustCode == 10003) {
                                    if (datas != null) {

                                        List<String> strings = AppUtils.splitCommaList(result);
                                        // 替换上一次选择的图片
                                        if (stringList != null && stringList.size() > 0) {
                                            datas.removeAll(stringList);
                                            stringList.clear();
                                        }

                                        stringList.addAll(strings);
                                        datas.addAll(stringList);
                                    }
                                } else {
                                    // Any other code is treated as a single path, shown at once in
                                    // this cell and appended to datas.
                                    Glide.with(context).load(result).centerCrop().error(R.color.colorf7f7f7).placeholder(R.color.colorf7f7f7).into(liveIntentionsHolder.picIV);
                                    Log.i("图片", result);
                                    datas.add(result);
                                }
                                if (onUrlListener != null) {
                                    // The listener receives the same list object the adapter keeps
                                    // changing.
                                    onUrlListener.setUrl(datas);
                                }
                                // A full refresh is needed because the count changes and the add
                                // cell moves to a new position.
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onHanlderFailure(int requestCode, String errorMsg) {

                            }
                        }, liveIntentionsHolder.picIV);
                    } else {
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
            public void onClick(View view) {
                // Drops the path from the last batch as well, so the next multi-pick does not try
                // to remove it again; the value is read before the index removal below shifts the
                // list.
                stringList.remove(datas.get(position));
                datas.remove(position);
                notifyDataSetChanged();
                if (onUrlListener != null) {
                    onUrlListener.setUrl(datas);
                }
            }
        });
    }

    /**
     * Linear search: the first record whose local path or url equals data decides the result; it
     * is false when no record matches or mImageDaos is null or empty. data must not be null.
     */
    private boolean isCanSee(String data) {
        boolean isCan = false;
        if (mImageDaos != null && mImageDaos.size() > 0) {
            for (int i = 0; i < mImageDaos.size(); i++) {
                if (data.equals(mImageDaos.get(i).getLocPath())) {
                    isCan = mImageDaos.get(i).isCanSee();
                    break;
                } else if (data.equals(mImageDaos.get(i).getUrl())) {
                    isCan = mImageDaos.get(i).isCanSee();
                    break;
                }
            }
        }

        return isCan;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout has to provide picIv, delIv and tipTv for the holder lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_intentions, parent, false);
        return new LiveIntentionsHolder(view);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Kept by reference and used only for tip lookups; it takes effect on the next bind.
     */
    public void setImageDaos(List<ImageDao> imageDaos) {
        mImageDaos = imageDaos;
    }

    public void setOnUrlListener(OnUrlListener onUrlListener) {
        this.onUrlListener = onUrlListener;
    }

    public class LiveIntentionsHolder extends RecyclerView.ViewHolder {

        public ImageView picIV;
        public ImageView delIv;
        public TextView tipTv;

        public LiveIntentionsHolder(View itemView) {
            super(itemView);
            picIV = (ImageView) itemView.findViewById(R.id.picIv);
            delIv = (ImageView) itemView.findViewById(R.id.delIv);
            tipTv = (TextView) itemView.findViewById(R.id.tipTv);
        }
    }

    /**
     * Nothing is refreshed here; the new limit applies to the next count and bind.
     */
    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

}
