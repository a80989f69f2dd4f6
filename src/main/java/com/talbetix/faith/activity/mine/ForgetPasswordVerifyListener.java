/*
 * Callback for the verification request in the forgotten-password flow. On error code 0 it starts
 * a login with the user name and password captured at construction. Any other result shows the
 * server's error text, and a null result or a transport error shows a toast.
 */
package com.talbetix.faith.activity.mine;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class ForgetPasswordVerifyListener extends RequestListener {
    final ForgetPasswordActivity activity;
    private final String userName;
    private final String password;

    ForgetPasswordVerifyListener(ForgetPasswordActivity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    public void handleResult(TResultSet result) {
        if (result != null) {
            if (result.getErrCode() == 0) {
                // Uses the credentials captured when the request was made, not values read from
                // the screen now.
                activity.loginUser(userName, password);
            } else {
                ToastUtil.show(activity, result.getErrString());
            }
        } else {
            ToastUtil.show(activity, "");
        }
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(activity, errCode);
    }

    @Override
    public void handlerSuccess(Object result) {
        handleResult((TResultSet) result);
    }
}
