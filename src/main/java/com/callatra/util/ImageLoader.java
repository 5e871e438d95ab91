/*
 * Shows a file or web image in an ImageView through Glide, falling back to the no-data drawable
 * when the load fails.
 */
package com.callatra.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.o2osys.baro_manager.R;

/**
 * 이미지 표시 (Glide). Loads a file or web image into an ImageView; a failed load shows the
 * no-data image.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Uri uri, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Glide.with reads the view's context, which is why a null view returns before it.
        Glide.with(imageView.getContext())
                .load(uri)
                .error(R.drawable.nodata)
                .into(imageView);
    }
}
