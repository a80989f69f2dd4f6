/*
 * Runs the shared registration and forgot-password screen; the "fromButton" extra ("register" or
 * "password") picks the title and how the code button works. The code button validates the phone
 * with a regex, then either shows a confirm dialog (register) or requests a type-2 code at once
 * (password). The submit button checks the fields, then the agreement checkbox, then encodes the
 * password and sends the registration with the channel number. Text watchers set integer flags
 * that updateButtonStates reads, and CodeCountDownTimer gates repeated code requests through
 * codeSendable; onDestroy cancels the timer.
 */
package com.talbetix.faith.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.ChannelManager;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.util.PasswordEncoder;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.WebPageLauncher;

import java.util.regex.Pattern;

/**
 * User Register Page
 * 
 */
public class UserRegister extends BaseActivity {

	private ClearEditText phoneEdit;

	private ClearEditText codeEdit;

	private ClearEditText passwordEdit;

	private ClearEditText passwordAgainEdit;

	private Button registerSubmitButton;

	private ImageView backButton;

	/**
	 * Starts as checked. The iv_zc click toggles it, and checkAgreementAccepted blocks submit
	 * while it is false.
	 */
	private boolean agreementAccepted = true;

	private String fromButton;

	/**
	 * Cancelled in onDestroy, so no further ticks update codeButton after the screen closes.
	 */
	CodeCountDownTimer timer;

	/**
	 * Button that requests the verification code
	 */
	Button codeButton;

	/**
	 * While false the code button ignores clicks and updateButtonStates leaves its background
	 * alone; CodeCountDownTimer.onFinish sets it back to true.
	 */
	boolean codeSendable = true;

	/**
	 * Status flags; the submit button is enabled only when all are non-zero
	 */
	int phoneValid;

	protected int passwordAgainValid;

	int codeEntered;

	/**
	 * The fourth flag that updateButtonStates requires, together with phoneValid, codeEntered and
	 * passwordAgainValid.
	 */
	protected int loginStep;

	ImageView voiceButton;
	ImageView animImage;
	String phoneNumber;
	String pendingCode;
	protected boolean dirtyFlag;
	protected AnimationDrawable loadingAnimation;
	private ImageView agreementCheckIcon;
	private TextView agreementLink;
	protected Intent pendingIntent;

	private void userRegisterWithCode(final String mobile, final String verifyCode,
			final String pwd) {
		// The channel string is converted with Integer.valueOf, which throws NumberFormatException
		// if it is not a number. The platform is sent as "android".
		final RegisterCodeListener listener = new RegisterCodeListener(
				this, mobile, pwd);
		Requester.createProxyRequester(UserManager.class, listener).userReg(
				mobile, verifyCode, pwd, "android",
				Integer.valueOf(ChannelManager.getInstance(mContext.getApplicationContext()).channel));
	}

