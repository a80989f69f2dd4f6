/*
 * Pull-down refresh callback that resets pageIndex to 1, then calls requestNextPage.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class RefreshListener extends TalbetixListViewHideListener.DownRefreshCallback {
    final AApartyActivity activity;

    RefreshListener(AApartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Set first so the list listener's pageIndex checks treat the answer as a first page.
        activity.pageIndex = 1;
        this.activity.requestNextPage();
    }
}
