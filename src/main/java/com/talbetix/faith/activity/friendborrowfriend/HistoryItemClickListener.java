/*
 * Toggles an installment row's selection for repayment when it is tapped. It keeps the activity's
 * selectedPeriods and repaidPeriods lists, the row's isSelected flag and the adapter's shared
 * checked-state map in step, then redraws the list.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.adapter.InstallmentLoanAdapter;
import com.talbetix.faith.network.bean.TInstallmentLoan;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final FriendBorrowHistoryXqActivity activity;

    HistoryItemClickListener(FriendBorrowHistoryXqActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        TInstallmentLoan loan = activity.installmentInfos.get(i).tInstallmentLoan;
        // Only installments with status 100 or 150 can be toggled; taps on other rows change
        // nothing but still refresh the adapter.
        switch (loan.getStatus()) {
            case 100:
            case 150:
                // Whether the row is selected is judged by its period number, and the money list
                // grows and shrinks together with the period list.
                if(activity.selectedPeriods.contains(loan.getPeriodNo())){
                    activity.installmentInfos.get(i).isSelected = false;
                    InstallmentLoanAdapter.getCheckedStates().put(i, activity.installmentInfos.get(i).isSelected);
                    activity.selectedPeriods.remove(loan.getPeriodNo());
                    activity.repaidPeriods.remove(loan.getMoney());
                }else{
                    activity.installmentInfos.get(i).isSelected = true;
                    InstallmentLoanAdapter.getCheckedStates().put(i, activity.installmentInfos.get(i).isSelected);
                    activity.selectedPeriods.add(loan.getPeriodNo());
                    activity.repaidPeriods.add(loan.getMoney());
                }
                break;
            default:
                break;
        }
        activity.installmentAdapter.notifyDataSetChanged();
    }
}
