/*
 * Click handler that only shows a short toast telling the user to tap outside the window to close
 * it.
 */
package com.talbetix.faith.activity.friends;

import android.view.View;
import android.widget.Toast;

class FriendNewShareClickListener implements View.OnClickListener {

	final FriendNewShareActivity activity;
	FriendNewShareClickListener(FriendNewShareActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Toast.makeText(activity.getApplicationContext(), "点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();  
	}

}
