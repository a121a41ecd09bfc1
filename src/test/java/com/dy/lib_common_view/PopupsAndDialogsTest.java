/*
 * Tests WorkBottomRecPopupWindow and ConfirmReceiotDialog on a HostActivity whose content is a
 * single anchor view. The popup lists dictionary names, dims the activity window while it is shown
 * and restores it when dismissed. The dialog finishes the host only through its submit button. The
 * popup and the dialog are kept in fields so the anonymous listeners can dismiss them.
 */
package com.dy.lib_common_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.lib_base.RecyclerViewItemListener;
import com.dy.lib_common_view.image.ConfirmReceiotDialog;
import com.dy.lib_db.dao.DictionarieDao;
import com.dy.testing.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom-sheet list (J14) as NewMyShiXiangActivity picks its type with it, and the confirm
 * dialog (J15) as NewImporantEverythingActivity asks before leaving unsaved data.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsAndDialogsTest {

    /**
     * Held in a field so the item listener can dismiss the popup it belongs to.
     */
    private WorkBottomRecPopupWindow window;

    private View anchor;

    /**
     * Gives the popup an attached anchor view; idling the looper lets the content finish attaching
     * before anything is shown.
     */
    private HostActivity host() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LinearLayout content = new LinearLayout(host);
        anchor = new TextView(host);
        content.addView(anchor);
        host.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Only the code and name are set; the popup shows the name.
     */
    private static DictionarieDao dict(String code, String name) {
        DictionarieDao dao = new DictionarieDao();
        dao.setCode(code);
        dao.setName(name);
        return dao;
    }

    @Test
    public void bottomSheetListsTheChoicesAndReportsTheTappedRow() {
        final HostActivity host = host();
        final List<DictionarieDao> types = new ArrayList<>();
        types.add(dict("1", "事项"));
        types.add(dict("2", "发布人"));
        final List<String> picked = new ArrayList<>();

        window = new WorkBottomRecPopupWindow(host);
        // Dismisses first, then records the name at the tapped position, which is an index into
        // types.
        window.getAdapter().setItemListener(new RecyclerViewItemListener() {
            @Override
            public void onItemClick(View view, int pos) {
                window.dismiss();
                picked.add(types.get(pos).getName());
            }
        });
        // The data is set before showing, so the rows are present when the popup appears.
        window.setDatas(types);
        window.showPopupWindow(host, anchor);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(window.isShowing());
        // While the popup is shown, the activity window's alpha is 0.8.
        assertEquals(0.8f, host.getWindow().getAttributes().alpha, 0.001f);
        RecyclerView list = window.getContentView().findViewById(R.id.recyclerView);
        // two rows of 60dp
        float density = host.getResources().getDisplayMetrics().density;
        // The list height is two rows of 60dp converted to pixels with rounding: at density 1 that
        // is 120px, at density 2 it is 240px. The delta of 1 allows for rounding.
        assertEquals((int) (120 * density + 0.5f), list.getLayoutParams().height, 1);
        View content = window.getContentView();
        // The popup's content is measured and laid out by hand so the RecyclerView creates its
        // rows: 1080px wide exactly, and at most 2000px tall.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        assertEquals("事项", ((TextView) list.getChildAt(0).findViewById(R.id.name_textview)).getText().toString());
        assertEquals("发布人", ((TextView) list.getChildAt(1).findViewById(R.id.name_textview)).getText().toString());

        // Tapping the second row gives position 1, which is 发布人. The dismiss restores the window
        // alpha to 1.
        list.getChildAt(1).performClick();
        assertEquals("发布人", picked.get(0));
        assertFalse(window.isShowing());
        assertEquals(1f, host.getWindow().getAttributes().alpha, 0.001f);

        // shown again, the cancel button closes it without a pick
        window.showPopupWindow(host, anchor);
        assertTrue(window.isShowing());
        // Cancelling also restores the alpha and adds no pick.
        window.getContentView().findViewById(R.id.cancelTv).performClick();
        assertFalse(window.isShowing());
        assertEquals(1, picked.size());
        assertEquals(1f, host.getWindow().getAttributes().alpha, 0.001f);
    }

    /**
     * Kept in a field so the submit listener can dismiss the dialog it belongs to.
     */
    private ConfirmReceiotDialog dialog;

    /**
     * On submit the listener finishes the host and then dismisses the dialog; cancel is handled by
     * the dialog alone. A new dialog is created on each call, and the latest shown one is
     * returned.
     */
    private Dialog askBeforeLeaving(final HostActivity host) {
        dialog = new ConfirmReceiotDialog(host, "您的数据还未保存，是否确定离开?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmDialogLeavesOnlyOnSubmit() {
        HostActivity host = host();

        Dialog shown = askBeforeLeaving(host);
        assertTrue(shown.isShowing());
        assertEquals("您的数据还未保存，是否确定离开?", ((TextView) shown.findViewById(R.id.infoTv)).getText().toString());
        // Cancel closes the dialog but leaves the host running.
        shown.findViewById(R.id.cancelTv).performClick();
        assertFalse(shown.isShowing());
        assertFalse(host.isFinishing());

        shown = askBeforeLeaving(host);
        shown.findViewById(R.id.submitTv).performClick();
        assertFalse(shown.isShowing());
        assertTrue(host.isFinishing());
    }
}
