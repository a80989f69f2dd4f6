/*
 * Click listener that keeps a reference to the student ID popup window; its onClick ignores the
 * clicked view and does nothing.
 */
package com.talbetix.faith.activity.settingcenter;

import android.view.View;

class StudentIdPopupClickListener implements android.view.View.OnClickListener {
    final SettingStudentIdPopupWindow popupWindow;

    StudentIdPopupClickListener(SettingStudentIdPopupWindow settingstudentidpopupwindow) {
        popupWindow = settingstudentidpopupwindow;
    }

    @Override
    public void onClick(View view) {
    }
}
