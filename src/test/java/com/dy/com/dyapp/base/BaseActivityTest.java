/*
 * Checks the lifecycle that BaseActivity imposes, using small subclasses. HookScreen logs onCreate
 * and each hook into a list, StickyScreen adds EventBus subscribers, and LeavingScreen finishes
 * inside onCreate. The tests expect initView, initData and initListener to run in that order after
 * the subclass's onCreate has set its content view, and to be skipped when the screen finished in
 * onCreate. A screen registers with EventBus only when it has subscriber methods, and it is
 * unregistered on destroy. isLogin must fill both Datas classes from the saved reply.
 */
package com.dy.com.dyapp.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen written the way the app's screens are: content view set after super.onCreate. */
    public static class HookScreen extends BaseActivity {
        /**
         * The list records the order of calls. onCreate adds its entry only after super.onCreate
         * returns and the content view is set.
         */
        final List<String> calls = new ArrayList<>();
        TextView title;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            title = new TextView(this);
            setContentView(title);
            calls.add("onCreate");
        }

        @Override
        public void initView() {
            // Records whether title was already set, which shows the hooks run after the
            // subclass's onCreate completes and not inside super.onCreate.
            calls.add("initView:" + (title != null));
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void initListener() {
            calls.add("initListener");
        }
    }

    /**
     * Used only as a sticky event; StickyScreen copies its code.
     */
    public static class Ticket {
        final String code;

        Ticket(String code) {
            this.code = code;
        }
    }

    /** Like AddQuickActivity: a sticky subscriber whose initData reads what the event left. */
    public static class StickyScreen extends HookScreen {
        String ticket;
        String seenInInitData;
        final List<String> posted = new ArrayList<>();

        /**
         * Because the subscription is sticky, registering delivers the last posted Ticket at once,
         * and MAIN mode on the main thread calls this method directly. The ticket is therefore set
         * before initData reads it.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onEventMainThread(Ticket event) {
            ticket = event.code;
        }

        /**
         * Receives the String events posted after creation, which shows whether delivery stops
         * after destroy.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(String event) {
            posted.add(event);
        }

        @Override
        public void initData() {
            super.initData();
            // Captures the ticket as it is when initData runs.
            seenInInitData = ticket;
        }
    }

    /** Like LancherActivity when it leaves at once: finishes inside onCreate. */
    public static class LeavingScreen extends HookScreen {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Finishing here leaves the list at ["onCreate"], because the hooks are not run.
            finish();
        }
    }

    @After
    public void tearDown() {
        // Sticky events stay in the default EventBus between tests. Without this removal, any
        // later StickyScreen would receive "T-7" as well.
        EventBus.getDefault().removeStickyEvent(Ticket.class);
    }

    @Test
    public void hooksRunAfterOnCreateInOrder() {
        HookScreen screen = Robolectric.buildActivity(HookScreen.class).setup().get();
        assertEquals(List.of("onCreate", "initView:true", "initData", "initListener"), screen.calls);
        // The context field must be the activity itself.
        assertEquals(screen, screen.context);
    }

    @Test
    public void hooksDoNotRunWhenFinishedInOnCreate() {
        LeavingScreen screen = Robolectric.buildActivity(LeavingScreen.class).setup().get();
        assertEquals(List.of("onCreate"), screen.calls);
    }

    @Test
    public void stickyEventArrivesBeforeInitDataAndScreenIsUnregisteredOnDestroy() {
        // The event is posted before the screen exists, so only sticky delivery at registration
        // can bring it to the screen.
        EventBus.getDefault().postSticky(new Ticket("T-7"));
        ActivityController<StickyScreen> controller = Robolectric.buildActivity(StickyScreen.class).setup();
        StickyScreen screen = controller.get();
        assertEquals("T-7", screen.seenInInitData);

        EventBus.getDefault().post("refresh");
        assertEquals(List.of("refresh"), screen.posted);

        // After destroy, the screen is no longer registered and "late" is not added, so the list
        // stays ["refresh"].
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen));
        EventBus.getDefault().post("late");
        assertEquals(List.of("refresh"), screen.posted);
    }

    @Test
    public void screenWithoutSubscriberOpens() {
        HookScreen screen = Robolectric.buildActivity(HookScreen.class).setup().get();
        // HookScreen has no @Subscribe methods, and EventBus throws when such an object is
        // registered. The screen therefore has to open without being registered.
        assertFalse(EventBus.getDefault().isRegistered(screen));
        assertEquals(4, screen.calls.size());
    }

    @Test
    public void isLoginRestoresBothDatasFromTheSavedLogin() {
        HookScreen screen = Robolectric.buildActivity(HookScreen.class).setup().get();
        assertFalse(screen.isLogin());

        // Saved the way LoginActivity saves the login reply.
        String reply = "{\"result\":true,\"msg\":\"ok\",\"data\":{\"token\":\"tk-1\",\"code\":\"U100\","
                + "\"mobile\":\"13900000000\",\"userType\":\"mop_user\",\"name\":\"Wang\",\"fullName\":\"Wang Wei\","
                + "\"iconUrl\":\"http://img/1.png\",\"tenantCode\":\"T1\",\"oa\":\"oa-1\",\"orgCode\":\"ORG1\","
                + "\"orgEhrCode\":\"E1\",\"superiorEhrCode\":\"E0\",\"orgName\":\"Sales\","
                + "\"superiorCompanyCode\":\"C1\",\"superiorCompanyName\":\"North\"}}";
        PreferenceUtils.putValue(screen, Datas.LOGGN_KEY, reply);

        // isLogin reads the saved reply when it is called, so the same screen that returned false
        // above now returns true.
        assertTrue(screen.isLogin());
        assertEquals("tk-1", Datas.TOKEN);
        assertEquals("U100", Datas.USER_CODE);
        assertEquals("13900000000", Datas.USER_PHONE);
        assertEquals("Wang", Datas.NAME);
        assertEquals("T1", Datas.tenantCode);
        assertEquals("U100", Datas.dataBean.getData().getCode());
        // The two Datas classes are filled differently. The app's NAME takes "name" ("Wang"),
        // while lib_global's NAME takes "fullName" ("Wang Wei"). lib_global's superiorEhrCode
        // takes "E0" rather than orgEhrCode "E1", and CompanyCode and CompanyName come from the
        // superiorCompany fields.
        assertEquals("tk-1", com.dy.lib_global.Datas.TOKEN);
        assertEquals("U100", com.dy.lib_global.Datas.USER_CODE);
        assertEquals("Wang Wei", com.dy.lib_global.Datas.NAME);
        assertEquals("ORG1", com.dy.lib_global.Datas.ORGCODE);
        assertEquals("E0", com.dy.lib_global.Datas.superiorEhrCode);
        assertEquals("C1", com.dy.lib_global.Datas.CompanyCode);
        assertEquals("North", com.dy.lib_global.Datas.CompanyName);
        assertEquals("oa-1", com.dy.lib_global.Datas.OA);
    }
}
