package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class LendMoneyRequestListener extends RequestListener {
    public void onRankLoaded(TList<TCreditCenter> list) {
        // Only error code 0 updates the list and ends the refresh. Other codes change nothing.
        if (list.getErrCode().intValue() == 0) {
            activity.showRankList(list);
            activity.listView.finishRefresh(true);
        }
    }

    @Override
    public void handlerError(int resultCode) {
        // An error only shows a toast, and the list keeps its rows.
        ToastUtil.showError(activity.mContext, resultCode);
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
