/*
 * Handles the reply to a student ID submission. The server's error string is shown as a toast
 * whatever the code. Only error code 0 also stores the integer result as the user's student status
 * and locks the form.
 */
package com.talbetix.faith.activity.settingcenter;

import android.view.View;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class StudentIdResultListener extends RequestListener {
    final SettingStudentIdActivity activity;

    StudentIdResultListener(SettingStudentIdActivity settingstudentidactivity) {
        activity = settingstudentidactivity;
    }

    public void handleResult(TResultSet tresultset) {
        if (tresultset.getErrCode() == 0) {
            ToastUtil.showToast(activity.getApplicationContext(), tresultset.getErrString());
            activity.user.setStudentStatus(tresultset.getResInteger());
            // Locking stops clicks on the province, city, area and school pickers and hides the
            // submit view, so the same form cannot be sent again.
            activity.provinceLayout.setClickable(false);
            activity.cityLayout.setClickable(false);
            activity.areaLayout.setClickable(false);
            activity.schoolLayout.setClickable(false);
            activity.submitView.setClickable(false);
            activity.submitView.setVisibility(View.GONE);
            // Both text inputs are disabled and made unfocusable, so the submitted values can no
            // longer be edited on screen.
            activity.studentIdInput.setEnabled(false);
            activity.studentIdInput.setFocusable(false);
            activity.addressInput.setEnabled(false);
            activity.addressInput.setFocusable(false);
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), tresultset.getErrString());
        }
    }

    @Override
    public void handlerError(int i) {
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleResult((TResultSet) obj);
    }
}
