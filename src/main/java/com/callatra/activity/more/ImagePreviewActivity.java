/*
 * Shows an image in a zoomable PhotoView, loaded through Glide from the "IMAGE" intent extra, with
 * the toolbar title taken from "TITLE". An empty URL, or a failed load, shows a message and closes
 * the screen, while a successful load hides the progress.
 */
package com.callatra.activity.more;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * Both callbacks return false, so Glide still updates the target itself, setting the image or
     * the error drawable.
     */
    private RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            MessageHelper.showToast(R.string.error_message);
            // A failed load closes the preview right after the error message.
            finish();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            hideProgress();
            return false;
        }
    };

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_preview);

        Intent intent = getIntent();

        setToolbarTitle(intent.getStringExtra("TITLE"));

        String imageUrl = intent.getStringExtra("IMAGE");
        // Returns before any view lookup or Glide request is made.
        if(AppUtility.isEmptyString(imageUrl)) {
            MessageHelper.showToast(R.string.image_view_empty_url);
            finish();

            return;
        }

        PhotoView photoView = findViewById(R.id.iv_pic);

        AppLogger.logDebug(tag, "mImageUrl:" + imageUrl);
        // Built on the application context, so the request is tied to the application and not to
        // this activity's lifecycle.
        RequestBuilder request = Glide.with(MannaApp.getAppContext()).load(Uri.parse(imageUrl));
        request.listener(imageLoadListener);

        ((RequestBuilder) request.error(R.drawable.nodata)).into(photoView);
    }
}
