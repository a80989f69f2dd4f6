/*
 * Handles the photo wall data response. With error code 0, the result string is stored in
 * wallPicsJson, and loadWallPicList runs when that string is not empty. Any other code shows the
 * error string, and a null result shows nothing. The progress dialog closes after both success and
 * error.
 */
package com.talbetix.faith.activity.aaparty;

import android.text.TextUtils;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ToastUtil;

class ResultSetRequestListener extends RequestListener {
    final AApartyListXqPhotoWallActivity activity;

    ResultSetRequestListener(AApartyListXqPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handlerSuccess(Object result) {
        TResultSet tResultSet = (TResultSet) result;
        onResultLoaded(tResultSet);
    }

    public void onResultLoaded(final TResultSet tResultSet) {
        LogUtil.d("LHF", "tResultSet = " + tResultSet);
        if (tResultSet != null) {
            if (tResultSet.getErrCode() == 0) {
                // Overwritten even with an empty string, so an empty answer replaces the previous
                // value without reloading the list.
                activity.wallPicsJson = tResultSet.getResString();
                if (!TextUtils.isEmpty(activity.wallPicsJson)) {
                    activity.loadWallPicList();
                }
            } else {
                ToastUtil.showToast(activity.mContext, tResultSet.getErrString());
            }
        }

        activity.closeProgressDialog();
    }

    @Override
    public void handlerError(int errCode) {
        activity.closeProgressDialog();
        ToastUtil.showError(activity.mContext, errCode);
    }
}
