/*
 * Builds the URL of a web payment page for a payment object. The page name comes from a fixed
 * table of simple class names or, failing that, from the class name after "Payment_". The object
 * goes into the data query parameter as JSON, together with the session fields of the current
 * user. buildJspUrl calls getPageName first and then buildParamJson, which fetches the user from
 * the application.
 */
package com.talbetix.faith.payment;

import android.net.Uri;

import com.google.gson.Gson;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.manager.ActivityStack;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.RequestUtils;
import com.talbetix.faith.util.UrlConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付页面URL建立辅助类
 */
public class PayPageHelper {

	/**
	 * otherObj must not be null, since its class is read first. Example: for Payment_aaPay the
	 * table gives no name, so "com.talbetix.faith.payment.Payment_aaPay" splits into two parts and
	 * the URL is userWebUrl + "aaPay.jsp?data=" + encoded JSON. A class name without "Payment_"
	 * adds no page name, so the URL goes straight from userWebUrl to ".jsp".
	 */
	static public String buildJspUrl(Object otherObj) {
		StringBuilder sBuilder = new StringBuilder(UrlConfig.userWebUrl);
		String clsName = otherObj.getClass().getName();
		String pageName = getPageName(otherObj);

		if (pageName.equals("")) {
			// 页面名取类名中 "Payment_" 之后的部分
			String otherObjName[] = clsName.split("Payment_");
			if (otherObjName.length >= 2)
				sBuilder.append(otherObjName[1]);
		} else {
			sBuilder.append(pageName);
		}

		// Uri.encode escapes the JSON so its quotes and braces stay one query value.
		sBuilder.append(".jsp?data=" + Uri.encode(buildParamJson(otherObj)));
		return sBuilder.toString();
	}

	/**
	 * Matches the simple class name, so TLoan and Loan share one page; any other class gives the
	 * empty string.
	 */
	private static String getPageName(Object otherObj) {
		String clsName = otherObj.getClass().getSimpleName();
		String pageName = "";
		if (clsName.equals("TLoan")) {
			pageName = "loanPayTLoan";
		} else if (clsName.equals("Loan")) {
			pageName = "loanPayTLoan";
		} else if (clsName.equals("CgLoan")) {
			pageName = "loanPayCgLoan";
		}
		return pageName;
	}

	private static String buildParamJson(Object otherObj) {
		User user = TalbeTixApplication.getInstance().getUserOrLoginForResult(
				ActivityStack.getInstance().getTopActivity());
		// Nobody logged in: the login screen is opening and the page gets no data.
		if (user == null) {
			return "";
		}
		String timestamp = RequestUtils.currentTimestamp();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("cookie", user.getYxbCookie());
		paramMap.put("token", user.getYxbToken());
		paramMap.put("v", RequestUtils.getAppVersion(TalbeTixApplication.getInstance()
				.getApplicationContext()));
		paramMap.put("pt", "android");
		paramMap.put("tmp", timestamp);
		// encToken is computed from the same timestamp placed under tmp, so both come from the one
		// currentTimestamp call.
		paramMap.put("encToken",
				RequestUtils.computeCookie(timestamp, user.getYxbToken()));
		// Gson serializes the payment object's public fields under other, so the field names of
		// the Payment_ classes become JSON keys.
		paramMap.put("other", otherObj);
		return new Gson().toJson(paramMap);
	}
}
