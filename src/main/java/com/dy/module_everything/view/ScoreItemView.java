/*
 * Builds a vertical score card entirely in code: a head row with the avatar and name, three
 * horizontal rows that each pair a fixed label with a RatingStarView and its score text, then the
 * remark text. The child views are public fields for callers to fill. Nothing in this class sets
 * images, names, ratings or scores.
 */
package com.dy.module_everything.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dy.module_everything.ratingstar.RatingStarView;

/** One score of a log: the scorer, the three star rows (text, images, form) and the remark. */
public class ScoreItemView extends LinearLayout {

    public ImageView avator;
    public TextView name, scoreDesc, star1Score, star2Score, star3Score;
    public RatingStarView star1, star2, star3;

    public ScoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Eight density-independent pixels converted to pixels and used as padding on every side;
        // at density 2.0 this is 16px, and the avatar below is four times that, 64px square.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LinearLayout head = new LinearLayout(context);
        avator = new ImageView(context);
        head.addView(avator, new LayoutParams(pad * 4, pad * 4));
        name = text(context, "#444444");
        head.addView(name);
        addView(head);
        // Rows are added after the head in a fixed order, so the children of this view are the
        // head, the three labelled rows, then scoreDesc.
        star1 = new RatingStarView(context, null);
        star1Score = text(context, "#8C8C8C");
        addView(row(context, "文字", star1, star1Score));
        star2 = new RatingStarView(context, null);
        star2Score = text(context, "#8C8C8C");
        addView(row(context, "图片", star2, star2Score));
        star3 = new RatingStarView(context, null);
        star3Score = text(context, "#8C8C8C");
        addView(row(context, "表单", star3, star3Score));
        scoreDesc = text(context, "#444444");
        addView(scoreDesc);
    }

    /**
     * Creates a TextView in the given hex colour; Color.parseColor throws IllegalArgumentException
     * on a malformed colour string.
     */
    private static TextView text(Context context, String color) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    /**
     * Returns a row in LinearLayout's default horizontal orientation holding the label, the stars
     * and the score, in that order. The label is added first so that getChildAt(0) finds it when
     * its text is set.
     */
    private static LinearLayout row(Context context, String label, RatingStarView star, TextView score) {
        LinearLayout row = new LinearLayout(context);
        row.addView(text(context, "#8C8C8C"));
        ((TextView) row.getChildAt(0)).setText(label);
        row.addView(star);
        row.addView(score);
        return row;
    }
}
