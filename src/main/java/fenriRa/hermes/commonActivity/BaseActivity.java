/*
 * Base activity that keeps the screen on, creates one non-cancelable loading dialog per screen and
 * sets up a toolbar whose navigation icon closes the screen. onCreate must run before
 * showProgress, hideProgress or the toolbar setters, because it creates the dialog and sets
 * context. Subclasses call setToolbarTitle or setToolbarTitleRes once their layout holds a view
 * with the id ViewIdRes.toolbar.
 */
package fenriRa.hermes.commonActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseActivity extends AppCompatActivity {

    protected Logger logger = LoggerFactory.getLogger(getClass());
    protected final String tag = getClass().getSimpleName();
    protected Activity activity;
    protected Context context;
    /**
     * Created in onCreate; until then showProgress and hideProgress do nothing because of their
     * null checks.
     */
    private LoadingDialog progressDialog;

    /**
     * Sends the toolbar's navigation click to onBackPressed, which here finishes the activity.
     */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    public void hideProgress() {

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * A dialog that is already visible is left as is, so repeated calls from several fragments do
     * nothing extra.
     */
    public void showProgress() {

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                return;
            }

            progressDialog.show();
        }
    }

    protected void setToolbarTitleRes(int labelId) {
        // Reads the context field set in onCreate; calling this before onCreate throws a
        // NullPointerException.
        setupToolbar(context.getString(labelId), NavigationIconRes.navigationIcon);
    }

    protected void setToolbarTitle(String title) {
        setupToolbar(title, NavigationIconRes.navigationIcon);
    }

    protected void setupToolbar(String title, int navigationIcon) {
        // If the current layout has no view with this id, findViewById returns null and the
        // listener call below throws.
        Toolbar toolbar = (Toolbar)findViewById(ViewIdRes.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener( v -> onNavigationClick(v));
        // The toolbar settings apply only when getSupportActionBar() returns non-null.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(navigationIcon);
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while any screen built on this base is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = this;
        this.activity = this;

        progressDialog = new LoadingDialog(this);
        // With both flags off, neither the back key nor a touch outside closes the dialog; only
        // hideProgress does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
