/*
 * Runs one remote call as a Runnable. run() serializes the InvokeClass with Gson and posts it to
 * the factory URL through getDataFromSiteByUrl. It then reports a sequence of notifyStart, then
 * notifyFaild or notifySuccess, then notifyEnd in each branch. getDataFromSiteByUrl attaches
 * client and device headers, reads the body as text and follows 3xx redirects recursively,
 * signalling failures with sentinel strings that run() maps to error codes. The callback and
 * timeout come from the shared ProxyFactory, so every request built from one factory reports to
 * the same callback.
 */
package com.talbetix.faith.network.requestproxy;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.util.DeviceUtil;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ValueStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class MethodProxy implements Runnable {
	private InvokeClass oInvokeClass;
	private Method method;
	private MethodCallBack callback;
	private ProxyFactory factory;
	/**
	 * Sent as the x-version request header on every request.
	 */
	public static final String VERS = "1.1";

	public static final String CVER = "150602";
	public static String SID = "19001020000";
	public static int VERSIONCODE = 20140902;
	public static String VERSIONNAME = "20140902";

	public MethodProxy(InvokeClass oInvokeClass, Method method,
			ProxyFactory factory) {
		super();
		this.oInvokeClass = null;
		this.method = null;
		this.callback = null;
		this.factory = null;
		this.oInvokeClass = oInvokeClass;
		this.method = method;
		// The factory's callback is captured here at construction, and run() reports to this
		// instance.
		this.callback = factory.getCallback();
		this.factory = factory;
	}

	/**
	 * Requests the given URL (POSTing sendData when present) and returns the
	 * body; "true" stands for a failed request, "Exception" for an HTTP error.
	 */
	public String getDataFromSiteByUrl(String uStr, String sendData,
			String encode) {
		// A null URL is reported like a transport failure, which run() turns into error code 1.
		if (uStr == null) {
			return "true";
		}
		;
		ByteArrayOutputStream osBuffer = null;
		URL url = null;
		HttpURLConnection connection = null;
		InputStream inStream = null;
		try {
			url = new URL(uStr.trim());
			connection = (HttpURLConnection) url.openConnection();
			// 设置用户代理
			connection
					.setRequestProperty(
							"User-Agent",
							"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; .NET CLR 1.1.4322)");

			connection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
			// The connect timeout and the read timeout both use the factory's single timeout
			// value.
			connection.setConnectTimeout(factory._readTimeout);
			connection.setReadTimeout(factory._readTimeout);
			connection.setRequestProperty("x-phoneType", "android");

			// The stored cookie is forwarded on every request; a missing or empty value sends an
			// empty header instead of omitting it.
			String yxbcookie = ValueStore.getInstance().get("yxbcookie",
					String.class);
			if (TextUtils.isEmpty(yxbcookie))
				yxbcookie = "";

			connection.setRequestProperty("x-YxbCookie", yxbcookie + "");
			connection.setRequestProperty("x-version", VERS);
			connection.setRequestProperty("x-osVersion",
					DeviceUtil.getOsVersion() + "");
			connection.setRequestProperty("x-phoneModel",
					DeviceUtil.getPhoneModel() + "");
			String imsi = DeviceUtil.getImsi(TalbeTixApplication.getInstance()
					.getApplicationContext())
					+ "";
			if (TextUtils.isEmpty(imsi))
				imsi = "";
			connection.setRequestProperty("x-imsi", imsi);
			connection.setRequestProperty("x-imei",
					DeviceUtil.getImei(TalbeTixApplication.getInstance()
							.getApplicationContext()) + "");
			connection.setRequestProperty("x-simNumber",
					DeviceUtil.getSimNumber(TalbeTixApplication.getInstance()
							.getApplicationContext()) + "");
			connection.setRequestProperty("x-deviceToken", "");
			String deviceToken = ValueStore.getInstance().get(
					"android_device_regid", String.class);
			if (TextUtils.isEmpty(deviceToken))
				deviceToken = "";
			connection.setRequestProperty("x-androidDeviceToken", deviceToken);

			// Only a non-empty payload turns the request into a POST; redirect follow-ups pass
			// null data and so go out with the default method.
			if (sendData != null && sendData.length() > 0) {
				connection.setDoOutput(true);
				OutputStream os = null;
				try {
					connection.setDoOutput(true);
					connection.setRequestMethod("POST");

					os = connection.getOutputStream();
					// The payload is encoded with the caller's charset ("utf-8" from run()); a
					// write failure returns "true" before any status is read.
					os.write(sendData.getBytes(encode));
					os.flush();
					if (os != null) {
						os.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
					return "true";
				}
			}

			int returnCode = connection.getResponseCode();
			if (returnCode >= 400) {
				return "Exception";
			} else if (returnCode >= 400 || returnCode <= 300) {
				inStream = connection.getInputStream();
				if (inStream == null)
					return null;
				int bufferSize = 1024;

				byte temp[] = new byte[bufferSize];
				int bytesRead = 0;

				osBuffer = new ByteArrayOutputStream(bufferSize);

				// Copies in 1024-byte chunks until read reports the end of the stream with -1.
				while ((bytesRead = inStream.read(temp)) > 0) {
					osBuffer.write(temp, 0, bytesRead);
				}

				return osBuffer.toString(encode);

			} else {// 获取重定向到的地址
				String temp = connection.getHeaderField("Location");
				if (temp.startsWith("http://") == false
						&& temp.startsWith("https://") == false) {
					int sttrs = uStr.indexOf("/", 7);
					if (sttrs != -1) {
						uStr = uStr.substring(0, sttrs);
					}
					uStr = uStr + temp;
				} else {
					uStr = temp;
				}
				// The redirect target is fetched with no payload, and its result, sentinels
				// included, is returned unchanged.
				return this.getDataFromSiteByUrl(uStr, null, encode);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return "true";
		} finally {
			// The finally block also runs on every early sentinel return above, so the buffer, the
			// input stream and the connection are released on each path.
			if (osBuffer != null) {
				try {
					osBuffer.flush();
					osBuffer.close();
				} catch (Exception e) {
				}
			}
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
				}
			}
			if (connection != null) {
				try {
					connection.disconnect();
				} catch (Exception e) {
				}
			}
		}

	}

	@Override
	public void run() {
		// Start is reported on the executor thread before any network work begins.
		callback.notifyStart();

		Gson oJsonParser = new Gson();
		// The body is a single field, "json=" followed by the Gson form of the InvokeClass holding
		// proxy, methodName, args and argsclass.
		String sJsonString = "json=" + oJsonParser.toJson(oInvokeClass);
		LogUtil.logDebug("请求json", sJsonString);
		String response = getDataFromSiteByUrl(factory.url, sJsonString, "utf-8").trim();
		LogUtil.logDebug("return", response);
		// "true" (transport failure or null URL) maps to code 1 and "Exception" (HTTP status of
		// 400 or above) maps to code 2.
		if (response.equals("true") || response.equals("Exception")) {
			int errorCode = 1;
			if (!response.equals("true"))
				errorCode = 2;

			callback.notifyFaild(errorCode);
			callback.notifyEnd();
		} else if (response.equals("null")) {
			callback.notifyFaild(1);
			callback.notifyEnd();
		} else {
			Object oResult = null;
			try {
				// The parse target is the interface method's declared generic return type, so
				// TList<FundDetail> keeps its element type.
				oResult = oJsonParser.fromJson(response.trim(),
						method.getGenericReturnType());
			} catch (Exception e) {
				e.printStackTrace();
				// A parse failure is code 3, and the early return keeps notifySuccess from also
				// firing.
				callback.notifyFaild(3);
				callback.notifyEnd();
				return;
			}

			callback.notifySuccess(oResult);
			callback.notifyEnd();
		}

	}

}
