/*
 * Runs the app from its launcher screen against a local stub server and follows it screen by
 * screen. It starts the server, installs the permission library's provider and grants the
 * permissions the intro asks for, then builds IntroActivity. For up to five screens it waits until
 * the current one finishes or starts another, prints its visible texts, and builds the activity
 * named by its next intent. The last screen reached is drawn to a PNG, and the server is stopped
 * in the finally block whatever happens.
 */
package com.callatra;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callatra.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The program's start (README: "Start the program"): the stub server on this machine, then the launcher activity
 * under Robolectric, followed through the screens it starts. Prints each screen's visible texts and writes a PNG of
 * the last one to target/screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(StubServer.DEFAULT_PORT).start();
        try {
            Robo.installProviders();
            // the user grants the permissions that the intro asks for
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
            // At most five screens are followed, so a chain that keeps starting screens still
            // ends. The loop also stops when a screen starts nothing, or starts an intent with no
            // component.
            for (int screen = 0; screen < 5; screen++) {
                Activity current = activity;
                // current is an effectively final copy, because the lambda cannot capture
                // activity, which the loop reassigns. waitFor gives up after thirty seconds, and
                // the screen is printed either way.
                Robo.waitFor(() -> current.isFinishing() || shadowOf(current).peekNextStartedActivity() != null);
                print(activity);
                // getNextStartedActivity consumes the intent that the wait only peeked at, so the
                // same intent is never followed twice.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null || next.getComponent() == null) break;
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            draw(activity);
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in parentheses instead: an empty field with hint X
            // prints "(X)", and one with no hint prints "(null)".
            String value = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println("   " + view.getClass().getSimpleName() + ": " + value);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void draw(Activity activity) {
        try {
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. A zero width or height makes
            // createBitmap throw, and the catch below reports that.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/screen.png");
        } catch (Throwable e) {
            System.out.println("screen not drawn: " + e);
        }
    }
}
