/*
 * Shows a drop-down list of strings below an anchor view and dims the host Activity window while
 * it is open. Call setDatas first: it builds the adapter that fills the RecyclerView. Tapping a
 * row closes the popup and then passes the row's position to the registered ItemClick. Both
 * dismiss() and the dismiss listener set the window alpha back to 1. The Context passed in must be
 * an Activity, because the code casts it.
 */
package com.dy.module_everything.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;

import java.util.List;

public class PopupWindowRight extends PopupWindow {

	/**
	 * Inflated once in the constructor. setDatas attaches a new adapter to it on each call.
	 */
	private RecyclerView recyclerView;
	private Context context;
	private WorkMoreAdapter adapter;
	private ItemClick mClick;

	public PopupWindowRight(final Context context) {
		this.context = context;
		// The popup's content view is built with no parent, so the popup takes the fixed 150dp
		// width and wrapped height set below.
		View view = LayoutInflater.from(context).inflate(R.layout.pop_work_more, null);
		recyclerView = view.findViewById(R.id.recyclerView);
		setContentView(view);
		setWidth(DensityUtils.dp2px(context, 150));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);// 设置Popup获取焦点
		// 设置是否允许在外点击使其消失，false则无法隐藏
		setOutsideTouchable(false);
		// 刷新状态
		update();
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Restores full window alpha however the popup closes, including through
				// PopupWindow's own dismiss paths.
				if (context != null) {
					setBackgroundAlpha((Activity) context, 1f);
				}
			}
		});
		// A default ColorDrawable is transparent, so the popup gets a background with no visible
		// colour.
		this.setBackgroundDrawable(new ColorDrawable());
	}

	/**
	 * Sets the whole window's alpha. Only an exact 1 clears FLAG_DIM_BEHIND; any other value, such
	 * as the 0.8f used when showing, adds it.
	 */
	public static void setBackgroundAlpha(Activity ctx, float bgAlpha) {
		WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		if (bgAlpha == 1) {
			ctx.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			ctx.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		ctx.getWindow().setAttributes(lp);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (context != null) {
			setBackgroundAlpha((Activity) context, 1f);
		}
	}
	/**
	 * Before setDatas runs, this returns a fresh empty adapter that is not attached to the
	 * RecyclerView, so changes made to it never appear.
	 */
	public WorkMoreAdapter getAdapter() {
		if(adapter!=null){
			return adapter;
		}else {
			return new WorkMoreAdapter();
		}
	}

	public void setClick(ItemClick item) {
		this.mClick = item;
	}
	public interface ItemClick {
		void click(int position);
	}

	/**
	 * Each call replaces both the layout manager and the adapter, so the list shows only the
	 * latest values.
	 */
	public void setDatas(List<String> values) {
		adapter = new WorkMoreAdapter();
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		adapter.setDatas(values);
		recyclerView.setAdapter(adapter);
	}

	public class WorkMoreAdapter extends BaseRecyclerViewAdapter {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_name, parent, false);
			ViewHolder holder = new ViewHolder(view);
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			ViewHolder vh = (ViewHolder) holder;
			// Shows each item's toString() from the datas list held by BaseRecyclerViewAdapter.
			vh.nameTv.setText(datas.get(position).toString());
			vh.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The popup closes before the callback runs. The position passed is the one
					// captured when this row was bound.
					dismiss();
					if(mClick!=null){
						mClick.click(position);
					}
				}
			});
		}


		@Override
		public int getItemCount() {
			return datas.size();
		}


		public class ViewHolder extends RecyclerView.ViewHolder {


			public TextView nameTv;
			public View line;
			public ImageView leftIv;

			public ViewHolder(View itemView) {
				super(itemView);
				nameTv = itemView.findViewById(R.id.titleTv);
				leftIv = itemView.findViewById(R.id.leftIv);
			}
		}
	}

	/**
	 * Works as a toggle: the first call shows the popup and the next call closes it. The content
	 * is measured with an unspecified size to get its natural width. For example, with a 1080px
	 * screen and a 400px content width, the x offset is 1080 - 40 - 400 = 640, and the y offset
	 * pulls the popup up by 5dp.
	 */
	public void showPopupWindow(Context context, View orginView, View showView) {
		int width = context.getResources().getDisplayMetrics().widthPixels ;
		getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

		int px = getContentView().getMeasuredWidth();
		if (!this.isShowing()) {
			setBackgroundAlpha((Activity) context, 0.8f);
			// 右对齐，距屏幕右边缘 40 像素
			showAsDropDown(orginView,width-40 - px, DensityUtils.dp2px(context,-5));
		} else {
			dismiss();
		}
	}
}
