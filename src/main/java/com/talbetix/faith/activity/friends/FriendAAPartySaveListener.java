/*
 * Handles the reply to saving an AA collection. Error code 0 returns the new record's id as a
 * string extra with result code 3 and closes the activity. Any other code, or a request error,
 * shows a toast and makes the confirm button clickable again.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FriendAAPartySaveListener extends RequestListener {
	final FriendAAPartyActivity activity;
	FriendAAPartySaveListener(FriendAAPartyActivity activity)
	{
		this.activity = activity;
	}
	
	public void handleSaveResult(TResultSet result){
	
		int rc = result.getErrCode();
		
		if(rc == 0)
		{
			Intent intent = new Intent();
			// Concatenation turns the integer id into a String; for example, 42 becomes "42".
			intent.putExtra("recordID", ""+result.getResInteger());
			
			activity.setResult(3, intent);
			activity.finish();

		}else{// AA收款保存失败
			// Shows the server's error text and keeps the screen open, with confirm enabled again.
			ToastUtil.showToast(activity.mContext,result.getErrString());
			activity.sureButton.setClickable(true);
		}
	}

	@Override  
	public void handlerError(int errorCode){
		ToastUtil.showError(activity.mContext,errorCode);
		activity.sureButton.setClickable(true);
	}
	@Override
	public void handlerSuccess(Object result){
		this.handleSaveResult((TResultSet) result);
	}

}
