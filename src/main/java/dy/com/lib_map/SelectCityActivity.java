/*
 * Runs a two-column area picker: the left list holds the rows returned by getAreaByCode("", "1"),
 * and the right list holds the level "2" rows under the chosen left row. At start, the "city"
 * extra is matched by name against every level "2" row, and the match's parent id picks which left
 * row is highlighted and which cities fill the right list. Tapping a left row reloads the right
 * list with that row's area code. Tapping a city posts a CityEvent on the default EventBus and
 * closes the screen. initData reads mBinding, so it depends on onCreate having assigned it first.
 */
package dy.com.lib_map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StatusBarUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.DivItemDecoration;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DBAreaDao;

import dy.com.lib_map.adapter.SelectCityAdapter;
import dy.com.lib_map.adapter.SelectProvinceAdapter;
import dy.com.lib_map.databinding.ActivitySelectCityBinding;
import dy.com.lib_map.event.CityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseActivity implements SelectProvinceAdapter.OnClickListener, RecyclerViewItemListener {

    ActivitySelectCityBinding mBinding;
    private String selectName;
    private List<DBAreaDao> provinceDatas = new ArrayList<>();
    private SelectProvinceAdapter provinceAdapter;
    private String provinceCode;
    private SelectCityAdapter cityAdapter;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // selectName is used unguarded in the loop below, so callers must pass a "city" extra.
        selectName = intent.getStringExtra("city");

        mBinding.leftRcy.setLayoutManager(new LinearLayoutManager(this));
        mBinding.leftRcy.addItemDecoration(new DivItemDecoration(0, 0, 0, 20, true));
        provinceAdapter = new SelectProvinceAdapter(this);
        mBinding.leftRcy.setAdapter(provinceAdapter);
        provinceDatas = DBUtils.getInstance().getAreaByCode("", "1");
        List<DBAreaDao> cityDatas = DBUtils.getInstance().getAreaByCode("", "2");

        for (int i = 0; i < cityDatas.size(); i++) {
            // Names match if either contains the other, so "Hangzhou City" matches a row named
            // "Hangzhou". The break keeps the first match in list order. With no match,
            // provinceCode stays null.
            if (selectName.contains(cityDatas.get(i).getArea_name()) || cityDatas.get(i).getArea_name().contains(selectName)) {
                provinceCode = cityDatas.get(i).getParent_id();
                break;
            }
        }

        // The province adapter highlights rows by area code, so the matched city's parent id
        // selects its province.
        provinceAdapter.setCode(provinceCode);
        provinceAdapter.setDatas(provinceDatas);
        provinceAdapter.setOnClickListener(this);

        mBinding.rightRcy.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rightRcy.addItemDecoration(new DivItemDecoration(0, 0, 0, 20, true));
        cityAdapter = new SelectCityAdapter(this);
        // The city adapter compares names, not codes, so it gets the selected name.
        cityAdapter.setCode(selectName);
        mBinding.rightRcy.setAdapter(cityAdapter);
        List<DBAreaDao> selectCityDatas = DBUtils.getInstance().getAreaByCode(provinceCode, "2");
        cityAdapter.setDatas(selectCityDatas);
        cityAdapter.setItemListener(this);

    }

    public void onClickCity(View v) {
        if (v.getId() == R.id.leftIv) {
            finish();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_city);
        // Makes this activity available to the layout as its binding variable.
        mBinding.setSelectAct(this);
        StatusBarUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onItemClick(View view, int pos) {
        DBAreaDao dao = (DBAreaDao) cityAdapter.getDatas().get(pos);
        if (dao != null) {
            EventBus.getDefault().post(new CityEvent(dao));
            finish();
        }
    }

    @Override
    public void setOnClick(View v, int pos) {
        // Reloads the right list with this row's children and moves the left highlight to it. Both
        // adapters are notified because setDatas and setCode alone do not redraw. The right
        // adapter keeps selectName, so the first city stays highlighted only if it is in the new
        // list.
        DBAreaDao dao = (DBAreaDao) provinceAdapter.getDatas().get(pos);
        if (dao != null) {
            List<DBAreaDao> cityDatas = DBUtils.getInstance().getAreaByCode(dao.getArea_code(), "2");
            provinceAdapter.setCode(dao.getArea_code());
            cityAdapter.setDatas(cityDatas);
            cityAdapter.notifyDataSetChanged();
            provinceAdapter.notifyDataSetChanged();
        }
    }


}
