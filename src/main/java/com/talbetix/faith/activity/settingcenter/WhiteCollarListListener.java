/*
 * Receives one option list for the white-collar certification form. The cerType set in the
 * constructor goes to onOptionsLoaded together with the list, so each instance serves a single
 * kind of option.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.WhiteCollarCerSelect;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class WhiteCollarListListener extends RequestListener {
    final SettingWriteCollarActivity activity;
    private final int cerType;

    WhiteCollarListListener(SettingWriteCollarActivity settingwritecollaractivity, int cerType) {
        activity = settingwritecollaractivity;
        this.cerType = cerType;
    }

    public void handleCerList(TList<WhiteCollarCerSelect> tlist) {
        // Code 0 hands the list on. Other codes show the server's error string as a toast, and a
        // failed request shows an error toast chosen by its code.
        if (tlist.getErrCode() == 0) {
            activity.onOptionsLoaded(cerType, tlist);
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), tlist.getErrString());
        }
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity.getApplicationContext(), i);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleCerList((TList) obj);
    }
}
