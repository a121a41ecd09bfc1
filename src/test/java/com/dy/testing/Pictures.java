package com.dy.testing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Test support: pictures as a device holds them (a camera file, the album folder DCIM/Camera). */
public final class Pictures {

    private Pictures() {
    }

    /**
     * Lays out the device's storage as a phone has it: the public folders (Pictures, DCIM) inside
     * the external storage that FileProvider's external-path names (Robolectric keeps them apart).
     */
    public static void deviceStorage() {
        File pub = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(pub.toPath());
        // FileProvider keeps the roots it read for the life of the class: forget those of an earlier test's storage
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture of one colour, as PNG (large) or JPEG. */
    public static void write(OutputStream out, int width, int height, int color, boolean png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
    }

    /** A picture in the album folder the album screen lists. */
    public static File inAlbum(String name, int color) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        write(new FileOutputStream(file), 600, 800, color, true);
        return file;
    }

    /** The folder the app keeps its pictures in. */
    public static File appDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dyapp");
    }

    public static boolean isJpeg(File file) throws Exception {
        byte[] head = new byte[2];
        java.io.FileInputStream in = new java.io.FileInputStream(file);
        int n = in.read(head);
        in.close();
        return n == 2 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8;
    }

    public static Bitmap decode(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static boolean isRed(int pixel) {
        return Color.red(pixel) > 170 && Color.green(pixel) < 90 && Color.blue(pixel) < 90;
    }
}
