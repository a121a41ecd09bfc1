/*
 * Exercises PickTimeUtil's dialogs inside a Robolectric HostActivity. Each test opens a picker,
 * finds it with ShadowDialog.getLatestDialog, walks its view tree for NumberPicker wheels and
 * presses the submit button. The area test seeds Realm with one province, one city and two
 * districts and checks the six values passed to SetTextlistener. The date test checks the text
 * written into a TextView.
 */
package com.dy.lib_common_view.pickview;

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

/** The lib_common_view copy of the pickers (HouseBuildingActivity's area picker, the forms' date pickers). */
@RunWith(RobolectricTestRunner.class)
public class PickTimeUtilTest {

    private HostActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Wheels come back in depth-first view-tree order, so index 2 is the third wheel in the
     * layout.
     */
    private static List<NumberPicker> wheels(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<NumberPicker> found) {
        // A NumberPicker is collected without descending into its own children.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static void submit(Dialog dialog) {
        dialog.getWindow().getDecorView().findViewById(com.dy.lib_common_view.R.id.pickerview_submit).performClick();
        // Runs posted main-looper work so the listener or field update has happened before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void areaPickerShowsTheStoredAreasOnItsFirstOpenAndReportsTheChoice() {
        Realm realm = Realm.getDefaultInstance();
        // Empties the area table so only the four seeded rows exist. Each row reads as (name,
        // level, parent code, code), as the expected ids at the end of this test confirm.
        realm.beginTransaction();
        realm.delete(DBAreaDao.class);
        realm.commitTransaction();
        realm.close();
        DBUtils.getInstance().copyToRealmOrUpdate(Arrays.asList(
                new DBAreaDao("浙江省", "1", "0", "33"),
                new DBAreaDao("杭州市", "2", "33", "3301"),
                new DBAreaDao("西湖区", "3", "3301", "330106"),
                new DBAreaDao("上城区", "3", "3301", "330102")));

        PickTimeUtil util = new PickTimeUtil(activity);
        final String[] got = new String[6];
        util.onSetTextListener(new PickTimeUtil.SetTextlistener() {
            @Override
            public void setText(String prov, String city, String area, String prov_id, String city_id, String area_id) {
                got[0] = prov; got[1] = city; got[2] = area;
                got[3] = prov_id; got[4] = city_id; got[5] = area_id;
            }
        });
        util.showPickerView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(dialog);
        assertEquals(3, wheels.size());
        // The district wheel must already hold the first city's districts on the first open.
        assertNotNull("the first open shows an empty wheel", wheels.get(2).getDisplayedValues());
        assertEquals(Arrays.asList("西湖区", "上城区"), Arrays.asList(wheels.get(2).getDisplayedValues()));

        // Index 1 of the district wheel is 上城区. Province and city stay at index 0, giving ids 33,
        // 3301 and 330102.
        wheels.get(2).setValue(1);
        submit(dialog);
        assertEquals(Arrays.asList("浙江省", "杭州市", "上城区", "33", "3301", "330102"), Arrays.asList(got));
    }

    @Test
    public void dateTimePickerWritesTheChosenMinuteWithZeroSeconds() {
        PickTimeUtil util = new PickTimeUtil(activity);
        TextView field = new TextView(activity);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        util.initCustomTimePicker(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Five wheels, one for each variable field of the pattern checked below.
        assertEquals(5, wheels(dialog).size());
        // Submitting untouched wheels yields the current date and minute; seconds are always
        // written as 00.
        submit(dialog);
        String text = field.getText().toString();
        assertTrue(text, text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        assertTrue(text, text.startsWith(today));
    }
}
