/*
 * Click handler for the popup's buttons on the ID screen; every click dismisses the popup first,
 * whichever view was tapped.
 */
package com.talbetix.faith.activity.settingcenter;

import android.view.View;

import com.talbetix.faith.R;
import com.talbetix.faith.util.WebPageLauncher;

class SettingCardIdPopupClickListener implements android.view.View.OnClickListener {
    final SettingCardIdActivity2 activity;

    SettingCardIdPopupClickListener(SettingCardIdActivity2 settingcardidactivity2) {
        activity = settingcardidactivity2;
    }

    @Override
    public void onClick(View view) {
        activity.popup.dismiss();
        switch (view.getId()) {
            // Any other id returns here and leaves the screen open; only btn_pop_join goes on to
            // open the help center and finish.
            default:
                return;

            case R.id.btn_pop_join:
                WebPageLauncher.getInstance(activity.mContext).openHelpCenter();
                break;
        }
        activity.finish();
    }
}
