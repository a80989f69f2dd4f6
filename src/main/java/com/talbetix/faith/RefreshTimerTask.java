/*
 * Timer task that, on the timer's thread, posts an empty message to the AutoRefresher's handler
 * unless a refresh is already running.
 */
package com.talbetix.faith;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final MainActivity2.AutoRefresher refreshTask;

    RefreshTimerTask(MainActivity2.AutoRefresher autoRefresher) {
        refreshTask = autoRefresher;
    }

    @Override
    public void run() {
        if (refreshTask.isRunning == false) {
            refreshTask.handler.sendEmptyMessage(0);
        }
    }
}
