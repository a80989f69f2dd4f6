/*
 * Option picker callback for the fee choice: the chosen label is stored in lastText and shown in
 * payText. A label equal to the R.string.mianfei resource hides the amount row and shows the
 * divider. Any other label shows the row and hides the divider.
 */
package com.talbetix.faith.activity.aaparty;

import android.text.TextUtils;
import android.view.View;

import com.talbetix.faith.R;
import com.talbetix.faith.view.picker.OptionPicker;

class FeePickerListener implements OptionPicker.OnOptionSelectedListener {
    final AApartyCreateOneActivity activity;

    FeePickerListener(AApartyCreateOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int options1, int option2, int options3) {
        String text = activity.payOptions.get(options1);
        activity.lastText = text;
        // An empty or null label changes neither the views nor the modified flag, though lastText
        // is still overwritten.
        if (!TextUtils.isEmpty(activity.lastText)) {
            activity.payText.setText(activity.lastText);
            if (activity.lastText.equals(activity.getResources().getString(R.string.mianfei))) {
                activity.moneyRow.setVisibility(View.GONE);
                activity.dividerLine.setVisibility(View.VISIBLE);
            } else {
                activity.dividerLine.setVisibility(View.GONE);
                activity.moneyRow.setVisibility(View.VISIBLE);
            }

            activity.setModified(true);
        }
    }
}
