/*
 * Handles the reply to a white-collar certification submission. The server's error string is shown
 * whatever the code. Code 0 also stores the integer result as the user's white-collar status and
 * locks the form against another submission.
 */
package com.talbetix.faith.activity.settingcenter;

import android.view.View;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class WhiteCollarResultListener extends RequestListener {
    final SettingWriteCollarActivity activity;

    WhiteCollarResultListener(SettingWriteCollarActivity settingwritecollaractivity) {
        activity = settingwritecollaractivity;
    }

    public void handleStatusResult(TResultSet tresultset) {
        if (tresultset.getErrCode() == 0) {
            ToastUtil.showMessage(activity.getApplicationContext(), tresultset.getErrString());
            activity.user.setWhiteCollarStatus(tresultset.getResInteger());
            // All five location pickers stop taking clicks. The submit view is made unclickable
            // and set to GONE, so it neither reacts nor takes up space.
            activity.provinceLayout.setClickable(false);
            activity.cityLayout.setClickable(false);
            activity.districtLayout.setClickable(false);
            activity.businessAreaLayout.setClickable(false);
            activity.officeBuildingLayout.setClickable(false);
            activity.submitView.setClickable(false);
            activity.submitView.setVisibility(View.GONE);
            // The company name and phone fields are disabled and made unfocusable, so the
            // submitted values stay fixed on screen.
            activity.companyText.setEnabled(false);
            activity.companyText.setFocusable(false);
            activity.companyPhoneText.setEnabled(false);
            activity.companyPhoneText.setFocusable(false);
        } else {
            ToastUtil.showMessage(activity.getApplicationContext(), tresultset.getErrString());
        }
    }

    @Override
    public void handlerError(int i) {
        // A failed request shows an error toast chosen by its code and leaves the form editable.
        ToastUtil.showError(activity.getApplicationContext(), i);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleStatusResult((TResultSet) obj);
    }
}
