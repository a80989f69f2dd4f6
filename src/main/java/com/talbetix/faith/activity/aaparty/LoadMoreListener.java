/*
 * Load-more callback that calls requestNextPage without touching pageIndex, unlike
 * RefreshListener, which first resets it to 1.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class LoadMoreListener extends TalbetixListViewHideListener.UpLoadCallback {
    final AApartyActivity activity;

    LoadMoreListener(AApartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.requestNextPage();
    }
}
