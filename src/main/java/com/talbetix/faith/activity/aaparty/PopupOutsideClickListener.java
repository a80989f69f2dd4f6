/*
 * Click handler for the area outside the wheel popup window. It only writes a debug log line and
 * does not close anything itself.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;

import com.talbetix.faith.util.LogUtil;

class PopupOutsideClickListener implements View.OnClickListener {
    final AApartyCreateOneWheelPopupWindow window;

    PopupOutsideClickListener(AApartyCreateOneWheelPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        LogUtil.d("AAPartyPopup", "点击窗口外部关闭窗口！");
    }
}
