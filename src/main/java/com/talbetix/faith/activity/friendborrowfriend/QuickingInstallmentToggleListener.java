/*
 * Applies the monthly repayment toggle on FriendQuickingLoanActivity. When shortLoanPeriod is set,
 * it turns the toggle back off and clears monthlyRepay, without a message or a recomputation.
 * Otherwise it sets monthlyRepay to the toggle state and calls refreshLoanPlan.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.view.TalbeTixToggleButton;

    /**
     * Monthly repayment toggle for the quick loan. It is blocked while AppFlags.shortLoanPeriod is
     * set.
     */
    class QuickingInstallmentToggleListener implements TalbeTixToggleButton.OnToggleChangeListener {
        final FriendQuickingLoanActivity activity;

        QuickingInstallmentToggleListener(FriendQuickingLoanActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onToggleChanged(boolean isOpen) {
            if (AppFlags.shortLoanPeriod) {
                // 如果期限小于2个月，关闭月内分期
                activity.repayToggle.toggleOff();
                // Unlike InstallmentToggleListener, this blocked path shows no toast.
                activity.monthlyRepay = false;
            } else {
                // The flag is set before refreshLoanPlan in both branches so that the new plan
                // uses it.
                if (isOpen) {
                    // 整月还款
                    activity.monthlyRepay = true;
                    activity.refreshLoanPlan();
                } else {
                    // 到期还款
                    activity.monthlyRepay = false;
                    activity.refreshLoanPlan();
                }
            }
        }
    }
