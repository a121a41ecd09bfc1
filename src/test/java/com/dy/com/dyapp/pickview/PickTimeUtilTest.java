/*
 * Drives PickTimeUtil's area picker and date pickers under Robolectric. Each test opens a dialog,
 * finds its NumberPicker wheels and its labelled buttons by walking the dialog window's view tree,
 * and presses the buttons. The area test first fills Realm with a small province, city and
 * district tree, because that picker shows whatever areas are stored. A new HostActivity is built
 * before each test and serves as the pickers' context.
 */
package com.dy.com.dyapp.pickview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DBAreaDao;
import com.dy.testing.HostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

/** The dyapp copy of the pickers (LatterActivity's area picker and the date pickers). */
@RunWith(RobolectricTestRunner.class)
public class PickTimeUtilTest {

    /**
     * Rebuilt by setUp before every test and handed to each PickTimeUtil as its context.
     */
    private HostActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Gathers every NumberPicker in the dialog's window in depth-first, child-index order. Index 0
     * is therefore the first wheel in the layout, and the tests rely on that order to address the
     * province, city and district wheels, or the year, month and day wheels.
     */
    static List<NumberPicker> wheels(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    /**
     * The NumberPicker check has to come before the ViewGroup check. NumberPicker is itself a
     * ViewGroup, and testing it first stops the walk from descending into the picker's own inner
     * children.
     */
    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Clicks the first TextView whose text equals the label, then idles the main looper so posted
     * work such as a dismiss or a listener callback has run before the test asserts. When no view
     * matches, findText returns null and performClick throws, which fails the test.
     */
    static void press(Dialog dialog, String label) {
        View button = findText(dialog.getWindow().getDecorView(), label);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * contentEquals compares against the CharSequence itself, so styled text still matches. The
     * first match in depth-first order wins.
     */
    private static View findText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = findText(((ViewGroup) view).getChildAt(i), label);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Deletes every stored DBAreaDao in its own committed transaction, so leftover rows cannot add
     * wheel entries, then writes eight areas through DBUtils. Judging by the assertions, the
     * second value is the tier, the third is the parent's code and the fourth is the area's own
     * code. For example, 杭州市 has parent 33 (浙江省) and 西湖区 has parent 3301 (杭州市).
     */
    static void seedAreas() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(DBAreaDao.class);
        realm.commitTransaction();
        realm.close();
        DBUtils.getInstance().copyToRealmOrUpdate(Arrays.asList(
                new DBAreaDao("浙江省", "1", "0", "33"),
                new DBAreaDao("江苏省", "1", "0", "32"),
                new DBAreaDao("杭州市", "2", "33", "3301"),
                new DBAreaDao("宁波市", "2", "33", "3302"),
                new DBAreaDao("南京市", "2", "32", "3201"),
                new DBAreaDao("西湖区", "3", "3301", "330106"),
                new DBAreaDao("海曙区", "3", "3302", "330203"),
                new DBAreaDao("玄武区", "3", "3201", "320102")));
    }

    @Test
    public void areaPickerShowsTheStoredAreasOnItsFirstOpenAndReportsTheChoice() {
        seedAreas();
        PickTimeUtil util = new PickTimeUtil(activity);
        // Receives the six callback values in parameter order: three names, then three codes.
        final String[] got = new String[6];
        util.onSetTextListener(new PickTimeUtil.SetTextlistener() {
            @Override
            public void setText(String provice, String city, String disrict, String proviceCode, String cityCode, String disrictCode) {
                got[0] = provice; got[1] = city; got[2] = disrict;
                got[3] = proviceCode; got[4] = cityCode; got[5] = disrictCode;
            }
        });
        util.showPickerView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<NumberPicker> wheels = wheels(dialog);
        assertEquals(3, wheels.size());
        // Checking for null first gives a readable failure if the first wheel opens with no
        // entries, rather than a NullPointerException inside Arrays.asList.
        assertNotNull("the first open shows an empty wheel", wheels.get(0).getDisplayedValues());
        assertEquals(Arrays.asList("浙江省", "江苏省"), Arrays.asList(wheels.get(0).getDisplayedValues()));
        // The city wheel lists only 浙江省's two cities because the first province is selected; 南京市
        // belongs to 江苏省 (parent 32) and is not shown.
        assertEquals(Arrays.asList("杭州市", "宁波市"), Arrays.asList(wheels.get(1).getDisplayedValues()));
        assertEquals("西湖区", wheels.get(2).getDisplayedValues()[0]);

        // Confirming without turning any wheel reports the first entry of each tier together with
        // its code.
        press(dialog, "确定");
        assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区", "33", "3301", "330106"), Arrays.asList(got));
    }

    @Test
    public void clearableTimePickerWritesTheChosenMinuteOrClearsTheField() {
        PickTimeUtil util = new PickTimeUtil(activity);
        TextView field = new TextView(activity);
        // The written value must begin with today's date in the same yyyy-MM-dd pattern.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // Confirming the default choice writes the date plus hours and minutes; the pattern
        // requires the seconds to read 00.
        util.initCustomCancelTimePicker(field);
        press(ShadowDialog.getLatestDialog(), "确定");
        String text = field.getText().toString();
        assertTrue(text, text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        assertTrue(text, text.startsWith(today));

        // Reopening the picker on the same field and pressing 清空 empties the text instead of
        // writing a time.
        util.initCustomCancelTimePicker(field);
        press(ShadowDialog.getLatestDialog(), "清空");
        assertEquals("", field.getText().toString());
    }

    @Test
    public void datePickerFromAYearWritesTheChosenDayAndTellsTheListener() {
        PickTimeUtil util = new PickTimeUtil(activity);
        TextView field = new TextView(activity);
        // The field's existing date seeds the picker: the year and month are kept in the result
        // and only the day wheel is turned.
        field.setText("2021-03-15");
        final String[] told = new String[1];
        util.onSetTimeTextListener(new PickTimeUtil.SetTimeTextlistener() {
            @Override
            public void setText(String year, String month, String day, String time) {
                told[0] = year;
            }
        });
        // 2020 is passed as the year argument. The three wheels are year, month and day, and
        // setValue(20) on the third wheel turns 2021-03-15 into 2021-03-20. The listener's first
        // parameter, named year, receives that whole date string.
        util.initCustomTimePicker(field, 2020);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(dialog);
        assertEquals(3, wheels.size());
        wheels.get(2).setValue(20);
        press(dialog, "确定");
        assertEquals("2021-03-20", field.getText().toString());
        assertEquals("2021-03-20", told[0]);
    }
}
