package app.common.util;

import android.content.Context;

/**
 * Height of the navigation bar in pixels, 0 when the device has none.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getNavigationBarHeight(Context context) {
        int showId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId > 0 && !context.getResources().getBoolean(showId)) {
            return 0;
        }
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
