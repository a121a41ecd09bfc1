/*
 * Screen for choosing a building and its region before handing them back to the caller. Initial
 * values arrive as intent extras; a place picked on the map (MapEvent) or a building found by
 * search (BuildDataEvent) arrives by event bus and overwrites the name, the region and either the
 * coordinates or the building code. The region can also be picked by hand from a picker when an
 * event left it incomplete. On save the collected fields are posted in a DataMapEvent tagged with
 * the intent's "type" extra, and the screen closes.
 */
package dy.com.lib_map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.util.CommonUtils;
import app.util.StatusBarUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.amap.api.services.core.PoiItem;
import com.dy.lib_base.BaseActivity;
import com.dy.lib_common_view.pickview.PickTimeUtil;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DBAreaDao;

import dy.com.lib_map.bean.BuildNameBean;
import dy.com.lib_map.bean.MapBean;
import dy.com.lib_map.databinding.ActivityHouseBuildingBinding;
import dy.com.lib_map.event.BuildDataEvent;
import dy.com.lib_map.event.DataMapEvent;
import dy.com.lib_map.event.MapEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseBuildingActivity extends BaseActivity {

    ActivityHouseBuildingBinding mBinding;

    /**
     * Province, city and district names and codes; all six go into the posted MapBean whether or
     * not they were filled.
     */
    private String provinceCode; // 省
    private String provinceName;
    private String cityCode; //市
    private String cityName;
    private String districtCode; //县
    private String districtName;
    /**
     * A searched building's code; when non-blank, submitData sends it instead of the coordinates
     * and map address.
     */
    private String code;
    private String name;
    /**
     * Coordinates as strings from a map pick: houseX holds the longitude and houseY the latitude.
     */
    private String houseX;
    private String houseY;
    private String houseMapAddress; //楼盘地址
    private String detailAddress;//详细地址
    private String flag;

    private PoiItem poiItem;
    private BuildNameBean.DataBean dataBean;

    //选择地区
    private PickTimeUtil pickTimeUtilAddress;

    /**
     * Resets only the six region fields; name, coordinates and map address are kept, and callers
     * clear code themselves.
     */
    private void clearData() {
        provinceCode = "";
        provinceName = "";
        cityCode = ""; //市
        cityName = "";
        districtCode = ""; //县
        districtName = "";
    }

    private String isBiTian;
    /**
     * Read from the intent and passed on unchanged to the building search screen.
     */
    private boolean isNotMapSel = false;

    //提交数据所有数据
    private void submitData() {

        // Built fresh on each save from the current fields, not from the region text shown on
        // screen.
        MapBean itemsBean = new MapBean();

        if (!CommonUtils.isBlank(mBinding.buildEt.getText().toString())) {
            itemsBean.setDetailedAddress(mBinding.buildEt.getText().toString());
        } else {
            itemsBean.setDetailedAddress("");
        }

        itemsBean.setProvinceCode(provinceCode);
        itemsBean.setProvinceName(provinceName);
        itemsBean.setCityCode(cityCode);
        itemsBean.setCityName(cityName);
        itemsBean.setDistrictCode(districtCode);
        itemsBean.setDistrictName(districtName);

        // Either the building code or the map position is sent, never both: after a search pick
        // with a code, houseX, houseY and houseMapAddress are left out even if an earlier map pick
        // set them.
        if (CommonUtils.isBlank(code)) {
            itemsBean.setHouseX(houseX);
            itemsBean.setHouseY(houseY);
            itemsBean.setHouseMapAddress(houseMapAddress);
        } else {
            itemsBean.setCode(code);
        }
        itemsBean.setName(name);
        // The intent's "type" extra is echoed back unchanged with the bean.
        EventBus.getDefault().post(new DataMapEvent(itemsBean, getIntent().getStringExtra("type")));
        finish();
    }

    @Override
    public void initData() {

        pickTimeUtilAddress = new PickTimeUtil(this);
        // The picker's data is set up on a new thread while initData goes on; nothing here waits
        // for it to finish.
        new Thread(new Runnable() {
            public void run() {
                pickTimeUtilAddress.initPickerView();
            }
        }).start();

        provinceCode = getIntent().getStringExtra("provinceCode");
        provinceName = getIntent().getStringExtra("provinceName");
        cityCode = getIntent().getStringExtra("cityCode");
        cityName = getIntent().getStringExtra("cityName");
        districtCode = getIntent().getStringExtra("districtCode");
        districtName = getIntent().getStringExtra("districtName");

        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        houseX = getIntent().getStringExtra("houseX");
        houseY = getIntent().getStringExtra("houseY");
        detailAddress = getIntent().getStringExtra("detailAddress");
        flag = getIntent().getStringExtra("flag");
        isBiTian = getIntent().getStringExtra("isBiTian");
        isNotMapSel = getIntent().getBooleanExtra("isNotMapSel", false);

        if (!CommonUtils.isBlank(name)) {
            mBinding.buildNameTv.setText(name);
        }
        // The region text is shown only if all three names arrived, joined with single spaces,
        // such as "A B C".
        if (!CommonUtils.isBlank(provinceName) && !CommonUtils.isBlank(cityName) && !CommonUtils.isBlank(districtName)) {
            mBinding.cityTv.setText(provinceName + " " + cityName + " " + districtName);
        }

        if (!CommonUtils.isBlank(detailAddress)) {
            mBinding.buildEt.setText(detailAddress);
        }

        // The region starts locked; only the two event handlers unlock it, when their data leaves
        // the region incomplete.
        mBinding.cityTv.setClickable(false);
        mBinding.cityLin.setClickable(false);

        // Only the literal value "isBiTian" shows the first two markers and enables the save
        // checks; tv03 stays invisible in both cases.
        if ("isBiTian".equals(isBiTian)) {
            mBinding.tv01.setVisibility(View.VISIBLE);
            mBinding.tv02.setVisibility(View.VISIBLE);
            mBinding.tv03.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tv01.setVisibility(View.INVISIBLE);
            mBinding.tv02.setVisibility(View.INVISIBLE);
            mBinding.tv03.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_building);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_house_building);
        // Exposes this activity to the layout as its houseAct variable.
        mBinding.setHouseAct(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapEvent event) {
        if (event != null) {
            // Region fields and the building code are cleared first so that neither a region nor a
            // searched building from an earlier pick survives; the place's coordinates are then sent.
            clearData();
            code = "";
            poiItem = event.getPoiItem();
            if (poiItem != null) {

                // The name and map address are overwritten only when the POI supplies them;
                // otherwise the values from an earlier pick or the intent stay.
                if (!CommonUtils.isBlank(poiItem.getTitle())) {
                    mBinding.buildNameTv.setText(poiItem.getTitle());
                    name = poiItem.getTitle();
                }
                if (!CommonUtils.isBlank(String.valueOf(poiItem.getLatLonPoint().getLatitude()))) {
                    houseY = String.valueOf(poiItem.getLatLonPoint().getLatitude());
                }
                if (!CommonUtils.isBlank(String.valueOf(poiItem.getLatLonPoint().getLongitude()))) {
                    houseX = String.valueOf(poiItem.getLatLonPoint().getLongitude());
                }
                if (!CommonUtils.isBlank(poiItem.getSnippet())) {
                    houseMapAddress = poiItem.getSnippet();
                }

                if (!CommonUtils.isBlank(poiItem.getProvinceName())) {
                    // Provinces are fetched with an empty parent code and "1"; cities and
                    // districts below are fetched with the parent's area code and "2" or "3".
                    List<DBAreaDao> 省 = DBUtils.getInstance().getAreaByCode("", "1");
                    for (int i = 0; i < 省.size(); i++) {
                        // Names match when either contains the other, and the first match wins, so
                        // a POI name with an extra suffix still finds its shorter stored name; the
                        // inner loops match cities and districts the same way.
                        if (poiItem.getProvinceName().contains(省.get(i).getArea_name()) || 省.get(i).getArea_name().contains(poiItem.getProvinceName())) {
                            provinceName = 省.get(i).getArea_name();
                            provinceCode = 省.get(i).getArea_code();
                            List<DBAreaDao> 市 = DBUtils.getInstance().getAreaByCode(省.get(i).getArea_code(), "2");
                            // If the POI has no city, or no city matches, the city and district
                            // stay empty from clearData, and the check below treats that as
                            // incomplete.
                            if (!CommonUtils.isBlank(poiItem.getCityName())) {
                                for (int j = 0; j < 市.size(); j++) {
                                    if (poiItem.getCityName().contains(市.get(j).getArea_name()) || 市.get(j).getArea_name().contains(poiItem.getCityName())) {
                                        cityCode = 市.get(j).getArea_code();
                                        cityName = 市.get(j).getArea_name();
                                        List<DBAreaDao> 区 = DBUtils.getInstance().getAreaByCode(市.get(j).getArea_code(), "3");
                                        if (!CommonUtils.isBlank(poiItem.getAdName())) {
                                            for (int k = 0; k < 区.size(); k++) {
                                                if (poiItem.getAdName().contains(区.get(k).getArea_name()) || 区.get(k).getArea_name().contains(poiItem.getAdName())) {
                                                    districtCode = 区.get(k).getArea_code();
                                                    districtName = 区.get(k).getArea_name();
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            // Stops at the first matching province even if no city or district
                            // matched under it.
                            break;
                        }
                    }
                    // Any one of the six being blank, such as a matched province and city with no
                    // matching district, clears the region text and unlocks it for manual picking.
                    if (CommonUtils.isBlank(provinceName) || CommonUtils.isBlank(provinceCode) || CommonUtils.isBlank(cityCode) || CommonUtils.isBlank(cityName) || CommonUtils.isBlank(districtCode) || CommonUtils.isBlank(districtName)) {
                        mBinding.cityTv.setClickable(true);
                        mBinding.cityLin.setClickable(true);
                        mBinding.cityTv.setText("");
                    } else {
                        mBinding.cityTv.setClickable(false);
                        mBinding.cityLin.setClickable(false);
                        // The names are joined without spaces here, unlike the spaced form used by
                        // initData and the picker.
                        mBinding.cityTv.setText(provinceName + cityName + districtName);
                    }
                } else {
                    // A POI with no province name leaves the whole region to be picked by hand.
                    mBinding.cityTv.setClickable(true);
                    mBinding.cityLin.setClickable(true);
                    mBinding.cityTv.setText("");
                }
            }
        }
    }

    //楼盘信息操作
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.leftIv) {
            finish();
        } else if (id == R.id.cityTv || id == R.id.cityLin) {
            //城市选择
            pickTimeUtilAddress.showPickerView();
            // The listener receives the picked names p, r and a and the codes pc, rc and ac, and
            // stores them in the six region fields.
            pickTimeUtilAddress.onSetTextListener(new PickTimeUtil.SetTextlistener() {
                @Override
                public void setText(String p, String r, String a, String pc, String rc, String ac) {
                    // A pick whose spaced text equals what is shown changes nothing; because the
                    // event handlers show the region without spaces, picking that same region
                    // still counts as a change and is stored.
                    if (!(p + " " + r + " " + a).equals(mBinding.cityTv.getText().toString())) {
                        mBinding.cityTv.setText(p + " " + r + " " + a);
                        provinceName = p;
                        cityName = r;
                        districtName = a;
                        provinceCode = pc;
                        cityCode = rc;
                        districtCode = ac;
                    }
                }
            });
        } else if (id == R.id.riIv || id == R.id.buildNameLin || id == R.id.buildNameTv || id == R.id.tv01) {
            //搜索楼盘
            Intent intent = new Intent(this, SearchBulidNameActivity.class);
            // Forwarded so the search screen gets the same flag this screen received.
            intent.putExtra("isNotMapSel", isNotMapSel);
            startActivity(intent);
        } else if (id == R.id.saveBtn) {
            // The checks read the displayed text, not the stored fields, and run only when
            // required; otherwise even an empty form is posted.
            if ("isBiTian".equals(isBiTian)) {
                if (CommonUtils.isBlank(mBinding.buildNameTv.getText().toString())) {
                    ToastUtils.show(this, "请选择楼盘名称");
                    return;
                }
                if (CommonUtils.isBlank(mBinding.cityTv.getText().toString())) {
                    ToastUtils.show(this, "请选择城市");
                    return;
                }
            }
            submitData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuildDataEvent event) {
        if (event != null) {
            // Starts from a blank region and code, so a region from an earlier map pick cannot
            // carry over into a searched building.
            clearData();
            code = "";
            dataBean = event.getDataBean();
            if (dataBean != null) {
                if (!CommonUtils.isBlank(dataBean.getName())) {
                    mBinding.buildNameTv.setText(dataBean.getName());
                    name = dataBean.getName();

                }

                // With a code, the region is taken whole from the search result and locked;
                // coordinates from an earlier map pick stay stored, but submitData does not send
                // them.
                if (!CommonUtils.isBlank(dataBean.getCode())) {
                    code = dataBean.getCode();
                    provinceName = dataBean.getProvinceName();
                    provinceCode = dataBean.getProvinceCode();
                    cityCode = dataBean.getCityCode();
                    cityName = dataBean.getCityName();
                    districtCode = dataBean.getDistrictCode();
                    districtName = dataBean.getDistrictName();

                    mBinding.cityTv.setClickable(false);
                    mBinding.cityLin.setClickable(false);
                    mBinding.cityTv.setText(provinceName + cityName + districtName);
                } else {
                    mBinding.cityTv.setClickable(true);
                    mBinding.cityLin.setClickable(true);
                    mBinding.cityTv.setText("");
                }

            }
        }
    }
}
