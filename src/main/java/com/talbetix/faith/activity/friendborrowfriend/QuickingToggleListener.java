/*
 * Stores the principal-only repayment choice on FriendQuickingLoanActivity and recomputes. With
 * percentRate set, refreshAllViews runs; otherwise the installment plan is rebuilt, then the rate
 * and repayment figures are updated.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbeTixToggleButton;

    class QuickingToggleListener implements TalbeTixToggleButton.OnToggleChangeListener {
        final FriendQuickingLoanActivity activity;

        QuickingToggleListener(FriendQuickingLoanActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onToggleChanged(boolean isOpen) {
            if (isOpen) {
                activity.repayPrincipalOnly = true;
            } else {
                activity.repayPrincipalOnly = false;
            }
            // 根据年利率计算
            if (activity.percentRate) {
                activity.refreshAllViews();
            }
            else {
                // 自定义利率
                activity.buildInstallmentPlan();
                activity.updateRateAndRepay();
            }
        }
    }
