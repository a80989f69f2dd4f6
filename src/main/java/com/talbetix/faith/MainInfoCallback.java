/*
 * Parses MainActivity2's main info JSON and hands it to the activity. After both positive and
 * negative messages it creates a new AutoRefresher and starts its timer, so refreshing goes on.
 */
package com.talbetix.faith;

import com.talbetix.faith.bean.MainActivityInfo;
import com.talbetix.faith.util.MessageHandler;
import com.google.gson.Gson;

class MainInfoCallback extends MessageHandler {

    final MainActivity2 activity;

    MainInfoCallback(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onPositiveMessage(int what, int arg1, int arg2, Object obj) {
        // Parse failures are caught and printed, so a bad payload still reaches the timer restart
        // below.
        try {
            Gson gson = new Gson();
            MainActivityInfo mainActivityInfo = gson.fromJson(obj.toString(),
                    MainActivityInfo.class);
            activity.onMainInfoLoaded(mainActivityInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.autoRefresher = activity.new AutoRefresher();
        activity.autoRefresher.startTimer();
    }

    @Override
    public void onNegativeMessage(int what, int arg1, int arg2, Object obj) {
        activity.autoRefresher = activity.new AutoRefresher();
        activity.autoRefresher.startTimer();
    }
}
