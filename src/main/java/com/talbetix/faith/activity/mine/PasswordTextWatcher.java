package com.talbetix.faith.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final UserRegister register;

    PasswordTextWatcher(UserRegister register) {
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
        register.loginStep = s.toString().trim().length();
        register.updateButtonStates();
    }
}
