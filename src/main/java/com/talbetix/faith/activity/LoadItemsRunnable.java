/*
 * Posted with a delay by MultiSelectActivity.loadItems; when run on the UI thread, it passes the
 * waiting refresh or load-more listener to finishLoad, which completes it and redraws the list.
 */
package com.talbetix.faith.activity;

import com.talbetix.faith.view.TalbetixListView;

class LoadItemsRunnable implements Runnable {
    final MultiSelectActivity activity;
    private final TalbetixListView.CompleteListener task;

    LoadItemsRunnable(MultiSelectActivity multiSelectActivity, TalbetixListView.CompleteListener task) {
        activity = multiSelectActivity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.finishLoad(task);

    }
}
