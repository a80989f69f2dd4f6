/*
 * Callback for a registration request that returns a code. On error code 0 it stores the returned
 * string in the screen's pendingCode field, shows a toast and continues with a login using the
 * credentials captured at construction. Any other result or a transport failure shows a toast
 * instead.
 */
package com.talbetix.faith.activity.mine;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class RegisterCodeListener extends RequestListener {
    final UserRegister register;
    private final String userName;
    private final String password;

    RegisterCodeListener(UserRegister register, String userName, String password) {
        this.register = register;
        this.userName = userName;
        this.password = password;
    }

    public void handleRegisterCode(TResultSet resultSet) {
        if (resultSet != null) {
            if (resultSet.getErrCode() == 0) {
                // RegisterUserListener later sends pendingCode as the notes extra to the
                // registration-finish screen.
                register.pendingCode = resultSet.getResString();

                ToastUtil.show(register, "");

                register.loginAfterRegister(userName, password);
            } else {
                ToastUtil.show(register, resultSet.getErrString());
            }
        } else {
            ToastUtil.show(register, "");
        }
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(register, errCode);
    }

    @Override
    public void handlerSuccess(Object result) {
        handleRegisterCode((TResultSet) result);
    }
}
