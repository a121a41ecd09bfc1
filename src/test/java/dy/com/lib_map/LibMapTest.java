package dy.com.lib_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.dy.com.dyapp.MyApplication;
import com.dy.com.dyapp.download.ApiClient;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DBAreaDao;
import com.dy.lib_global.Datas;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;

import dy.com.lib_map.bean.MapBean;
import dy.com.lib_map.event.BuildDataEvent;
import dy.com.lib_map.event.CityEvent;
import dy.com.lib_map.event.DataMapEvent;
import dy.com.lib_map.event.MapEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Sessions;

/**
 * The building/address chain and the location against the backend and AMap stand-ins (places from
 * stubs/com/amap/api/services/places.json, position from the amap.location setting).
 */
@RunWith(RobolectricTestRunner.class)
public class LibMapTest {

    /**
     * Runs once, before the first test; AppServer.start names the server in the app's setting
     * before any application of this class is created.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /**
     * Drops this class's bus, cancels calls still under way and resets the loopers, so a later
     * class starts without this class's answers.
     */
    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /** Records the events the chain posts. */
    public static class Events {
        /**
         * Events in the order they were posted.
         */
        final List<Object> got = new ArrayList<>();

        /**
         * Each handler only records its event; EventBus delivers by parameter type, so events of
         * other types never reach this list.
         */
        @Subscribe
        public void on(DataMapEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(MapEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(CityEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(BuildDataEvent e) {
            got.add(e);
        }

        <T> T last(Class<T> type) {
            // Scans from the end so the newest event of the type wins: with got holding a
            // BuildDataEvent, a DataMapEvent and another BuildDataEvent,
            // last(BuildDataEvent.class) returns the one at index 2; with none of the type it
            // returns null.
            for (int i = got.size() - 1; i >= 0; i--) {
                if (type.isInstance(got.get(i))) {
                    return type.cast(got.get(i));
                }
            }
            return null;
        }
    }

    /**
     * JUnit makes a new test instance for each test, so each test gets an empty recorder.
     */
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        System.clearProperty("amap.location");
        // The areas reach the Realm store the way the app loads them at start.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ApiClient.getInstance().loadDistricts(host, "test");
        // The wait ends once the area query with "3" returns rows, that is, once the load has
        // stored them.
        AppServer.waitFor(() -> !DBUtils.getInstance().getAreaByCode("", "3").isEmpty());
        // Element 0 is the session's token and element 1 its user code; both are put where the
        // app's requests read them.
        String[] session = Sessions.open("13800000001");
        Datas.TOKEN = session[0];
        Datas.USER_CODE = session[1];
        // Registered after the area load, so only events the test's own steps post are recorded.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // Sticky events would otherwise be delivered to the next test's subscriber as soon as it
        // registers.
        EventBus.getDefault().removeAllStickyEvents();
        Datas.TOKEN = "";
        System.clearProperty("amap.location");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds rows only once measured and laid out; a 1080 by 1920 page binds the
        // first rows, and findViewHolderForAdapterPosition gives null for a position not bound, so
        // asking for one off the page fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static DBAreaDao area(String code) {
        // Passing "" for both arguments lists every stored area, matching how this query is used;
        // the scan returns null when no code matches.
        List<DBAreaDao> all = DBUtils.getInstance().getAreaByCode("", "");
        for (DBAreaDao a : all) {
            if (a.getArea_code().equals(code)) {
                return a;
            }
        }
        return null;
    }

    private Intent nextStarted(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records a started screen instead of starting it; taking the intent removes
        // it from the queue, and the test builds the screen from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void formSavePostsWhatWasPickedAndTyped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseBuildingActivity.class)
                .putExtra("code", "H1003").putExtra("name", "新街口金融大厦").putExtra("type", "house");
        HouseBuildingActivity form = Robolectric.buildActivity(HouseBuildingActivity.class, intent).setup().get();
        Thread.sleep(300); // the area picker is filled on its own thread
        // Delivers the picker's data once its thread has posted it back.
        idle();

        form.mBinding.cityLin.performClick();
        // Submitting without turning any wheel takes the picker's initial selection, so the checks
        // below compare the saved codes and names with each other and not with fixed values.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.dy.lib_common_view.R.id.pickerview_submit).performClick();
        form.mBinding.buildEt.setText("3栋2单元501");
        // The save posts its event right away, so no wait is needed before reading it.
        form.mBinding.saveBtn.performClick();

        DataMapEvent saved = events.last(DataMapEvent.class);
        assertNotNull(saved);
        assertEquals("house", saved.getType());
        MapBean bean = saved.getMapBean();
        assertEquals("新街口金融大厦", bean.getName());
        assertEquals("H1003", bean.getCode());
        assertEquals("3栋2单元501", bean.getDetailedAddress());
        // The chain holds if the district's parent is the saved city and the city's parent is the
        // saved province.
        DBAreaDao district = area(bean.getDistrictCode());
        assertEquals(bean.getCityCode(), district.getParent_id());
        assertEquals(bean.getProvinceCode(), area(bean.getCityCode()).getParent_id());
        // The form shows province, city and district joined by single spaces.
        assertEquals(bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getDistrictName(),
                form.mBinding.cityTv.getText().toString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aMapPickAfterABuildingSearchSendsThePlaceNotTheBuilding() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseBuildingActivity.class)
                .putExtra("type", "house");
        HouseBuildingActivity form = Robolectric.buildActivity(HouseBuildingActivity.class, intent).setup().get();
        form.mBinding.buildNameLin.performClick();
        // The form's building row starts the search screen; it is built from that intent.
        SearchBulidNameActivity search = Robolectric.buildActivity(SearchBulidNameActivity.class,
                nextStarted(SearchBulidNameActivity.class)).setup().get();
        search.mBinding.searchEdt.setText("钟山花园城");
        AppServer.waitFor(() -> search.mBinding.souRcy.getAdapter().getItemCount() > 0);
        row(search.mBinding.souRcy, 0).performClick();
        assertEquals("H1002", events.last(BuildDataEvent.class).getDataBean().getCode());

        Intent map = new Intent(RuntimeEnvironment.getApplication(), SearchMapActivity.class)
                .putExtra("cityName", "苏州市");
        // A place pick from the map search comes after the building pick, and the saved form must
        // carry the place.
        SearchMapActivity places = Robolectric.buildActivity(SearchMapActivity.class, map).setup().get();
        places.mBinding.searchEdt.setText("姑苏花园");
        AppServer.waitFor(() -> places.mBinding.souRcy.getAdapter().getItemCount() > 0);
        row(places.mBinding.souRcy, 0).performClick();
        form.mBinding.saveBtn.performClick();

        MapBean bean = events.last(DataMapEvent.class).getMapBean();
        assertEquals("姑苏花园", bean.getName());
        // The building's code must not survive the place pick; null and empty both count as
        // cleared.
        assertTrue(bean.getCode() == null || bean.getCode().isEmpty());
        assertEquals("120.619", bean.getHouseX());
        assertEquals("31.301", bean.getHouseY());
        assertEquals("人民路300号", bean.getHouseMapAddress());
    }

    @Test
    public void requiredFormWithoutBuildingIsNotSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseBuildingActivity.class)
                .putExtra("isBiTian", "isBiTian");
        HouseBuildingActivity form = Robolectric.buildActivity(HouseBuildingActivity.class, intent).setup().get();
        // With the isBiTian extra the form shows tv01 as a required mark.
        assertEquals(View.VISIBLE, form.mBinding.tv01.getVisibility());

