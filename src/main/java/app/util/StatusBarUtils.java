package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of a screen. setStatusBar(activity, useThemeColor, lightIcons): with useThemeColor
 * the bar keeps the theme's colour, otherwise it turns transparent and the screen draws beneath
 * it; with lightIcons the icons stay white, otherwise they turn dark for a light page.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean lightIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!useThemeColor) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (!lightIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setStatusBarStyle(Activity activity, boolean useThemeColor, boolean lightIcons) {
        setStatusBar(activity, useThemeColor, lightIcons);
    }

    public static void setStatusBarMode(Activity activity, boolean useThemeColor, boolean lightIcons) {
        setStatusBar(activity, useThemeColor, lightIcons);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
