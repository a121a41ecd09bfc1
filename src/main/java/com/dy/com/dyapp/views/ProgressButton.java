/*
 * TextView that paints a filled bar behind its text for a progress from 0 to 100. setProgress
 * redraws and reports finishing. toggle flips a running flag and tells the listener to stop or
 * continue.
 */
package com.dy.com.dyapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that fills with the download's progress. Tapping toggles between running and stopped; reaching 100
 * finishes it.
 */
public class ProgressButton extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    /**
     * Starts false, so the first toggle reports onContinue.
     */
    private boolean running;
    private OnStateListener onStateListener;

    public interface OnStateListener {
        void onFinish();

        void onStop();

        void onContinue();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E6FFF);
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    public boolean isFinish() {
        return progress >= 100;
    }

    public void toggle() {
        running = !running;
        if (onStateListener != null) {
            if (running) {
                onStateListener.onContinue();
            } else {
                onStateListener.onStop();
            }
        }
    }

    public void setProgress(int progress) {
        // Clamped, so 150 becomes 100 and -5 becomes 0; onFinish fires on each call that lands at
        // 100, not only the first.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
        if (isFinish() && onStateListener != null) {
            onStateListener.onFinish();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is drawn before super so the text stays on top; width 200 at progress 40 fills
        // 80 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        super.onDraw(canvas);
    }
}
