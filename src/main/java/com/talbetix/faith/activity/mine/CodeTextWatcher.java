/*
 * PhoneTextWatcher variant whose trimmed length goes to register.codeEntered instead.
 */
package com.talbetix.faith.activity.mine;

class CodeTextWatcher extends PhoneTextWatcher {
    CodeTextWatcher(UserRegister register) {
        super(register);
    }

    @Override
    void setLength(int length) {
        register.codeEntered = length;
    }
}
