/*
 * Handles the submit response on the first create step. Error code 0 opens
 * AApartyCreateTwoActivity for a result with request code 101; any other code shows the error
 * string as a prompt. Success and error both close the progress dialog.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.Intent;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class CreateOneRequestListener extends RequestListener {
    final AApartyCreateOneActivity activity;

    CreateOneRequestListener(AApartyCreateOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handlerSuccess(Object result) {
        TResultSet set = (TResultSet) result;
        onCreateResultLoaded(set);
    }

    public void onCreateResultLoaded(final TResultSet set) {
        if (set.getErrCode() == 0) {
            Intent intent = new Intent(activity, AApartyCreateTwoActivity.class);
            activity.startActivityForResult(intent, 101);
        } else {
            // Appending an empty string turns a null error string into the text "null" instead of
            // passing null.
            ToastUtil.showPrompt(activity.activityContext, set.getErrString() + "");
        }

        activity.closeProgressDialog();
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(activity.activityContext, errCode);
        activity.closeProgressDialog();
    }

}
