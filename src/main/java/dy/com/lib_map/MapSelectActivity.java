/*
 * Shows an AMap map with the device's location and lets the user pick a point of interest from
 * search results. onCreate binds the layout and starts the MapView lifecycle, and initData sets up
 * the location dot, the map listeners and the result list. Each location fix goes through
 * onMyLocationChange into getAddress, which fills the city label and places one location marker
 * that the sensor helper rotates. Search results arrive over EventBus as a MapAllDataEvent, which
 * rebuilds the POI markers and the list; tapping a list item posts a MapEvent and closes the
 * screen. The bottom result panel can be dragged, and gotoLayout turns a top offset into the panel
 * height.
 */
package dy.com.lib_map;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.StatusBarUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_db.dao.DBAreaDao;

import dy.com.lib_map.adapter.MapAdapter;
import dy.com.lib_map.databinding.ActivityMapSelectBinding;
import dy.com.lib_map.event.CityEvent;
import dy.com.lib_map.event.MapAllDataEvent;
import dy.com.lib_map.event.MapEvent;
import dy.com.lib_map.untils.LocationUtiLs;
import dy.com.lib_map.untils.SensorEventHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapSelectActivity extends BaseActivity implements RecyclerViewItemListener, AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener {

    /**
     * The location marker gets this title and no attached object, so onMarkerClick, which reads
     * only the object, ignores taps on it.
     */
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    private Marker mLocMarker;
    private SensorEventHelper mSensorHelper;
    /**
     * False until the first fix after start and again after each onPause; getAddress uses it to
     * decide whether to create or attach the marker, or only move it.
     */
    private boolean mFirstFix = false;
    private boolean isFirst = true;
    private GeocodeSearch geocoderSearch;

    ActivityMapSelectBinding mBinding;
    AMap aMap;

    private SharedPreferences pref;

    private MapAdapter mAdapter;
    /**
     * Area taken from the last CityEvent; it stays null until one arrives.
     */
    private DBAreaDao dao;

    /**
     * The one highlighted POI marker, also held in poiMarkers; it is null after a new result set
     * clears the map.
     */
    private Marker selMarker;

    /**
     * Every POI marker placed for the current results, so the next result set can take them all
     * off the map.
     */
    private List<Marker> poiMarkers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_select);
        mBinding = (ActivityMapSelectBinding) DataBindingUtil.setContentView(this, R.layout.activity_map_select);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mBinding.mapView.onCreate(savedInstanceState);
        mBinding.setMapAct(this);
        StatusBarUtils.setStatusBarMode(this, true, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The map instance comes from the MapView and is fetched only once.
        if (aMap == null) {
            aMap = mBinding.mapView.getMap();
        }
        //初始化传感器
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // 定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000L);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(0);
        myLocationStyle.showMyLocation(true);
        // A transparent stroke and fill with zero width hide the accuracy circle, so only the dot
        // itself is drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.0F);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0F));//设置缩放级别
        //设置控件
        UiSettings uiSettings = aMap.getUiSettings();//获取控件
        uiSettings.setZoomControlsEnabled(false);//设置放大缩小控件为不显示
        uiSettings.setLogoPosition(-100);
        //设置侦听
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(this);


        mBinding.souMapRcy.setLayoutManager(new LinearLayoutManager(this));
        DivItemDecoration divItemDecoration = new DivItemDecoration(0, 0, 0, 20, true);
        mBinding.souMapRcy.addItemDecoration(divItemDecoration);
        mAdapter = new MapAdapter(this);

        mBinding.souMapRcy.setAdapter(mAdapter);
        // Taps on list rows come back to onItemClick.
        mAdapter.setItemListener(this);

    }

    @Override
    public void initListener() {

        // Dragging the bottom panel works like this: down stores the raw Y, move shifts the panel
        // top by the change, and up snaps the panel to one of three heights. Returning true
        // consumes the whole gesture.
        mBinding.bottomLl.setOnTouchListener(new View.OnTouchListener() {
            private int startY; // 触摸开始时的Y坐标
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no results the panel can't be dragged, but the touch is still consumed.
                if (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endY = (int) event.getRawY();
                        // For example, startY 900 and endY 860 give dy -40, so the top rises by 40
                        // px and the panel grows by 40 px.
                        int dy = endY - startY; // 计算位移变化量
                        int left = mBinding.bottomLl.getLeft();
                        int top = mBinding.bottomLl.getTop() + dy;
                        int right = mBinding.bottomLl.getWidth();
                        int bottom = mBinding.bottomLl.getHeight();

                        // The move is applied only while proInfoLl height plus the new top plus 20
                        // px stays below allLin height. With allLin 2000 and proInfoLl 200, top
                        // must stay under 1780. Because startY is not reset on a rejected move,
                        // the skipped distance adds to the next dy.
                        if (mBinding.proInfoLl.getHeight() + top + 20 < mBinding.allLin.getHeight()) { // 下拉最小值判断
                            mBinding.shouqiIV.setVisibility(View.VISIBLE);
                            mBinding.shouqiIV.setImageResource(R.mipmap.zhans);
                            gotoLayout(top);
                            // Resetting startY makes the next dy relative to this event, not to
                            // the touch-down.
                            startY = endY;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        int left1 = mBinding.bottomLl.getLeft();
                        int top1 = mBinding.bottomLl.getTop();
                        int right1 = mBinding.bottomLl.getWidth();
                        int bottom1 = mBinding.bottomLl.getHeight();
                        // By operator precedence, the upper bound subtracts half of 210dp, while
                        // the lower bound halves the whole difference. At density 3 with allLin
                        // 2000 and proInfoLl 200, the bounds are 2000-200-315=1485 and
                        // (2000-200-495)/2=652. A top between them snaps the panel to the status
                        // bar height plus proInfoLl plus 210dp.
                        if (top1 < (mBinding.allLin.getHeight() - mBinding.proInfoLl.getHeight() - DensityUtils.dp2px(MapSelectActivity.this,210f) / 2) && top1 > (mBinding.allLin.getHeight() - mBinding.proInfoLl.getHeight() - DensityUtils.dp2px(MapSelectActivity.this,165f)) / 2) {
                            mBinding.shouqiIV.setVisibility(View.VISIBLE);
                            mBinding.shouqiIV.setImageResource(R.mipmap.shouqi);
                            gotoLayout(mBinding.allLin.getHeight() - (StatusBarUtils.getStatusBarHeight(MapSelectActivity.this) + mBinding.proInfoLl.getHeight() + DensityUtils.dp2px(MapSelectActivity.this,210f)));
                        } else if (top1 > (mBinding.allLin.getHeight() - mBinding.proInfoLl.getHeight() - DensityUtils.dp2px(MapSelectActivity.this,210f) / 2)) {
                            gotoLayout(mBinding.allLin.getHeight() -  mBinding.proInfoLl.getHeight() - DensityUtils.dp2px(MapSelectActivity.this,20f));
                        } else if (top1 <  (mBinding.allLin.getHeight() - mBinding.proInfoLl.getHeight() - DensityUtils.dp2px(MapSelectActivity.this,20f) - DensityUtils.dp2px(MapSelectActivity.this,210f)) / 2) {
                            mBinding.shouqiIV.setVisibility(View.VISIBLE);
                            mBinding.shouqiIV.setImageResource(R.mipmap.zhankai);
                            gotoLayout(DensityUtils.dp2px(MapSelectActivity.this,100f));
                        }
                        break;
                }
                return true;
            }
        });

        // 添加EditText 监听事件
        mBinding.searchEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String code = s.toString();
                // Blank text is skipped, so clearing the field leaves the adapter with its last
                // text.
                if (!CommonUtils.isBlank(code)) {
                    doChangeColor(s.toString().trim());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, whatever its request or result code, calls LocationUtiLs.location.
        LocationUtiLs.location(this);
    }

    private void doChangeColor(String code) {
        // Hands the typed text to the adapter, then redraws the list.
        mAdapter.setText(code);
        refreshUI();
    }

    /**
     * 刷新列表，适配器不存在时重新创建
     */
    private void refreshUI() {
        // mAdapter is created in initData, so normally only the notify branch runs.
        if (mAdapter == null) {
            mAdapter = new MapAdapter(this);
            mBinding.souMapRcy.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Dispatches on the id of the clicked view: the city label opens city selection, the search
     * field opens the search screen, and quTv closes this screen.
     */
    public void onClickMap(View view) {
        int id = view.getId();
        if (id == R.id.cityTv) {
            // The CityEvent carries the current dao, which is null until a CityEvent has been
            // received here; only a chosen city is posted.
            if (dao != null) {
                EventBus.getDefault().postSticky(new CityEvent(dao));
            }
            Intent intent = new Intent(this, SelectCityActivity.class);
            // The current label text, which may be a located city or one chosen earlier, goes to
            // the city screen.
            intent.putExtra("city", mBinding.cityTv.getText().toString());
            startActivity(intent);
        } else if (id == R.id.searchEdt) {
            Intent searchIntent = new Intent(this, SearchMapActivity.class);
            // The search screen gets the label text as the city to search in.
            searchIntent.putExtra("cityName", mBinding.cityTv.getText().toString());
            startActivity(searchIntent);
        } else if (id == R.id.quTv) {
            finish();
        }
    }

    /**
     * The three subscribers share one name and are told apart by the event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityEvent cityEvent) {
        if (cityEvent != null) {
            dao = cityEvent.getDao();
            // Replaces the label text with the chosen area's name, but the next location fix in
            // getAddress sets the label again.
            mBinding.cityTv.setText(dao.getArea_name());
        }
    }

    /**
     * Because it is sticky, a MapEvent posted before this subscriber was registered is still
     * delivered, and the screen closes at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapEvent mapEvent) {
        if (mapEvent != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapAllDataEvent mapInfoEvent) {
        // Only a non-empty list replaces the markers and the list. A null or empty list still sets
        // the search text but leaves the map and the rows as they were.
        if (mapInfoEvent != null) {
            List<PoiItem> datas = mapInfoEvent.getPoiItemList();
            String text = mapInfoEvent.getCode();
            // Setting the text fires the TextWatcher, so a non-blank code also reaches
            // doChangeColor.
            mBinding.searchEdt.setText(text);
            if (datas != null && datas.size() > 0) {
                // Old markers must come off the map before the list is cleared, or they would stay
                // drawn with no reference left to them.
                for (Marker oldMarker : poiMarkers) {
                    oldMarker.remove();
                }
                poiMarkers.clear();
                selMarker = null;
                for (int i = 0; i < datas.size(); i++) {
                    PoiItem poiItem = datas.get(i);
                    // The first result gets the selected icon and the camera is centered on it;
                    // all the others get the plain icon.
                    if (i == 0) {
                        setSelMariker(poiItem);
                    } else {
                        setMariker(poiItem);
                    }
                }
                ViewGroup.LayoutParams layoutParams = mBinding.bottomLl.getLayoutParams();
                // Height is proInfoLl plus 210dp plus 20dp, so at density 3 with proInfoLl 200 it
                // is 200+630+60=890 px.
                int totalHeight = mBinding.proInfoLl.getHeight() + DensityUtils.dp2px(context,210f) + DensityUtils.dp2px(context,20f);
                layoutParams.height = totalHeight;
                mBinding.bottomLl.setLayoutParams(layoutParams);
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加标记
     *
     * @param location 参数
     */
    private void addMarker(LatLng location) {
        // Only one location marker is ever made, and later calls do nothing. getAddress moves that
        // marker with setPosition.
        if (mLocMarker != null) {
            return;
        }
        BitmapDescriptor des = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.navi_map_gps_locked));
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // A center anchor puts the middle of the icon on the coordinate, not its corner.
        options.anchor(0.5f, 0.5f);
        options.position(location);
        mLocMarker = aMap.addMarker(options);
        mLocMarker.setTitle(LOCATION_MARKER_FLAG);

    }

    /**
     * 设置何处标记
     *
     * @param poiItem 参数
     */
    private void setMariker(PoiItem poiItem) {
        LatLonPoint results = poiItem.getLatLonPoint();
        LatLng latlang = new LatLng(results.getLatitude(), results.getLongitude());
        // Marker icons must be bitmaps, so the inflated layout is measured and drawn into one.
        View mark = LayoutInflater.from(MapSelectActivity.this).inflate(R.layout.map_mark_info, null, false);
        layoutView(mark, 80, 80);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(loadBitmapFromView(mark));
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        options.anchor(0.5f, 0.5f);
        options.position(latlang);
        Marker marker = aMap.addMarker(options);
        poiMarkers.add(marker);
        // The POI is attached to the marker so onMarkerClick can get it back.
        marker.setObject(poiItem);
    }


    /**
     * 设置选中时的标记
     *
     * @param poiItem 参数
     */
    private void setSelMariker(PoiItem poiItem) {
        LatLonPoint results = poiItem.getLatLonPoint();
        LatLng latlang = new LatLng(results.getLatitude(), results.getLongitude());
        View mark = LayoutInflater.from(MapSelectActivity.this).inflate(R.layout.map_mark_sel, null, false);
        layoutView(mark, 80, 80);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(loadBitmapFromView(mark));
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        options.anchor(0.5f, 0.5f);
        options.position(latlang);
        // This overwrites the selMarker reference, so callers take the earlier selected marker off
        // the map first, as onMarkerClick does, or clear all markers, as the result handler does.
        selMarker = aMap.addMarker(options);
        poiMarkers.add(selMarker);
        selMarker.setObject(poiItem);
        //设置地图当中心点
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlang));
    }


    /**
     * 测量并布局View
     *
     * @param view   参数
     * @param width  参数
     * @param height 参数
     */
    private void layoutView(View view, int width, int height) {
        // Android 测量模式会影响布局
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // Width is fixed at the given pixels, while height may reach 100000, so the content
        // decides it. The height argument is used only by the first layout call.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST); // 此处决定很大
        //确定View的位置和大小。
        view.layout(0, 0, width, height);
        //确定View的大小。然后，得到此View的 mMeasuredWidth ，mMeasuredHeight值
        view.measure(measuredWidth, measuredHeight);
        //确定View的位置和大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 第一步利用能够加载自定义mark的view加载进来，加载进来后将其转换为一个bitmap
     *
     * @param v 参数
     * @return 返回值
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // The bitmap takes the size of the last layout. createBitmap throws on a zero width or
        // height, so the view must be laid out first, as layoutView does; an 80 px wide view of
        // measured height h gives an 80×h bitmap.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The MapView is told to save its state too, alongside the activity.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
        // onPause drops the helper, so each resume makes a new one. It has no marker until
        // getAddress attaches one on the next first fix.
        if (mSensorHelper == null) {
            mSensorHelper = new SensorEventHelper(this);
        }
        mSensorHelper.registerSensorListener();

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            // The helper is discarded, not only unregistered; onResume creates and registers a
            // new one.
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        mBinding.mapView.onPause();
        // Resetting this makes the next fix attach the existing marker to the new helper.
        // addMarker returns early there because mLocMarker is already set.
        mFirstFix = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed together with the activity.
        mBinding.mapView.onDestroy();
    }

    /**
     * @param item 参数
     */
    @Override
    public void onItemClick(View view, int item) {
        // The row index selects from the adapter's data. The chosen POI is posted, and this
        // screen's own MapEvent subscriber also calls finish.
        PoiItem poiItem = (PoiItem) mAdapter.getDatas().get(item);
        EventBus.getDefault().post(new MapEvent(poiItem));
        finish();
    }

    /**
     * 图标的点击事件
     *
     * @param marker 参数
     * @return 返回值
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The location marker has no object, so a tap on it does nothing here but is still
        // consumed.
        PoiItem objPoiItem = (PoiItem) marker.getObject();
        if (objPoiItem != null) {
            if (selMarker != null) {
                PoiItem objSelPoiItem = (PoiItem) selMarker.getObject();
                // POIs are matched by title, so a tap on the selected marker, or on another POI
                // with the same title, changes nothing.
                if (objSelPoiItem.getTitle().equals(objPoiItem.getTitle())) {
                    return true;
                } else {
                    // The old selected marker is demoted by removing it and adding a plain marker
                    // for the same POI.
                    selMarker.remove();
                    setMariker(objSelPoiItem);
                }
            }
            // The tapped plain marker is swapped for a selected one, and setSelMariker also
            // centers the camera on it.
            marker.remove();
            setSelMariker(objPoiItem);
            // The adapter gets the selected title, then redraws.
            mAdapter.setCode(objPoiItem.getTitle());
            mAdapter.notifyDataSetChanged();
        }
        // Returning true consumes the tap.
        return true;
    }

    ///===========================当本地位置刷新时会被执行

    @Override
    public void onMyLocationChange(Location location) {
        getAddress(location);
    }

    //从定位信息中解析城市名，并更新定位图标
    private void getAddress(Location location) {

        if (null != location) {
            // The city stays empty unless the fix is an AMapLocation, so the label may be cleared.
            // The label is rewritten on every fix.
            String city = "";
            // The map's fixes are AMapLocations, which carry the city name.
            if (location instanceof AMapLocation) {
                city = ((AMapLocation) location).getCity();
            }
            mBinding.cityTv.setText(city);
            LatLng mapLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if (!mFirstFix) {
                mFirstFix = true;
                addMarker(mapLocation);//添加定位图标
                if (mSensorHelper != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
                }
            } else {
                // mLocMarker was set by addMarker on the first fix since this screen started.
                mLocMarker.setPosition(mapLocation);
            }

        }
    }

    /**
     * 调整底部布局的高度
     *
     * @param top 参数
     */
    private void gotoLayout(int top) {
        ViewGroup.LayoutParams layoutParams = mBinding.bottomLl.getLayoutParams();
        // top is the panel's upper edge measured from the top of allLin. For example, allLin 2000
        // and top 1740 give a panel height of 260.
        layoutParams.height = mBinding.allLin.getHeight() - top;
        mBinding.bottomLl.setLayoutParams(layoutParams);
    }

}
