/*
 * Base watcher for the UserRegister form. After each edit it passes the trimmed text length to
 * setLength, then has the register refresh its buttons. Subclasses override setLength to choose
 * the field; this base writes phoneValid, so spaces-only input counts as 0.
 */
package com.talbetix.faith.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
    final UserRegister register;

    PhoneTextWatcher(UserRegister register) {
        this.register = register;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        setLength(s.toString().trim().length());
        register.updateButtonStates();
    }

    void setLength(int length) {
        register.phoneValid = length;
    }
}
