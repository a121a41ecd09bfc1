/*
 * Shows a bottom popup listing buildings near the device's current position, for the user to pick
 * one. The constructor sets up an AMap location client and starts locating. Each successful fix
 * feeds the location listener, which runs an asynchronous POI search around that point. The search
 * answer arrives in onPoiSearched, which fills the adapter through setDatas. A row tap hands the
 * chosen PoiItem to the IClick callback and closes the popup. The context is kept for toasts,
 * sizing and dimming, and is cast to Activity, so it must be an Activity.
 */
package com.dy.module_everything.view.dynamicforms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.DensityUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dy.lib_base.BaseRecyclerViewAdapter;
import com.dy.module_everything.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DynamicRcySingleLocationPopupWindow extends PopupWindow implements PoiSearch.OnPoiSearchListener {


    private View view;
    RecyclerView recyclerView;

    private Context context;

    /**
     * Dims the host window: exactly 1 clears FLAG_DIM_BEHIND, and any other alpha sets it. The
     * alpha goes into the window's attributes, so the flag and alpha take effect together when
     * setAttributes runs.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private String title;

    @Override
    public void dismiss() {
        super.dismiss();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        if (context != null) {
            setBackgroundAlpha((Activity) context, 1f);
        }
    }

    public interface IClick {
        public void iclick(PoiItem fileClass);
    }


    private IClick mClick;

    private WorkBottomRecAdapter adapter;


    /**
     * Builds the popup and begins locating at once, so results may arrive before showPopupWindow
     * is called. The blank-title check falls back to a default prompt.
     */
    public DynamicRcySingleLocationPopupWindow(final Context context, String title) {
        this.context = context;
        this.title = title;
        view = LayoutInflater.from(context).inflate(R.layout.dynamic_bottom_rcy, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (!CommonUtils.isBlank(title)) {
            ((TextView) view.findViewById(R.id.titleTv)).setText(title);
        } else {
            ((TextView) view.findViewById(R.id.titleTv)).setText("请选择");
        }
        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹窗可获取焦点
        this.setFocusable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0x33ffffff));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(com.dy.lib_common_view.R.style.popAnim);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Covers closes that bypass dismiss(), such as the back key or a tap outside the focusable
        // popup, so the host window is undimmed either way.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    setBackgroundAlpha((Activity) context, 1f);
                }
            }
        });
        // The layout manager and adapter are created inside this try as well, so if the client
        // constructor throws, adapter stays null.
        try {
            mLocationClient = new AMapLocationClient(context.getApplicationContext());
            //设置配置参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setNeedAddress(true);
            option.setLocationCacheEnable(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(mLocationListener);
            // Stopping before starting restarts any request already running on this client.
            mLocationClient.stopLocation();
            //启动定位客户端开始定位
            mLocationClient.startLocation();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new WorkBottomRecAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PoiSearch.Query query;

    /**
     * Pipe-separated POI type names, passed as the search-type argument so that only those kinds
     * of places are returned.
     */
    private String ctgr = "商务住宅 | 商务住宅相关 | 产业园区 | 楼宇 | 住宅区 | 商务住宅相关 | 产业园区 | 楼宇相关 | 商务写字楼 | 工业大厦建筑物 | 商住两用楼宇 | 住宅小区 | 别墅 | 宿舍 | 社区中心";

    public AMapLocationClient mLocationClient = null;

    /**
     * Called by the client on each fix. A fix with error code 0 starts a new search, replacing
     * query and poiSearch. A failed fix is logged, reported to the analytics service and shown as
     * a toast. A null fix only shows a toast.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    query = new PoiSearch.Query("", ctgr, aMapLocation.getCity());// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
                    query.setPageSize(10);// 设置每页最多返回多少条poiitem
                    query.setPageNum(0);// 设置查第一页
                    try {
                        poiSearch = new PoiSearch(context, query);
                        poiSearch.setOnPoiSearchListener(DynamicRcySingleLocationPopupWindow.this);
                        // Limits results to a 500-metre circle around the fix. The query still
                        // names the fix's city as its region, and asks for at most 10 items from
                        // page 0.
                        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 500));// 设置搜索区域为以定位点为圆心，其周围500米范围
                        poiSearch.searchPOIAsyn();
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                } else {
                    //显示错误信息，ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    MobclickAgent.reportError(context,"原生事项表单定位失败："+"location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo()+",loctionInfo:"+aMapLocation.getLocationDetail());
                    ToastUtils.show(context, "获取定位信息失败，请查看手机是否打开GPS，应用是否允许访问手机位置信息！");
                }
            } else {
                ToastUtils.show(context, "定位失败，没有获取到定位信息！");
            }
        }
    };

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // A null result or a null item list becomes an empty list, and rcode is not examined. An
        // empty list still goes through setDatas, so the list shrinks to zero height and the toast
        // explains why.
        List<PoiItem> pois = result != null && result.getPois() != null ? result.getPois() : new ArrayList<PoiItem>();
        if (pois == null || pois.size() == 0) {
            ToastUtils.show(context, "定位附近没有搜索到建筑信息，查看是否打开GPS！");
        }
        setDatas(pois);
        adapter.notifyDataSetChanged();
    }

    private PoiSearch poiSearch;

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * Returns a new, detached adapter when the constructor did not create one. Data set on that
     * copy never reaches the list.
     */
    public WorkBottomRecAdapter getAdapter() {
        return adapter != null ? adapter : new WorkBottomRecAdapter();
    }


    public void setClick(IClick iClick) {
        mClick = iClick;
    }

    /**
     * Reattaches the adapter each time and sizes the list at 45dp per row, capped at five rows.
     * For example, 3 items give 135dp and 8 items give 225dp, so the rest scroll.
     */
    public void setDatas(List<PoiItem> datas) {
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (datas.size() > 5) {
            layoutParams.height = DensityUtils.dpToPx(context, 45 * 5);
        } else {
            layoutParams.height = DensityUtils.dpToPx(context, 45 * datas.size());
        }
        recyclerView.setLayoutParams(layoutParams);
    }


    /**
     * Reads the inherited datas list, which setDatas fills, and renders each entry as a PoiItem.
     */
    public class WorkBottomRecAdapter extends BaseRecyclerViewAdapter {


        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            WorkBottomRecHolder workBottomNewHolder = ((WorkBottomRecHolder) holder);
            final PoiItem poiItem = (PoiItem) datas.get(position);
            // The row text is the city, district and snippet joined with no separators.
            workBottomNewHolder.nameTv.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            workBottomNewHolder.nameTv.setGravity(Gravity.LEFT);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at tap time with the bound position. Without a
                    // registered callback a tap does nothing, and the popup stays open.
                    if (mClick != null) {
                        PoiItem poiItem = (PoiItem) datas.get(position);
                        mClick.iclick(poiItem);
                        DynamicRcySingleLocationPopupWindow.this.dismiss();
                    }
                }
            });
        }


        public class WorkBottomRecHolder extends RecyclerView.ViewHolder {
            public TextView nameTv;

            public WorkBottomRecHolder(View itemView) {
                super(itemView);
                nameTv = ((TextView) itemView.findViewById(R.id.name_textview));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_bottom_location, parent, false);
            return new WorkBottomRecAdapter.WorkBottomRecHolder(view);
        }

    }

    /**
     * Toggles the popup: when hidden it is anchored at the bottom of rlFooter's window, the host
     * is dimmed to 0.8, and locating restarts so the list can refresh. When already showing it
     * closes.
     */
    public void showPopupWindow(Context context, View rlFooter) {
        if (!isShowing()) {
            showAtLocation(rlFooter, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha((Activity) context, 0.8f);
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        } else {
            dismiss();
        }
    }

}
