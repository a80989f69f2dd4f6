/*
 * handlerSuccess casts the reply to TResultSet and passes it to handleResultSet. On errCode 0,
 * handleResultSet sets result code 100 on the host Activity, finishes it and then toasts the
 * reply's message. Any other code only toasts the message, and a null reply toasts a fixed
 * server-error text. The context must be an Activity.
 */
package com.talbetix.faith.util;

import android.app.Activity;
import android.content.Context;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;

class BorrowResultListener extends RequestListener{
	
	private final Context context;

	BorrowResultListener(Context context){
		this.context = context;
	}

	public void handleResultSet(TResultSet resultSet) {
		if (resultSet != null) {
			if (resultSet.getErrCode() == 0) {
				((Activity) context).setResult(100);
				((Activity) context).finish();
			}
			ToastUtil.show(context, resultSet.getErrString());
		} else {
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
