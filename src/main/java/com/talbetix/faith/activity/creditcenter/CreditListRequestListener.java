/*
 * Receives the rank-list reply for CreditCenterListActivity. A success result is cast and passed
 * to onRankLoaded, while a failure shows an error toast. Both paths end the pull-down refresh and
 * hide the loading animation that loadViewLayout started.
 */
package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class CreditListRequestListener extends RequestListener {
    public void onRankLoaded(TList<TCreditCenter> list) {
        // Only error code 0 updates the rows. Other codes leave the list as it was and end the
        // refresh as failed.
        if (list.getErrCode().intValue() == 0) {
            activity.showRankList(list);
            activity.listView.finishRefresh(true);
        } else {
            activity.listView.finishRefresh(false);
        }
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerError(int resultCode) {
        ToastUtil.showError(activity.mContext, resultCode);
        activity.listView.finishRefresh(false);
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerSuccess(Object result) {
        // A result that is not a TList would throw ClassCastException here.
        onRankLoaded((TList<TCreditCenter>) result);
    }

    final CreditCenterListActivity activity;

    CreditListRequestListener(CreditCenterListActivity creditcenterlistactivity) {
        activity = creditcenterlistactivity;
    }
}
