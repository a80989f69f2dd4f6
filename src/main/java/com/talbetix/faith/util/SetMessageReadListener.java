/*
 * Reply handler for FriendActions.markMessageRead. It toasts the reply's message whatever the
 * errCode is; a null reply gives a fixed server-error toast, and handlerError toasts the code
 * through ToastUtil.showErrorCode.
 */
package com.talbetix.faith.util;

import android.content.Context;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;

class SetMessageReadListener extends RequestListener{
	private final Context context;

	SetMessageReadListener(Context context){
		this.context = context;
	}

	public void handleResultSet(TResultSet resultSet) {
		if(resultSet!=null){
			resultSet.getErrCode().intValue();
			ToastUtil.show(context, resultSet.getErrString());
		}else {
			ToastUtil.show(context, "服务器异常！");
		}
		
	}

	@Override
	public void handlerError(int code) {
		ToastUtil.showErrorCode(context, code);
		
	}

	@Override
	public void handlerSuccess(Object resultObject) {
		 TResultSet resultSet = (TResultSet) resultObject;
		handleResultSet(resultSet);
		
	}
	
	

}
