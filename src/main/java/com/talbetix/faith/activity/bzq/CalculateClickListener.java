/*
 * Multiplies principal by days by rate from the calculator's fields and shows the result with two
 * decimals.
 */
package com.talbetix.faith.activity.bzq;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

class CalculateClickListener implements View.OnClickListener {

  final CalculateActivity activity;

  private final EditText input;

  private final TextView resultView;

  private final double rate;

  CalculateClickListener(final CalculateActivity activity, final EditText input,
      final TextView resultView, final double rate) {
    this.activity = activity;
    this.input = input;
    this.resultView = resultView;
    this.rate = rate;
  }

  @Override
  public void onClick(View v) {
    // 本金
    String moneyStr = activity.moneyInput.getText().toString().trim();
    // 天数
    String daysStr = input.getText().toString().trim();
    // Empty fields count as zero, which gives 0.00.
    if (TextUtils.isEmpty(moneyStr)) {
      moneyStr = "0.0";
    }
    if (TextUtils.isEmpty(daysStr)) {
      daysStr = "0";
    }
    float money;
    int days;
    try {
      money = Float.valueOf(moneyStr);
      days = Integer.valueOf(daysStr);
    } catch (NumberFormatException e) {
      // Unparseable input leaves the previous result unchanged.
      return;
    }
    // 算法:本金*天数*利率,只保留小数点两位
    DecimalFormat df = new DecimalFormat("#0.00");
    // Example: 1000 × 30 × 0.0001 = 3, shown as 3.00. money times days is computed as a float and
    // then multiplied by the double rate.
    resultView.setText(df.format(money * days * rate) + "");
  }
}
