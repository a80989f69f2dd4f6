/*
 * Handles the response to a single AA activity detail request for AApartyListXqActivity. A result
 * with error code 0 is shown as the detail, another code shows its error string as a toast, and
 * null shows nothing. Success and error both finish the pull-to-refresh indicator when it exists
 * and close the progress dialog.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ToastUtil;

class AAActivityRequestListener extends RequestListener {
    final AApartyListXqActivity activity;

    AAActivityRequestListener(AApartyListXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handlerSuccess(Object result) {
        AAActivity activity1 = (AAActivity) result;
        onActivityLoaded(activity1);
    }

    /**
     * The parameter shadows the field, so inside this method this.activity is the screen and
     * activity is the loaded bean.
     */
    public void onActivityLoaded(final AAActivity activity) {
        LogUtil.d("LHF", "activity = " + activity);
        if (activity != null) {
            if (activity.getErrCode() == 0) {
                this.activity.showActivityDetail(activity);
            } else {
                ToastUtil.showToast(this.activity.mContext, activity.getErrString());
            }
        }

        // mPullToRefreshLayout may be null, so the refresh indicator is only finished when it exists.
        if (this.activity.mPullToRefreshLayout != null) {
            this.activity.mPullToRefreshLayout.refreshFinish(0);
        }

        this.activity.closeProgressDialog();
    }

    @Override
    public void handlerError(int errCode) {
        this.activity.closeProgressDialog();
        ToastUtil.showError(this.activity.mContext, errCode);
        if (this.activity.mPullToRefreshLayout != null) {
            this.activity.mPullToRefreshLayout.refreshFinish(0);
        }
    }
}
