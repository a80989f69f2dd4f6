/*
 * Time picker callback for the create screen. It formats the chosen date and compares it with
 * today's formatted date through compareDateStrings. A result of 1 shows a prompt and keeps the
 * old text; any other result writes the date into dateText.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.picker.TimePopupWindowHalf;

import java.util.Date;

class DatePickerListener implements TimePopupWindowHalf.OnTimeSelectedListener {
    final AApartyCreateOneActivity activity;

    DatePickerListener(AApartyCreateOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        String dateStr = AApartyCreateOneActivity.formatDate(date);
        Integer compareTime = AApartyCreateOneActivity.compareDateStrings(
                AApartyCreateOneActivity.formatDate(new Date(System.currentTimeMillis())), dateStr);
        if (compareTime == 1) {
            ToastUtil.showToast(activity.activityContext, "请输入将来时间");
        } else {
            activity.dateText.setText(dateStr);
        }
        // Runs in both branches, so the form is marked modified even when the date was refused.
        activity.setModified(true);
    }
}
