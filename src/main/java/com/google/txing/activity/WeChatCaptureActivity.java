/*
 * Runs one scan per launch. init stores the callback in a static field and starts this activity,
 * and onCreate asks the system camera to write a photo to a cache file. onActivityResult then
 * decodes that photo and passes the text to the callback, clears the callback and finishes.
 * Because the callback is static, a second init before the first result replaces the first
 * callback.
 */
package com.google.txing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.txing.callback.ScanResultCallback;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

/**
 * The code scanner: the camera takes a picture of the code, which is decoded with zxing, and the text goes to the
 * callback given to {@link #init}.
 */
public class WeChatCaptureActivity extends Activity {

    private static final int TAKE_PICTURE = 1;
    private static ScanResultCallback callback;
    private File picture;

    /**
     * Opens the scanner; requestCode is unused when negative, title names the screen.
     */
    public static void init(Activity activity, ScanResultCallback resultCallback, int requestCode, String title) {
        callback = resultCallback;
        activity.startActivity(new Intent(activity, WeChatCaptureActivity.class).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // The path is rebuilt on every create, so after the activity is recreated it still points
        // at the file the camera was told to write.
        picture = new File(getExternalCacheDir(), "scan.jpg");
        // On a restore, the camera was already launched earlier, so it is not started a second
        // time.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI comes from a FileProvider whose authority is the package name plus ".provider";
        // getUriForFile throws IllegalArgumentException if that provider does not cover the
        // external cache directory.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", picture));
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture skips the callback, but the callback is still cleared and the screen
        // still closes.
        if (resultCode == RESULT_OK && callback != null) {
            callback.onResult(decode(BitmapFactory.decodeFile(picture.getAbsolutePath())));
        }
        callback = null;
        finish();
    }

    /**
     * Reads the bitmap as ARGB ints with a row stride equal to its width, passes them to zxing as
     * luminance and returns the decoded QR text. A missing photo or any decode failure, such as a
     * picture with no QR code, gives null.
     */
    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The array holds one int per pixel at full photo size; a 4000 x 3000 picture needs 12
        // million ints, about 48 MB.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
