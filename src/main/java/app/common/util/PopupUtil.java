package app.common.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dy.com.dyapp.util.ImageBlur;

/**
 * Readies a bottom popup's view for the place it will take on screen: its background becomes the
 * blurred strip of the calling screen it covers, from y (px from the window's top), height px
 * tall.
 */
public class PopupUtil {

    private PopupUtil() {
    }

    public static void positionPopup(Context context, View view, int y, int height) {
        view.setBackground(new BitmapDrawable(context.getResources(),
                ImageBlur.blurBitmap(context, ImageBlur.captureView(context, view, y, height), 0.9f, 10)));
    }
}
