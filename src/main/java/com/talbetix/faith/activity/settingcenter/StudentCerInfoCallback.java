/*
 * Handles the reply to a request for a student's certification info on the student ID settings
 * screen. A successful reply is cast to StudentCerInfo and passed to handleCerInfo. A failed
 * request shows an error toast through the activity's application context.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.StudentCerInfo;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

/**
 * Fills the student form's fields from the fetched certification info.
 */
class StudentCerInfoCallback extends RequestListener {
    final SettingStudentIdActivity activity;

    StudentCerInfoCallback(SettingStudentIdActivity settingstudentidactivity) {
        activity = settingstudentidactivity;
    }

    public void handleCerInfo(StudentCerInfo studentcerinfo) {
        // Any non-zero errCode leaves every field as it was and shows no message.
        if (studentcerinfo.getErrCode() == 0) {
            activity.provinceView.setText(studentcerinfo.getProvinceName());
            activity.cityView.setText(studentcerinfo.getCityName());
            activity.areaView.setText(studentcerinfo.getDistrictName());
            activity.schoolView.setText(studentcerinfo.getSchoolName());
            activity.studentIdInput.setText(studentcerinfo.getStuIdCardNo());
            activity.addressInput.setText(studentcerinfo.getDormitory());
        }
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity.getApplicationContext(), i);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleCerInfo((StudentCerInfo) obj);
    }
}
