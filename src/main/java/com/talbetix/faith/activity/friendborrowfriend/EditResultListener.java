/*
 * Receives the result of the loan edit request for the edit activity. A success is cast to a
 * result set, and error code 0 sets result code 100 and finishes the screen. A null result shows a
 * server-error toast, and a request failure shows the error toast for its code.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class EditResultListener extends RequestListener {
    final FriendBorrowHistoryXqEditActivity activity;

    EditResultListener(FriendBorrowHistoryXqEditActivity activity) {
        this.activity = activity;
    }

    public void handleResult(TResultSet result) {


        if (result != null) {
            Integer errCode = result.getErrCode();
            // Non-zero error codes match no case, so the screen stays open with no message.
            switch (errCode) {
                case 0:
                    activity.setResult(100);
                    activity.finish();
                    break;
            }
        } else {
            ToastUtil.showToast(activity.context, "服务器异常！");
        }
    }

    @Override
    public void handlerError(int errorCode) {

        ToastUtil.showErrorToast(activity.context, errorCode);
    }

    @Override
    public void handlerSuccess(Object result) {
        handleResult((TResultSet) result);
    }
}
