/*
 * Runs a WeChat top-up. getDataFromServer shows a progress dialog and requests a signed order URL.
 * doPay copies the order fields of a WXRechargeEntit into req and hands req to msgApi, which is
 * built with that order's app id; doResultBack does nothing.
 */
package com.talbetix.faith.activity.recharge;

import android.content.Intent;

import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.recharge.wxapi.WXRechargeEntit;
import com.talbetix.faith.bean.RechargeManager;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.RequestUtils;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.volley.NetworkUtil;

public class WXEntryRechargeManager extends RechargeManager {
	private static final long serialVersionUID = 1L;

	BaseActivity activity;

	@Override
	public void doPay(BaseActivity activity, Object... param) {

		// param[0] must be a WXRechargeEntit, and each of its getters is copied into one field of
		// req.
		WXRechargeEntit wxcc = (WXRechargeEntit) param[0];
		com.tencent.b.b.h.a_2 api = com.tencent.b.b.h.d.a(activity, null);
		api.a("YOUR_WECHAT_APP_ID");
		com.tencent.b.b.g.a_2 req = new com.tencent.b.b.g.a_2();
		req.c = wxcc.getAppId();
		req.d = wxcc.getPartnerId();
		req.e = wxcc.getPrepayId();
		req.h = wxcc.getPackageValue();
		req.f = wxcc.getNonceStr();
		req.g = wxcc.getTimeStamp();
		req.i = wxcc.getSign();
		com.tencent.b.b.h.a_2 msgApi = com.tencent.b.b.h.d.a(activity, wxcc.getAppId());
		// Each failed check shows a toast instead of sending: b() false, c() false, or a(req)
		// returning false. The msgApi.a() call at the end runs on every path.
		boolean bIsWXAppInstalled = msgApi.b();
		if (bIsWXAppInstalled) {
			if (msgApi.c()) {
				// 是否支付调用
				boolean sent = msgApi.a(req);
				if (!sent) {
					ToastUtil.showMessage(activity, "微信支付调用失败！");
				}
			} else {
				ToastUtil.showMessage(activity, "当前微信版本不支持微信支付！");
			}
		} else {
			ToastUtil.showMessage(activity, "手机未安装微信客户端");
		}

		msgApi.a();

	}

	@Override
	public void doResultBack(BaseActivity activity, int requestCode,
			int resultCode, Intent data) {

	}

	@Override
	public void getDataFromServer(BaseActivity activity, String amount,
			boolean fromReality, User user) {
		activity.showProgressDialog();
		this.activity = activity;
		getRequestStr(activity, amount, fromReality, user);
	}

	private void getRequestStr(final BaseActivity activity, String amount,
			boolean fromReality, User user) {

		// The URL is wechatRechargeUrl?userId=<t_id>&money=<amount>, for example
		// userId=7&money=50, before it is passed through buildSignedUrl with the user's token.
		NetworkUtil networkUtil = new NetworkUtil(activity);
		StringBuilder sb = new StringBuilder();
		sb.append(UrlConfig.wechatRechargeUrl);
		sb.append("?userId=");
		sb.append(user.getT_id());
		sb.append("&money=");
		sb.append(amount);
		String signedUrl = RequestUtils.buildSignedUrl(sb.toString(),
				activity, user.getYxbToken());
		networkUtil.request(signedUrl, null,
				new WxRechargeResponseListener(this,
						activity), new WxRechargeErrorListener(this,
						activity));
	}

}
