/*
 * Watches the notes field of FriendSecretaryMessageEditActivity, keeps the character counter
 * current, trims input that goes past maxLength and marks the page as modified. Android calls the
 * three methods in order for each change. beforeTextChanged stores the text in activity.hint, and
 * onTextChanged updates the counter. afterTextChanged checks the limit against that stored text,
 * then enables the edit image and sets the modified flag.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.text.Editable;
import android.text.TextWatcher;

import com.talbetix.faith.R;
import com.talbetix.faith.util.ToastUtil;

    class EditTextWatcher implements TextWatcher {
    
        /**
         * The cursor range captured at the start of afterTextChanged, used to cut the character
         * just typed.
         */
        private int selectionStart;
        private int selectionEnd;
        final FriendSecretaryMessageEditActivity activity;

        EditTextWatcher(FriendSecretaryMessageEditActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            activity.countsText.setText(s.length() + "/" + activity.maxLength);
        }
    
    
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text as it was before this change; afterTextChanged compares its length
            // with maxLength.
            activity.hint = s;
        }
    
    
        @Override
        public void afterTextChanged(Editable editable) {
            selectionStart = activity.notesEdit.getSelectionStart();
            selectionEnd = activity.notesEdit.getSelectionEnd();
    
            // A negative difference means the stored text is longer than maxLength.
            if (activity.maxLength - activity.hint.length() < 0) {
                ToastUtil.showToast(activity.mContext, "你输入的字数已经超过了限制！");
                // Removes from one position before the selection start up to the selection end,
                // which is the character just before the cursor plus any selected text.
                editable.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                activity.notesEdit.setText(editable);
                // Puts the cursor back at the saved start, because setText moves it.
                activity.notesEdit.setSelection(tempSelection);
            }
            activity.countsText.setText(editable.length() + "/" + activity.maxLength);
            activity.editHymbImage.setImageResource(R.drawable.friend_secretary_edit_hymb_sel);
            activity.editHymbImage.setClickable(true);
            // Any change, including the trim above, marks the page modified with the prompt that
            // asks whether to discard the edited text.
            activity.setModified(true, "是否放弃已编辑的文案。");
        }
    }
