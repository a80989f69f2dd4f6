package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class LendMoneyRequestListener extends RequestListener {
    public void onRankLoaded(TList<TCreditCenter> list) {
        // Only error code 0 updates the list. Other codes end the refresh as failed.
        if (list.getErrCode().intValue() == 0) {
            activity.showRankList(list);
            activity.listView.finishRefresh(true);
        } else {
            activity.listView.finishRefresh(false);
        }
    }

    @Override
    public void handlerError(int resultCode) {
        // An error shows a toast and ends the refresh, and the list keeps its rows.
        ToastUtil.showError(activity.mContext, resultCode);
        activity.listView.finishRefresh(false);
    }

    @Override
    public void handlerSuccess(Object result) {
        onRankLoaded((TList<TCreditCenter>) result);
    }

    final LendMoneyRankActivity activity;

    LendMoneyRequestListener(LendMoneyRankActivity lendmoneyrankactivity) {
        activity = lendmoneyrankactivity;
    }
}
