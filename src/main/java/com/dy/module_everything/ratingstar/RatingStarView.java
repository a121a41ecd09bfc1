/*
 * Draws five stars and keeps a rating between 0 and 5. A touch sets a whole-star rating, and
 * setRating mirrors every value into the view's tag as a Float. Drawing fills as many stars as the
 * rating rounds to, each star a path of ten alternating outer and inner points.
 */
package com.dy.module_everything.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; a tap sets the rating to the star under the finger and stores it as the view's tag
 * (the score popup reads the tag in its click listener).
 */
public class RatingStarView extends View {

    private static final int COUNT = 5;
    private float rating;
    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        on.setColor(Color.parseColor("#E4B974"));
        off.setColor(Color.parseColor("#DDDDDD"));
        setTag(0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for a 24dp square. At density 2 that is 48px, so the wanted size is 240
        // by 48 before resolveSize applies the parent's limits.
        int h = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(h * COUNT, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && getWidth() > 0) {
            // On a 240px-wide view each star spans 48px. A tap at x=100 gives 100/48 = 2.08,
            // truncated to 2, plus one makes star 3. The clamp keeps taps at the edges between 1
            // and 5.
            int star = (int) (event.getX() / (getWidth() / (float) COUNT)) + 1;
            setRating(Math.max(1, Math.min(COUNT, star)));
        }
        return super.onTouchEvent(event);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(COUNT, rating));
        setTag(this.rating);
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public int getRatingint() {
        return Math.round(rating);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) COUNT;
        float r = Math.min(w, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < COUNT; i++) {
            // A rating of 2.5 rounds to 3, so the first three stars use the gold paint.
            canvas.drawPath(star(w * i + w / 2, getHeight() / 2f, r), i < Math.round(rating) ? on : off);
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path p = new Path();
        for (int i = 0; i < 10; i++) {
            // Points step 36 degrees from the top (−90°), alternating between r and 45% of r to
            // make five tips and five notches.
            double a = Math.PI / 5 * i - Math.PI / 2;
            float rr = i % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + rr * Math.cos(a));
            float y = (float) (cy + rr * Math.sin(a));
            if (i == 0) p.moveTo(x, y); else p.lineTo(x, y);
        }
        p.close();
        return p;
    }
}
