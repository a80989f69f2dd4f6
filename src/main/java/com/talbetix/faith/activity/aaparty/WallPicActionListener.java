package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.view.wallpicview.HidingScrollListener;

/**
 * Shows the bottom button when the list asks to show its bar and hides it when asked to hide.
 */
class WallPicActionListener implements HidingScrollListener {
    final AApartyActivity activity;

    WallPicActionListener(AApartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.showBottomButton();
    }

    @Override
    public void onHide() {
        activity.hideBottomButton();
    }
}
