/*
 * Applies the installment toggle on the edit screen. While AppFlags.shortLoanPeriod is set, the
 * toggle is forced back off and a toast says periods under two months cannot be split into
 * installments. Otherwise the checked state is stored in repayByInstallment and the repayment type
 * is refreshed from it.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.TalbeTixToggleButton;

class InstallmentToggleChangeListener implements TalbeTixToggleButton.OnToggleChangeListener {
    final FriendBorrowHistoryXqEditActivity activity;

    InstallmentToggleChangeListener(FriendBorrowHistoryXqEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleChanged(boolean checked) {
        if (AppFlags.shortLoanPeriod) {
            activity.repayToggle.toggleOff();
            ToastUtil.showToast(activity.context, "小于2个月，暂不支持分期");
        }else {
            if (checked) {
                activity.repayByInstallment = true;
                activity.refreshRepayType();
            } else {
                activity.repayByInstallment = false;
                activity.refreshRepayType();
            }
        }

    }
}
