/*
 * Posted from onResume with a 400 ms delay; makes the amount field focusable in touch mode,
 * focuses it and asks the input method to show the keyboard for it.
 */
package com.talbetix.faith.activity.bzq;

class ShowKeyboardRunnable implements Runnable {
  final CalculateActivity activity;

  ShowKeyboardRunnable(CalculateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 设置可获得焦点
    activity.moneyInput.setFocusableInTouchMode(true);
    // 请求获得焦点
    activity.moneyInput.requestFocus();
    // 调用系统输入法
    activity.inputManager.showSoftInput(activity.moneyInput, 0);
  }
}
