/*
 * Keeps FriendQuickingLoanActivity's loan term in step with its seek bar. Each progress change
 * stores the value in termMonths and passes it to setLoanPeriod, and releasing the bar applies the
 * final position once more.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.widget.SeekBar;

    class QuickingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        final FriendQuickingLoanActivity activity;

        QuickingSeekBarListener(FriendQuickingLoanActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            activity.setLoanPeriod(seekBar.getProgress());
        }
    
    
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // A touch first moves the bar to the stored termMonths.
            seekBar.setProgress(activity.termMonths);
        }
    
    
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 设置进度
            activity.termMonths = progress;
            activity.setLoanPeriod(activity.termMonths);
        }
    }
