/*
 * Dialog button handler that closes the dialog and clears the activity's exitMessage. Unlike
 * ExitDialogListener, it leaves the activity open.
 */
package com.talbetix.faith.activity.xfq;

import android.content.DialogInterface;

/**
 * 点击Dialog按钮后关闭对话框
 */
class DismissDialogListener implements DialogInterface.OnClickListener{
	
		final XFQBaseActivity activity;
		
		DismissDialogListener (XFQBaseActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int paramInt){
			dialog.dismiss();
			activity.exitMessage = "";
		}
		
}
