/*
 * Drives the login screen under Robolectric against an app server that is started once for the
 * class. It covers sign-in by SMS code, where each outcome leads, and the checks made on input
 * before anything is sent. Each flow opens a fresh LoginActivity and calls askCode to fill the
 * phone, tick the agreement and wait for a code. It then types that code and taps login, and calls
 * next to wait until the activity starts another screen. Results are read from the static session
 * fields of both Datas classes and from saved preferences. Every tap goes through click, so the
 * main-looper work it posts has run before the next assertion.
 */
package com.dy.com.dyapp.mainapp.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.mainapp.activity.MainActivity;
import com.dy.com.dyapp.mainapp.activity.my.CheckIdActivity;
import com.dy.com.dyapp.mainapp.activity.my.PrivacyActivity;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;
import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.dy.testing.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs once before any test of the class. AppServer.stop in stopServer is its pair after the
     * last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        // Without idling, work posted by the click would stay queued, and the assertions right
        // after a click would still see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity open() {
        // setup() takes the activity through create, start, resume and visible, so the views bound
        // from its layout are ready to be touched.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types the phone, ticks the agreement and asks for the SMS code; returns the code the server sent once the app has
     * shown its answer (so that a later toast is not raced by it).
     */
    private static String askCode(LoginActivity activity, String phone) throws Exception {
        activity.numberEdt.setText(phone);
        // The agreement is tapped only while isSelect is false. Repeated calls on one activity, as
        // in the five-code loop, therefore do not tap it again.
        if (!activity.isSelect) {
            click(activity.img_agreement);
        }
        // The previous code is kept so the wait can tell a newly sent code from an old one. For a
        // phone never asked before it is null.
        final String before = StubServer.lastSms(phone);
        int shown = ShadowToast.shownToastCount();
        click(activity.codeTv);
        // Both a changed code on the server and a new toast are required. The code alone can be
        // recorded before the app has handled the reply.
        AppServer.waitFor(() -> StubServer.lastSms(phone) != null && !StubServer.lastSms(phone).equals(before)
                && ShadowToast.shownToastCount() > shown);
        return StubServer.lastSms(phone);
    }

    private static Intent next(LoginActivity activity) throws Exception {
        // peek leaves the intent queued; getNextStartedActivity then takes it off. A second call
        // would therefore wait for a further start.
        AppServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signsInWithTheSmsCodeAndGoesToTheMainScreen() throws Exception {
        LoginActivity activity = open();
        String code = askCode(activity, "13800000002");
        // Beyond a toast having appeared, this checks that the latest one is the code-sent text
        // and not an error.
        AppServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        activity.codeEdt.setText(code);
        click(activity.btnLogin);

        Intent intent = next(activity);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only the new-task and clear-task bits are compared, and any other flags are masked out.
        // Both bits set means the task behind the main screen is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(activity.isFinishing());

        assertEquals("U2001", Datas.USER_CODE);
        assertEquals("13800000002", Datas.USER_PHONE);
        assertEquals("user_jjgw", Datas.USERTYPE);
        assertFalse(Datas.TOKEN.isEmpty());
        // The token is also copied into the library's Datas, so the two copies must match.
        assertEquals(Datas.TOKEN, com.dy.lib_global.Datas.TOKEN);
        assertEquals("ORG11", com.dy.lib_global.Datas.ORGCODE);
        assertEquals("李娜", com.dy.lib_global.Datas.NAME);
        // the login is kept as the server sent it, and the phone for the next visit
        String saved = (String) PreferenceUtils.getValue(activity, Datas.LOGGN_KEY, "");
        LoginBean bean = GsonUtils.fromJson2(saved, LoginBean.class);
        assertEquals(Datas.TOKEN, bean.getData().getToken());
        assertEquals("13800000002", PreferenceUtils.getValue(activity, "LoginUser", ""));
        // A second LoginActivity opened after the sign-in fills its phone field from the saved
        // LoginUser value.
        assertEquals("13800000002", open().numberEdt.getText().toString());
    }

    @Test
    public void anAccountUnderReviewIsOnlyToldSo() throws Exception {
        LoginActivity activity = open();
        // This phone's account is under review. Login goes to ExamineActivity and, unlike a full
        // login, leaves nothing in preferences or in the user code.
        activity.codeEdt.setText(askCode(activity, "13800000006"));
        click(activity.btnLogin);

        Intent intent = next(activity);
        assertEquals(ExamineActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // nothing of the login is kept
        assertEquals("", PreferenceUtils.getValue(activity, Datas.LOGGN_KEY, ""));
        assertFalse("U6001".equals(Datas.USER_CODE));

        ExamineActivity examine = Robolectric.buildActivity(ExamineActivity.class, intent).setup().get();
        // The message is read as the first child of the content frame. This relies on
        // ExamineActivity placing its TextView at the root of that frame.
        android.widget.TextView info = (android.widget.TextView) ((android.view.ViewGroup) examine.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("您的账号正在审核中，审核通过后即可使用", info.getText().toString());
    }

    @Test
    public void severalJobsLeadToTheJobChoice() throws Exception {
        LoginActivity activity = open();
        activity.codeEdt.setText(askCode(activity, "13800000001"));
        click(activity.btnLogin);

        Intent intent = next(activity);
        // This phone has more than one job, so login opens the chooser with the isLog extra. The
        // session is already set to the first job's user code.
        assertEquals(CheckIdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("isLog", intent.getStringExtra("isLog"));
        assertEquals("U1001", Datas.USER_CODE);
    }

    @Test
    public void anUnknownPhoneIsToldItIsNotRegistered() throws Exception {
        LoginActivity activity = open();
        activity.codeEdt.setText(askCode(activity, "13900000009"));
        click(activity.btnLogin);

        AppServer.waitFor(() -> "该手机号还未注册，无法使用！".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity gives null here because nothing was started, so the refusal stops
        // the flow.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity activity = open();
        String code = askCode(activity, "13800000004");
        // Picks a code that differs from the one sent. It is 000000 unless that was the real code,
        // in which case it is 111111.
        activity.codeEdt.setText(code.equals("000000") ? "111111" : "000000");
        click(activity.btnLogin);

        AppServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nothingIsSentWithoutTheAgreementOrAValidPhone() throws Exception {
        LoginActivity activity = open();
        activity.numberEdt.setText("13800000002");
        activity.codeEdt.setText("123456");
        // With the agreement not ticked, login is refused on the device before any request.
        click(activity.btnLogin);
        assertEquals("请先同意服务条款！", ShadowToast.getTextOfLatestToast());

        // A seven-digit number fails the phone check, so the server records no SMS for it.
        activity.numberEdt.setText("1380000");
        click(activity.codeTv);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastSms("1380000"));
    }

    @Test
    public void afterFiveCodesAnImageCodeIsAsked() throws Exception {
        LoginActivity activity = open();
        String phone = "13800000003";
        // Five accepted requests for one phone. askCode waits for a new code each time, so every
        // pass is a separate send.
        for (int i = 0; i < 5; i++) {
            askCode(activity, phone);
        }
        assertEquals(View.GONE, activity.codeImgLl.getVisibility());
        // The sixth request is answered by showing an image code instead of sending an SMS.
        click(activity.codeTv);
        AppServer.waitFor(() -> activity.codeImgLl.getVisibility() == View.VISIBLE);
        assertNotNull(shadowOf(activity.codeImgIv.getDrawable()));

        String before = StubServer.lastSms(phone);
        // A wrong image code is rejected on tap and no SMS goes out, so the last code, the fifth,
        // is unchanged.
        activity.codeImgEdt.setText("XXXX");
        click(activity.codeTv);
        assertEquals("请输入正确的图形验证码！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.lastSms(phone));

        // the code read off the picture lets the sixth SMS code go out, and signs in
        activity.codeImgEdt.setText(readQr(((BitmapDrawable) activity.codeImgIv.getDrawable()).getBitmap()));
        click(activity.codeTv);
        // before still holds the fifth code, so a different value means the sixth SMS was sent.
        AppServer.waitFor(() -> !before.equals(StubServer.lastSms(phone)));
        activity.codeEdt.setText(StubServer.lastSms(phone));
        click(activity.btnLogin);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("U3001", Datas.USER_CODE);
    }

    /**
     * Copies the bitmap into ARGB ints row by row (stride w), turns them into luminance and
     * binarizes them with HybridBinarizer before decoding. decode throws if it finds no code,
     * which fails the test.
     */
    private static String readQr(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One int per pixel, so a 200 by 200 picture needs 40000.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // the picture holds the code alone: read it as such (a search for the finder patterns misses some codes)
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void theJobChoiceSwitchesTheSession() throws Exception {
        LoginActivity login = open();
        login.codeEdt.setText(askCode(login, "13800000001"));
        click(login.btnLogin);
        Intent choice = next(login);
        // The token from the first login is kept to show that switching job reuses it.
        String token = Datas.TOKEN;

        CheckIdActivity activity = Robolectric.buildActivity(CheckIdActivity.class, choice).setup().get();
        RecyclerView list = activity.findViewById(com.dy.com.dyapp.R.id.checkRcy);
        // The chooser fills its list from the server after setup, and three jobs are expected for
        // this phone.
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Robolectric does not lay views out by itself. Measuring and laying out at 1080 by 1920
        // makes the rows exist as children that can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("张伟", ((TextView) second.findViewById(com.dy.com.dyapp.R.id.nameTv)).getText().toString());
        assertEquals("设计师", ((TextView) second.findViewById(com.dy.com.dyapp.R.id.jobTv)).getText().toString());
        // the job in session is marked
        assertEquals(View.VISIBLE, first.findViewById(com.dy.com.dyapp.R.id.nowTv).getVisibility());
        assertEquals(View.GONE, second.findViewById(com.dy.com.dyapp.R.id.nowTv).getVisibility());

        // Picking the second job switches the user, type and organisation to that job, saves the
        // login with the same token, and finishes the chooser.
        click(second);
        AppServer.waitFor(() -> activity.isFinishing());
        assertEquals("U1002", Datas.USER_CODE);
        assertEquals("user_sjs", Datas.USERTYPE);
        assertEquals("ORG22", com.dy.lib_global.Datas.ORGCODE);
        LoginBean saved = GsonUtils.fromJson2((String) PreferenceUtils.getValue(activity, Datas.LOGGN_KEY, ""), LoginBean.class);
        assertEquals("U1002", saved.getData().getCode());
        assertEquals(token, saved.getData().getToken());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        LoginActivity activity = open();
        // The tap starts PrivacyActivity at once, with no request, so no wait is needed before
        // reading the intent.
        click(activity.findViewById(com.dy.com.dyapp.R.id.xieTv));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户注册协议", intent.getStringExtra("title"));
        assertEquals("https://app.saas.example/dboxyhxy.html", intent.getStringExtra("url"));
    }
}
