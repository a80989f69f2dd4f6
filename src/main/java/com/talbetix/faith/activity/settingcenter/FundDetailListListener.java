/*
 * Receives the detail-list reply for FundDetailCenterXqActivity. A non-null list is passed to
 * handleItemList, and a request error becomes an error toast chosen by its code. On success, error
 * and null reply alike, the pull-down refresh and load-more indicators are finished with true, so
 * neither is left running whatever the outcome.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.TFundDetailItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FundDetailListListener extends RequestListener {
    final FundDetailCenterXqActivity activity;

    FundDetailListListener(FundDetailCenterXqActivity fundDetailCenterXqActivity) {
        activity = fundDetailCenterXqActivity;
    }

    public void handleFundList(TList<TFundDetailItem> tlist) {
        if (tlist != null) {
            activity.handleItemList(tlist);
        }
        activity.downRefreshCallback.finishRefresh(true);
        activity.upLoadCallback.finishLoad(true);
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity.mContext, i);
        activity.downRefreshCallback.finishRefresh(true);
        activity.upLoadCallback.finishLoad(true);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleFundList((TList) obj);
    }
}
