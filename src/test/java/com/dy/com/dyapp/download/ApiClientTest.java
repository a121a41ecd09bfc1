/*
 * Loads dictionaries and districts through ApiClient from AppServer and checks that DBUtils can
 * read them back. Loaded records the from value of each successful LoadingInfoEvent, and the test
 * waits for two of them before reading the database.
 */
package com.dy.com.dyapp.download;

import static org.junit.Assert.assertFalse;

import com.dy.com.dyapp.event.LoadingInfoEvent;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DBAreaDao;
import com.dy.testing.AppServer;
import com.dy.testing.HostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    public static class Loaded {
        final List<String> from = new ArrayList<>();

        @Subscribe
        public void onEvent(LoadingInfoEvent event) {
            // Failed loads are ignored, so a failed load never counts towards the two that the
            // test waits for.
            if (event.isSuccess()) {
                from.add(event.getFrom());
            }
        }
    }

    @Test
    public void startPreloadStoresDictionariesAndDistricts() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final Loaded loaded = new Loaded();
        EventBus.getDefault().register(loaded);

        ApiClient.getInstance().loadDictionaries(activity, "test");
        ApiClient.getInstance().loadDistricts(activity, "test");
        AppServer.waitFor(() -> loaded.from.size() == 2);
        EventBus.getDefault().unregister(loaded);

        assertFalse(DBUtils.getInstance().getDictionByCode("sex").isEmpty());
        // With "0" and "1" the query returns the rows used here as provinces. Passing the first
        // province's area_code with "2" must return rows too, which shows the parent links were
        // stored along with the rows.
        List<DBAreaDao> provinces = DBUtils.getInstance().getAreaByCode("0", "1");
        assertFalse(provinces.isEmpty());
        List<DBAreaDao> cities = DBUtils.getInstance().getAreaByCode(provinces.get(0).getArea_code(), "2");
        assertFalse(cities.isEmpty());
    }
}
