/*
 * Handles pull-down refresh on LendMoneyRankActivity by logging a debug line and rerunning
 * processLogic. LendMoneyRequestListener ends the refresh when the reply arrives.
 */
package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.view.TalbetixListView;

class LendMoneyRefreshListener extends TalbetixListView.DownRefreshListener {
    final LendMoneyRankActivity activity;

    LendMoneyRefreshListener(LendMoneyRankActivity lendmoneyrankactivity) {
        activity = lendmoneyrankactivity;
    }

    @Override
    public void onRefresh() {
        LogUtil.d("LHF", "\u5237\u65B0\u5B8C\u6210");
        activity.processLogic();
    }
}
