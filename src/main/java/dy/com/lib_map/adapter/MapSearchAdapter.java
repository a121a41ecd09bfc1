/*
 * Binds map point-of-interest results (PoiItem) into item_map rows for a search list: the title
 * goes in nameTv, and the district name joined to the snippet goes in addressTv. When setText has
 * given a non-blank keyword, that keyword is colored inside the title in a fixed blue. Row taps
 * are forwarded to the base adapter's itemListener with the position the row was bound at.
 */
package dy.com.lib_map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.amap.api.services.core.PoiItem;
import com.dy.lib_base.BaseRecyclerViewAdapter;

import dy.com.lib_map.R;

public class MapSearchAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private String text;

    public MapSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        BulidNameViewHolder viewHolder = (BulidNameViewHolder) holder;
        PoiItem bean = (PoiItem) datas.get(position);
        // A null item returns early, leaving the recycled row's previous contents in place.
        if (bean == null) {
            return;
        }
        if (!CommonUtils.isBlank(bean.getTitle())) {
            viewHolder.nameTv.setText(bean.getTitle());
        }
        // The district name and snippet are joined with no separator, and blank parts are skipped.
        // If both are blank the address is cleared, so a reused holder shows no stale text.
        StringBuffer stringBuffer = new StringBuffer();
        if (!CommonUtils.isBlank(bean.getAdName())) {
            stringBuffer.append(bean.getAdName());
        }
        if (!CommonUtils.isBlank(bean.getSnippet())) {
            stringBuffer.append(bean.getSnippet());
        }
        if (!CommonUtils.isBlank(stringBuffer.toString())) {
            viewHolder.addressTv.setText(stringBuffer.toString());
        } else {
            viewHolder.addressTv.setText("");
        }
        // This overwrites the title set above: with a keyword it is a span built by
        // highlightKeyword, otherwise the plain title.
        if (!CommonUtils.isBlank(text)) {
            SpannableString spannableString = CommonUtils.highlightKeyword(Color.rgb(116, 143, 252), bean.getTitle(), text);
            viewHolder.nameTv.setText(spannableString);
        } else {
            viewHolder.nameTv.setText(bean.getTitle());
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map, parent, false);
        return new BulidNameViewHolder(view);
    }

    private class BulidNameViewHolder extends RecyclerView.ViewHolder {
        TextView addressTv, nameTv;

        public BulidNameViewHolder(View itemView) {
            super(itemView);
            addressTv = itemView.findViewById(R.id.addressTV);
            nameTv = itemView.findViewById(R.id.nameTv);
        }
    }

    /**
     * Changes apply only when rows are next bound.
     */
    public void setText(String text) {
        this.text = text;
    }
}
