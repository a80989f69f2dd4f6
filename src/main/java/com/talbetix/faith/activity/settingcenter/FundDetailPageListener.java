/*
 * Callback for one page request of FundDetailCenterActivity's fund list; pageIndex 1 marks the
 * first page. A non-null list goes to the activity. A null list on page 1 shows the empty state
 * and finishes both refresh and load-more; on later pages it only finishes load-more. Errors show
 * a toast and finish refresh on page 1.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.FundDetail;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FundDetailPageListener extends RequestListener {
    final FundDetailCenterActivity activity;
    private final int pageIndex;

    FundDetailPageListener(FundDetailCenterActivity fundDetailCenterActivity, int i) {
        activity = fundDetailCenterActivity;
        pageIndex = i;
    }

    public void handleFundList(TList<FundDetail> tlist) {
        if (tlist != null) {
            activity.handleFundList(tlist);
        } else if (pageIndex == 1) {
            activity.showEmptyState();
            activity.downRefreshCallback.finishRefresh(true);
            activity.upLoadCallback.finishLoad(true);
        } else {
            activity.upLoadCallback.finishLoad(true);
        }
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity.mContext, i);
        if (pageIndex == 1) {
            activity.downRefreshCallback.finishRefresh(true);
        }
        // A failed later page is not the end of the list: load-more asks for it again.
        activity.upLoadCallback.finishLoad(pageIndex == 1);
    }

    @Override
    public void handlerSuccess(Object obj) {
        // Unchecked cast: a success result that is not a TList throws ClassCastException here.
        handleFundList((TList) obj);
    }
}
