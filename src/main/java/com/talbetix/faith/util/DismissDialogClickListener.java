/*
 * Click listener that dismisses its dialog; showAddBlackNumberDialog attaches it to bt_cancel,
 * closing without sending anything.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  private final Dialog dialog;

  DismissDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
