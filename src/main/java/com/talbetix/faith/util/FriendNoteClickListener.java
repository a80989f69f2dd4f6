/*
 * Confirm handler for the add-friend note dialog. On click, it trims the edit text and stores the
 * note in ValueStore under "FriendNote". It then sends the request through
 * FriendActions.addFriendByMobile and closes the dialog.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.network.bean.User;

class FriendNoteClickListener implements View.OnClickListener {
  private final ClearEditText editText;
  private final User user;
  private final String remark;
  private final Context context;
  private final Dialog dialog;

  FriendNoteClickListener(ClearEditText editText, User user, String remark, Context context, Dialog dialog) {
	this.editText = editText;
	this.user = user;
	this.remark = remark;
	this.context = context;
	this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
	// An empty field gives an empty note, and the request is still sent.
	String note = this.editText.getText().toString().trim();
	ValueStore.getInstance().put("FriendNote", note);
	FriendActions.addFriendByMobile(this.user, this.remark, note, this.context);
	this.dialog.dismiss();
  }
}
