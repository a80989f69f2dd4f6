/*
 * Stores the deduct-interest choice on FriendBorrowingActivity and recomputes. With fixedRate set,
 * updateAllDisplays runs; otherwise recalculate runs first and onBorrowDataChanged after it.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbeTixToggleButton;

    class ToggleListener implements TalbeTixToggleButton.OnToggleChangeListener {
        final FriendBorrowingActivity activity;

        ToggleListener(FriendBorrowingActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onToggleChanged(boolean isOpen) {
            if (isOpen) {
                // The flag is set before either recomputation path so that both read the new
                // value.
                activity.deductInterest = true;
            } else {
                activity.deductInterest = false;
            }
            // 根据年利率计算
            if (activity.fixedRate) {
                activity.updateAllDisplays();
            }
            else {
                // 自定义利率
                activity.recalculate();
                activity.onBorrowDataChanged();
            }
        }
    }
