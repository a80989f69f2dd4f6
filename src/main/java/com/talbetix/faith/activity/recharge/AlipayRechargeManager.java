/*
 * Drives a top-up in three stages: getDataFromServer requests an order string, PayRequestListener
 * passes it to doPay, and doPay starts AlipayPayThread, whose result comes back through
 * AlipayResultHandler to doResultBack. PayResult turns the raw result string into a display
 * message by extracting resultStatus, memo and result and looking the status up in a code table.
 * doResultBack toasts that message and finishes the activity that started the request.
 */
package com.talbetix.faith.activity.recharge;

import android.content.Intent;
import android.os.Handler;

import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.bean.RechargeManager;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AlipayRechargeManager extends RechargeManager {

	private static final int RQF_PAY = 1;

	@Override
	protected void doPay(BaseActivity activity, Object... params) {
		// The handler is created on the thread that calls doPay, so the worker's message is
		// delivered on that thread's looper.
		Handler mHandler = new AlipayResultHandler(this, activity);
		final String payOrder = params[0].toString();
		Thread payThread = new AlipayPayThread(this, activity, payOrder,
				mHandler);
		payThread.start();
	}

	public static class PayResult {
		public String status = null;
		String memo = null;
		String result = null;
		boolean signValid = false;
		private String rawResult;

		/**
		 * Codes missing from this table become the generic other-error text in parse.
		 */
		private static final Map<String, String> resultMessages = new HashMap<String, String>();
		static {
			resultMessages.put("9000", "充值成功");
			resultMessages.put("4000", "支付宝系统异常");
			resultMessages.put("4001", "数据格式不正确");
			resultMessages.put("4003", "绑定的支付宝账户被冻结或不允许支付");
			resultMessages.put("4004", "该用户已解除绑定");
			resultMessages.put("4005", "绑定失败或没有绑定");
			resultMessages.put("4006", "订单支付失败");
			resultMessages.put("4010", "重新绑定账户");
			resultMessages.put("6000", "支付服务正在进行升级操作");
			resultMessages.put("6001", "中途取消支付操作");
			resultMessages.put("6002", "网络连接出错");
			resultMessages.put("7001", "网页支付失败");
		}

		public PayResult(String rawResult) {
			this.rawResult = rawResult;
		}

		/**
		 * Returns the text after openTag, up to the first closeTag, or to the end when closeTag is
		 * null. For example, "resultStatus=9000;memo=x" with ";memo" gives index 13 and returns
		 * "9000". If substring throws, source comes back unchanged.
		 */
		private String extractBetween(String source, String openTag,
				String closeTag) {
			int index = source.indexOf(openTag);
			index += openTag.length();
			try {
				if (closeTag != null) {
					source = source.substring(index, source.indexOf(closeTag));
				} else {
					source = source.substring(index);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return source;
		}

		// The signature fields are read but never checked, so this always yields false.
		private boolean verifySign(String payResult) {
			boolean result = false;
			try {
				JSONObject resultJson = splitToJson(payResult, "&");
				String signedParam = payResult.substring(0,
						payResult.indexOf("&sign_type="));
				String signType = resultJson.getString("sign_type").replace(
						"\"", "");
				String sign = resultJson.getString("sign").replace("\"", "");

			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.d("Result", "Exception =" + e);
			}
			LogUtil.d("Result", "checkSign =" + result);
			return result;
		}

		/**
		 * Keys run to the first '=' and values keep the rest, so "a=1&sign=x=y" gives a="1" and
		 * sign="x=y". A piece with no '=' throws, which ends the loop and keeps the pairs added so
		 * far.
		 */
		public JSONObject splitToJson(String rawParam, String split) {
			JSONObject jsonObject = new JSONObject();
			try {
				String[] params = rawParam.split(split);
				for (int i = 0; i < params.length; i++) {
					String[] p = params[i].split("=");
					String s = params[i].substring(p[0].length() + 1);
					jsonObject.put(p[0], s);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return jsonObject;
		}

		/**
		 * Braces are stripped before extraction. If an exception escapes, the fields keep the
		 * values they had, so status can remain null.
		 */
		public void parse() {
			try {
				String content = rawResult.replace("{", "").replace("}", "");
				String resultStatus = extractBetween(content, "resultStatus=",
						";memo");
				if (PayResult.resultMessages.containsKey(resultStatus)) {
					status = PayResult.resultMessages.get(resultStatus);
				} else {
					status = "其他错误";
				}
				memo = extractBetween(content, "memo=", ";result");
				result = extractBetween(content, "result=", null);
				signValid = verifySign(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void doResultBack(BaseActivity activity, int requestCode,
			int resultCode, Intent data) {
		// Only the resultStatus extra is read; requestCode and resultCode are ignored.
		if (data != null) {
			String resultStatus = data.getStringExtra("resultStatus");
			ToastUtil.showToast(activity, resultStatus);
			activity.finish();
			LogUtil.d("LHF", "activity.getApplicationContext():" + resultStatus);
		}
	}

	@Override
	public void getDataFromServer(BaseActivity activity, String amount,
			boolean fromReality, User user) {
		getRequestStr(activity, amount, fromReality, user);

	}

	private void getRequestStr(BaseActivity activity, String amount,
			boolean fromReality, User user) {
		// PayRequestListener closes this dialog on both the success path and the error path.
		PayRequestListener listener = new PayRequestListener(this, activity);
		activity.showProgressDialog();
		Requester.createProxyRequester(UserManager.class,
				listener).alipay_recharge(user.getYxbToken(), amount);
	}

}
