/*
 * Shows WorkChartItemBean entries by name using the typed base adapter, so datas.get needs no
 * cast. A row tap goes to this adapter's own ItemClickListener, which receives the view, the
 * bind-time position and the bean itself, so the receiver can act on the item without looking it
 * up in datas again.
 */
package com.dy.module_everything.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.WorkChartItemBean;

public class SelectedChartAdapter extends BaseRecyclerViewAdapter<WorkChartItemBean, SelectedChartAdapter.ActivitiesViewHolder> {
    private Context context;
    /**
     * Taps are ignored while this is null.
     */
    private ItemClickListener listenerItemClickListener;
    public SelectedChartAdapter(Context context) {
        this.context=context;
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setListenerItemClickListener(ItemClickListener listenerItemClickListener) {
        this.listenerItemClickListener = listenerItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ActivitiesViewHolder viewHolder, final int i) {
        // The bean is captured final so the click delivers this exact object even if datas changes
        // later.
        final WorkChartItemBean bean = datas.get(i);
        // Reads the public name field; the row shows nothing else from the bean.
        viewHolder.title.setText(bean.name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listenerItemClickListener != null){
                    listenerItemClickListener.onItemClick(view, i, bean);
                }

            }
        });

    }

    @NonNull
    @Override
    public ActivitiesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent with attachToRoot false, so the row's layout params are
        // resolved while RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_adatper_item, viewGroup, false);
        return new ActivitiesViewHolder(view);
    }

    class ActivitiesViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ActivitiesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.selected_item);
        }
    }
    /**
     * pos is the index at bind time and bean the item bound then.
     */
    public interface ItemClickListener{
        void onItemClick(View view, int pos, WorkChartItemBean bean);
    }
}
