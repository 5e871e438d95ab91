/*
 * Opens the image preview screen, passing the title and image address as the "TITLE" and "IMAGE"
 * intent extras through ActivityUtils.
 */
package com.callatra.util;

import android.app.Activity;
import android.content.Intent;

import com.callatra.activity.more.ImagePreviewActivity;

/**
 * 이미지 크게보기. Opens ImagePreviewActivity, which shows the image zoomable under the title.
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * imageUrl is a web address or a file URI ("file:///..."); the preview screen reports an
     * empty one itself.
     */
    public static void showImageDialog(Activity activity, String title, String imageUrl) {
        // Without an activity there is no context to build the intent from, so the call is dropped
        // silently.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("IMAGE", imageUrl);
        ActivityUtils.startActivity(activity, intent);
    }
}
