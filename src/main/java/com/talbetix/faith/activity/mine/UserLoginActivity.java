/*
 * Runs the login screen, offering two paths: phone-and-password login and WeChat login. On the
 * password path, onClick validates the name, picks either the stored encoded password (when the
 * form was pre-filled) or an encoding of the typed text, and hands both to loginWithCredentials.
 * On the WeChat path, loginWithPlatform registers this activity as the platform listener and asks
 * for user info. The answer comes back through onComplete, onError or onCancel, which post message
 * codes through UIHandler to handleMessage for toasts; onComplete then checks the unionid with the
 * server. Static platform fields are shared by all instances and are cleared in onDestroy.
 */
package com.talbetix.faith.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.activity.view.InputListener;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.NetworkUtil2;
import com.talbetix.faith.util.PasswordEncoder;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ShareHelper;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.volley.NetworkUtil;

import java.util.HashMap;

/**
 * User Login page
 */
public class UserLoginActivity extends BaseActivity
		implements Handler.Callback, PlatformActionListener, InputListener {

	/**
	 * Stopped in onDestroy when it has been set.
	 */
	protected AnimationDrawable loginAnimation;

	private ClearEditText nameEdit;
	private ClearEditText passwordEdit;
	private Button loginButton;
	private TextView registerButton;
	private TextView forgetPasswordView;
	// 微信登录
	private ImageView wechatIcon;

	ImageView animImage;

	Intent nextIntent;

	/**
	 * True after processLogic filled in both the saved name and password. While it is true, the
	 * password field shows a placeholder and a login click sends the stored encoded password
	 * instead of encoding the field text.
	 */
	boolean autoFilled;

	private String userName;

	/**
	 * Static, so it outlives this instance. It holds the platform whose user-info request is in
	 * flight, so onDestroy can detach this activity as its listener even if no callback ever
	 * arrives.
	 */
	private static Platform pendingPlatform;

	/**
	 * Static and set only in onError, so a later failure toast names the platform from the most
	 * recent user-info error. It is cleared in onDestroy.
	 */
	private static Platform lastPlatform;

	boolean pendingFlag;

	/**
	 * Keys are lowercase platform names; handleMessage lowercases Platform.getName() before the
	 * lookup. A name that is missing yields null, which the string concatenation in the toast
	 * prints as "null".
	 */
	private static final HashMap<String, String> platformNames = new HashMap<String, String>();
	static {
		platformNames.put("wangzhan", "网站");
		platformNames.put("sinaweibo", "新浪微博");
		platformNames.put("wangyi163", "网易");
		platformNames.put("qq", "腾讯QQ");
		platformNames.put("renren", "4");
		platformNames.put("renren2", "5");
		platformNames.put("alipay", "支付宝");
		platformNames.put("wangzhan", "7");
		platformNames.put("wechat", "微信");

	}

	/**
	 * Maps the same lowercase platform names to numeric code strings.
	 */
	private static final HashMap<String, String> platformCodes = new HashMap<String, String>();
	static {
		platformCodes.put("wangzhan", "0");
		platformCodes.put("sinaweibo", "1");
		platformCodes.put("wangyi163", "2");
		platformCodes.put("qq", "3");
		platformCodes.put("renren", "4");
		platformCodes.put("renren2", "5");
		platformCodes.put("alipay", "6");
		platformCodes.put("wangzhan", "7");
		platformCodes.put("wechat", "8");
	}

	/**
	 * The what values posted through UIHandler and switched on in handleMessage; they must stay
	 * distinct.
	 */
	private final int messageCancel = 1;
	private final int messageSuccess = 2;
	private final int messageFailure = 3;

	/**
	 * 通过用户名和密码登录
	 */
	void loginWithCredentials(final String userName, final String password) {
		// The listener gets the name and the already encoded password. The progress dialog is
		// opened here before the request; this method does not close it.
		final UserLoginListener listener = new UserLoginListener(this,
				userName, password);
		showProgressDialog();
		Requester.createProxyRequester(UserManager.class, listener).userLogin(
				userName, password);
	}

	private void checkUnionIdAndLogin(final String unionId, final String userName,
			final String userIcon) {
		// Asks the third-party endpoint whether this unionid is already registered. The platform
		// user name and icon go to the response listener so it can continue from the result.
		final String url = UrlConfig.thirdApiUrl
				+ "?thirdType=0&pt=android&action=check&" + "unionid="
				+ unionId;
		// 验证unionid是否已注册过
		new NetworkUtil(this).request(url.trim(), null,
				new LoginResponseListener(this, userName, userIcon),
				new LoginErrorListener(this));
	}

	private void loginWithPlatform(final Platform platform) {
		// With no network it returns silently: no progress dialog and no platform request.
		if (!NetworkUtil2.isNetworkAvailable(mContext)) {
			return;
		}
		showProgressDialog();
		// Stored before the request so onDestroy can clear the listener. The result comes back to
		// onComplete, onError or onCancel on this activity.
		pendingPlatform = platform;
		platform.setPlatformActionListener(this);
		platform.showUser(null);
	}

	final void showNetworkSettingsDialog() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
		dialog.setTitle("设置网络");
		dialog.setMessage("网络错误，请设置网络");
		dialog.setPositiveButton("设置网络", new OpenSettingsClickListener(this));
		dialog.setNegativeButton("取消", new CancelClickListener(this));

		dialog.create().show();
	}

	/**
	 * 手机号码是否合法
	 */
	private boolean validatePhoneNumber(final String phoneString) {
		// Only the length is checked, so any 11 characters pass: "13000000000" passes, while a
		// 10-character entry gets a toast and false.
		boolean isOK = true;
		// 手机号码验证
		if (phoneString.length() != 11) {
			ToastUtil.show(mContext, "请输入一个11位的手机号码！");
			isOK = false;
		}
		return isOK;
	}

	/**
	 * back to the previous page
	 */
	private void cancelAndExit() {
		// Both global login flags are reset before the caller receives RESULT_CANCELED with no
		// data.
		AppFlags.loginPending = false;
		AppFlags.loginResultPending = false;

		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void onInputChanged(final Editable s, final EditText editText) {
		// The first edit after auto-fill wipes the placeholder so a real password has to be typed.
		// The flag is cleared before setText, so the change event that setText fires re-enters
		// here with autoFilled already false and doesn't loop.
		if (autoFilled) {
			autoFilled = false;
			passwordEdit.setText("");
		}
		autoFilled = false;
		// The button gets the enabled look only when the edited text and both fields are
		// non-empty. For example, a filled name with an empty password gives the light look.
		if (s.length() != 0 && nameEdit.getText().toString().length() != 0
				&& passwordEdit.getText().toString().length() != 0) {
			updateLoginButton(true);
		} else {
			updateLoginButton(false);
		}
	}

	/**
	 * Only the background changes; the click listener stays attached, so onClick still runs with
	 * the light look.
	 */
	protected void updateLoginButton(boolean enable) {
		if (!enable) {
			loginButton.setBackgroundResource(R.drawable.user_login_normal_shape_light);
		} else {
			loginButton.setBackgroundResource(R.drawable.user_login_normal_shape);

		}
	}

	@Override
	protected void findViewById() {
		nameEdit = (ClearEditText) findViewById(R.id.login_name_edit);
		passwordEdit = (ClearEditText) findViewById(R.id.login_password_edit);
		loginButton = (Button) findViewById(R.id.btn_login);
		registerButton = (TextView) findViewById(R.id.btn_register);
		forgetPasswordView = (TextView) findViewById(R.id.forget_password);
		// title_bar_back_btn is inherited from BaseActivity.
		title_bar_back_btn = (ImageView) findViewById(R.id.title_bar_back_btn);
		animImage = (ImageView) findViewById(R.id.iv_login_anim);
		wechatIcon = (ImageView) findViewById(R.id.iv_wx);
		// 微信登录
		wechatIcon.setVisibility(View.VISIBLE);
		// Records the launching intent's "from" extra; it is null when the extra is absent.
		fromSource = getIntent().getStringExtra("from");
	}

	@Override
	public void finish() {
		// Hides the soft keyboard on every finish path, including cancelAndExit and
		// onActivityResult.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		super.finish();
	}

	String fromSource;

	@Override
	protected void getDataAgain() {

	}

	@Override
	public boolean handleMessage(Message msg) {
		// Runs from UIHandler messages posted by the platform callbacks; the toasts are shown from
		// here. It always returns false.
		switch (msg.what) {
		case messageCancel:
			Toast.makeText(UserLoginActivity.this, "授权已取消", Toast.LENGTH_SHORT)
					.show();
			break;
		case messageSuccess:
			Toast.makeText(UserLoginActivity.this, "授权成功，请稍等...",
					Toast.LENGTH_SHORT).show();
			break;
		case messageFailure:
			// For example, a Wechat platform named "Wechat" is lowercased to "wechat" and looked
			// up as 微信 for the not-installed toast.
			if (lastPlatform != null) {
				Toast.makeText(
						UserLoginActivity.this,
						platformNames
								.get(lastPlatform.getName().toLowerCase())
								+ "尚未安装，请安装后再登录。。。", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(UserLoginActivity.this, "授权失败，请检查是否安装相应应用",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		return false;
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.user_login);
		setTitleBarView(true,
				getResources().getString(R.string.title_user_login), true);
		overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_stay_orig);
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, intentFilter);
	}

	/**
	 * Initialized at construction, so it is non-null by the time loadViewLayout registers it.
	 */
	BroadcastReceiver connectivityReceiver = new NetworkStateReceiver(
			UserLoginActivity.this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reacts only to RESULT_CANCELED carrying a backType. "onlyBack" and "finishToLogin" keep
		// this screen open. "finishOnlyOne" closes only this screen. "continuousClose" passes the
		// same backType on to this screen's caller, so the chain keeps closing.
		if (resultCode == Activity.RESULT_CANCELED && data != null
				&& data.getStringExtra("backType") != null) {

			if (!data.getStringExtra("backType").equals("onlyBack")) {

				if (data.getStringExtra("backType").equals("finishOnlyOne")) {

					finish();

				} else if (data.getStringExtra("backType").equals(
						"continuousClose")) {

					Intent intent = new Intent();
					intent.putExtra("backType", "continuousClose");
					setResult(Activity.RESULT_CANCELED, intent);

					finish();

				} else if (data.getStringExtra("backType").equals(
						"finishToLogin")) {

				}
			}
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// The progress dialog closes for every action, but the toast and account removal happen
		// only for the user-info action.
		closeProgressDialog();
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(messageCancel, this);
			ShareHelper.removeAllAccounts(getBaseContext());
			LogUtil.d("LHF", "LoginActivity:onCancel:Platform:" + platform
					+ ",arg1:" + action);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back_btn:
			cancelAndExit();
			break;
		case R.id.forget_password:
			nextIntent = new Intent(this, UserRegisterFirst.class);
			nextIntent.putExtra("fromButton", "password");
			startActivityForResult(nextIntent, 0);
			break;
		case R.id.btn_register:
			nextIntent = new Intent(this, UserRegister.class);
			nextIntent.putExtra("fromButton", "register");
			startActivityForResult(nextIntent, 0);
			break;
		case R.id.btn_login:
			// The trimmed name is written to ValueStore and AppFlags before validation, so both
			// keep it even when validation fails.
			userName = nameEdit.getText().toString().trim();
			ValueStore.getInstance().put("UserName", userName);
			AppFlags.userName = userName;
			if (validatePhoneNumber(userName)) {
				String passwordEncode = null;
				// The stored value is sent as it is, without encoding again; it is read from the
				// same key that processLogic used to decide on auto-fill.
				if (autoFilled) {
					passwordEncode = PrefsHelper.getStringPref(mContext,
							"key_last_login_pswd");
				} else {
					String password = passwordEdit.getText().toString().trim();
					passwordEncode = PasswordEncoder.encode(password);
				}
				loginWithCredentials(userName, passwordEncode);
			}
			break;
		case R.id.iv_wx:
			// A new Wechat platform object is made on each click; loginWithPlatform keeps it in
			// pendingPlatform.
			loginWithPlatform(new Wechat(mContext));
			break;
		default:
			break;
		}
	}

	@Override
	public void onComplete(final Platform platform, final int action,
			final HashMap<String, Object> arg2) {
		// The log line reads unionid from the platform db for every action. Only the user-info
		// action posts the success toast and starts the unionid check, passing the db's user name
		// and icon.
		closeProgressDialog();
		LogUtil.d("LHF", "LoginActivity:onComplete:Platform:" + platform
				+ ",arg1:" + action + ",HashMap:" + arg2 + ",unionid:"
				+ platform.getDb().get("unionid"));
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(messageSuccess, this);
			// 第三方登录要处理的业务
			PlatformDb db = platform.getDb();
			checkUnionIdAndLogin(db.get("unionid"), db.getUserName(), db.getUserIcon());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is set at construction, so the receiver registered in loadViewLayout is always
		// unregistered here.
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
		}

		if (loginAnimation != null) {
			loginAnimation.stop();
		}

		// Detaching the listener stops late platform callbacks from reaching this destroyed
		// activity. Both static fields are cleared so the next instance starts without them.
		if (pendingPlatform != null) {
			pendingPlatform.setPlatformActionListener(null);
			pendingPlatform = null;
		}
		lastPlatform = null;
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		closeProgressDialog();
		LogUtil.d("LHF", "LoginActivity:onError:Platform:" + platform
				+ ",arg1:" + action + ",Throwable:" + t);
		// lastPlatform is recorded so handleMessage can name the platform in the failure toast.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(messageFailure, this);
			ShareHelper.removeAllAccounts(getBaseContext());
			lastPlatform = platform;
		}
		// The stack trace is printed for every action, not only user info.
		t.printStackTrace();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// cancelAndExit runs first, and then the event still goes to super.onKeyDown.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			cancelAndExit();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void processLogic() {
		// The saved name and password are read through PrefsHelper under key_last_login_usrnm and
		// key_last_login_pswd. Writing to nameEdit and passwordEdit requires findViewById to have
		// run.
		AppFlags.userPrefs = getSharedPreferences("userName_passWord",
				Context.MODE_PRIVATE);
		String userName = PrefsHelper.getStringPref(mContext,
				"key_last_login_usrnm");
		String password = PrefsHelper.getStringPref(mContext,
				"key_last_login_pswd");
		if (!TextUtils.isEmpty(userName)) {
			nameEdit.setText(userName);
			updateLoginButton(false);
		}
		// With both values present, the placeholder "******" is shown and autoFilled is set; a
		// saved name alone only fills the name field and leaves the light button look.
		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
			autoFilled = true;
			nameEdit.setText(userName);
			passwordEdit.setText("******");
			updateLoginButton(true);
		} else {
			updateLoginButton(false);
		}
	}

	@Override
	protected void setListener() {
		// Every click target goes to onClick, and both edit fields report text changes through
		// onInputChanged.
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);
		title_bar_back_btn.setOnClickListener(this);
		nameEdit.setTextChangedCallBack(this);
		nameEdit.setOnFocusChangeListener(new LoginFocusOpenListener(this));
		passwordEdit.setTextChangedCallBack(this);
		passwordEdit.setOnFocusChangeListener(new LoginFocusCloseListener(this));
		wechatIcon.setOnClickListener(this);
	}

}
