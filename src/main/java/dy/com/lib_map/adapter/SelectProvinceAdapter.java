/*
 * Fills the left column of the city picker with DBAreaDao rows, showing each area_name in
 * items_label_left. The code field holds an area code, and the row matching it is styled as
 * selected: main blue text on a white background. Every other row gets color_60 text on colorbg.
 * Taps go through this adapter's own OnClickListener, not the base itemListener, so
 * SelectCityActivity receives them in setOnClick and then sets a new code and notifies.
 */
package dy.com.lib_map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.lib_db.dao.DBAreaDao;

import dy.com.lib_map.R;

public class SelectProvinceAdapter extends BaseRecyclerViewAdapter {
    private Context context;
    private int selPos;
    private String code;
    private OnClickListener onClickListener;

    public SelectProvinceAdapter(Context context) {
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
        LeftLabelViewHolder viewHolder = (LeftLabelViewHolder) holder;
        DBAreaDao dao = (DBAreaDao) datas.get(position);
        if (dao == null) {
            return;
        }
        viewHolder.provinceNameTv.setText(dao.getArea_name());
        // Every branch sets both the text color and the background, so a reused holder never keeps
        // the look of a row it showed before.
        if (!CommonUtils.isBlank(code)) {
            // The area code is matched by substring in both directions, so code "11" also matches
            // "110000". A blank code shows every row unselected.
            if (code.contains(dao.getArea_code()) || dao.getArea_code().contains(code)) {
                viewHolder.provinceNameTv.setTextColor(context.getResources().getColor(R.color.colormainblue));
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                viewHolder.provinceNameTv.setTextColor(context.getResources().getColor(R.color.color_60));
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorbg));
            }
        } else {
            viewHolder.provinceNameTv.setTextColor(context.getResources().getColor(R.color.color_60));
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorbg));
        }
        // The captured position is the one from bind time, and the listener indexes getDatas with
        // it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.setOnClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_label_left, parent, false);
        return new LeftLabelViewHolder(view);
    }

    /**
     * Callback for a tapped row. SelectCityActivity uses it to reload the city list for that row.
     */
    public interface OnClickListener {
        void setOnClick(View v, int pos);
    }

    public class LeftLabelViewHolder extends RecyclerView.ViewHolder {
        TextView provinceNameTv;
        ImageView seIv;

        public LeftLabelViewHolder(View itemView) {
            super(itemView);

            seIv = itemView.findViewById(R.id.seIv);
            provinceNameTv = itemView.findViewById(R.id.provinceNameTv);
        }
    }

    /**
     * Changes take effect only after the adapter is notified, which SelectCityActivity does after
     * each tap.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
