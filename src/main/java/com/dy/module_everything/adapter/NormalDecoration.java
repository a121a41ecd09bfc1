/*
 * Draws group headers over a RecyclerView. getItemOffsets leaves a gap above each row that starts
 * a group, and onDrawOver draws the header view there. The first visible child's header stays at
 * the top, and the next group's header pushes it up when that header reaches it. Each frame
 * records the rectangle of every header it draws, keyed by the group's first adapter position. A
 * gesture detector created on the first draw checks those rectangles to report header taps.
 * Subclasses supply the group name for each position, and the OnDecorationHeadDraw callback
 * supplies the header view.
 */
package com.dy.module_everything.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sticky group headers for a list: rows whose getHeaderName differs from the row before get a header
 * above them, drawn from the view that OnDecorationHeadDraw supplies; the header of the top group
 * stays pinned. A tap on a header is reported with the position of its first row.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    private OnDecorationHeadDraw headDraw;
    private OnHeaderClickListener headerClickListener;
    /**
     * Keys are the first adapter position of each group, and values are the header rectangles in
     * parent coordinates. The map is cleared and refilled on each draw and read by the tap
     * detector.
     */
    private final Map<Integer, Rect> drawnHeaders = new HashMap<>();
    /**
     * Created once, on the first onDrawOver, because that is where the parent's context and touch
     * listener hook are available.
     */
    private GestureDetector gestureDetector;

    public abstract String getHeaderName(int pos);

    public void setOnDecorationHeadDraw(OnDecorationHeadDraw headDraw) {
        this.headDraw = headDraw;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    /**
     * Position 0 always starts a group. Otherwise a row starts a group when its name is non-null
     * and differs from the previous row's name. A null name joins the previous group.
     */
    private boolean isFirstOfGroup(int pos) {
        if (pos == 0) {
            return true;
        }
        String name = getHeaderName(pos);
        return name != null && !name.equals(getHeaderName(pos - 1));
    }

    /**
     * Asks the callback for a header view, then measures it at the parent's exact width with
     * unbounded height and lays it out at the origin. The callback is asked each time, both for
     * offsets and for drawing.
     */
    private View header(RecyclerView parent, int pos) {
        if (headDraw == null) {
            return null;
        }
        View v = headDraw.getHeaderView(pos);
        if (v == null) {
            return null;
        }
        // Measuring and laying out the view gives it a size, so getMeasuredHeight and draw work
        // even though the view is never attached to a parent.
        v.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Skips rows that have no adapter position, such as rows being removed. Only rows that
        // start a group get a gap.
        if (pos != RecyclerView.NO_POSITION && isFirstOfGroup(pos)) {
            View h = header(parent, pos);
            // A missing header view reserves no space, so the row sits flush with the row above.
            outRect.top = h == null ? 0 : h.getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull final RecyclerView parent, @NonNull RecyclerView.State state) {
        if (gestureDetector == null) {
            // On a single tap-up, checks the headers drawn in the last frame. The first rectangle
            // that contains the point reports its group start position and consumes the tap.
            gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    for (Map.Entry<Integer, Rect> en : drawnHeaders.entrySet()) {
                        if (en.getValue().contains((int) e.getX(), (int) e.getY())) {
                            if (headerClickListener != null) {
                                headerClickListener.headerClick(en.getKey());
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
            parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Interception is claimed only when the detector handles the event, which
                    // happens on the tap-up that hits a header. Other events still reach the child
                    // rows.
                    return gestureDetector.onTouchEvent(e);
                }
            });
        }
        // Clearing here limits taps to headers in the current frame. Headers that have scrolled
        // away drop out.
        drawnHeaders.clear();
        int pinnedBottom = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean first = isFirstOfGroup(pos);
            // The first visible child always gets a header, even in the middle of a group, so the
            // current group's header stays pinned. Other children get one only if they start a
            // group.
            if (i != 0 && !first) {
                continue;
            }
            View h = header(parent, pos);
            if (h == null) {
                continue;
            }
            int height = h.getMeasuredHeight();
            // A header that starts a group sits in the gap above its row, at the row's top minus
            // the header height.
            int top = first ? child.getTop() - height : 0;
            if (i == 0) {
                // The pinned header follows its row but stays at 0 or below. For example, a row
                // top of -30 with height 40 gives top 0.
                top = Math.max(0, child.getTop() - height);
                if (parent.getChildCount() > 1) {
                    View next = parent.getChildAt(1);
                    int nextPos = parent.getChildAdapterPosition(next);
                    if (nextPos != RecyclerView.NO_POSITION && isFirstOfGroup(nextPos)) {
                        // When the next visible row starts a group, its header begins at
                        // next.getTop() - height, so the pinned header's bottom is capped there.
                        // For example, height 40 and next top 100 give a pinned top of at most 20,
                        // which makes the header slide up.
                        top = Math.min(top, next.getTop() - 2 * height);
                    }
                }
            }
            if (i != 0 && top < pinnedBottom) {
                // Keeps a later header from drawing over the pinned one. For example, with
                // pinnedBottom 40 and a computed top of 25, the header is drawn at 40.
                top = Math.max(top, pinnedBottom);
            }
            c.save();
            // The canvas is translated so the header, laid out at (0,0), is drawn at this top.
            // save and restore limit the translation to this header.
            c.translate(0, top);
            h.draw(c);
            c.restore();
            int groupStart = pos;
            // Walks back to the start of the group so the click key is the group's first row. For
            // example, with groups starting at 0 and 5, a pinned child at position 7 is stored
            // under 5.
            while (!isFirstOfGroup(groupStart)) {
                groupStart--;
            }
            drawnHeaders.put(groupStart, new Rect(0, top, parent.getWidth(), top + height));
            if (i == 0) {
                // Only the first child's header sets this bound, because that is the pinned header
                // the others must stay below.
                pinnedBottom = top + height;
            }
        }
    }

    public interface OnDecorationHeadDraw {
        View getHeaderView(int pos);
    }

    public interface OnHeaderClickListener {
        void headerClick(int pos);
    }
}
