/*
 * Option picker callback for the create screen: the first-column index picks the label from
 * visibilityOptions, is stored as showType and marks the form modified.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.view.picker.OptionPicker;

class CategoryPickerListener implements OptionPicker.OnOptionSelectedListener {
    final AApartyCreateOneActivity activity;

    CategoryPickerListener(AApartyCreateOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int options1, int option2, int options3) {
        // options1 must be a valid index into visibilityOptions; the other two columns are
        // ignored.
        activity.showTypeText.setText(activity.visibilityOptions.get(options1));
        activity.showType = options1;
        activity.setModified(true);
    }
}
