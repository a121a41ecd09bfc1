/*
 * Draws a column of letters beside a list and links it to that list. setmSourceDatas fills in each
 * row's pinyin and tag and sorts the caller's list in place, so an adapter or TitleItemDecoration
 * holding the same list sees the new order once it redraws. A touch maps the y position to a
 * letter cell, shows that letter in the hint view, and scrolls the layout manager to the first row
 * with that tag; lifting the finger hides the hint. The setters return this for chaining.
 * setNeedRealIndex only takes effect on a later setmSourceDatas call.
 */
package com.dy.lib_common_view.indexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dy.lib_common_view.indexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The letter column beside a list. Given the list's rows, it works out each row's pinyin and
 * index letter and sorts the rows by them; touching a letter shows it in the hint view and
 * scrolls the list to the first row under that letter.
 */
public class IndexBar extends View {

    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Starts as the full A to Z plus # column and is replaced on every call to setmSourceDatas
     * with a non-null list.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
    /**
     * When true, the column shows only the tags present in the data, in sorted order.
     */
    private boolean isNeedRealIndex;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        if (sourceDatas != null) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                // The tag is the pinyin's first character if it is a letter A to Z. For example,
                // "apple" gives "APPLE" and tag "A", "9 lives" gives tag "#", and an empty or null
                // target gives "" and tag "#".
                String first = pinyin.length() > 0 ? pinyin.substring(0, 1) : "";
                bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
            // '#' rows sort after every lettered row, and the rest sort by pinyin string. Rows
            // with the same tag therefore sit together, which the header grouping and the
            // first-match search in onIndexPressed rely on.
            Collections.sort(sourceDatas, new Comparator<BaseIndexPinyinBean>() {
                @Override
                public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                    boolean aOther = "#".equals(a.getBaseIndexTag());
                    boolean bOther = "#".equals(b.getBaseIndexTag());
                    if (aOther != bOther) {
                        return aOther ? 1 : -1;
                    }
                    return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
                }
            });
            if (isNeedRealIndex) {
                mIndexDatas = new ArrayList<>();
                for (BaseIndexPinyinBean bean : sourceDatas) {
                    // The list is already sorted, so tags arrive in column order (letters, then
                    // #); contains scans at most 27 entries.
                    if (!mIndexDatas.contains(bean.getBaseIndexTag())) {
                        mIndexDatas.add(bean.getBaseIndexTag());
                    }
                }
            } else {
                mIndexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
            }
        }
        // Redraws even for a null list; the letters then stay as they were.
        invalidate();
        return this;
    }

    /** Upper-case pinyin of every Chinese character; other characters are kept (upper-cased). */
    private static String toPinyin(String target) {
        if (target == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // Leading and trailing whitespace is dropped, then each character is converted on its own.
        // A character with several readings takes the first one in pinyin4j's array.
        for (char c : target.trim().toCharArray()) {
            String[] py = null;
            try {
                py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (py != null && py.length > 0) {
                sb.append(py[0]);
            } else {
                // A character pinyin4j does not convert, such as a Latin letter or digit, is kept
                // upper-cased.
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // Each letter gets an equal share of the height inside the padding. With a height of 540,
        // no padding and 27 letters, each cell is 20 px.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float top = getPaddingTop() + i * cell;
            float baseline = top + (cell - fm.bottom - fm.top) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                // Divides the touch y by the cell height. For example, y 105 with 20 px cells
                // gives index 5, "F". A view with no height uses index 0, and touches above or
                // below the column clamp to its first or last letter.
                int index = cell <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                onIndexPressed(mIndexDatas.get(index));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
        // Actions other than down, move, up and cancel are left to View.
        return super.onTouchEvent(event);
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // Puts the first row of that group at the top of the list. A letter with no rows,
                // possible with the full column, leaves the list where it is.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
