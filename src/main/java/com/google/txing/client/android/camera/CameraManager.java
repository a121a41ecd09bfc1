package com.google.txing.client.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * The scanner's camera frame: where on the screen codes are read (AutoScannerView draws its mask
 * and scan line around it). The frame is a centred square, 5/8 of the screen's shorter side.
 */
public class CameraManager {
    private final Context context;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** The scan frame in screen coordinates. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The scan frame in preview coordinates; the preview fills the screen, so it is the same rect. */
    public synchronized Rect getFramingRectInPreview() {
        return new Rect(getFramingRect());
    }
}
