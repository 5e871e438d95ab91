/*
 * Counts down three minutes for an authentication code entry and reports through a Listener. Each
 * second it sends the remaining time as mm:ss. It sends the state on start (1), on expiry (0) and
 * on every setState. Only one CountDownTimer is live at a time, because start and setState cancel
 * the previous one first.
 */
package com.callatra.adapter;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * 인증번호 입력 시간을 센다.
 * 상태 0: 요청 전 (시간이 다 되면 다시 0), 1: 진행 중, 2: 인증 완료 (호출하는 쪽이 setState(2)).
 */
public class AuthTimer {

    // 인증번호 유효 시간 3분
    private static final long LIMIT_MILLIS = 3 * 60 * 1000L;

    public interface Listener {
        void onStateChanged(int state);

        void onTimeText(String text);
    }

    private final Listener listener;
    private CountDownTimer timer;

    public AuthTimer(Listener listener) {
        this.listener = listener;
    }

    /** 처음부터 다시 센다. */
    public void start() {
        // Cancelling first means a repeated start restarts from three minutes instead of running
        // two timers.
        cancel();
        listener.onStateChanged(1);
        timer = new CountDownTimer(LIMIT_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds. For example, 179,400 ms becomes
                // 180 s, shown as "03:00".
                long seconds = (millisUntilFinished + 999) / 1000;
                listener.onTimeText(String.format(Locale.KOREA, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // The last tick may not land exactly on zero, so expiry writes "00:00" explicitly.
                listener.onTimeText("00:00");
                // 시간이 지나면 인증번호를 다시 요청해야 한다.
                listener.onStateChanged(0);
            }
        }.start();
    }

    /** 타이머를 멈추고 상태를 바꾼다. */
    public void setState(int state) {
        cancel();
        listener.onStateChanged(state);
    }

    /**
     * Clearing the field lets a later cancel or start do nothing extra.
     */
    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
