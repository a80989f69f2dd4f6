/*
 * Handles the response to an operate request for the detail screen. It keeps the ActivityOperate
 * that was sent so it can pick the toast. A non-null result stops mLocationClient. Error code 0
 * shows a toast for the operate state and reloads the detail; other codes show the error string.
 * Success and error both finish the refresh indicator when present and close the progress dialog.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.ActivityOperate;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ToastUtil;

class OperateRequestListener extends RequestListener {
    final AApartyListXqActivity activity;
    /**
     * Held only to read its operate state once the response arrives.
     */
    private final ActivityOperate operate;

    OperateRequestListener(AApartyListXqActivity activity, ActivityOperate operate) {
        this.activity = activity;
        this.operate = operate;
    }

    @Override
    public void handlerSuccess(Object result) {
        AAActivity activity1 = (AAActivity) result;
        onOperateLoaded(activity1);
    }

    public void onOperateLoaded(final AAActivity activity) {
        LogUtil.d("LHF", "activity = " + activity);
        if (activity != null) {
            this.activity.mLocationClient.stop();
            if (activity.getErrCode() == 0) {
                // States 2, 4, 1, 5 and 7 each show their own success toast; any other state shows
                // none but still reloads. ComplaintClickListener sends state 7.
                switch (operate.getOperateState()) {
                    case 2:
                        ToastUtil.showToast(this.activity.mContext, "报名成功");
                        break;
                    case 4:
                        ToastUtil.showToast(this.activity.mContext, "拒绝成功");
                        break;
                    case 1:
                        ToastUtil.showToast(this.activity.mContext, "取消活动成功");
                        break;
                    case 5:
                        ToastUtil.showToast(this.activity.mContext, "签到成功");
                        break;
                    case 7:
                        ToastUtil.showToast(this.activity.mContext, "投诉成功");
                        break;
                    default:
                        break;
                }
                // Reuses the screen's activityId and userToken, so the reload fetches the same
                // activity again after the change.
                this.activity.loadActivityDetail(this.activity.activityId,
                        this.activity.userToken);
            } else {
                ToastUtil.showToast(this.activity.mContext, activity.getErrString());
            }
        }

        if (this.activity.mPullToRefreshLayout != null) {
            this.activity.mPullToRefreshLayout.refreshFinish(0);
        }

        this.activity.closeProgressDialog();
    }

    @Override
    public void handlerError(int errCode) {
        this.activity.closeProgressDialog();
        // The error path stops the location client as well, so it is stopped whether the request
        // succeeds or fails.
        this.activity.mLocationClient.stop();
        ToastUtil.showError(this.activity.mContext, errCode);

        if (this.activity.mPullToRefreshLayout != null) {
            this.activity.mPullToRefreshLayout.refreshFinish(0);
        }
    }
}
