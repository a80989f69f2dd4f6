/*
 * Handles the BZQMain2 home request. Error code 0 stores and draws the data, and both success and
 * failure end the pull-down animation, with 0 for success and 1 for failure.
 */
package com.talbetix.faith.activity.bzq;

import com.talbetix.faith.network.bean.ProfitHomeData;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

/**
 * Handles home page request result.
 *
 */
class ProfitHomeListener extends RequestListener {

	final BZQMain2 host;

	ProfitHomeListener(final BZQMain2 host) {
		this.host = host;
	}

    public void onHomeDataLoaded(ProfitHomeData t) {
	    // A non-zero code keeps the earlier homeData, so the arrow clicks still redraw the
	    // previous response.
	    if (t.getErrCode() == 0) {
	        host.homeData = t;
	        host.showHomeData(t);
	        // 0 表示刷新成功
	        host.refreshLayout.refreshFinish(0);
	    } else {
	        // 1 表示刷新失败
	        host.refreshLayout.refreshFinish(1);
	    }
    }

	@Override
	public void handlerError(int e) {
		 ToastUtil.showError(host, e);
		 host.refreshLayout.refreshFinish(1);
	}

	@Override
	public void handlerSuccess(Object t) {
		// Assumes the request returns ProfitHomeData.
		onHomeDataLoaded((ProfitHomeData) t);
	}
}
