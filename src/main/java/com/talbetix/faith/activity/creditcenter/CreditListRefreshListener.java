/*
 * Handles pull-down refresh on the ranking list by showing a toast and rerunning the activity's
 * processLogic, which sends a new rank request. CreditListRequestListener ends the refresh when
 * the reply arrives.
 */
package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.TalbetixListView;

class CreditListRefreshListener extends TalbetixListView.DownRefreshListener {
    final CreditCenterListActivity activity;

    CreditListRefreshListener(CreditCenterListActivity creditcenterlistactivity) {
        activity = creditcenterlistactivity;
    }

    @Override
    public void onRefresh() {
        ToastUtil.showToast(activity.mContext, "\u5237\u65B0\u5B8C\u6210");
        activity.processLogic();
    }
}
