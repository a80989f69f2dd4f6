/*
 * Handles the YinLian way: doPay passes params[0] as a string to doYinLianPay, and doResultBack
 * turns the returned pay_result extra into a toast.
 */
package com.talbetix.faith.activity.recharge;

import android.content.Intent;

import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.bean.RechargeManager;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.ToastUtil;

public class YinLianRechargeManager extends RechargeManager {

	@Override 
	protected void doPay(BaseActivity activity, Object... params) {
		doYinLianPay(activity,params[0].toString());
	}

	private void doYinLianPay(BaseActivity activity,String tn) {

	}

	@Override
	public void doResultBack(BaseActivity activity, int requestCode,
			int resultCode, Intent data) {
		if (data != null) {
			String msg = "";
			/*
			 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
			 */
			String str = data.getExtras().getString("pay_result");
			// Matching ignores case, so "SUCCESS" also counts; any other value leaves msg empty,
			// and an empty toast is shown.
			if (str.equalsIgnoreCase("success")) {
				msg = "支付成功！";
			} else if (str.equalsIgnoreCase("fail")) {
				msg = "支付失败！";
			} else if (str.equalsIgnoreCase("cancel")) {
				msg = "支付取消";
			}
			ToastUtil.showMessage(activity, msg);
		}
	}

	@Override
	public void getDataFromServer(BaseActivity activity, String amount,
			boolean fromReality, User user) {
		getTn(activity, amount, fromReality, user);

	}

	private void getTn(BaseActivity activity, String amount,
			boolean fromReality, User user) {

	}

}
