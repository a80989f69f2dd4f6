/*
 * Receives paged fund-detail list results for BZQFundDetailCenterActivity. A non-null list goes to
 * handleProfitResult. A null result or an error ends both the load-more and the refresh
 * indicators, passing true on null and false on error, and an error also shows a toast.
 */
package com.talbetix.faith.activity.bzq;

import com.talbetix.faith.network.bean.ProfitListItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FundDetailListListener extends RequestListener {

	final BZQFundDetailCenterActivity activity;

	FundDetailListListener(final BZQFundDetailCenterActivity activity) {
		this.activity = activity;
	}

	public void onListLoaded(TList<ProfitListItem> t) {

        if (t != null) {
            activity.handleProfitResult(t);
        } else {
            activity.loadMoreListener.onComplete(true);
            activity.refreshListener.onComplete(true);

        }

    }

    @Override
    public void handlerError(int e) {
        ToastUtil.showError(activity.mContext, e);
        activity.loadMoreListener.onComplete(false);
        activity.refreshListener.onComplete(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlerSuccess(Object t) {
        // Assumes the request delivers a TList of ProfitListItem; the cast is unchecked because
        // the generic type is erased.
        onListLoaded((TList<ProfitListItem>) t);

    }

}
