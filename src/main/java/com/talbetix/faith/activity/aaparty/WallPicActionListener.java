package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.view.wallpicview.HidingScrollListener;

/**
 * Maps picture-wall callbacks to the bottom button: adding shows it, deleting hides it.
 */
class WallPicActionListener implements HidingScrollListener {
    final AApartyActivity activity;

    WallPicActionListener(AApartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddPic() {
        activity.showBottomButton();
    }

    @Override
    public void onDeletePic() {
        activity.hideBottomButton();
    }
}
