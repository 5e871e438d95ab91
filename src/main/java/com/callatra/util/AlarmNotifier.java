/*
 * Plays a one-shot notification sound from a raw resource; the alarm_sound preference counts as on
 * when it was never set, and each call makes its own MediaPlayer that frees itself when done.
 */
package com.callatra.util;

import android.media.MediaPlayer;

import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;

/**
 * 알림음.
 * Plays a raw sound resource once while the sound setting (alarm_sound) is on.
 */
public class AlarmNotifier {

    private static final String TAG = AlarmNotifier.class.getSimpleName();

    public static void playSound(int rawResId) {
        if (!PrefsStore.getInstance().getBoolean("alarm_sound", true)) {
            return;
        }
        try {
            MediaPlayer player = MediaPlayer.create(MannaApp.getAppContext(), rawResId);
            // create returns null when the resource cannot be prepared.
            if (player == null) {
                return;
            }
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            AppLogger.logError(TAG, "playSound", e);
        }
    }
}
