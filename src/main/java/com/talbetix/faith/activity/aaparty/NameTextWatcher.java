/*
 * Marks the create form as modified whenever the topic field changes, so leaving the form asks
 * whether to give up editing the AA activity.
 */
package com.talbetix.faith.activity.aaparty;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the topic field of the create form.
 */
class NameTextWatcher implements TextWatcher {
    final AApartyCreateOneActivity activity;

    NameTextWatcher(AApartyCreateOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs after every edit, even one that puts back the old text.
        activity.setModified(true, "是否确认放弃编辑AA活动？");
    }
}
