/*
 * Click listener that dismisses its dialog; showBorrowConfirmDialog attaches it to the cancel
 * button.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
  private final Dialog dialog;

  CloseDialogClickListener(Dialog dialog) {
	this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
	this.dialog.dismiss();
  }
}
