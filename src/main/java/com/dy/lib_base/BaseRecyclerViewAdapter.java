package com.dy.lib_base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base holding the rows in datas. datas is never null, and setDatas keeps the list it is
 * given (callers go on changing that list and then notify).
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> datas = new ArrayList<>();
    protected RecyclerViewItemListener itemListener;

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Appends rows to the current list.
     */
    public void setAllDatas(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setItemListener(RecyclerViewItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
