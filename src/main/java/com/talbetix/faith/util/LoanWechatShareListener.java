/*
 * Reply handler for FriendActions.resendLoan, taking the same steps as FriendWechatShareListener.
 * On errCode 0, it sets result code 100 and finishes the host Activity. It then shares to
 * Wechat.NAME a link made of UrlConfig.shareLoanUrl and the reply's integer. The message is
 * toasted for any non-null reply, a null reply toasts a fixed server-error text, and handlerError
 * toasts the code.
 */
package com.talbetix.faith.util;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;

class LoanWechatShareListener extends RequestListener {
	private final Context context;

	LoanWechatShareListener(Context context) {
		this.context = context;
	}

	public void handleResultSet(TResultSet resultSet) {
		if (resultSet != null) {
			if (resultSet.getErrCode() == 0) {
				((Activity) context).setResult(100);
				((Activity) context).finish();
				ShareManager.getInstance(context).shareToPlatform(Wechat.NAME,
						"江湖求援，您的诚信好友急需借钱，快去友信宝帮帮忙！", "雪中送炭，真友情经得住考验，友信宝帮你记录电子借条，好借好还好感情！",
						UrlConfig.shareLoanUrl + resultSet.getResInteger(), "",
						R.drawable.ic_launcher);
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