        form.mBinding.saveBtn.performClick();

        assertEquals("请选择楼盘名称", ShadowToast.getTextOfLatestToast());
        // A refused save posts nothing and leaves the form open.
        assertNull(events.last(DataMapEvent.class));
        assertFalse(form.isFinishing());
    }

    @Test
    public void buildingSearchListsMatchesAndAPickFillsTheForm() throws Exception {
        HouseBuildingActivity form = Robolectric.buildActivity(HouseBuildingActivity.class).setup().get();
        form.mBinding.buildNameLin.performClick();
        SearchBulidNameActivity search = Robolectric.buildActivity(SearchBulidNameActivity.class,
                nextStarted(SearchBulidNameActivity.class)).setup().get();

        search.mBinding.searchEdt.setText("花园");
        RecyclerView list = search.mBinding.souRcy;
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Row 1 is used below, so at least two matches are needed.
        assertTrue(list.getAdapter().getItemCount() > 1);
        TextView name = row(list, 1).findViewById(R.id.addressTv);
        assertTrue(name.getText().toString().contains("花园"));
        // The searched word becomes the newest history entry under the search screen's name.
        assertEquals("花园", DBUtils.getInstance().getHistoryStrs("SearchBulidNameActivity").get(0));

        String picked = name.getText().toString();
        row(list, 1).performClick();

        BuildDataEvent pick = events.last(BuildDataEvent.class);
        assertEquals(picked, pick.getDataBean().getName());
        assertTrue(search.isFinishing());
        assertEquals(picked, form.mBinding.buildNameTv.getText().toString());
        // Here the form shows the three names run together with no separator, unlike the
        // saved-form case above.
        assertEquals(pick.getDataBean().getProvinceName() + pick.getDataBean().getCityName()
                + pick.getDataBean().getDistrictName(), form.mBinding.cityTv.getText().toString());
    }

