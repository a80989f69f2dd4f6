/*
 * Fills the white-collar certification screen from a saved-info reply. With error code 0, each of
 * seven text views is set from the matching field of the reply: province, city, district, business
 * area, office building, company and company phone. Any other code leaves the views unchanged and
 * shows no message.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.WhiteCollarCerInfo;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class WhiteCollarInfoListener extends RequestListener {
    final SettingWriteCollarActivity activity;

    WhiteCollarInfoListener(SettingWriteCollarActivity settingwritecollaractivity) {
        activity = settingwritecollaractivity;
    }

    public void handleCerInfo(WhiteCollarCerInfo whitecollarcerinfo) {
        if (whitecollarcerinfo.getErrCode() == 0) {
            activity.provinceText.setText(whitecollarcerinfo.getProvinceName());
            activity.cityText.setText(whitecollarcerinfo.getCityName());
            activity.districtText.setText(whitecollarcerinfo.getDistrictName());
            activity.businessAreaText.setText(whitecollarcerinfo.getBusinessAreaName());
            activity.officeBuildingText.setText(whitecollarcerinfo.getOfficeBuildingName());
            activity.companyText.setText(whitecollarcerinfo.getCompanyName());
            activity.companyPhoneText.setText(whitecollarcerinfo.getCompanyPhone());
        }
    }

    @Override
    public void handlerError(int i) {
        // Only a failed request shows a message: an error toast chosen by its code, in the
        // application context.
        ToastUtil.showError(activity.getApplicationContext(), i);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleCerInfo((WhiteCollarCerInfo) obj);
    }
}
