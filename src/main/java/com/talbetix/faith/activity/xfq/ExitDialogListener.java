/*
 * Dialog button handler that dismisses the dialog, clears the activity's exitMessage, and then
 * finishes the activity, which closes the current page.
 */
package com.talbetix.faith.activity.xfq;

import android.content.DialogInterface;

/**
 * 点击Dialog按钮后关闭对话框并结束当前页面
 */
class ExitDialogListener implements DialogInterface.OnClickListener{
	
	final XFQBaseActivity activity;
	
	ExitDialogListener(XFQBaseActivity activitiy) {
		this.activity = activitiy;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int paramInt){
	    dialog.dismiss();
	    activity.exitMessage = "";
	    activity.finish();
	}

}
