/*
 * Posted with a delay by SplashActivity; it sends message 1 to the activity's splash handler.
 */
package com.talbetix.faith;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.splashHandler.sendEmptyMessage(1);
    }
}
