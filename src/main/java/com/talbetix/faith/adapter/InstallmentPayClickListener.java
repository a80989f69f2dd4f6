/*
 * Pay-link handler for one unpaid installment row of CommerceOrderAdapter.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.network.bean.InstallmentDetail;

class InstallmentPayClickListener implements View.OnClickListener {

    private final InstallmentDetail detail;
    private final int position;
    final CommerceOrderAdapter adapter;

    InstallmentPayClickListener(CommerceOrderAdapter adapter, InstallmentDetail detail, int position) {
        this.adapter = adapter;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Parsing to Float and back normalizes the amount, so "100" becomes "100.0". A non-numeric
        // amount throws NumberFormatException. The index plus one is the period number.
        Float moneyFloat = Float.valueOf(detail.getMoney());
        String money = moneyFloat + "";
        adapter.payInstallment(adapter.orderDetail, money, (position + 1) + "", adapter.context, adapter.user.getYxbToken(), adapter);
    }
}