	private boolean isDigitsOnly(final String str) {
		// The pattern also matches the empty string. "123456" gives true, and "abc123" gives
		// false.
		final Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	void requestVerifyCode(final String phone, final int type) {
		// onClick passes type 2 on the password path.
		final RegisterSendCodeListener listener = new RegisterSendCodeListener(
				this);
		Requester.createProxyRequester(UserManager.class, listener)
				.getVerifyCode(phone, type);
	}

	/**
	 * Signs in with the given name and password through RegisterUserListener.
	 */
	void loginAfterRegister(final String userName, final String password) {
		Requester.createProxyRequester(UserManager.class, new RegisterUserListener(this))
				.userLogin(userName, password);
	}

	private boolean validateRegistrationInput(final String phone, final String password,
			final String passwordAgain, final String code) {
		boolean isOK = true;
		// The phone is checked through UserRegisterFirst.validatePhone rather than this class's
		// validatePhoneNumber.
		if (!UserRegisterFirst.validatePhone(mContext, phone)) {
			return false;
		}

		// The checks run in a fixed order and only the first failure shows a toast. For example,
		// "abc12" fails the length-under-6 check and clears passwordEdit, while "1234567" passes
		// the length checks and fails the digits-only check without clearing anything.
		if (TextUtils.isEmpty(code)) {
			isOK = false;
			ToastUtil.show(mContext, "请输入验证码！");
		} else {
			if (TextUtils.isEmpty(password)) {
				isOK = false;
				ToastUtil.show(mContext, "密码不能为空，请重新输入");
			} else {
				if (TextUtils.isEmpty(passwordAgain)) {
					isOK = false;
					ToastUtil.show(mContext, "验证密码不能为空，请重新输入");
				} else {
					if (password.length() < 6) {
						isOK = false;
						ToastUtil.show(mContext, "请设置一个6-16位的密码保障安全");
						passwordEdit.setText("");
					} else {
						if (password.length() > 12) {
							isOK = false;
							ToastUtil.show(mContext, "请设置一个6-16位的密码保障安全");
							passwordEdit.setText("");
						} else {
							if (isDigitsOnly(password)
									|| isDigitsOnly(passwordAgain)) {
								isOK = false;
								ToastUtil.show(mContext, "密码不能为纯数字，请重新输入");
							} else {
								if (!password.equals(passwordAgain)) {
									isOK = false;
									ToastUtil.show(mContext, "两次密码输入不一致，请重新输入");
									passwordEdit.setText("");
									passwordAgainEdit.setText("");
								} else {
									if (passwordAgain.length() < 6) {
										isOK = false;
										ToastUtil.show(mContext,
												"请设置一个6-16位的密码保障安全");
										passwordAgainEdit.setText("");
									} else {
										if (passwordAgain.length() > 12) {
											isOK = false;
											ToastUtil
													.show(mContext, "请设置一个6-16位的密码保障安全");
											passwordAgainEdit.setText("");
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return isOK;
	}

	private boolean checkAgreementAccepted() {
		boolean ok = true;
		if (!agreementAccepted) {
			Toast.makeText(mContext, "请先勾选用户注册协议", Toast.LENGTH_LONG).show();
			ok = false;
		}
		return ok;
	}

	/**
	 * Updates the backgrounds of the code button and the submit button
	 */

	protected void updateButtonStates() {
		// The code button gets the light look while no code has been entered. Otherwise it gets
		// the normal look only when codeSendable is true, so the countdown styling is not
		// overwritten.
		if (codeEntered == 0) {
			codeButton.setBackgroundResource(R.drawable.code_normal_light);
		} else {
			if (codeSendable) {
				codeButton.setBackgroundResource(R.drawable.code_normal);
			}
		}
		// Any flag at zero gives the light submit look; for example, a valid phone and code with
		// loginStep still 0 stays light.
		if (phoneValid == 0 || codeEntered == 0 || loginStep == 0
				|| passwordAgainValid == 0) {
			registerSubmitButton
					.setBackgroundResource(R.drawable.user_login_normal_shape_light);
		} else {
			registerSubmitButton
					.setBackgroundResource(R.drawable.user_login_normal_shape);
		}
	}

	/**
	 * 手机号是否合法
	 */
	public boolean validatePhoneNumber(final Context context, final String phoneType) {
		// 手机号码验证
		if (TextUtils.isEmpty(phoneType)) {
			ToastUtil.show(context, "手机号不能为空，请重新输入");
			return false;
		}
		// Accepts an optional "+86-" or "86-" prefix, then one of the listed three-digit prefixes,
		// then exactly 8 digits. So "13000000000" and "86-13000000000" pass, while "12000000000"
		// fails.
		boolean pattern = phoneType
				.matches("^((\\+86-)|(86-))?(13[0-9]|14[0-9]|15[0-9]|18[0-9]|170|176|177|178)\\d{8}$");
		if (!pattern) {
			ToastUtil.show(context, "请输入一个有效的手机号码！");
			return false;
		}
		return true;
	}

	@Override
	protected void findViewById() {
		passwordEdit = (ClearEditText) findViewById(R.id.et_user_password);
		passwordAgainEdit = (ClearEditText) findViewById(R.id.et_user_password_again);
		phoneEdit = (ClearEditText) findViewById(R.id.et_phone_number);
		codeEdit = (ClearEditText) findViewById(R.id.et_enter_code);
		codeButton = (Button) findViewById(R.id.btn_enter_code);
		registerSubmitButton = (Button) findViewById(R.id.btn_register_submit);
		backButton = (ImageView) findViewById(R.id.title_bar_back_btn);

		animImage = (ImageView) findViewById(R.id.iv_login_anim);

		agreementCheckIcon = (ImageView) findViewById(R.id.iv_zc);
		agreementLink = (TextView) findViewById(R.id.tv_zc);
		// 语音验证码
		voiceButton = (ImageView) findViewById(R.id.iv_voice);
		voiceButton.setVisibility(View.GONE);
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.user_register);

		fromButton = getIntent().getStringExtra("fromButton");
		// A missing extra throws NullPointerException here; any value other than the two handled
		// ones leaves the title bar unset.
		if (fromButton.equals("register")) {
			setTitleBarView(true, getResources().getString(
					R.string.title_user_register_first), false);
		} else if (fromButton.equals("password")) {
			setTitleBarView(true, getResources().getString(
					R.string.title_user_password_forget3), false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Unlike the login screen, resultCode is ignored here, and "finishToLogin" is passed on to
		// the caller just like "continuousClose".
		if (data != null && data.getStringExtra("backType") != null) {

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
					Intent intent = new Intent();
					intent.putExtra("backType", "finishToLogin");
					setResult(Activity.RESULT_CANCELED, intent);
					finish();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The phone field is read and stored in ValueStore on every click, including back and the
		// agreement toggle.
		phoneNumber = phoneEdit.getText().toString();
		ValueStore.getInstance().put("UserName", phoneNumber);
		switch (v.getId()) {
		case R.id.title_bar_back_btn:
			finish();
			break;
		case R.id.btn_enter_code:
			// 验证手机号
			boolean isPhone = validatePhoneNumber(mContext, phoneNumber);
			if (isPhone && codeSendable) {
				if (fromButton.equals("register")) {
					// On the register path a confirm dialog is shown, with
					// RequestCodeClickListener on its confirm button; on the password path the
					// code is requested at once with type 2.
					String phoneServiceCode = "验证码将通过 0510-00000000 电话来电告知与您，请留意；若未收到验证码请拨打400-0000-000进行快速获取";
					DialogUtils.showIconConfirmDialog(mContext, 0, "",
							phoneServiceCode, "获取验证码", "稍后再说",
							new RequestCodeClickListener(this),
							new DismissClickListener(this));
				} else if (fromButton.equals("password")) {
					requestVerifyCode(phoneNumber, 2);
				}
			}
			break;
		case R.id.btn_register_submit:
			String passwordFirst = passwordEdit.getText().toString().trim();
			// AppFlags receives the raw typed password before any validation or encoding.
			AppFlags.userName = phoneNumber;
			AppFlags.password = passwordFirst;
			String passwordSecond = passwordAgainEdit.getText().toString()
					.trim();
			String code = codeEdit.getText().toString().trim();
			if (validateRegistrationInput(phoneNumber, passwordFirst,
					passwordSecond, code)) {
				if (checkAgreementAccepted()) {
					String passwordEncode = PasswordEncoder
							.encode(passwordFirst);
					userRegisterWithCode(phoneNumber, code, passwordEncode);
				}
			}
			break;
		case R.id.iv_zc:
			// Unchecking shows the same warning toast that a blocked submit shows.
			if (agreementAccepted) {
				agreementAccepted = false;
				agreementCheckIcon.setImageResource(R.drawable.zc_check);
				Toast.makeText(mContext, "请先勾选用户注册协议", Toast.LENGTH_LONG).show();
			} else {
				agreementAccepted = true;
				agreementCheckIcon.setImageResource(R.drawable.zc_checked);
			}
			break;
		case R.id.tv_zc:
			WebPageLauncher.getInstance(mContext).openRegisterAgreement();
			break;
		// iv_voice is set to GONE in findViewById, so this branch runs only if the view is made
		// visible again.
		case R.id.iv_voice:
			Intent intent2 = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:4000000000"));
			mContext.startActivity(intent2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before super.onDestroy.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void setListener() {
		backButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		registerSubmitButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		phoneEdit.setOnFocusChangeListener(new RegisterNameFocusOpenListener(this));
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		codeEdit.setOnFocusChangeListener(new RegisterPwdFocusOpenListener(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		passwordEdit.setOnFocusChangeListener(new RegisterNameFocusCloseListener(this));
		passwordAgainEdit.addTextChangedListener(new PasswordAgainTextWatcher(this));
		passwordAgainEdit.setOnFocusChangeListener(new RegisterPwdFocusCloseListener(this));
		agreementCheckIcon.setOnClickListener(this);
		agreementLink.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
	}

	/**
	 * CountDownTimer class
	 */
	class CodeCountDownTimer extends CountDownTimer {
		/**
		 * onTick shows whole seconds left using integer division, so 59999 ms displays 59. Both
		 * callbacks restyle codeButton.
		 */
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Re-enables code requests and restores the button text and normal background once the
			// countdown ends.
			codeSendable = true;
			codeButton.setText("获取验证码");
			codeButton.setBackgroundResource(R.drawable.code_normal);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			codeButton.setText("剩余" + millisUntilFinished / 1000 + "秒");
			codeButton.setBackgroundResource(R.drawable.code_normal_light);
		}
	}
}
