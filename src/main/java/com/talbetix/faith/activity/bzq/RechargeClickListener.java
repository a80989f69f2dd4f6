/*
 * Opens the recharge-way selection screen from the calculator and closes the calculator.
 */
package com.talbetix.faith.activity.bzq;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.recharge.SelectRechargeWayActivity;

class RechargeClickListener implements View.OnClickListener {

  final CalculateActivity activity;

  RechargeClickListener(CalculateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, SelectRechargeWayActivity.class);
    activity.startActivity(intent);
    // Finishing here means that going back from the recharge flow skips the calculator.
    activity.finish();
  }
}
