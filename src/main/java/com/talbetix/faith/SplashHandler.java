/*
 * Handles SplashActivity's delayed message. What 1 starts MainActivity2 with isPopWindow false and
 * finishes the splash; other codes do nothing.
 */
package com.talbetix.faith;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity2.class);
                intent.putExtra("isPopWindow", false);
                activity.startActivity(intent);
                // This calls SplashActivity's overridden finish, which adds the fade transition.
                activity.finish();
            }
        }

    }
}
