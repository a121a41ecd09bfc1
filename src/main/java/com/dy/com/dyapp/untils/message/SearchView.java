/*
 * An EditText that, while its text is empty, paints a search icon and the fixed word 搜索, centred
 * together, on top of its normal drawing. The constructor reads icon size, text colour and text
 * size from styleable attributes, with density-based defaults, and builds the paint from them. The
 * icon is loaded when the view is attached and dropped when it is detached, so drawHint shows only
 * the text while no icon is loaded.
 */
package com.dy.com.dyapp.untils.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.dy.com.dyapp.R;

@SuppressLint("AppCompatCustomView")
public class SearchView extends EditText {
    private Drawable icon;
    private float iconSize = 0f;
    private float textSize = 0f;
    /**
     * readAttributes always overwrites this before initPaint reads it.
     */
    private int textColor = 0x4d333333;


    private Paint textPaint;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaint();
    }


    private void drawHint(Canvas canvas) {
        String text = getText().toString();
        if (text.length() == 0) {
            float x, y;
            float textWidth = textPaint.measureText("搜索");
            float textHeight = textHeight(textPaint);
            // Centres icon, an 8px gap and the text as one group; for width 300, icon 14 and text
            // 24, startX = (300 - 14 - 24 - 8) / 2 = 127.
            float startX = (getWidth() - iconSize - textWidth - 8) / 2;
            x = startX;
            // Centres the icon vertically; the canvas is translated to (x, y) so the icon, whose
            // bounds start at 0,0, lands there.
            y = (getHeight() - iconSize) / 2;
            canvas.save();
            canvas.translate(getScrollX() + x, getScrollY() + y);
            if (icon != null)
                icon.draw(canvas);
            // The baseline centres the full text box (bottom minus top) in the view height and
            // lifts it by the font's bottom metric; y is subtracted because the canvas is already
            // translated by it.
            canvas.drawText("搜索", getScrollX() + iconSize + 8, getScrollY() + (getHeight() - (getHeight() - textHeight) / 2) - textPaint.getFontMetrics().bottom - y, textPaint);
            canvas.restore();
        }

    }

    private void initPaint() {

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by index 0, 1 and 2, so the order of attributes in the ddddd styleable
        // decides which is icon size, colour and text size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ddddd);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Defaults are dp converted to pixels plus 0.5; at density 3, 14dp gives 42.5 and the icon
        // bounds later truncate it to 42.
        iconSize = a.getDimension(0, 14f * density + 0.5f);
        textColor = a.getColor(1, 0xff848484);
        textSize = a.getDimension(2, 10f * density + 0.5f);
        a.recycle();
    }

    public float textHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // Full line height from the top to the bottom metric, which is taller than the glyphs of
        // the text itself.
        return fm.bottom - fm.top;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (icon == null) {
            // If loading throws, icon stays null and drawHint draws only the text.
            try {
                icon = getContext().getResources().getDrawable(R.mipmap.ic_search);
                // A drawable with no bounds draws nothing, so the square size from the attributes
                // is applied here.
                icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (icon != null) {
            // Clearing the callback and the field lets the drawable go; because icon is null
            // again, a later attach reloads it.
            icon.setCallback(null);
            icon = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the EditText's own content, so the hint sits on top of it.
        drawHint(canvas);
    }

}
