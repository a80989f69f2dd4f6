/*
 * PhoneTextWatcher variant that writes the trimmed length to register.passwordAgainValid.
 */
package com.talbetix.faith.activity.mine;

class PasswordAgainTextWatcher extends PhoneTextWatcher {
    PasswordAgainTextWatcher(UserRegister register) {
        super(register);
    }

    @Override
    void setLength(int length) {
        register.passwordAgainValid = length;
    }
}
