/*
 * Full-screen progress dialog drawn from a custom layout with the ThemeRes.progressTheme theme;
 * BaseActivity keeps one per activity.
 */
package fenriRa.hermes.commonActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context, ThemeRes.progressTheme);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The window size is set after super.onCreate so that the dialog stretches over the whole
        // screen around progressLayout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(LayoutRes.progressLayout);
    }

    @Override
    public void onBackPressed() {
        // The back key does not close the loading dialog.
        return;
    }
}
