/*
 * Copies the chooser's selected indices and the typed keywords into the shared ValueStore, then
 * closes the screen with result code 100 for the caller to read back.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;

import com.talbetix.faith.util.ValueStore;

class ConfirmResultClickListener implements View.OnClickListener {
    final AApartyListChooseActivity activity;

    ConfirmResultClickListener(AApartyListChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When listType is 2, dateIndex is stored as the type and categoryIndex as the pay type,
        // and date and cost type get the fixed values 0 and 2. Otherwise the three indices map to
        // their own keys and pay type is 0.
        if (activity.listType == 2) {
            ValueStore.getInstance().put("AAPartyTypeResult", activity.dateIndex);
            ValueStore.getInstance().put("AAPartyPayTypeResult", activity.categoryIndex);
            ValueStore.getInstance().put("AAPartyDateResult", 0);
            ValueStore.getInstance().put("AAPartyCostTypeResult", 2);

        } else {
            ValueStore.getInstance().put("AAPartyTypeResult", activity.categoryIndex);
            ValueStore.getInstance().put("AAPartyDateResult", activity.dateIndex);
            ValueStore.getInstance().put("AAPartyCostTypeResult", activity.payIndex);
            ValueStore.getInstance().put("AAPartyPayTypeResult", 0);
        }
        String keyWords = activity.wordsEdit.getText().toString();
        ValueStore.getInstance().put("AAPartySoSo", keyWords);
        // setResult must run before finish, or code 100 would not reach the caller.
        activity.setResult(100);
        activity.finish();
    }
}
