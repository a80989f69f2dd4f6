/*
 * Handles pull-down refresh on the dishonest board: it shows a toast, resets pageIndex to 1 and
 * reruns processLogic. Page 1 makes showBoardList clear the old rows and call finishRefresh.
 */
package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.TalbetixListView;

class DishonestRefreshListener extends TalbetixListView.DownRefreshListener {
    final CreditCenterDishonestActivity activity;

    DishonestRefreshListener(CreditCenterDishonestActivity creditcenterdishonestactivity) {
        activity = creditcenterdishonestactivity;
    }

    @Override
    public void onRefresh() {
        ToastUtil.showToast(activity.mContext, "\u5237\u65B0\u5B8C\u6210");
        // This must be set before processLogic, because the request reads pageIndex when it is
        // sent.
        activity.pageIndex = 1;
        activity.processLogic();
    }
}
