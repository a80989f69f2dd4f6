/*
 * Password-change screen that shows the session user's username, requests an SMS code and submits
 * a new password with that code. The code button is disabled while its request is pending and
 * enabled again on either outcome. The new password is checked locally, encoded with
 * PasswordEncoder and sent to resetPwdNew. Only success code 0 updates the session user and the
 * saved last-login password, then closes the screen.
 */
package com.talbetix.faith.activity.settingcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.PasswordEncoder;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ToastUtil;

// 修改登录密码页面：短信验证码 + 新密码
public class SettingLoginPasswordActivity extends BaseActivity {
	private TextView phoneText;
	private EditText codeInput, passwordInput, passwordAgainInput;
	private Button codeButton, submitButton;
	private User user;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.setting_login_mima_activity);
		setTitleBarView(true, "修改登录密码", false);
	}

	@Override
	protected void findViewById() {
		phoneText = (TextView) findViewById(R.id.tv_login_mima_phone);
		codeInput = (EditText) findViewById(R.id.edit_login_mima_code);
		passwordInput = (EditText) findViewById(R.id.edit_new_login_mima);
		passwordAgainInput = (EditText) findViewById(R.id.edit_new_login_mima_again);
		codeButton = (Button) findViewById(R.id.btn_login_mima_code);
		submitButton = (Button) findViewById(R.id.btn_sure_xiugai);
	}

	@Override
	protected void processLogic() {
		// Precondition: a session user exists, since its username is read right away.
		user = TalbeTixApplication.getInstance().getSessionUser();
		phoneText.setText(user.getUsername());
	}

	@Override
	protected void setListener() {
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == codeButton) {
			// Disabled before sending so repeated taps don't send several code requests; both
			// callbacks enable it again.
			codeButton.setEnabled(false);
			Requester.createProxyRequester(UserManager.class, new RequestListener<TResultSet>() {
				@Override
				public void handlerError(int failType) {
					codeButton.setEnabled(true);
					ToastUtil.showError(mContext, failType);
				}

				@Override
				public void handlerSuccess(TResultSet result) {
					codeButton.setEnabled(true);
					ToastUtil.showToast(mContext, result.getErrString());
				}
			}).getVerifyCode(user.getUsername(), 2);
		} else if (v == submitButton) {
			changePassword();
		}
		super.onClick(v);
	}

	/**
	 * The same password rules as the reset screen: 6 to 12 characters, not only digits, typed
	 * twice alike.
	 */
	private void changePassword() {
		// Both password fields are trimmed, so leading or trailing spaces never count, and the
		// repeat is compared after the same trim.
		String code = codeInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		// Checks run in order and only the first failure is shown. For example, "12345" fails on
		// length, "1234567" fails as all digits, and "abc123" passes both but still needs the
		// second field to match.
		if (TextUtils.isEmpty(code)) {
			ToastUtil.showToast(mContext, "请输入验证码！");
		} else if (password.length() < 6 || password.length() > 12) {
			ToastUtil.showToast(mContext, "请设置一个6-12位的密码保障安全");
		} else if (password.matches("[0-9]*")) {
			ToastUtil.showToast(mContext, "请输入6-12位英文数字组成的密码！");
		} else if (!password.equals(passwordAgainInput.getText().toString().trim())) {
			ToastUtil.showToast(mContext, "密码两次输入不一致。请重新输入密码！");
		} else {
			// Encoded once, so the value sent, set on the user and saved in prefs is the same
			// string.
			final String encoded = PasswordEncoder.encode(password);
			Requester.createProxyRequester(UserManager.class, new RequestListener<TResultSet>() {
				@Override
				public void handlerError(int failType) {
					ToastUtil.showError(mContext, failType);
				}

				@Override
				public void handlerSuccess(TResultSet result) {
					ToastUtil.showToast(mContext, result.getErrString());
					// The server message is shown on any answer; only code 0 stores the new
					// password and closes.
					if (result.getErrCode() == 0) {
						user.setPwd(encoded);
						PrefsHelper.setStringPref(mContext, "key_last_login_pswd", encoded);
						finish();
					}
				}
			}).resetPwdNew(user.getUsername(), encoded, code);
		}
	}

	@Override
	protected void getDataAgain() {
	}
}