    @Test
    public void buildingSearchWithoutMatchShowsNoData() throws Exception {
        SearchBulidNameActivity search = Robolectric.buildActivity(SearchBulidNameActivity.class).setup().get();
        search.mBinding.searchEdt.setText("不存在的楼盘");
        // A search with no match shows noData and hides and empties the list instead.
        AppServer.waitFor(() -> search.mBinding.noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.mBinding.souRcy.getVisibility());
        assertEquals(0, search.mBinding.souRcy.getAdapter().getItemCount());
    }

    @Test
    public void placeSearchGivesTheChosenPlace() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMapActivity.class)
                .putExtra("cityName", "南京市");
        SearchMapActivity search = Robolectric.buildActivity(SearchMapActivity.class, intent).setup().get();
        RecyclerView list = search.mBinding.souRcy;

        // Each change of the text searches again; the second search still asks for the first page.
        search.mBinding.searchEdt.setText("湖");
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        search.mBinding.searchEdt.setText("花园");
        // Waiting until every row holds the second word keeps the first search's rows, which may
        // still be shown, from being clicked.
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 1 && allTitlesHold(list, "花园"));

        row(list, 1).performClick();

        // The pick posts the chosen place, and the screen closes.
        PoiItem poi = events.last(MapEvent.class).getPoiItem();
        assertTrue(poi.getTitle().contains("花园"));
        assertEquals("南京市", poi.getCityName());
        TextView shown = row(list, 1).findViewById(R.id.nameTv);
        assertEquals(shown.getText().toString(), poi.getTitle());
        assertTrue(search.isFinishing());
    }

    @Test
    public void placeSearchHistoryKeepsTheSearchedWordNotEachLetter() throws Exception {
        // Cleared first, so the history holds only what this test searches.
        DBUtils.getInstance().clearHistoryStrs("SearchMapActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMapActivity.class)
                .putExtra("cityName", "南京市");
        SearchMapActivity search = Robolectric.buildActivity(SearchMapActivity.class, intent).setup().get();

        search.mBinding.searchEdt.setText("花");
        // setText and then append change the text twice, with 花 and then 花园; only the word
        // searched with souTv may be kept.
        search.mBinding.searchEdt.append("园");
        search.mBinding.souTv.performClick();
        // The search closes the screen once its answer arrives, so finishing marks the search as
        // done.
        AppServer.waitFor(() -> search.isFinishing());

        assertEquals(java.util.Collections.singletonList("花园"), DBUtils.getInstance().getHistoryStrs("SearchMapActivity"));
    }

    private static boolean allTitlesHold(RecyclerView list, String text) {
        // Reads the rows behind the adapter; an empty list returns true, which is why the wait
        // above also asks for more than one row.
        List<?> rows = ((com.dy.lib_base.BaseRecyclerViewAdapter<?, ?>) list.getAdapter()).getDatas();
        for (Object row : rows) {
            if (!((PoiItem) row).getTitle().contains(text)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void mapShowsTheCityAndHandsBackThePickedPlace() throws Exception {
        System.setProperty("amap.location", "31.2352,121.4851");
        MapSelectActivity map = Robolectric.buildActivity(MapSelectActivity.class).setup().get();
        // The city appears only after the location and the lookup of its city are delivered.
        AppServer.waitFor(() -> map.mBinding.cityTv.getText().length() > 0);
        assertEquals("上海市", map.mBinding.cityTv.getText().toString());

        // The city button opens the city picker; the search box the place search in that city.
        map.mBinding.cityTv.performClick();
        // The city picker opens on the city now shown.
        assertEquals("上海市", nextStarted(SelectCityActivity.class).getStringExtra("city"));
        map.mBinding.searchEdt.performClick();
        Intent searchIntent = nextStarted(SearchMapActivity.class);
        assertEquals("上海市", searchIntent.getStringExtra("cityName"));
        SearchMapActivity search = Robolectric.buildActivity(SearchMapActivity.class, searchIntent).setup().get();
        search.mBinding.searchEdt.setText("花园");
        search.mBinding.souTv.performClick();
        // Searching from the map screen closes the search once answered and gives the places found
        // back to the map.
        AppServer.waitFor(() -> search.isFinishing());

        // 搜索 hands all the places found to the map, which lists them.
        RecyclerView list = map.mBinding.souMapRcy;
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = row(list, 1).findViewById(R.id.nameTv);
        String title = second.getText().toString();
        row(list, 1).performClick();

        assertEquals(title, events.last(MapEvent.class).getPoiItem().getTitle());
        assertTrue(map.isFinishing());
    }

    @Test
    public void cityPickerGivesACityOfTheChosenProvince() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class)
                .putExtra("city", "苏州市");
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        RecyclerView provinces = picker.mBinding.leftRcy;
        RecyclerView cities = picker.mBinding.rightRcy;
        // At first the cities of the city's province are listed.
        assertEquals(2, cities.getAdapter().getItemCount());
        // Each listed city must belong to the province with code 320000.
        for (int i = 0; i < cities.getAdapter().getItemCount(); i++) {
            TextView city = row(cities, i).findViewById(R.id.cityNameTv);
            assertEquals("320000", cityNamed(city.getText().toString()).getParent_id());
        }

        // Stays -1 if no province is shown under this name; row would then fail.
        int beijing = -1;
        for (int i = 0; i < provinces.getAdapter().getItemCount(); i++) {
            TextView p = row(provinces, i).findViewById(R.id.provinceNameTv);
            if (p.getText().toString().equals("北京市")) {
                beijing = i;
            }
        }
        // Choosing a province relists the cities, and the first of them is then picked.
        row(provinces, beijing).performClick();
        row(cities, 0).performClick();

        CityEvent chosen = events.last(CityEvent.class);
        assertEquals("110000", chosen.getDao().getParent_id());
        assertEquals("北京市", chosen.getDao().getArea_name());
        assertTrue(picker.isFinishing());
    }

    private static DBAreaDao cityNamed(String name) {
        // Same query as the store's area list, restricted with "2" as the city test above uses it.
        List<DBAreaDao> cities = DBUtils.getInstance().getAreaByCode("", "2");
        for (DBAreaDao a : cities) {
            if (a.getArea_name().equals(name)) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void startedServicesWriteThePosition() throws Exception {
        // Given as latitude then longitude; the app writes it as longitude then latitude, so
        // "32.0441,118.7853" becomes "118.7853,32.0441".
        System.setProperty("amap.location", "32.0441,118.7853");
        // Emptied first, so the wait below ends only on the value this service writes.
        Datas.lngAndlat = "";
        Datas.location = "";
        MyApplication.initService(RuntimeEnvironment.getApplication());
        AppServer.waitFor(() -> !Datas.lngAndlat.isEmpty());

        assertEquals("118.7853,32.0441", Datas.lngAndlat);
        assertEquals("江苏省南京市玄武区中山路18号", Datas.location);

        // a picture drawn on (dyapp's TuyaActivity with "Type" true) is stamped with that place
        com.dy.testing.Pictures.deviceStorage();
        Intent draw = new Intent(RuntimeEnvironment.getApplication(), com.dy.com.dyapp.mainapp.activity.TuyaActivity.class)
                .putExtra("Type", true);
        com.dy.com.dyapp.mainapp.activity.TuyaActivity tuya = Robolectric.buildActivity(
                com.dy.com.dyapp.mainapp.activity.TuyaActivity.class, draw).setup().get();
        com.dy.com.dyapp.untils.photo.TuyaView stamp = tuya.findViewById(com.dy.com.dyapp.R.id.tuyaView);
        // The drawing view takes the address the service stored in Datas.location.
        assertEquals("江苏省南京市玄武区中山路18号", stamp.getLoction());
    }
}
