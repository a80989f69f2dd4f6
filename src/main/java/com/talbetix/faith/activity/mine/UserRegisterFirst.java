/*
 * Runs the first screen of both registration and password recovery. It collects a phone number,
 * asks the server to send a verification code, checks the code and then opens
 * UserRegisterFirstSecond for result. The fromButton extra, "register" or "password", picks the
 * button texts and title bar. It also sets the type number 1 or 2 sent with both requests.
 * canSendCode is shared by onClick, the request callbacks and CodeCountDownTimer, and it blocks
 * new code requests during the 60-second countdown. loadViewLayout must run before findViewById,
 * because findViewById reads fromButton.
 */
package com.talbetix.faith.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.RequestInterface;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

/*
 * 活动名称：输入注册手机号
 */
public class UserRegisterFirst extends BaseActivity {

	@Override
	protected void findViewById() {
		phoneInput = (ClearEditText) findViewById(R.id.et_phone_number);
		codeInput = (ClearEditText) findViewById(R.id.et_enter_code);
		getCodeButton = (Button) findViewById(R.id.btn_enter_code);
		submitButton = (Button) findViewById(R.id.btn_register_submit);
		backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
		timerText = (TextView) findViewById(R.id.register_timer);

		// Values other than "register" or "password" keep the button text from the layout.
		if (fromButton.equals("register")) {
			submitButton.setText("下一步");
		} else if (fromButton.equals("password")) {
			submitButton.setText("验证手机");
		}
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.user_register_first);
		// The extra must be present, because equals is called on it right away.
		fromButton = getIntent().getStringExtra("fromButton");
		if (fromButton.equals("register")) {
			setTitleBarView(true, getResources().getString(R.string.title_user_register_first), true);
			// 进入登陆界面,并关闭当前的注册界面
			title_bar_other_btn.setText("登录");
			// finish() only closes this screen and sets no result.
			title_bar_other_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 进入登陆界面
					finish();
				}
			});
		} else if (fromButton.equals("password")) {
			setTitleBarView(true, getResources().getString(R.string.title_user_password_forget3), false);
		}
	}

	/**
	 * A new timer is created each time the server accepts a code request; onDestroy cancels the
	 * current one.
	 */
	CodeCountDownTimer timer;
	private ClearEditText phoneInput;
	private ClearEditText codeInput;
	Button getCodeButton;
	private Button submitButton;
	private ImageView backButton;
	private TextView timerText;

	/**
	 * True when a new code may be requested.
	 */
	boolean canSendCode = true;
	private String phone;
	String fromButton;
	/**
	 * phoneStatus and codeStatus hold the trimmed lengths of the two inputs, and zero gives the
	 * light background in updateButtons; codeStatus is also forced to 1 once a code is sent.
	 */
	int phoneStatus;
	int codeStatus;

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 根据下一个界面返回的backType决定是否关闭当前界面
		if (data != null && data.getStringExtra("backType") != null) {
			if (data.getStringExtra("backType").equals("onlyBack")) {
				// 仅返回，不做处理
			} else if (data.getStringExtra("backType").equals("finishOnlyOne")) {
				// 关闭当前注册界面
				this.finish();
			} else if (data.getStringExtra("backType").equals("continuousClose")) {
				// 将返回值继续传给上一个界面，并关闭当前界面
				Intent intent = new Intent();
				intent.putExtra("backType", "continuousClose");
				setResult(RESULT_CANCELED, intent);
				this.finish();
			} else if (data.getStringExtra("backType").equals("finishToLogin")) {
				// 将返回值继续传给上一个界面，并关闭当前界面
				Intent intent = new Intent();
				intent.putExtra("backType", "finishToLogin");
				setResult(RESULT_CANCELED, intent);
				this.finish();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The phone is read and saved under UserName on every click, even back, before any
		// validation.
		phone = phoneInput.getText().toString();
		ValueStore.getInstance().put("UserName", phone);
		switch (view.getId()) {
		case R.id.title_bar_back_btn:
			finish();
			break;
		case R.id.btn_enter_code:
			// 检验手机号是否合法
			if (UserRegisterFirst.validatePhone(mContext, phone)) {
				if (canSendCode) {
					Toast.makeText(mContext, "请稍等...", Toast.LENGTH_LONG).show();
					// 从服务器获取验证码状态码
					if (fromButton.equals("register")) {
						// Type 1 is sent in register mode and 2 in password mode; checkVerifyCode
						// uses the same mapping.
						requestVerifyCode(phone, 1);
					} else if (fromButton.equals("password")) {
						requestVerifyCode(phone, 2);
					}
					// Cleared right after sending, before any answer arrives. After INACTIVE or
					// RESET_VERIFY_PASSED, CodeCountDownTimer.onFinish sets it back. Any other
					// answer or a failure sets it back at once.
					canSendCode = false;
				} else {
					// A tap during the countdown only shows the wait toast.
					Toast.makeText(mContext, "请稍等...", Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.btn_register_submit:
			String code = codeInput.getText().toString().trim();
			// validateInput checks the phone again, so a number edited after the code was sent is
			// still validated; the code is trimmed first.
			if (validateInput(phone, code)) {
				if (fromButton.equals("register")) {
					checkVerifyCode(phone, code, 1);
				} else if (fromButton.equals("password")) {
					checkVerifyCode(phone, code, 2);
				}
			}
			break;
		default:
			break;
		}
	}

	// 向服务器请求验证码
	private void requestVerifyCode(String phone, int v) {
		Requester.createProxyRequester(UserManager.class, new RequestInterface() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFailure(int value, String errorInfo) {
				canSendCode = true;
				Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete(boolean success, String response) {
				// Set first, so every answer except the two accepted ones frees the button again.
				canSendCode = true;
				if (response.equals("INACTIVE") || response.equals("RESET_VERIFY_PASSED")) {
					canSendCode = false;
					Toast.makeText(mContext, "请稍等...", Toast.LENGTH_LONG).show();
					// 60000 ms in total with ticks about every second; onTick shows whole seconds
					// left, e.g. 45500 ms left shows 45.
					timer = new CodeCountDownTimer(60 * 1000, 1 * 999);
					timer.start();
					// Marks the code field as ready, so the submit background turns normal even
					// before a code is typed.
					codeStatus = 1;
					updateButtons();
				} else if (response.equals("ACTIVATED")) {
					Toast.makeText(mContext, "该手机号已被注册", Toast.LENGTH_SHORT).show();
				} else if (response.equals("RESET_VERIFY_FAILED")) {
					Toast.makeText(mContext, "该手机号未被注册", Toast.LENGTH_SHORT).show();
				} else if (response.equals("LIMIT")) {
					Toast.makeText(mContext, "获取次数超过限制,请一分钟后再试...", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(mContext, "获取验证码失败，请重新再试", Toast.LENGTH_SHORT).show();
				}
			}
		}).getVerifyCode(phone, v);
	}

	// 向服务器校验验证码
	private void checkVerifyCode(final String phone, final String code, Integer v) {
		Requester.createProxyRequester(UserManager.class, new RequestInterface() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFailure(int value, String errorInfo) {
				Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete(boolean success, String response) {
				// Only VERIFY_SUCCESS and VERIFY_FAILED get a reaction; other answers leave the
				// screen as it is.
				if (response.equals("VERIFY_SUCCESS")) {
					Intent intent = null;
					if (fromButton.equals("register")) {
						intent = new Intent(mContext, UserRegisterFirstSecond.class);
						intent.putExtra("fromButton", "register");
					} else if (fromButton.equals("password")) {
						intent = new Intent(mContext, UserRegisterFirstSecond.class);
						intent.putExtra("fromButton", "password");
					}
					if (intent != null) {
						intent.putExtra("phoneNumber", phone);
						intent.putExtra("enterCode", code);
						// Started for result with request code 0 so onActivityResult can read the
						// backType the next screen returns.
						startActivityForResult(intent, 0);
					}
				} else if (response.equals("VERIFY_FAILED")) {
					Toast.makeText(mContext, "验证失败,请检查你输入的验证码是否正确", Toast.LENGTH_SHORT).show();
					codeInput.setText("");
				}
			}
		}).checkVerifyCode(phone, code, v);
	}

	class CodeCountDownTimer extends CountDownTimer {
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Ends the wait: requests are allowed again and the countdown text is cleared.
			canSendCode = true;
			getCodeButton.setBackgroundResource(R.drawable.user_login_normal_shape);
			timerText.setText("");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			timerText.setText("剩余" + millisUntilFinished / 1000 + "秒");
		}
	}

	// 检查输入的手机号和验证码是否合法
	private boolean validateInput(String phone, String code) {
		boolean check = false;
		if (UserRegisterFirst.validatePhone(mContext, phone)) {
			// The code is only checked for being non-empty here; its value is checked by the
			// server.
			if (TextUtils.isEmpty(code)) {
				ToastUtil.show(mContext, "请输入验证码！");
				codeInput.setText("");
			} else {
				check = true;
			}
		}
		return check;
	}

	// 检查手机号格式是否合法
	public static boolean validatePhone(Context context, String phoneNumber) {
		boolean check = false;
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtil.show(context, "手机号不能为空，请重新输入");
		} else if (!phoneNumber
				.matches("^((\\+86-)|(86-))?(13[0-9]|14[0-9]|15[0-9]|18[0-9]|170|176|177|178)\\d{8}$")) {
			ToastUtil.show(context, "请输入一个有效的手机号码！");
		} else {
			check = true;
		}
		return check;
	}

	// 更新获取验证码按钮和提交按钮（是否可以点击）
	protected void updateButtons() {
		// Only backgrounds change; both buttons stay clickable and onClick validates on its own.
		if (phoneStatus == 0) {
			getCodeButton.setBackgroundResource(R.drawable.user_login_normal_shape_light);
		} else {
			getCodeButton.setBackgroundResource(R.drawable.user_login_normal_shape);
		}

		if (codeStatus == 0) {
			submitButton.setBackgroundResource(R.drawable.user_login_normal_shape_light);
		} else {
			submitButton.setBackgroundResource(R.drawable.user_login_normal_shape);
		}
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onTick and onFinish from touching views after the activity is
		// destroyed.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void setListener() {
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		phoneInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Stores the trimmed length, so any non-zero value counts as filled.
				phoneStatus = s.toString().trim().length();
				updateButtons();
			}
		});
		codeInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				codeStatus = s.toString().trim().length();
				updateButtons();
			}
		});
	}

}
