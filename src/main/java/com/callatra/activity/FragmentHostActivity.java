/*
 * Base for screens that host one fragment in vg_fragment_host. Subclasses supply only the title
 * and the fragment. onCreate builds the fragment once and keeps it, so later activity results can
 * be forwarded to it. Back and finish both close the screen with the right-hand slide.
 */
package com.callatra.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * A screen that shows one fragment under its toolbar title (activity_fragment_host), hands its
 * results on to that fragment and closes to the right.
 */
public abstract class FragmentHostActivity extends BaseActivity {

    private Fragment hostedFragment;

    protected abstract int getTitleRes();

    /** The fragment to show, or null when the screen shows none. */
    protected abstract Fragment createFragment();

    @Override
    public void finish() {
        super.finish();

        // This must follow finish() so that the exit animation replaces the default one.
        overridePendingTransition(R.anim.none, R.anim.hide_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The fragment is null when createFragment returned none.
        if(hostedFragment != null) {
            hostedFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish() so it gets the same closing animation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_host);
        setToolbarTitleRes(getTitleRes());

        hostedFragment = createFragment();
        // With no fragment, the host area stays empty and the toolbar title is still set.
        if (hostedFragment == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vg_fragment_host, hostedFragment);
        fragmentTransaction.commit();
    }
}
