package com.dy.com.dyapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.util.ImageUtils;

/**
 * dyapp's name for the bottom sheets' blurred backdrop (see app.util.ImageUtils).
 */
public class ImageBlur {

    public static Bitmap captureView(Context context, View view, int y, int h) {
        return ImageUtils.captureRegion(context, view, y, h);
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float scale, int radius) {
        return ImageUtils.blurBitmap(context, bitmap, scale, radius);
    }
}
