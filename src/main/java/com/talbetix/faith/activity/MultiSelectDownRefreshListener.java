/*
 * Pull-down refresh hook: passes itself to loadItems, which clears the list because of this type,
 * and later gets onComplete through finishLoad.
 */
package com.talbetix.faith.activity;

import com.talbetix.faith.view.TalbetixListView;

class MultiSelectDownRefreshListener extends TalbetixListView.DownRefreshListener {
    final MultiSelectActivity activity;

    MultiSelectDownRefreshListener(MultiSelectActivity multiSelectActivity) {
        activity = multiSelectActivity;
    }

    @Override
    public void onRefresh() {
        activity.loadItems(this);
    }
}
