/*
 * Follows the three-screen phone change. The update screen shows the bound number masked and opens
 * the reset screen. The reset screen accepts only the bound number typed again, then opens the
 * screen for the new number. The first test checks each hand-off and the reset screen's rejections
 * without using the server. The second signs in, starts from the My tab of the main screen,
 * requests SMS codes from the local test server, binds a new number and waits until the tab shows
 * it.
 */
package com.dy.com.dyapp.mainapp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dy.com.dyapp.R;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.testing.AppServer;
import com.dy.testing.SignIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.dy.testing.Taps.tap;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J8: change the bound phone from the My tab: the number shown masked, typed again, then the new one with its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void theBoundNumberMustBeTypedAgainBeforeBindingANewOne() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdatePhoneActivity.class);
        // The bound number comes in through the "phone" extra.
        start.putExtra("phone", "13800000001");
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, start).setup().get();
        assertEquals("138****0001", ((TextView) update.findViewById(R.id.bindPhoneTv)).getText().toString());

        // The bind button passes the bound number on to the reset screen.
        tap(update.findViewById(R.id.bindBtn));
        Intent next = shadowOf(update).getNextStartedActivity();
        assertEquals(ResetPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));

        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class, next).setup().get();
        // An empty entry is rejected with a prompt for the bound number.
        tap(reset.findViewById(R.id.bindBtnNext));
        assertEquals("请输入当前绑定手机号", ShadowToast.getTextOfLatestToast());

        // The second child of the code view is the field the number is typed into.
        EditText digits = (EditText) ((ViewGroup) reset.findViewById(R.id.code)).getChildAt(1);
        digits.setText("13800000002");
        tap(reset.findViewById(R.id.bindBtnNext));
        assertEquals("您输入的手机号与绑定的手机号不一致", ShadowToast.getTextOfLatestToast());
        // A different number is rejected and no screen is started.
        assertNull(shadowOf(reset).getNextStartedActivity());

        digits.setText("13800000001");
        tap(reset.findViewById(R.id.bindBtnNext));
        Intent bind = shadowOf(reset).getNextStartedActivity();
        assertEquals(BindNewPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bound number travels on to the new-number screen.
        assertEquals("13800000001", bind.getStringExtra("phone"));
    }

    @Test
    public void aNewNumberShowsOnTheMyTabAndTheChangeScreensClose() throws Exception {
        SignIn.as("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shows the My tab, at index 3, and waits until it has loaded the user's phone from the
        // server.
        main.showTab(3);
        TextView shown = main.findViewById(R.id.phoneTv);
        AppServer.waitFor(() -> "13800000001".equals(shown.getText().toString()));

        tap(main.findViewById(R.id.phoneLl));
        // Each screen is built from the intent its predecessor started, so the chain runs as it
        // does in the app.
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(update.findViewById(R.id.bindBtn));
        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class, shadowOf(update).getNextStartedActivity()).setup().get();
        ((EditText) ((ViewGroup) reset.findViewById(R.id.code)).getChildAt(1)).setText("13800000001");
        tap(reset.findViewById(R.id.bindBtnNext));
        BindNewPhoneActivity bind = Robolectric.buildActivity(BindNewPhoneActivity.class, shadowOf(reset).getNextStartedActivity()).setup().get();
        // a 19x number is a mobile number too
        ((EditText) bind.findViewById(R.id.newPhoneEdt)).setText("19900000008");
        tap(bind.findViewById(R.id.newCodeTv));
        // Requesting a code makes the stub server send an SMS to this number, which shows the
        // number is accepted.
        AppServer.waitFor(() -> StubServer.lastSms("19900000008") != null);
        ((EditText) bind.findViewById(R.id.newPhoneEdt)).setText("13900000009");
        tap(bind.findViewById(R.id.newCodeTv));
        AppServer.waitFor(() -> StubServer.lastSms("13900000009") != null);
        ((EditText) bind.findViewById(R.id.newCodeEdt)).setText(StubServer.lastSms("13900000009"));
        tap(bind.findViewById(R.id.bindNewBtn));

        // Once the bind succeeds, the My tab shows the new number and all three change screens are
        // finishing.
        AppServer.waitFor(() -> "13900000009".equals(shown.getText().toString()));
        assertTrue(bind.isFinishing() && reset.isFinishing() && update.isFinishing());
    }
}
