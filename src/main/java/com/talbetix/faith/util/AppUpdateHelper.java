/*
 * Checks the server for a newer app version and, when the reply asks for it, shows a confirm
 * dialog. checkForUpdate sends the request, UpdateResponseListener parses the reply and calls
 * showUpdateDialog, and SilentErrorListener drops failures.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.util.volley.NetworkUtil;

public class AppUpdateHelper {
	public static void checkForUpdate(Context context) {
		NetworkUtil networkUtil = new NetworkUtil(context);
		networkUtil.request(UrlConfig.versionUrl, null, new UpdateResponseListener(context),
                new SilentErrorListener());
	}

	/**
	 * The message goes into the dialog's title view. Confirm hands the dialog and downloadUrl to
	 * UpdateConfirmClickListener, while cancel only dismisses.
	 */
	static void showUpdateDialog(String html, Context context, String downloadUrl) {
		final Dialog dialog = new Dialog(context, R.style.MySelectPhotoDialogStyleBottom);
		View view = View.inflate(context, R.layout.dialog_mine_exit_fw, null);
		Button ok = (Button) view.findViewById(R.id.bt_loan_sure);
		Button cancel = (Button) view.findViewById(R.id.bt_loan_cancle);
		ok.setText(R.string.user_register_first_ok);
		cancel.setText(R.string.cancel);
		((TextView) view.findViewById(R.id.tv_mine_title)).setText(html);

		ok.setOnClickListener(new UpdateConfirmClickListener(dialog, downloadUrl, context));
		cancel.setOnClickListener(new DialogCancelClickListener(dialog));

		dialog.setContentView(view);
		dialog.show();
	}
}
