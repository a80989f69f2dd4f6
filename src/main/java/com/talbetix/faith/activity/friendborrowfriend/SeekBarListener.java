/*
 * Keeps FriendBorrowingActivity's loan period in step with its seek bar. Every progress change
 * stores the value in defaultPeriod and calls onPeriodSelected, and releasing the bar reports the
 * final position again.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.widget.SeekBar;

    class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        final FriendBorrowingActivity activity;

        SeekBarListener(FriendBorrowingActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            activity.onPeriodSelected(seekBar.getProgress());
        }
    
    
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // A touch first moves the bar to the stored defaultPeriod.
            seekBar.setProgress(activity.defaultPeriod);
        }
    
    
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            activity.defaultPeriod = progress;
            activity.onPeriodSelected(activity.defaultPeriod);
        }
    }
