/*
 * Runs the second screen of registration or password reset. It takes the phone, code and
 * fromButton passed by UserRegisterFirst, checks a password and its confirmation, and encodes the
 * password. In register mode it calls register; a success there is followed by login. In password
 * mode it calls resetPassword. login parses the answer as a User and stores it on the application.
 * It then opens UserRegisterFinish or MainActivity2 depending on ValueStore keys. loadViewLayout
 * must run before findViewById, since findViewById reads fromButton.
 */
package com.talbetix.faith.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.MainActivity2;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.RegisterResult;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.RequestInterface;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.ChannelManager;
import com.talbetix.faith.util.PasswordEncoder;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

import java.util.regex.Pattern;

/*
 * 活动名称：输入注册验证码
 */
public class UserRegisterFirstSecond extends BaseActivity {

	@Override
	protected void findViewById() {
		passwordInput = (ClearEditText) findViewById(R.id.et_user_password);
		confirmInput = (ClearEditText) findViewById(R.id.et_user_password_again);
		submitButton = (Button) findViewById(R.id.btn_register_submit);
		backButton = (ImageView) findViewById(R.id.title_bar_back_btn);

		if (fromButton.equals("register")) {
			submitButton.setText("注册");
		} else if (fromButton.equals("password")) {
			submitButton.setText("确定");
		}
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.user_register_first_second);
		Intent intent = getIntent();
		// These are the phone and code that UserRegisterFirst already checked with the server;
		// they are sent again with register or resetPassword.
		phone = intent.getStringExtra("phoneNumber");
		code = intent.getStringExtra("enterCode");
		// 从上个界面获取来源按钮
		fromButton = intent.getStringExtra("fromButton");
		if (fromButton.equals("register")) {
			setTitleBarView(true, getResources().getString(R.string.title_user_register_first), true);
			// 进入登陆界面,并关闭当前的注册界面
			title_bar_other_btn.setText("登录");
			title_bar_other_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 进入登陆界面
					finish();
				}
			});
		} else if (fromButton.equals("password")) {
			setTitleBarView(true, getResources().getString(R.string.title_user_password_forget3), false);
			// Password mode blanks the title bar's extra button.
			title_bar_other_btn.setText("");
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 根据下一个界面返回的backType决定是否关闭当前界面
		if (resultCode == RESULT_CANCELED && data != null && data.getStringExtra("backType") != null
				&& !data.getStringExtra("backType").equals("onlyBack")) {
			if (data.getStringExtra("backType").equals("finishOnlyOne")) {
				this.finish();
			} else if (data.getStringExtra("backType").equals("continuousClose")) {
				Intent intent = new Intent();
				intent.putExtra("backType", "continuousClose");
				setResult(RESULT_CANCELED, intent);
				this.finish();
			} else if (data.getStringExtra("backType").equals("finishToLogin")) {
				Intent intent = new Intent();
				intent.putExtra("backType", "finishToLogin");
				setResult(RESULT_CANCELED, intent);
				this.finish();
			}
		}
	}

	private Button submitButton;
	private ImageView backButton;
	/**
	 * Trimmed lengths of the two password inputs, used only for the submit background.
	 */
	int passwordStatus, confirmStatus;
	private ClearEditText passwordInput;
	private ClearEditText confirmInput;
	private String phone;
	private String code;
	private String fromButton;

	/**
	 * Called after a successful registration, with the phone and the already encoded password.
	 */
	final void login(String name, String psw) {
		Requester.createProxyRequester(UserManager.class, new RequestInterface() {

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(int value, String errorInfo) {
				ToastUtil.show(mContext, errorInfo);
			}

			@Override
			public void onComplete(boolean success, String response) {
				closeProgressDialog();
				if (TextUtils.isEmpty(response)) {
					ToastUtil.show(mContext, "登录失败，请重新登录");
				} else {
					Gson gson = new Gson();
					User user;
					try {
						// Every "" in the JSON is replaced by 0 before parsing, so an empty-string
						// field becomes the number 0, e.g. {"x":""} parses as {"x":0}. Any parse
						// error counts as a failed login.
						user = gson.fromJson(response.replace("\"\"", "0"), User.class);
					} catch (Exception e) {
						ToastUtil.show(mContext, "登录失败，请重新登录");
						return;
					}
					// 判断当前用户的yxbToken是否为空
					if (user == null || TextUtils.isEmpty(user.getYxbToken())) {
						ToastUtil.show(mContext, "登录失败，请重新登录");
					} else {
						// 设置角色绑定
						((TalbeTixApplication) mContext.getApplicationContext()).setUser(user);
						ToastUtil.show(mContext, "登录成功");

						Intent intent;
						// "RealName" is written by UserRegisterFinish. If either key is present
						// the user goes to UserRegisterFinish, otherwise to MainActivity2.
						if (ValueStore.getInstance().get("NickName", Object.class) != null
								&& ValueStore.getInstance().get("RealName", Object.class) != null) {
							intent = new Intent(UserRegisterFirstSecond.this, UserRegisterFinish.class);
							startActivity(intent);
							finish();
						} else if (ValueStore.getInstance().get("NickName", Object.class) != null) {
							intent = new Intent(UserRegisterFirstSecond.this, UserRegisterFinish.class);
							startActivity(intent);
							finish();
						} else if (ValueStore.getInstance().get("RealName", Object.class) != null) {
							intent = new Intent(UserRegisterFirstSecond.this, UserRegisterFinish.class);
							startActivity(intent);
							finish();
						} else {
							// 进入正常主页
							intent = new Intent(UserRegisterFirstSecond.this, MainActivity2.class);
							finish();
							startActivity(intent);
						}
					}
				}

			}
		}).userLogin(name, psw);
	}

	/**
	 * 注册功能
	 *
	 * @param phone 手机号
	 * @param code 验证码
	 * @param registePass 加密后的密码
	 */
	private void register(final String phone, String code, final String registePass) {
		// The password arrives encoded, and the same encoded value goes to login on
		// REGISTER_SUCCESS. The channel from ChannelManager must be a numeric string, since
		// Integer.valueOf throws NumberFormatException otherwise.
		Requester.createProxyRequester(UserManager.class, new RequestInterface() {

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(int value, String errorInfo) {
				ToastUtil.show(mContext, errorInfo);
			}

			@Override
			public void onComplete(boolean success, String response) {
				closeProgressDialog();
				// 根据返回信息执行相应操作
				if (TextUtils.isEmpty(response)) {
					ToastUtil.show(mContext, "注册失败");
					return;
				}
				Gson gson = new Gson();
				RegisterResult result;
				try {
					result = gson.fromJson(response, RegisterResult.class);
				} catch (Exception e) {
					ToastUtil.show(mContext, "注册失败");
					return;
				}
				// Codes are compared with the RegisterResult constants; a code that matches none
				// shows nothing.
				if (result == null || result.getCode() == null) {
					ToastUtil.show(mContext, "注册失败");
				} else if (result.getCode().equals(RegisterResult.REGISTER_SUCCESS)) {
					ToastUtil.show(mContext, "注册成功,系统已自动登录...");
					// 注册成功后自动登录
					login(phone, registePass);
				} else if (result.getCode().equals(RegisterResult.USER_ALREADY_REGISTER)) {
					ToastUtil.show(mContext, "该手机已被注册");
				} else if (result.getCode().equals(RegisterResult.VERIFY_CODE_ERROR)) {
					ToastUtil.show(mContext, "验证码错误");
				} else if (result.getCode().equals(RegisterResult.PASSWORD_FORMAT_ERROR)) {
					ToastUtil.show(mContext, "密码格式不正确,需要6-12位字符");
				} else if (result.getCode().equals(RegisterResult.SYSTEM_ERROR)) {
					ToastUtil.show(mContext, "系统错误");
				} else if (result.getCode().equals(RegisterResult.VERIFY_CODE_EXPIRED)) {
					ToastUtil.show(mContext, "验证码过期");
				} else if (result.getCode().equals(RegisterResult.VERIFY_CODE_NOT_ACTIVATED)) {
					ToastUtil.show(mContext, "验证码未激活");
				} else if (result.getCode().equals(RegisterResult.USER_PHONE_ERROR)) {
					ToastUtil.show(mContext, "该手机号非正常格式");
				}
			}
		}).userReg(phone, code, registePass, "android",
				Integer.valueOf(ChannelManager.getInstance(mContext.getApplicationContext()).channel));
	}

	// 检验字符串是否全部为数字
	private boolean isDigitsOnly(String str) {
		// The pattern allows zero digits, so an empty string also matches; validateForm rejects
		// empty passwords before calling this.
		return Pattern.compile("[0-9]*").matcher(str).matches();
	}

	// 检验手机号、验证码和密码输入是否合法
	private boolean validateForm(String phone, String password, String confirm, String code) {
		// Checks run in a fixed order and stop at the first failure, each with its own toast:
		// phone, code, empty fields, password length 6 to 12, not all digits, then equality.
		// Example: "abc123" with the same confirmation passes, "12345678" is rejected as digits
		// only, and "ab12" is too short and clears the password box.
		boolean check = false;
		if (UserRegisterFirst.validatePhone(mContext, phone)) {
			if (TextUtils.isEmpty(code)) {
				ToastUtil.show(mContext, "请输入验证码！");
			} else if (TextUtils.isEmpty(password)) {
				ToastUtil.show(mContext, "密码不能为空，请重新输入");
			} else if (TextUtils.isEmpty(confirm)) {
				ToastUtil.show(mContext, "验证密码不能为空，请重新输入");
			} else if (password.length() < 6) {
				ToastUtil.show(mContext, "密码长度过短，请输入6-12位英文数字组成的密码！");
				passwordInput.setText("");
			} else if (password.length() > 12) {
				ToastUtil.show(mContext, "密码长度过长，请输入6-12位英文数字组成的密码！");
				passwordInput.setText("");
			} else if (isDigitsOnly(password) || isDigitsOnly(confirm)) {
				ToastUtil.show(mContext, "密码不能为纯数字，请重新输入");
			} else if (!password.equals(confirm)) {
				ToastUtil.show(mContext, "两次密码输入不一致，请重新输入");
				passwordInput.setText("");
				confirmInput.setText("");
			} else if (confirm.length() < 6) {
				ToastUtil.show(mContext, "验证密码长度过短，请输入6-12位英文数字组成的密码！");
				confirmInput.setText("");
			} else if (confirm.length() > 12) {
				ToastUtil.show(mContext, "验证密码长度过长，请输入6-12位英文数字组成的密码！");
				confirmInput.setText("");
			} else {
				check = true;
			}
		}
		return check;
	}

	@Override
	public void onClick(View view) {
		// Saves the phone under UserName on every click, as UserRegisterFirst does.
		ValueStore.getInstance().put("UserName", phone);
		switch (view.getId()) {
		case R.id.title_bar_back_btn:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.btn_register_submit:
			String password = passwordInput.getText().toString().trim();
			// 把输入的手机号和密码存到AppFlags里
			AppFlags.registerPhone = phone;
			AppFlags.registerPassword = password;
			String confirm = confirmInput.getText().toString().trim();
			// 检验输入是否合法
			if (validateForm(phone, password, confirm, code)) {
				// Only the encoded form is sent, for both register and reset.
				String registePass = PasswordEncoder.encode(password);
				if (fromButton.equals("register")) {
					register(phone, code, registePass);
				} else if (fromButton.equals("password")) {
					resetPassword(phone, code, registePass);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void setListener() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		passwordInput.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {
				passwordStatus = s.toString().trim().length();
				updateSubmitButton();
			}
		});
		confirmInput.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {
				confirmStatus = s.toString().trim().length();
				updateSubmitButton();
			}
		});
	}

	// 更新提交按钮（是否可以点击）
	protected void updateSubmitButton() {
		// The button looks disabled only when both fields are empty; one filled field is enough
		// for the normal background.
		if (passwordStatus == 0 && confirmStatus == 0) {
			submitButton.setBackgroundResource(R.drawable.user_login_normal_shape_light);
		} else {
			submitButton.setBackgroundResource(R.drawable.user_login_normal_shape);
		}
	}

	/**
	 * 用户忘记密码时,通过验证码和新密码进行密码重置
	 *
	 * @param phone 手机号
	 * @param code 验证码
	 * @param newPassword 新密码，加密后的密文
	 */
	private void resetPassword(String phone, String code, String newPassword) {
		// Sends the phone, the code checked earlier and the encoded new password.
		Requester.createProxyRequester(UserManager.class, new RequestInterface() {

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onFailure(int value, String errorInfo) {
				ToastUtil.show(mContext, errorInfo);
			}

			@Override
			public void onComplete(boolean success, String response) {
				closeProgressDialog();
				// On success the user goes to MainActivity2, not the login screen. A null response
				// shows the failure message. Unlisted answers show nothing.
				if (response == null) {
					ToastUtil.show(mContext, "修改失败");
				} else if (response.equals("RESET_SUCCESS")) {
					ToastUtil.show(mContext, "密码修改成功，返回首页");
					Intent intent = new Intent(UserRegisterFirstSecond.this, MainActivity2.class);
					startActivity(intent);
					finish();
				} else if (response.equals("RESET_FAILED")) {
					ToastUtil.show(mContext, "修改失败");
				} else if (response.equals("PASSWORD_FORMAT_ERROR")) {
					ToastUtil.show(mContext, "密码格式错误");
				} else if (response.equals("PASSWORD_UNSAVED_ERROR")) {
					ToastUtil.show(mContext, "密码未保存");
				} else if (response.equals("RESET_VERIFY_FAILED")) {
					ToastUtil.show(mContext, "重置失败");
				} else if (response.equals("RESET_VERIFY_PASSED")) {
					ToastUtil.show(mContext, "重置通过");
				}
			}
		}).resetPwd(phone, code, newPassword);
	}
}
