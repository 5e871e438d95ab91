/*
 * Returns the width in pixels of the activity's default display, read into a fresh DisplayMetrics.
 */
package app.util.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 화면 크기.
 */
public class ScreenUtil {

    /** 화면 너비 (px) */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
