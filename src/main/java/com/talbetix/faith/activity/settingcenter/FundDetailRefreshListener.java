/*
 * Pull-down refresh for FundDetailCenterActivity: it sets paging back to page 1, empties the rows
 * on screen and requests the first page again.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class FundDetailRefreshListener extends TalbetixListViewHideListener.DownRefreshCallback {
    final FundDetailCenterActivity activity;

    FundDetailRefreshListener(FundDetailCenterActivity fundDetailCenterActivity) {
        activity = fundDetailCenterActivity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        // If the list or the adapter is still null, only the clearing is skipped; page 1 is loaded
        // either way.
        if (activity.fundDetails != null && activity.adapter != null) {
            activity.fundDetails.clear();
            // Handing the emptied list to the adapter and notifying it makes the view drop the old
            // rows before the new reply arrives.
            activity.adapter.setItems(activity.fundDetails);
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadPage(activity.pageIndex);
    }
}
