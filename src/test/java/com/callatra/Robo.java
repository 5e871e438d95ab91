package com.callatra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** What the host does for the app under Robolectric, and waiting for replies from the stub server. */
public final class Robo {

    private Robo() {
    }

    /** Android installs the manifest's content providers before the app runs; Robolectric leaves it to the host. */
    public static void installProviders() {
        Robolectric.setupContentProvider(TedPermissionProvider.class, "com.callatra.tedpermissionprovider");
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
