/*
 * Application subclass that holds process-wide state: a lazily built Volley request queue, the
 * signed-in user and token, and the screen size. onCreate records the singleton first, then starts
 * maps, chat, logging, host config, the thread pool, the status service, cached messages and push,
 * in that order. Other code reaches it through getInstance, so none of those callers may run
 * before onCreate. The login helpers return the current user or open the login screen, while
 * logout and clearLocalSession reset the session state.
 */
package com.talbetix.faith.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.activity.mine.UserLoginActivity;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.pollingtask.MsgCenterManager;
import com.talbetix.faith.service.AppStatusService;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ThreadPoolManager;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.rong.ChatManager;
import com.talbetix.faith.util.rong.config.RongConfig;
import com.talbetix.faith.util.rong.model.UserProfile;
import com.talbetix.faith.util.rong.RongUserInfoWrapper;

import io.rong.imkit.RongIM;

import java.util.List;

public class TalbeTixApplication extends Application {
	/**
	 * Assigned in onCreate and null until then.
	 */
	private static TalbeTixApplication instance = null;
	private static com.android.volley.RequestQueue requestQueue = null;
	private static org.apache.http.impl.client.DefaultHttpClient httpClient = null;

	public int screenWidth = 0;
	public int screenHeight = 0;


	public static TalbeTixApplication getInstance() {
		return instance;
	}

	/**
	 * Builds the queue on first call from the application instance, so onCreate must already have
	 * run; the HTTP client is created here too, and addSessionCookie needs this method to have
	 * been called first.
	 */
	public static com.android.volley.RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			httpClient = new org.apache.http.impl.client.DefaultHttpClient();
			requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(
					instance, null);
		}
		return requestQueue;
	}

	private User user;
	private String yxbToken = "";

	private void initRongIM() {
		// Chat is set up only in the process whose name equals the package name, not in any other
		// process of the app.
		if (isMainProcess()) {
			RongIM.init(this);
			ChatManager.init(this);
		}
	}

	private void initMiPush() {
		if (isMainProcess()) {
			MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID",
					"YOUR_MIPUSH_APP_KEY");
		}
		// The logger bridge is installed in every process, unlike the push registration above.
		Logger.setLogger(this, new MiPushLoggerBridge(this));
	}

	private void initPollingTasks() {
		MsgCenterManager.getInstance().saveMessageCache();
	}

	private void startStatusService() {
		startService(new Intent(getApplicationContext(), AppStatusService.class));
	}

	private boolean configLoaded = false;

	private void initConfig() {
		UrlConfig.getInstance().switchHost(configLoaded);
	}

	private void initScreenSize() {
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE);
		// Full display size in pixels, read once at start-up.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
	}

	/**
	 * Finds this process's pid in the running-process list and counts it as the main process only
	 * when that entry's name equals the package name.
	 */
	private boolean isMainProcess() {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = manager.getRunningAppProcesses();
		String pkgName = getPackageName();
		int pid = android.os.Process.myPid();
		boolean isMain = false;
		for (ActivityManager.RunningAppProcessInfo info : procInfos) {
			if (info.pid == pid && pkgName.equals(info.processName)) {
				isMain = true;
				break;
			}
		}
		return isMain;
	}

	/**
	 * When nobody is signed in, this opens the login screen and still returns null, so callers
	 * must handle null.
	 */
	public User getUserOrLogin(Context context) {
		if (user == null) {
			Intent intent = new Intent(context, UserLoginActivity.class);
			context.startActivity(intent);
		}
		return user;
	}

	public <T> void addToRequestQueue(com.android.volley.Request<T> req,
			String tag) {
		// A null or empty tag falls back to the default tag, so every request carries a tag that
		// can be used to cancel it as part of a group.
		req.setTag(TextUtils.isEmpty(tag) ? "VolleyPatterns" : tag);
		com.android.volley.VolleyLog.d("Adding request to queue: %s",
				req.getUrl());
		getRequestQueue().add(req);
	}

	public void setUser(User user) {
		this.user = user;
		UserProfile pfl = new UserProfile(user.getRyId(), user.getNickname(), user.getIconAddr(), user.getRyToken());
		RongConfig.getInstance().setAndAddUser(new RongUserInfoWrapper(pfl));
		RongConfig.getInstance().setCurrentUser(new RongUserInfoWrapper(pfl));
		if (this.user != null) {
			// The token is kept until logout or clearLocalSession resets it to empty.
			yxbToken = this.user.getYxbToken();
		}
	}

	public User getSessionUser() {
		return user;
	}

	public void openLogin(Context context) {
		Intent intent = new Intent(context, UserLoginActivity.class);
		context.startActivity(intent);
	}

	public User getUserOrLoginForResult(Context context) {
		if (user == null) {
			Intent intent = new Intent(context, UserLoginActivity.class);
			((Activity) context).startActivityForResult(intent, 1001);
		}
		return user;
	}

	/**
	 * Beyond what clearLocalSession resets, this also clears the friend and message badges and
	 * empties the saved last-login password.
	 */
	public void logout() {

		AppFlags.isFriendHasNew = false;
		PrefsHelper.setBooleanPref(getApplicationContext(), "isFriendHasNew", false);

		AppFlags.isMessageHasNew = false;
		PrefsHelper.setStringPref(getApplicationContext(), "isMessageHasNewNumber", "0");

		AppFlags.hasLoadedUserInfo = false;
		AppFlags.hasLoadedAccount = false;
		AppFlags.hasLoadedAssets = false;
		AppFlags.hasLoadedBankCards = false;
		AppFlags.hasLoadedOrders = false;
		AppFlags.hasLoadedMessages = false;

		PrefsHelper.setBooleanPref(getApplicationContext(), "key_pswd_gesture_lock_boolean", false);
		PrefsHelper.setStringPref(getBaseContext(), "key_last_login_pswd", "");

		ValueStore.getInstance().put("yxbcookie", "");
		yxbToken = "";
		user = null;
	}

	/**
	 * Resets the loaded flags, the gesture lock, the cookie, the token and the user, but leaves
	 * the badge flags and the stored password as they are.
	 */
	public void clearLocalSession() {
		AppFlags.hasLoadedUserInfo = false;
		AppFlags.hasLoadedAccount = false;
		AppFlags.hasLoadedAssets = false;
		AppFlags.hasLoadedBankCards = false;
		AppFlags.hasLoadedOrders = false;
		AppFlags.hasLoadedMessages = false;

		PrefsHelper.setBooleanPref(getApplicationContext(), "key_pswd_gesture_lock_boolean", false);
		ValueStore.getInstance().put("yxbcookie", "");
		yxbToken = "";
		user = null;
	}

	public com.android.volley.RequestQueue getVolleyQueue() {
		return getRequestQueue();
	}

	public void addSessionCookie() {

		org.apache.http.impl.cookie.BasicClientCookie2 spooky = new org.apache.http.impl.cookie.BasicClientCookie2(
				"cookie", "spooky");
		httpClient.getCookieStore().addCookie(spooky);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before any other step so that the init calls and getRequestQueue can reach the
		// instance.
		instance = this;
		SDKInitializer.initialize(this);

		initRongIM();

		RongConfig.init(this);

		LogUtil.getInstance().init(this);

		initScreenSize();

		initConfig();

		ThreadPoolManager.getInstance().init();

		startStatusService();

		initPollingTasks();
		initMiPush();


	}

}
