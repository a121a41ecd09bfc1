/*
 * Lays out a 480×800 RecyclerView holding three 50px rows with a given DivItemDecoration, then
 * reads each row's insets from the layout manager. Two constructor variants are checked: spacing
 * below every row, and side and top spacing whose top is enlarged for the first row.
 */
package com.dy.lib_common_view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DivItemDecorationTest {

    /**
     * Measures and lays out synchronously, so the rows exist as children without waiting on a
     * looper.
     */
    private static RecyclerView laidOutList(RecyclerView.ItemDecoration decoration) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // A fixed 50px row height keeps row positions computable from the insets.
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                // Three rows of 50px plus their insets fit within 800px, so all three are laid out
                // as children.
                return 3;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void searchResultRowsAreSpacedBelow() {
        // SearchEmployeeActivity: new DivItemDecoration(0, 0, 0, 20, true)
        RecyclerView list = laidOutList(new DivItemDecoration(0, 0, 0, 20, true));
        // The layout manager reports the insets that the decoration set for each child.
        RecyclerView.LayoutManager lm = list.getLayoutManager();
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(0, lm.getTopDecorationHeight(row));
            assertEquals(20, lm.getBottomDecorationHeight(row));
        }
        // Row 0 spans 0 to 50 and then has 20px below it, so row 1 starts at 70.
        assertEquals(70, list.getChildAt(1).getTop());
    }

    @Test
    public void teamListPutsFourfoldSpaceAboveTheFirstRow() {
        // With these arguments, rows get 5px on the left, 6px on the right and 10px on top, except
        // the first row, whose top is four times as much: 40px.
        RecyclerView list = laidOutList(new DivItemDecoration(5, 10, 6, 0, false, "team"));
        RecyclerView.LayoutManager lm = list.getLayoutManager();
        assertEquals(40, lm.getTopDecorationHeight(list.getChildAt(0)));
        assertEquals(10, lm.getTopDecorationHeight(list.getChildAt(1)));
        assertEquals(5, lm.getLeftDecorationWidth(list.getChildAt(2)));
        assertEquals(6, lm.getRightDecorationWidth(list.getChildAt(2)));
    }
}
