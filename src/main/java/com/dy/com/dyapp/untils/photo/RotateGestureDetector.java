/*
 * Turns two-finger touch events into rotation steps. On each move it takes the angle of the line
 * between the first two pointers and subtracts the angle seen last time. It reports that
 * difference and the midpoint to an OnRotateListener. A pointer down or up while exactly two
 * pointers are present resets the baseline angle.
 */
package com.dy.com.dyapp.untils.photo;

import android.annotation.TargetApi;
import android.view.MotionEvent;

public class RotateGestureDetector {

    private OnRotateListener listener;
    private float firstX;
    private float firstY;
    private float secondX;
    private float secondY;
    private float currentSlope;
    private float lastSlope;
    private static final int MAX_ROTATION_ANGLE = 120;

    public RotateGestureDetector(OnRotateListener listener) {
        super();
        this.listener = listener;
    }

    @TargetApi(5)
    private float calculateSlope(MotionEvent event) {

        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);

        float ySquare = (secondY - firstY);
        float xSquare = (secondX - firstX);
        // A zero dx gives an infinite slope, which atan maps to plus or minus 90 degrees;
        // coinciding pointers give NaN, which fails the 120-degree check and is not reported.
        float slope = ySquare / xSquare;

        return slope;
    }


    @TargetApi(8)
    public void onTouchEvent(MotionEvent event) {
        double diffSlope;
        double angle;
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:

                if (event.getPointerCount() == 2) {
                    lastSlope = calculateSlope(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {

                    currentSlope = calculateSlope(event);
                    double div = Math.atan(currentSlope);
                    double angleNow = Math.toDegrees(div);

                    div = Math.atan(lastSlope);
                    angle = Math.toDegrees(div);
                    diffSlope = angleNow - angle;

                    // Steps over 120 degrees are dropped: a line turning past vertical from 85 to
                    // -85 degrees gives -170. lastSlope is still updated below in that case.
                    if (Math.abs(diffSlope) <= MAX_ROTATION_ANGLE) {
                        listener.onRotate((float) diffSlope, (secondX + firstX) / 2, (secondY + firstY) / 2);

                    }
                    lastSlope = currentSlope;

                }

                break;
        }
    }

}
