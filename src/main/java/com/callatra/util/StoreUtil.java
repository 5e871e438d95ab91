/*
 * Builds view intents for one fixed package name and starts them from the application context,
 * trying a second intent only when the first finds no handler.
 */
package com.callatra.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.callatra.session.MannaApp;

/**
 * 앱 설치 안내.
 * Opens the store page of the card reader app (kr.co.kicc.ecm): the market app when one is
 * installed, the web page otherwise.
 */
public class StoreUtil {

    private static final String ECM_PACKAGE = "kr.co.kicc.ecm";

    public static void openEcmStore() {
        Context context = MannaApp.getAppContext();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ECM_PACKAGE));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it startActivity throws.
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed app handles the market: scheme.
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ECM_PACKAGE));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
