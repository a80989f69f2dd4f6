/*
 * Load-more hook: passes itself to loadItems, which appends 15 items without clearing and later
 * completes this listener through finishLoad.
 */
package com.talbetix.faith.activity;

import com.talbetix.faith.view.TalbetixListView;

class MultiSelectUpLoadListener extends TalbetixListView.UpLoadDataListener {
    final MultiSelectActivity activity;

    MultiSelectUpLoadListener(MultiSelectActivity multiSelectActivity) {
        activity = multiSelectActivity;
    }

    @Override
    public void onLoad() {
        activity.loadItems(this);
    }
}
