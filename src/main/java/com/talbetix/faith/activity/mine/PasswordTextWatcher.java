/*
 * PhoneTextWatcher variant that writes the trimmed length to register.loginStep.
 */
package com.talbetix.faith.activity.mine;

class PasswordTextWatcher extends PhoneTextWatcher {
    PasswordTextWatcher(UserRegister register) {
        super(register);
    }

    @Override
    void setLength(int length) {
        register.loginStep = length;
    }
}
