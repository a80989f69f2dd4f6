/*
 * Singleton that polls the notice server on a timer. The private constructor loads MsgCenterCache
 * and starts a Timer, whose PollingTimerTask calls pollIfLoggedIn. That method builds a URL
 * carrying the user's session JSON and sends it through NetworkUtil with PollingResponseListener
 * and PollingErrorListener. Since creating the instance starts the schedule, the first getInstance
 * call begins polling. showLoanDialog stores a LoanBean as JSON in prefs and starts
 * LoanDialogActivity, unless the user cancelled that same loan.
 */
package com.talbetix.faith.pollingtask;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.MessageHandler;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.RequestUtils;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.volley.NetworkUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 消息中心请求管理类
 */

public class MsgCenterManager {

	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance to other
	 * threads.
	 */
	private static volatile MsgCenterManager instance = null;
	private MsgCenterCache cache = null;// 缓存
	private TimerTask pollTask;
	private Timer timer = null;
	private String lastPollParam = "";
	MessageHandler callback = new MsgCenterCallback(this);
	private String lastPollResult = "";

	/**
	 * 消息定时轮询
	 */
	private MsgCenterManager() {
		cache = new MsgCenterCache(TalbeTixApplication.getInstance().getApplicationContext());
		timer = new Timer();
		pollTask = new PollingTimerTask(this);
		// First run 5 seconds after creation, then about every 60 seconds. Timing is fixed-delay:
		// each run is measured from the actual start of the previous one, so late runs are not
		// made up.
		timer.schedule(pollTask, 5000, 60 * 1000);
	}

	/**
	 * 单例
	 * 
	 * @return
	 */
	public static MsgCenterManager getInstance() {
		// The first check skips the lock once the instance is set. The second, inside the lock,
		// stops two threads that both saw null from each building a manager and timer.
		if (instance == null) {
			synchronized (MsgCenterManager.class) {
				if (instance == null) {
					instance = new MsgCenterManager();
				}
			}
		}
		return instance;
	}

	final void showLoanDialog(LoanBean loanBean) {
		Gson gson1 = new Gson();
		// Reads the last shown loan before the new one overwrites the same pref key below.
		LoanBean shown = gson1.fromJson(PrefsHelper.getStringPref(TalbeTixApplication.getInstance()
				.getApplicationContext(), "LoanBean"), LoanBean.class);
		// After "稍后再说" the same loan is not offered again; another loan is.
		if (AppFlags.loanDialogCanceled && shown != null
				&& TextUtils.equals(shown.getLoanID(), loanBean.getLoanID())) {
			return;
		}
		// Cleared so that a later cancel applies only to the loan being shown now.
		AppFlags.loanDialogCanceled = false;
		String data = gson1.toJson(loanBean);
		PrefsHelper.setStringPref(TalbeTixApplication.getInstance()
				.getApplicationContext(), "LoanBean", data);
		Intent intent = new Intent(TalbeTixApplication.getInstance()
				.getApplicationContext(), LoanDialogActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is needed because the dialog is started from the application
		// context, not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		TalbeTixApplication.getInstance().getApplicationContext()
				.startActivity(intent);
	}

	/**
	 * 开始轮询
	 */
	private void startPolling() {
		@SuppressWarnings("unused")
		String userName = cache.getServerDataToken();
		StringBuilder sb = new StringBuilder(String.valueOf(UrlConfig.mobileNoticeUrl));
		String param = buildPollParams();
		// Example: a param beginning {"pt":"android" is encoded as %7B%22pt%22%3A%22android%22
		// with UTF-8 percent encoding.
		sb.append("?data=").append(URLEncoder.encode(param.trim(), StandardCharsets.UTF_8));
		String tUrl = sb.toString();
		LogUtil.d("LHF", "MsgCenterMgr.pollingTask:");
		NetworkUtil userInfoRequest = new NetworkUtil(TalbeTixApplication
				.getInstance().getApplicationContext());
		userInfoRequest.request(tUrl.trim(), null,
				new PollingResponseListener(this), new PollingErrorListener(this));
	}

	/**
	 * Holds the same session fields as PayPageHelper.buildParamJson, without other; encToken is
	 * derived from the timestamp under tmp.
	 */
	private static String buildPollParams() {
		User user = TalbeTixApplication.getInstance().getUserOrLoginForResult(
				TalbeTixApplication.getInstance().getApplicationContext());
		String timestamp = RequestUtils.currentTimestamp();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("cookie", user.getYxbCookie());
		paramMap.put("token", user.getYxbToken());
		paramMap.put("v", RequestUtils.getAppVersion(TalbeTixApplication.getInstance()
				.getApplicationContext()));
		paramMap.put("pt", "android");
		paramMap.put("tmp", timestamp);
		paramMap.put("encToken",
				RequestUtils.computeCookie(timestamp, user.getYxbToken()));
		return new Gson().toJson(paramMap);
	}

	/**
	 * 已登录消息轮询
	 */
	protected void pollIfLoggedIn() {
		// 进行数据联网请求
		if (TalbeTixApplication.getInstance().getSessionUser() != null) {
			// Runs on the Timer thread. No request is sent while getSessionUser() returns null.
			startPolling();
		}
	}

	public void saveMessageCache() {
		cache.save();
	}
}
