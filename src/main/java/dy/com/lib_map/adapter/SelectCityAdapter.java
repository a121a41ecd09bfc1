/*
 * Fills the right column of the city picker with DBAreaDao rows, showing each area_name in
 * item_label_right. The code field holds a place name, not an area code. Rows whose name overlaps
 * it are drawn in the main blue and others in color_60. Taps go to itemListener with the bound
 * position.
 */
package dy.com.lib_map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_db.dao.DBAreaDao;

import dy.com.lib_map.R;

public class SelectCityAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private String code;

    public SelectCityAdapter(Context context) {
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
        RightLabeViewHolder viewHolder = (RightLabeViewHolder) holder;
        DBAreaDao areaBean = (DBAreaDao) datas.get(position);
        if (areaBean == null) {
            return;
        }
        viewHolder.cityNameTv.setText(areaBean.getArea_name());
        // With a blank code the text color is left as it was, so recycled rows can keep a previous
        // highlight.
        if (!CommonUtils.isBlank(code)) {
            // Matching works by containment either way: code "Hangzhou City" highlights a row
            // named "Hangzhou". Nested names can highlight more than one row.
            if (code.contains(areaBean.getArea_name()) || areaBean.getArea_name().contains(code)) {
                viewHolder.cityNameTv.setTextColor(context.getResources().getColor(R.color.colormainblue));
            } else {
                viewHolder.cityNameTv.setTextColor(context.getResources().getColor(R.color.color_60));
            }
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_right, parent, false);
        return new RightLabeViewHolder(view);
    }

    public class RightLabeViewHolder extends RecyclerView.ViewHolder {
        TextView cityNameTv;

        public RightLabeViewHolder(View itemView) {
            super(itemView);
            cityNameTv = itemView.findViewById(R.id.cityNameTv);
        }
    }

    /**
     * SelectCityActivity passes the selected city name here, and the value takes effect on the
     * next bind.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
