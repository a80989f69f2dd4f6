package com.talbetix.faith.activity.aaparty;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Keeps the detail text within the limit held in detailMaxLength and shows the remaining count against
 * 2000.
 */
class LengthLimitTextWatcher implements TextWatcher {
    final AApartyCreateOneActivity activity;
    private int selectionStart;
    private int selectionEnd;

    LengthLimitTextWatcher(AApartyCreateOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // textBeforeEdit keeps the text as it was before the edit; afterTextChanged measures that.
        activity.textBeforeEdit = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Remaining count; with detailMaxLength 2000 and 1995 characters this shows "5/2000".
        Integer i = activity.detailMaxLength - s.length();
        activity.detailCountText.setText(i + "/2000");
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.detailEdit.getSelectionStart();
        selectionEnd = activity.detailEdit.getSelectionEnd();

        int detailMaxNumber = activity.detailMaxLength;
        int detailEditNumber = detailMaxNumber - activity.textBeforeEdit.length();
        // Negative only when the text before this edit was already over the limit; then the
        // character before the cursor is removed and the text reset.
        if (detailEditNumber < 0) {
            Toast.makeText(activity.activityContext, "你输入的字数已经超过了限制！",
                    Toast.LENGTH_SHORT).show();
            // 删除多余输入的字（不会显示出来）
            s.delete(selectionStart - 1, selectionEnd);
            // Saved first because setText moves the cursor.
            int tempSelection = selectionStart;
            activity.detailEdit.setText(s);
            activity.detailEdit.setSelection(tempSelection);
        }

        activity.setModified(true, "是否确认放弃编辑AA活动？");
    }
}
