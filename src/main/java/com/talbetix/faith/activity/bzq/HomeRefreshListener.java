/*
 * Pull-down refresh for BZQMain2; the load-more callback does nothing.
 */
package com.talbetix.faith.activity.bzq;

import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

class HomeRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    final BZQMain2 host;

    HomeRefreshListener(final BZQMain2 host) {
        this.host = host;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        host.monthIndex = -1;
        // monthIndex must be -1 before processLogic runs, so that spareMoneyView is registered
        // again and showHomeData reselects the latest month.
        host.processLogic();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }
}
