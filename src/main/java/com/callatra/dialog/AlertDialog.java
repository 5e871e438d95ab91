/*
 * Shows a title and message taken from the launching intent's TITLE and MSG extras, in an activity
 * with a transparent window background, and closes when the close button is tapped. An empty or
 * missing message stops it before any layout is inflated. An empty title falls back to a string
 * resource.
 */
package com.callatra.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.callatra.session.MannaApp;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * Dialog showing a titled message with a close button.
 */
public class AlertDialog extends BaseActivity {

    /**
     * Every click is routed to onCloseClick, which finishes only for the close button's id.
     */
    private View.OnClickListener clickListener = buttonView -> onCloseClick(buttonView);

    private void onCloseClick(View buttonView) {
        if (buttonView.getId() == R.id.btn_close)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("TITLE");
        String msg = getIntent().getStringExtra("MSG");

        // This check runs before setContentView, so an empty message shows a toast and finishes
        // without inflating the layout. The return keeps the findViewById calls below from running
        // against a layout that was never set.
        if (AppUtility.isEmptyValue(msg)) {
            Toast.makeText(MannaApp.getAppContext(), "내용이 없습니다", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_alert);

        if (AppUtility.isEmptyValue(title)) {
            title = MannaApp.getAppContext().getString(R.string.alert);
        }
        ((TextView) findViewById(R.id.tv_top_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message_content)).setText(msg);
        findViewById(R.id.btn_close).setOnClickListener(clickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
