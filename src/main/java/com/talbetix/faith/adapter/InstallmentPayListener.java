/*
 * Starts payment of one instalment when its row's pay label is clicked. It fills a
 * Payment_blankNotePay with type "2", the repayment note ID from the adapter, the instalment ID
 * and its money, and leaves the borrow fields empty. It then opens the page URL built by
 * PayPageHelper through WebPageLauncher. The adapter's note must already be set, because the note
 * ID is read at click time.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.bean.InstallmentDetail;
import com.talbetix.faith.payment.PayPageHelper;
import com.talbetix.faith.payment.Payment_blankNotePay;
import com.talbetix.faith.util.WebPageLauncher;

class InstallmentPayListener implements View.OnClickListener {

    private final InstallmentDetail installment;
    final RepaymentDetailAdapter adapter;

    InstallmentPayListener(RepaymentDetailAdapter adapter,InstallmentDetail installmentDetail){
        this.adapter = adapter;
        this.installment = installmentDetail;
    }

    @Override
    public void onClick(View v) {

        Payment_blankNotePay pay = new Payment_blankNotePay();
        pay.setType("2");
        pay.setNoteDetailId(adapter.note.getRepaymentNoteID()+"");
        pay.setQici(installment.getInstallmentDetailID()+"");
        pay.setMoney(installment.getMoney());
        pay.setBorrowNumber("");
        pay.setYearRate("");
        pay.setRepaymentMonth("");
        pay.setRepaymentType("");
        WebPageLauncher.getInstance(adapter.context).openUrlWithTitleFlag(PayPageHelper.buildJspUrl(pay),false);

    }
}
