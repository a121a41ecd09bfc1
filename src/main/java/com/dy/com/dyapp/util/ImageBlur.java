package com.dy.com.dyapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Frosted backgrounds for bottom popups: captures the strip of the calling screen that the popup
 * will cover, and blurs it.
 */
public class ImageBlur {

    private ImageBlur() {
    }

    /**
     * Draws the strip of the screen from y (px from the window's top) that is height px tall into
     * a new bitmap as wide as the window. The window is the calling Activity's, or else the one
     * the given view is attached to.
     */
    public static Bitmap captureView(Context context, View view, int y, int height) {
        View window = context instanceof Activity
                ? ((Activity) context).getWindow().getDecorView() : view.getRootView();
        int top = Math.max(0, y);
        int bottom = Math.min(window.getHeight(), y + height);
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), bottom - top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0, -top);
        window.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a blurred copy of the bitmap, scaled by scale (0.9 gives 90% of its size), each pixel
     * averaged with its neighbours up to radius px away.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float scale, int radius) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap out = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        boxBlur(pixels, pass, width, height, radius, 1, width);
        boxBlur(pass, pixels, height, width, radius, width, 1);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * Averages each line of pixels over a window of 2 * radius + 1 (clipped at the edges). A line
     * holds count pixels step apart; lines start lineStep apart.
     */
    private static void boxBlur(int[] in, int[] out, int count, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, n = 0;
            for (int i = 0; i < Math.min(radius, count); i++) {
                int p = in[base + i * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
            }
            for (int i = 0; i < count; i++) {
                int add = i + radius;
                if (add < count) {
                    int p = in[base + add * step];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                int drop = i - radius - 1;
                if (drop >= 0) {
                    int p = in[base + drop * step];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff; n--;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
