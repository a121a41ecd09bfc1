package image.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.d.f_2;
import com.zxy.tiny.d.g_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression helpers built on Tiny.
 */
public class ImageCompressor {
    public static final int KILOBYTE = 1024;
    /**
     * 1024 * 1024.
     */
    public static final int MEGABYTE = 1048576;
    public static final int SIZE_320 = 320;
    public static final int SIZE_360 = 360;
    public static final int SIZE_480 = 480;
    /**
     * Same value as SIZE_720.
     */
    public static final int SIZE_720_ALT = 720;
    public static final int SIZE_720 = 720;
    public static final int SIZE_1080 = 1080;
    public static final int SIZE_1440 = 1440;
    public static final int SIZE_2160 = 2160;

    /**
     * Compress {@link Bitmap} to file.
     *
     * @param bitmap        The bitmap to be compressed.
     * @param outfile       The output file path.
     * @param maxKilobyte   Max file size in kilobyte.
     * @param fileCallback  Callback.
     */
    public static void compressBitmapToFile(Bitmap bitmap, String outfile, int maxKilobyte,
                                            g_2 fileCallback) {

        Tiny.c_2 options = new Tiny.c_2();
        options.a = Bitmap.Config.RGB_565;
        options.g = maxKilobyte;
        options.i = outfile;

        Tiny.getInstance().source(bitmap).b().v(options).o(fileCallback);
    }

    /**
     * Compress {@link Bitmap}.
     *
     * @param bitmap        The bitmap to be compressed.
     * @param maxKilobyte   Max file size in kilobyte
     * @param fileCallback  Callback.
     */
    public static void compressBitmap(Bitmap bitmap, int maxKilobyte, g_2 fileCallback) {

        Tiny.c_2 options = new Tiny.c_2();
        options.a = Bitmap.Config.RGB_565;
        options.g = maxKilobyte;
        options.j = true;

        Tiny.getInstance().source(bitmap).b().v(options).o(fileCallback);
    }

    /**
     * maxByte is in bytes, unlike the kilobyte limits of the Tiny-based methods. Both sides are
     * divided by the same scale, so the aspect ratio holds up to one pixel of rounding.
     */
    public static void scaleAndCompressToFile(Bitmap bitmapOrg, String fileName, int maxByte, int fixedBound) {
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        float scale = calculateScale(width, height, fixedBound);

        // Example: 1920x1080 with fixedBound 720 gives scale 1.5 and a 1280x720 result. A
        // fixedBound above the short side gives a scale below 1 and enlarges the image.
        int scaledHeight =  Math.round(height / scale);
        int scaledWidth = Math.round(width / scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Rect rect = new Rect(0, 0, scaledWidth, scaledHeight);
        // A null source rect draws the whole original stretched into the scaled rect.
        canvas.drawBitmap(bitmapOrg, null, rect, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // The first loop pass re-encodes at 80, the same quality as above; later passes step down
        // by 10.
        int quatityCompress = 80;
        while (baos.toByteArray().length > maxByte && quatityCompress >= 0) {
            baos.reset();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quatityCompress,
                    baos);
            quatityCompress -= 10;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName);
            baos.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the intermediate bitmap is recycled; bitmapOrg stays owned by the caller.
        if (!scaledBitmap.isRecycled()) {
            scaledBitmap.recycle();
        }

    }

    /**
     * Compress the file.
     *
     * @param orgFile       The original file to be compressed.
     * @param outfileName   The name of the output file.
     * @param maxKilobyte   Max file size in kilobyte
     * @param fileCallback  Callback.
     */
    public static void compressFile(File orgFile, String outfileName,
                                    int maxKilobyte, g_2 fileCallback) {

        Tiny.c_2 options = new Tiny.c_2();
        options.a = Bitmap.Config.RGB_565;
        options.g = maxKilobyte;
        options.i = outfileName;

        Tiny.getInstance().source(orgFile).b().v(options).o(fileCallback);
    }

    /**
     * Same options as compressFile, but the source is given as a path string.
     */
    public static void compressFilePath(String orgFilePath, String outfileName,
                                        int maxKilobyte, g_2 fileCallback) {

        Tiny.c_2 options = new Tiny.c_2();
        options.a = Bitmap.Config.RGB_565;
        options.g = maxKilobyte;
        options.i = outfileName;

        Tiny.getInstance().source(orgFilePath).b().v(options).o(fileCallback);
    }

    /**
     * Compress files.
     *
     * @param files         Array of file paths.
     * @param outfileName   The name of the output file.
     * @param maxKilobyte   Max file size in kilobyte.
     * @param fileCallback  Callback.
     */
    public static void compressFiles(String[] files, String outfileName,
                                     int maxKilobyte, f_2 fileCallback) {

        Tiny.c_2 options = new Tiny.c_2();
        options.a = Bitmap.Config.RGB_565;
        options.g = maxKilobyte;

        options.i = outfileName;
        Tiny.getInstance().source(files).d().v(options).o(fileCallback);
    }

    /**
     * Scale factor that brings the shorter side down to {@code fixedBound}; 1 if not positive.
     */
    private static float calculateScale(int width, int height, int fixedBound) {
        // Scale is the shorter side divided by fixedBound; the *100 and /100 steps cancel out. For
        // 1080 and 720: 108000/720 = 150, then 1.5.
        float scale = 0.0f;

        if (width > height)
            scale = height * 100.0f / fixedBound;
        else
            scale = width * 100.0f / fixedBound;
        scale = scale / 100.0f;
        // A zero-length short side gives 0 here, and that is mapped to 1 so callers never divide
        // by zero.
        if (scale <= 0) {
            scale = 1;
        }
        return scale;
    }

}
