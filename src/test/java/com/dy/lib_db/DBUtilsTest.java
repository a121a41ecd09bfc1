/*
 * Tests DBUtils as its callers use it, against an AppServer started once for the class. Permission
 * tests store a JSON tree with storeTree, then query it by parent code, code and androidCode.
 * preload triggers ApiClient's dictionary and district loads and waits for their success events
 * before the lookups run. The last two tests cover the history table, including the uuid entry
 * kept by AppUtils.getUniqueId. USER_PHONE is reset after each test because it changes what
 * getPermissionByParentCode returns.
 */
package com.dy.lib_db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dy.com.dyapp.download.ApiClient;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.event.LoadingInfoEvent;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.lib_db.dao.DBAreaDao;
import com.dy.lib_db.dao.DictionarieDao;
import com.dy.lib_db.dao.PermissionUserDao;
import com.dy.lib_global.Datas;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DBUtils as its callers use it: the workbench's permission table, the dictionaries and districts loaded at
 * start, and the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class DBUtilsTest {

    /** The workbench's permission tree as the permission service answers it (data of permissionTreeByUserCodeV2). */
    private static final String TREE = "[{\"code\":\"DBoxApplication\",\"parentCode\":\"0\",\"label\":\"D.box应用\",\"children\":["
            + "{\"code\":\"grp_log\",\"parentCode\":\"DBoxApplication\",\"label\":\"日志\",\"children\":["
            + "{\"code\":\"m_myLog\",\"parentCode\":\"grp_log\",\"androidCode\":\"myLog\",\"label\":\"我的日志\"},"
            + "{\"code\":\"m_releaseLog\",\"parentCode\":\"grp_log\",\"androidCode\":\"releaseLog\",\"label\":\"写日志\"}]},"
            + "{\"code\":\"grp_office\",\"parentCode\":\"DBoxApplication\",\"label\":\"办公\",\"children\":["
            + "{\"code\":\"m_TimeCard\",\"parentCode\":\"grp_office\",\"androidCode\":\"TimeCard\",\"label\":\"考勤打卡\"},"
            + "{\"code\":\"m_tita\",\"parentCode\":\"grp_office\",\"androidCode\":\"tita_okr\",\"label\":\"OKR\"},"
            + "{\"code\":\"m_ehrm\",\"parentCode\":\"grp_office\",\"androidCode\":\"use_ehrm\",\"label\":\"人事\"}]}]}]";

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @After
    public void resetPhone() {
        Datas.USER_PHONE = "";
    }

    /** What ApplicationFragment does with the answer: clear the table, then store every node but "0", depth first. */
    private static void storeTree(String json) {
        // Clearing first is what lets a refresh drop withdrawn rows; copyToRealmOrUpdate alone
        // would leave them in place.
        DBUtils.getInstance().clearBtnPrem();
        store(GsonUtils.fromJsonList(json, PermissionUserDao.class));
    }

    private static void store(List<PermissionUserDao> nodes) {
        // Leaves in TREE carry no children key, and the recursion ends here on them.
        if (nodes == null) {
            return;
        }
        for (PermissionUserDao node : nodes) {
            if (!"0".equals(node.getCode())) {
                DBUtils.getInstance().copyToRealmOrUpdate(node);
            }
            store(node.getChildren());
        }
    }

    /**
     * A set makes the comparisons independent of query order.
     */
    private static Set<String> codes(List<PermissionUserDao> daos) {
        Set<String> codes = new HashSet<>();
        for (PermissionUserDao dao : daos) {
            codes.add(dao.getCode());
        }
        return codes;
    }

    @Test
    public void workbenchFindsItsTilesInTheStoredTree() {
        storeTree(TREE);
        DBUtils db = DBUtils.getInstance();

        // Only direct children come back: the two groups and none of the m_ leaves below them.
        assertEquals(new HashSet<>(Arrays.asList("grp_log", "grp_office")),
                codes(db.getPermissionByParentCode("DBoxApplication")));
        assertEquals(new HashSet<>(Arrays.asList("m_TimeCard", "m_tita", "m_ehrm")),
                codes(db.getPermissionByParentCode("grp_office")));
        // the quick entries are resolved by code; a code the table lacks is dropped
        assertEquals("考勤打卡", db.getPermissionByCode("m_TimeCard").getLabel());
        assertNull(db.getPermissionByCode("m_gone"));
        // MyFragment and SchemlActivity ask by androidCode
        assertTrue(db.isHasPre("releaseLog"));
        assertFalse(db.isHasPre("QR_code_registration"));
        // One absent and one present code still yields true, so any single match is enough.
        assertTrue(db.isHasPreByStrs(new String[]{"QR_code_registration", "TimeCard"}));
        assertTrue(db.getAndroidCode().containsAll(Arrays.asList("myLog", "releaseLog", "TimeCard", "tita_okr", "use_ehrm")));
    }

    @Test
    public void demoAccountGetsNoOutsideApps() {
        storeTree(TREE);
        // With this phone, only m_TimeCard of the three office tiles is returned.
        Datas.USER_PHONE = "10000000000";

        assertEquals(new HashSet<>(Arrays.asList("m_TimeCard")),
                codes(DBUtils.getInstance().getPermissionByParentCode("grp_office")));
    }

    @Test
    public void refreshDropsWithdrawnPermissions() {
        storeTree(TREE);
        // The second tree lacks grp_office and its leaves, so after the clear they are gone and
        // TimeCard no longer grants access.
        storeTree("[{\"code\":\"DBoxApplication\",\"parentCode\":\"0\",\"children\":["
                + "{\"code\":\"grp_log\",\"parentCode\":\"DBoxApplication\",\"label\":\"日志\",\"children\":["
                + "{\"code\":\"m_myLog\",\"parentCode\":\"grp_log\",\"androidCode\":\"myLog\",\"label\":\"我的日志\"}]}]}]");

        assertEquals(new HashSet<>(Arrays.asList("grp_log")),
                codes(DBUtils.getInstance().getPermissionByParentCode("DBoxApplication")));
        assertFalse(DBUtils.getInstance().isHasPre("TimeCard"));
    }

    /**
     * Records the source of successful loads only, so a failed load leaves waitFor waiting.
     */
    public static class Loaded {
        final List<String> from = new ArrayList<>();

        @Subscribe
        public void onEvent(LoadingInfoEvent event) {
            if (event.isSuccess()) {
                from.add(event.getFrom());
            }
        }
    }

    private static void preload(boolean dictionaries, boolean districts) throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final Loaded loaded = new Loaded();
        // Registered before the loads start so no event is missed, and unregistered afterwards so
        // later tests start with no stale subscriber.
        EventBus.getDefault().register(loaded);
        if (dictionaries) {
            ApiClient.getInstance().loadDictionaries(activity, "test");
        }
        if (districts) {
            ApiClient.getInstance().loadDistricts(activity, "test");
        }
        // One event is expected per requested load; for example, (true, false) waits for 1.
        final int expected = (dictionaries ? 1 : 0) + (districts ? 1 : 0);
        AppServer.waitFor(() -> loaded.from.size() == expected);
        EventBus.getDefault().unregister(loaded);
    }

    private static List<String> dictCodes(List<DictionarieDao> daos) {
        List<String> codes = new ArrayList<>();
        for (DictionarieDao dao : daos) {
            codes.add(dao.getCode());
        }
        return codes;
    }

    @Test
    public void dictionariesListActiveEntriesAndFindAnyByCode() throws Exception {
        preload(true, false);
        DBUtils db = DBUtils.getInstance();

        List<String> all = dictCodes(db.getAllDictionByCode("userType"));
        List<String> active = dictCodes(db.getDictionByCode("userType"));
        // The server's userType list has 9 entries. getDictionByCode leaves out user_xdgw and
        // returns 8, while getAllDictionByCode and lookup by code include inactive entries.
        assertEquals(9, all.size());
        assertTrue(all.contains("user_xdgw"));
        assertEquals(8, active.size());
        assertFalse(active.contains("user_xdgw"));
        // NewsVictoryActivity names a user type by its code
        assertEquals("市拓专员", db.getDictionValueByCode("user_stzy").getName());
        assertNull(db.getDictionValueByCode("user_none"));
    }

    @Test
    public void areaPickerListsProvincesWithoutAParent() throws Exception {
        preload(false, true);

        // PickTimeUtil asks for ("", "1"): a blank parent drops that filter
        List<DBAreaDao> provinces = DBUtils.getInstance().getAreaByCode("", "1");
        Set<String> names = new HashSet<>();
        for (DBAreaDao area : provinces) {
            // Every row returned for level "1" must be level 1.
            assertEquals("1", area.getLevel());
            names.add(area.getArea_name());
        }
        assertTrue(names.containsAll(Arrays.asList("北京市", "江苏省")));
        // a code is read back as its area's name
        DBAreaDao first = provinces.get(0);
        // Round trip: a province's code read back gives the same name.
        assertEquals(first.getArea_name(), DBUtils.getInstance().getAreaNameByCode(first.getArea_code()));
    }

    @Test
    public void searchHistoryKeepsNewestFirstWithoutDuplicatesUntilCleared() {
        DBUtils db = DBUtils.getInstance();
        String key = "SearchBulidNameActivity";
        // Cleared first so rows left by earlier runs do not change the expected list.
        db.clearHistoryStrs(key);
        // typed one letter at a time, as onTextChanged saves it
        for (String word : new String[]{"万", "万科", "万科城", "保利", "保利", "万科"}) {
            db.putHistoryStr(key, word);
        }
        // An empty word is not stored, since the expected list below has no blank entry.
        db.putHistoryStr(key, "");

        // Repeats are kept once, at the position of their latest put. Trace: 万, 万科, 万科城, 保利, 保利,
        // 万科 becomes 万科 (last put), 保利, 万科城, 万.
        assertEquals(Arrays.asList("万科", "保利", "万科城", "万"), db.getHistoryStrs(key));
        // An unused key gives an empty list, not null.
        assertEquals(new ArrayList<String>(), db.getHistoryStrs("SearchMapActivity"));

        db.clearHistoryStrs(key);
        assertTrue(db.getHistoryStrs(key).isEmpty());
    }

    @Test
    public void deviceIdIsKeptAsTheOnlyEntry() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        String first = AppUtils.getUniqueId(activity);
        String second = AppUtils.getUniqueId(activity);

        assertFalse(first.isEmpty());
        // The second call returns the stored id, and the uuid history holds exactly that one
        // entry.
        assertEquals(first, second);
        assertEquals(Arrays.asList(first), DBUtils.getInstance().getHistoryStrs("uuid"));
        assertEquals(first, DBUtils.getInstance().getHistoryOnlyStr("uuid"));
    }
}
