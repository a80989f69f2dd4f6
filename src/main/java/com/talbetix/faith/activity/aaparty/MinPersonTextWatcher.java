/*
 * Watches the minimum-participants field. After an edit whose trimmed text parses to a number
 * below 2, it shows a prompt. Every edit marks the form modified with a confirmation message.
 */
package com.talbetix.faith.activity.aaparty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.talbetix.faith.util.ToastUtil;

class MinPersonTextWatcher implements TextWatcher {
    final AApartyCreateOneActivity activity;

    MinPersonTextWatcher(AApartyCreateOneActivity activity) {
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
        try {
            // Example: "1" or "0" prompts and "2" does not; empty text skips the parse entirely.
            if (!TextUtils.isEmpty(editable) && Integer.valueOf(editable.toString().trim()) < 2) {
                ToastUtil.showPrompt(activity.activityContext, "最低2人最大无限制,请重新输入");
            }
        } catch (NumberFormatException e) {
            // Text that does not parse as an int raises no prompt.
        }
        activity.setModified(true, "是否确认放弃编辑AA活动？");
    }
}
