/*
 * Binds activity items to rows that show a title, a text line and a rounded picture, and reports
 * row taps to the listener. The data list and listener come from BaseRecyclerViewAdapter;
 * AcitivitiesCenter fills the data and registers itself as the listener.
 */
package com.dy.module_acitivities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_acitivities.bean.ActivitiesBeanItem;

public class ActivitiesAdapter extends BaseRecyclerViewAdapter<ActivitiesBeanItem, ActivitiesAdapter.ActivitiesViewHolder>
{
    /**
     * Used only to load row images.
     */
    private Context context;

    public ActivitiesAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Holds one row's views, looked up once when the row is created.
     */
    class ActivitiesViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public ImageView imgBg;
        public TextView contents;
        public View view;

        public ActivitiesViewHolder(@NonNull View itemView)
        {
            super(itemView);
            view = itemView.findViewById(R.id.item_group);
            title = itemView.findViewById(R.id.activities_item_title);
            imgBg = itemView.findViewById(R.id.activities_item_img);
            contents = itemView.findViewById(R.id.activities_item_content);
        }
    }

    @Override
    public int getItemCount()
    {
        // The row count follows the inherited datas list, so callers must notify the adapter after
        // changing it.
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ActivitiesViewHolder viewHolder, final int position)
    {
        ActivitiesBeanItem activitiesBeanItem = datas.get(position);

        viewHolder.title.setText(activitiesBeanItem.name);
        // The second line shows ptName.
        viewHolder.contents.setText(activitiesBeanItem.ptName);
        // Loads the picture into a rounded image with radius 8, passing colorbg for both colour
        // arguments.
        LibImageUtils.getInstance().initRoundImage(context, activitiesBeanItem.activityPicturesName, 8, R.color.colorbg, R.color.colorbg, viewHolder.imgBg);

        // Each bind replaces the click listener, so a reused row reports the position it was most
        // recently bound to.
        viewHolder.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (itemListener != null)
                {
                    // Does nothing if no listener has been set.
                    itemListener.onItemClick(v, position);
                }
            }
        });

    }

    @NonNull
    @Override
    public ActivitiesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Inflates with attachToRoot false so the RecyclerView can attach the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activities_item_layout, viewGroup, false);
        ActivitiesViewHolder itemViewHolder = new ActivitiesViewHolder(itemView);
        return itemViewHolder;
    }
}
