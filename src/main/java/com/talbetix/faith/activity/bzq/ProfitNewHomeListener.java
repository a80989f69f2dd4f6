/*
 * Handles the home request for BZQMain. Error code 0 passes the data to bindHomeData, and success,
 * a non-zero code and a request error each finish the refresh with 0 or 1.
 */
package com.talbetix.faith.activity.bzq;

import com.talbetix.faith.network.bean.ProfitNewHomeData;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class ProfitNewHomeListener extends RequestListener {

	final BZQMain page;

	ProfitNewHomeListener(final BZQMain page) {
		this.page = page;
	}

    public void onHomeDataReceived(ProfitNewHomeData t) {
        if (t.getErrCode() == 0) {
            page.bindHomeData(t);
            // 0 表示刷新成功
            page.refreshLayout.refreshFinish(0);
        } else {
            // 1 表示刷新失败
            page.refreshLayout.refreshFinish(1);
        }
	}

	@Override
	public void handlerError(int e) {
		 // An error shows a toast built from the error code before the refresh is marked failed.
		 ToastUtil.showError(page.mContext, e);
		 page.refreshLayout.refreshFinish(1);
	}

	@Override
	public void handlerSuccess(Object t) {
		onHomeDataReceived((ProfitNewHomeData) t);
	}
}
