/*
 * Keeps the edit activity's defaultPeriod in step with a seek bar and redraws the repayment view
 * from it whenever the bar moves or a drag ends.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.widget.SeekBar;

class AmountSeekBarListener implements SeekBar.OnSeekBarChangeListener {


    final FriendBorrowHistoryXqEditActivity activity;

    AmountSeekBarListener(FriendBorrowHistoryXqEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.defaultPeriod = progress;
        activity.updateRepaymentView(activity.defaultPeriod);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag snaps the bar to the stored period, so each drag begins from the value
        // last saved.
        seekBar.setProgress(activity.defaultPeriod);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.updateRepaymentView(seekBar.getProgress());
    }
}
