/*
 * Shows building search results: each BuildNameBean.DataBean row puts its name in addressTv and
 * its detailed address in louNumTV. When a keyword has been set with setText, the name is drawn
 * with that keyword colored in a fixed blue. Row taps are passed to the base adapter's
 * itemListener with the bound position.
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

import com.dy.lib_base.BaseRecyclerViewAdapter;

import dy.com.lib_map.R;
import dy.com.lib_map.bean.BuildNameBean;

public class BulidNameAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private String text;

    public BulidNameAdapter(Context context) {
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
        BulidNameAdapter.BulidNameViewHolder viewHolder = (BulidNameAdapter.BulidNameViewHolder) holder;
        BuildNameBean.DataBean bean = (BuildNameBean.DataBean) datas.get(position);
        // A null item returns early and leaves the recycled row showing whatever it last held.
        if (bean == null) {
            return;
        }
        if (!CommonUtils.isBlank(bean.getName())) {
            viewHolder.addressTv.setText(bean.getName());
        } else {
            // Clearing to an empty string matters because view holders are reused, and stale text
            // from an earlier item would otherwise remain.
            viewHolder.addressTv.setText("");
        }
        if (!CommonUtils.isBlank(bean.getDetailedAddress())) {
            viewHolder.louNumTV.setText(bean.getDetailedAddress());
        } else {
            viewHolder.louNumTV.setText("");
        }
        // With a non-blank keyword, highlightKeyword builds a span of the name with the keyword in
        // rgb(116, 143, 252), and that span replaces the plain name set above.
        if (!CommonUtils.isBlank(bean.getName())) {
            if (!CommonUtils.isBlank(text)) {
                SpannableString spannableString = CommonUtils.highlightKeyword(Color.rgb(116, 143, 252), bean.getName(), text);
                viewHolder.addressTv.setText(spannableString);
            } else {
                viewHolder.addressTv.setText(bean.getName());
            }
        } else {
            viewHolder.addressTv.setText("");
        }
        // The listener captures the position from bind time, so it reports the index the row had
        // when it was last bound.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_build_name, parent, false);
        return new BulidNameAdapter.BulidNameViewHolder(view);
    }

    private class BulidNameViewHolder extends RecyclerView.ViewHolder {
        TextView addressTv, louNumTV;

        public BulidNameViewHolder(View itemView) {
            super(itemView);
            addressTv = itemView.findViewById(R.id.addressTv);
            louNumTV = itemView.findViewById(R.id.louNumTV);
        }
    }

    /**
     * Only affects rows bound afterwards. The caller has to notify the adapter to restyle rows
     * already on screen.
     */
    public void setText(String text) {
        this.text = text;
    }

}
