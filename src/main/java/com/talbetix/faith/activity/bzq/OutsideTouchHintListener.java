package com.talbetix.faith.activity.bzq;

import android.view.View;
import android.widget.Toast;

class OutsideTouchHintListener implements View.OnClickListener {
  final CalculateActivity activity;

  OutsideTouchHintListener(CalculateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Clicks inside the content panel are consumed here, so they show this hint instead of
    // reaching onTouchEvent and closing the screen.
    Toast.makeText(activity.getApplicationContext(), "点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
  }
}
