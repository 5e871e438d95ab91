/*
 * Hides the soft keyboard through the system input method service and reports whether anything was
 * hidden.
 */
package com.callatra.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 소프트 키보드 유틸리티.
 */
public class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * 키보드 숨기기. True when the keyboard was shown for view's window and is now hidden.
     */
    public static boolean hide(Context context, View view) {
        if (context == null || view == null) {
            return false;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return false;
        }
        // Only the view's window token is used, so any attached view in the window works; flag 0
        // places no limit on which keyboard state gets hidden.
        return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
