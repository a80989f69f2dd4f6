/*
 * Applies the in-month installment toggle on FriendBorrowingActivity. When the global
 * shortLoanPeriod flag is set, it forces the toggle back off and shows a toast. Otherwise it
 * stores the choice in repayInstallment and calls refreshData to recompute.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.TalbeTixToggleButton;

    /**
     * Turns in-month installments on or off. The change is refused while AppFlags.shortLoanPeriod is
     * set.
     */
    class InstallmentToggleListener implements TalbeTixToggleButton.OnToggleChangeListener {
        final FriendBorrowingActivity activity;

        InstallmentToggleListener(FriendBorrowingActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onToggleChanged(boolean isOpen) {
            if (AppFlags.shortLoanPeriod) {
                // 如果期限小于2个月，关闭月内分期
                activity.repayToggle.toggleOff();
                // This blocked path does not call refreshData, so the figures shown are not
                // recomputed.
                activity.repayInstallment = false;
                ToastUtil.showToast(activity.context, "小于2个月，暂不支持分期");
            } else {
                // Both branches set the flag before refreshData so that the recomputation reads
                // the new value.
                if (isOpen) {
                    // 整月还款
                    activity.repayInstallment = true;
                    activity.refreshData();
                } else {
                    // 到期还款
                    activity.repayInstallment = false;
                    activity.refreshData();
                }
            }
        }
    }
