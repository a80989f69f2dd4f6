/*
 * A recharge way whose three hooks do nothing; SelectRechargeWayActivity recognises it by type and
 * opens the recharge web page instead of RechargeActivity.
 */
package com.talbetix.faith.activity.recharge;

import android.content.Intent;

import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.bean.RechargeManager;
import com.talbetix.faith.network.bean.User;

public class OtherRechargeManager extends RechargeManager {

	@Override
	protected void doPay(BaseActivity activity, Object... params) {

	}

	@Override
	public void doResultBack(BaseActivity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void getDataFromServer(BaseActivity activity, String amount,
			boolean reality, User user) {

	}

}
