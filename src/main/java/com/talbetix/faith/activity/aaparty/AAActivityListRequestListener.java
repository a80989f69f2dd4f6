/*
 * Receives the outcome of an AA activity list request for AApartyActivity. A non-null page goes to
 * onActivityListLoaded. A null page shows the empty view only when pageIndex is 1, and then
 * finishes both the load-more and refresh indicators with true. Errors show a toast and finish the
 * indicators depending on pageIndex. The loading animation is hidden after every success and every
 * error.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class AAActivityListRequestListener extends RequestListener {
    final AApartyActivity activity;

    AAActivityListRequestListener(AApartyActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlerSuccess(Object result) {
        // The unchecked cast expects a TList of AAActivity; any other result type fails here with
        // a ClassCastException.
        TList<AAActivity> activities = (TList<AAActivity>) result;
        onListLoaded(activities);
    }

    public void onListLoaded(TList<AAActivity> tList) {

        if (tList != null) {
            activity.onActivityListLoaded(tList);
        } else {
            // A null answer past the first page touches no indicator, so rows already shown stay
            // as they are.
            if (activity.pageIndex == 1) {
                activity.showEmptyView();
                activity.upLoadListener.finishLoad(true);
                activity.downRefreshListener.finishRefresh(true);
            }
        }

        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(activity.mContext, errCode);

        // A failed first page finishes both indicators. A failed later page finishes load-more
        // with more to load, so it can be tried again.
        if (activity.pageIndex == 1) {
            activity.upLoadListener.finishLoad(true);
            activity.downRefreshListener.finishRefresh(true);
        } else {
            activity.upLoadListener.finishLoad(false);
        }

        activity.hideLoadDataAnim();
    }
}
