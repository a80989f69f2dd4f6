/*
 * Request callback for AboutUsFeedBackActivity that shows a toast on both outcomes. A failure
 * shows the error code through ToastUtil.showError. A success shows the result's error string,
 * with no check of its code.
 */
package com.talbetix.faith.activity.mine;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FeedbackResultListener extends RequestListener<TResultSet> {
    final AboutUsFeedBackActivity activity;

    FeedbackResultListener(AboutUsFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(activity.mContext, errCode);
    }

    @Override
    public void handlerSuccess(TResultSet result) {
        ToastUtil.show(activity.mContext, result.getErrString());
    }
}
