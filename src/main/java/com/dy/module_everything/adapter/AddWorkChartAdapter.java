/*
 * Binds WorkChartItemBean entries into add_adatper_item rows that show the name and mirror the
 * bean's selected flag on an image through View.setSelected. Clicks on the selected_group view
 * send the row position to the inherited itemListener. A notify call that carries any payload
 * takes a lighter path that refreshes only the image's selected state. The title and listener stay
 * as they were.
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

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.WorkChartItemBean;

import java.util.List;

public class AddWorkChartAdapter extends BaseRecyclerViewAdapter<WorkChartItemBean,AddWorkChartAdapter.ActivitiesViewHolder> {

    private Context context;

    /**
     * Holds the click target (group), the title text and the selection image for one row.
     */
    class ActivitiesViewHolder extends RecyclerView.ViewHolder{
        public View group;
        public TextView title;
        public ImageView selectedImg;

        public ActivitiesViewHolder(@NonNull View itemView) {
            super(itemView);
            this.group = itemView.findViewById(R.id.selected_group);
            this.title = (TextView)itemView.findViewById(R.id.selected_item);
            this.selectedImg = (ImageView) itemView.findViewById(R.id.selected_img);
        }
    }

    public AddWorkChartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @NonNull
    @Override
    public ActivitiesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_adatper_item,viewGroup,false);
        return new ActivitiesViewHolder(view);
    }
    /**
     * RecyclerView calls this with the payloads given to notifyItemChanged. When there are none,
     * the row is fully bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull ActivitiesViewHolder activitiesViewHolder, int i, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            onBindViewHolder(activitiesViewHolder, i);
        } else {
            // Only whether payloads exist matters; their contents are ignored. For example,
            // notifyItemChanged(4, "x") just copies datas.get(4).selected onto the image.
            WorkChartItemBean charSequenceMap = datas.get(i);
            activitiesViewHolder.selectedImg.setSelected(charSequenceMap.selected);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ActivitiesViewHolder viewHolder, final int position) {
        // A full bind sets the title, the selection state and a new click listener. The listener
        // keeps the position passed to this bind.
        WorkChartItemBean charSequenceMap = this.datas.get(position);
        viewHolder.title.setText(charSequenceMap.name);
        viewHolder.selectedImg.setSelected(charSequenceMap.selected);
        viewHolder.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null){
                    itemListener.onItemClick(v,position);
                }
            }
        });
    }
}
