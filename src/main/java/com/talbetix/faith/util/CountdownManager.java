/*
 * Shares one countdown across the app through a lazily created singleton. startCountdown builds
 * and starts an Android CountDownTimer whose callbacks are forwarded to whichever listener is set
 * when each callback fires, and stopCountdown cancels it. splitDuration turns a remaining time in
 * milliseconds into padded hour, minute and second strings for display.
 */
package com.talbetix.faith.util;

import android.os.CountDownTimer;

/**
 * 倒计时管理类：单例
 */
public class CountdownManager {
    private static CountdownManager instance;
    private CountdownTimerImpl timer;
    /**
     * Read on every tick, so a listener set or replaced in the middle of a countdown receives the
     * remaining callbacks. While it is null, ticks and the finish are silent.
     */
    private CountdownListener listener;
    private boolean running = false;

    private CountdownManager() {

    }

    /**
     * Double-checked creation: the class lock is taken only while the instance is still null.
     */
    public static CountdownManager getInstance() {
        if (null == CountdownManager.instance) {
            synchronized (CountdownManager.class) {
                if (null == CountdownManager.instance) {
                    CountdownManager.instance = new CountdownManager();
                }
            }
        }
        return CountdownManager.instance;
    }

    public interface CountdownListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }

    /**
     * 倒计时实现类
     */
    private class CountdownTimerImpl extends CountDownTimer {
        public CountdownTimerImpl(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (null != CountdownManager.this.listener) {
                CountdownManager.this.listener.onFinish();
            }
            // Cleared after the listener has run. stopCountdown clears it as well when cancelling.
            CountdownManager.this.running = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != CountdownManager.this.listener) {
                CountdownManager.this.listener.onTick(millisUntilFinished);
            }
        }

    }

    /**
     * CountDownTimer delivers onTick and onFinish through a Handler on the thread that builds it,
     * so call this from a thread with a Looper, normally the main thread. Set the listener first
     * if the first tick must be seen.
     */
    public void startCountdown(long millisInFuture, long countDownInterval) {
        this.timer = new CountdownTimerImpl(millisInFuture, countDownInterval);
        this.timer.start();
        this.running = true;
    }

    /**
     * 需要监听函数，需要在主线程中实现
     * 
     * @param timerListener
     */
    public void setListener(CountdownListener timerListener) {
        this.listener = timerListener;
    }

    /** 停止倒计时 */
    public void stopCountdown() {
        if (null != this.timer) {
            this.timer.cancel();
            this.timer = null;
        }
        this.running = false;
    }

    /** 把数字补成两位 */
    private static String twoDigits(int n) {
        // Pads only values below 10, so 7 becomes "07" and 123 stays "123".
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** 把时间转换成时分秒 */
    public static String[] splitDuration(final long durationInMillis) {
        long totalSeconds = 0;
        totalSeconds = durationInMillis / 1000;
        String seconds = CountdownManager.twoDigits((int) (totalSeconds % 60));
        totalSeconds = totalSeconds / 60;
        String minutes = CountdownManager.twoDigits((int) (totalSeconds % 60));
        totalSeconds = totalSeconds / 60;
        String hours = CountdownManager.twoDigits((int) (totalSeconds));
        return new String[]{hours, minutes, seconds};
    }

}
