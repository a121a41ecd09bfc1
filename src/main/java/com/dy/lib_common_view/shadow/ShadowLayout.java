/*
 * Draws a card behind its children: a white rounded rectangle, inset by the shadow radius, is
 * painted once with a translucent black shadow layer and then again with a plain white fill. The
 * second pass covers any shadow inside the shape, so only the soft halo outside shows. The
 * constructor enlarges the padding by the same radius so children sit inside the card and clear of
 * the halo.
 */
package com.dy.lib_common_view.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws a soft grey shadow with rounded corners around its content. The content is
 * inset by the shadow width.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mShadowRadius = 6 * density;
        mCornerRadius = 8 * density;
        mShadowPaint.setColor(Color.WHITE);
        // The shadow has no offset, so the blur spreads evenly on all four sides.
        mShadowPaint.setShadowLayer(mShadowRadius, 0, 0, 0x33000000);
        mFillPaint.setColor(Color.WHITE);
        // Shadow layers on shapes render only in software on older platform versions, hence the
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default; this turns it back on so the card is drawn.
        setWillNotDraw(false);
        int pad = (int) mShadowRadius;
        // Adds to any padding already set from XML; at density 2.0 that is 12 px more on each
        // side.
        setPadding(pad + getPaddingLeft(), pad + getPaddingTop(), pad + getPaddingRight(), pad + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the shadow radius leaves room for the blur inside the view's bounds.
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mFillPaint);
        super.onDraw(canvas);
    }
}
